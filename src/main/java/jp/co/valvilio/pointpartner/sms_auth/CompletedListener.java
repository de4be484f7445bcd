/*
 * Host-side hook that CompletedFragment calls when its complete button is clicked.
 */
package jp.co.valvilio.pointpartner.sms_auth;

interface CompletedListener {
    void onCompleteClicked();
}
