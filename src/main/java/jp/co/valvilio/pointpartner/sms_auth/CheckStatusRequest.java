package jp.co.valvilio.pointpartner.sms_auth;

import androidx.annotation.k0_2;

import com.android.volley.Response;

/**
 * Status check request, sent as POST to CHECK_STATUS_PATH.
 */
class CheckStatusRequest extends SmsAuthRequest {

    CheckStatusRequest(SmsAuthApiConfig apiConfig, @k0_2 Response.Listener<AuthResponse> listener,
                      @k0_2 Response.ErrorListener errorListener) {
        super(apiConfig, listener, errorListener);

        setMethod(Method.POST);

        setUrlPath(SmsAuthApiConfig.CHECK_STATUS_PATH);
    }
}
