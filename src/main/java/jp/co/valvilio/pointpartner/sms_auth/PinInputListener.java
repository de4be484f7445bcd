/*
 * Callbacks the host activity implements for PIN submission, resend and help requests.
 */
package jp.co.valvilio.pointpartner.sms_auth;

interface PinInputListener {

    void onPinSubmitted(String pin);

    void onResendPinRequested();

    void onHelpRequested();
}
