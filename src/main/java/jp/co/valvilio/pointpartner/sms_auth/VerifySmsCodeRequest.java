package jp.co.valvilio.pointpartner.sms_auth;

import androidx.annotation.Nullable;

/**
 * POST request that submits the code the user typed, under the key "code". The base SmsAuthRequest
 * constructor supplies the credentials, device id and headers.
 */
class VerifySmsCodeRequest extends SmsAuthRequest {
    private static final String CODE_KEY = "code";

    VerifySmsCodeRequest(SmsAuthApiConfig config, @Nullable com.android.volley.Response.Listener<AuthResponse> successListener, @Nullable com.android.volley.Response.ErrorListener errorListener, String code) {
        super(config, successListener, errorListener);
        setMethod(Method.POST);
        setUrlPath("/engine/api/PointPartner/VerifySMSAuthCode/20181024");
        setBodyParam(CODE_KEY, code);
    }
}
