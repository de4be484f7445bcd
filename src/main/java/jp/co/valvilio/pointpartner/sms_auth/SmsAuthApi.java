/*
 * Asynchronous SMS auth operations (request a code, check status, verify a code); each reports its
 * outcome through ApiCallback.
 */
package jp.co.valvilio.pointpartner.sms_auth;

import com.android.volley.VolleyError;

public interface SmsAuthApi {

    interface ApiCallback {

        void onSuccess(AuthResponse authResponse);

        void onError(VolleyError volleyError);
    }

    void requestAuthCode(String phoneNumber, ApiCallback apiCallback);

    void checkAuthStatus(ApiCallback apiCallback);

    void verifyAuthCode(String authCode, ApiCallback apiCallback);
}
