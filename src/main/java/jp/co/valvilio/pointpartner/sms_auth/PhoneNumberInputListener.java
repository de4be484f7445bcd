/*
 * Callback the host activity implements to receive the submitted phone number.
 */
package jp.co.valvilio.pointpartner.sms_auth;

interface PhoneNumberInputListener {

    void onPhoneNumberSubmitted(String phoneNumber);
}
