/*
 * POST request that asks the server to send an SMS code to a phone number. The base constructor
 * sets the credentials, device id and headers, and this class adds the number under tel_no.
 */
package jp.co.valvilio.pointpartner.sms_auth;

import androidx.annotation.Nullable;

class RequestSmsCodeRequest extends SmsAuthRequest {
    private static final String TEL_NO_KEY = "tel_no";

    RequestSmsCodeRequest(SmsAuthApiConfig config, @Nullable com.android.volley.Response.Listener<AuthResponse> successListener, @Nullable com.android.volley.Response.ErrorListener errorListener, String phoneNumber) {
        super(config, successListener, errorListener);
        setMethod(Method.POST);
        setUrlPath("/engine/api/PointPartner/RequestSMSAuthCode/20181024");
        setBodyParam(TEL_NO_KEY, phoneNumber);
    }
}
