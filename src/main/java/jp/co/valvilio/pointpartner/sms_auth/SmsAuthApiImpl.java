/*
 * Implements the SMS auth API on a Volley RequestQueue. Each operation asks the config for the
 * matching request and adapts Volley's separate success and error listeners onto the caller's
 * single ApiCallback. It then adds the request to the queue and returns without waiting. Config
 * and queue are supplied by the constructor and shared by all calls.
 */
package jp.co.valvilio.pointpartner.sms_auth;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import jp.co.valvilio.api.core.BaseRequest;

class SmsAuthApiImpl implements SmsAuthApi {

    private final SmsAuthApiConfig config;
    private final RequestQueue requestQueue;

    SmsAuthApiImpl(SmsAuthApiConfig config, RequestQueue requestQueue) {
        this.config = config;
        this.requestQueue = requestQueue;
    }

    /**
     * Adding to the queue returns at once. Volley runs the network call later and then invokes the
     * listeners attached when the request was built.
     */
    private void enqueue(Request<?> request, final ApiCallback apiCallback) {
        requestQueue.add(request);
    }

    @Override
    public void requestAuthCode(String phoneNumber, final ApiCallback apiCallback) {
        // The response listener passes the parsed AuthResponse straight to onSuccess. The error
        // listener passes the VolleyError unchanged to onError.
        BaseRequest request = config.createRequestAuthCodeRequest(new Response.Listener<AuthResponse>() {
            @Override
            public void onResponse(AuthResponse response) {
                apiCallback.onSuccess(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                apiCallback.onError(error);
            }
        }, phoneNumber);

        enqueue(request, apiCallback);
    }

    @Override
    public void checkAuthStatus(final ApiCallback apiCallback) {
        // Status checking takes no argument besides the callback; all request data comes from the
        // config.
        BaseRequest request = config.createCheckStatusRequest(new Response.Listener<AuthResponse>() {
            @Override
            public void onResponse(AuthResponse response) {
                apiCallback.onSuccess(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                apiCallback.onError(error);
            }
        });

        enqueue(request, apiCallback);
    }

    @Override
    public void verifyAuthCode(String authCode, final ApiCallback apiCallback) {
        // Same adapter shape as requestAuthCode, but the user-entered code is handed to the
        // config's verify factory.
        BaseRequest request = config.createVerifyAuthCodeRequest(new Response.Listener<AuthResponse>() {
            @Override
            public void onResponse(AuthResponse response) {
                apiCallback.onSuccess(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                apiCallback.onError(error);
            }
        }, authCode);

        enqueue(request, apiCallback);
    }
}
