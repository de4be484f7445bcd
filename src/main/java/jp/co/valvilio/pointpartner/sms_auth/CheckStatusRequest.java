/*
 * Status-check call: it reuses the shared request setup and fixes the verb and endpoint. Unlike
 * the other two requests, it takes no user input.
 */
package jp.co.valvilio.pointpartner.sms_auth;

import androidx.annotation.Nullable;

import com.android.volley.Response;

class CheckStatusRequest extends SmsAuthRequest {

    CheckStatusRequest(SmsAuthApiConfig apiConfig, @Nullable Response.Listener<AuthResponse> listener,
                      @Nullable Response.ErrorListener errorListener) {
        super(apiConfig, listener, errorListener);

        // Runs after the superclass constructor, so these settings override whatever method and
        // path that constructor left in place.
        setMethod(Method.POST);

        setUrlPath(SmsAuthApiConfig.CHECK_STATUS_PATH);
    }
}
