/*
 * Common base for the SMS auth API requests. Its constructor fills in the shared body parameters,
 * the Authorization header, the domain and the retry policy from SmsAuthApiConfig. Subclasses then
 * set the method, the path and their own field. Replies are parsed into AuthResponse by a custom
 * Gson deserializer. After the listeners are called, non-SUCCESS results and every transport error
 * are also reported to the tracker held by the SmsAuthManager singleton.
 */
package jp.co.valvilio.pointpartner.sms_auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.VolleyError;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import jp.co.valvilio.api.core.BaseRequest;

abstract class SmsAuthRequest extends BaseRequest<AuthResponse> implements jp.co.valvilio.api.core.TokenableRequest {
    private static final String APP_ID_KEY = "app_id";
    private static final String APP_KEY_KEY = "app_key";
    private static final String APP_VER_KEY = "app_ver";
    private static final String DEVICE_ID_KEY = "device_id";

    /**
     * Reads only known fields and copes when they are absent. result_status and result_detail are
     * objects whose "value" string is taken. auth_status is a plain string, and an empty one
     * becomes null, which sends the presenter to its generic error. lock_countdown defaults to 0
     * and lock_type to an empty string.
     */
    private JsonDeserializer<AuthResponse> responseDeserializer = new JsonDeserializer<AuthResponse>() {
        @Override
        public AuthResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            JsonObject jsonObject = json.getAsJsonObject();

            AuthResponse apiResponse = new AuthResponse();
            if (jsonObject.has("result_status")) {
                JsonObject resultStatusModel = jsonObject.getAsJsonObject("result_status");
                String resultStatus = resultStatusModel.has("value") ? resultStatusModel.get("value").getAsString() : null;
                apiResponse.setResultStatus(resultStatus);
            }

            if (jsonObject.has("result_detail")) {
                JsonObject resultDetailModel = jsonObject.getAsJsonObject("result_detail");
                String resultDetail = resultDetailModel.has("value") ? resultDetailModel.get("value").getAsString() : null;
                apiResponse.setResultDetail(resultDetail);
            }

            apiResponse.setAuthStatus(null);
            if (jsonObject.has("auth_status")) {
                if (!jsonObject.get("auth_status").getAsString().isEmpty()) {
                    apiResponse.setAuthStatus(jsonObject.get("auth_status").getAsString());
                }
            }

            int lockCountdown = jsonObject.has("lock_countdown") ? jsonObject.get("lock_countdown").getAsInt() : 0;
            apiResponse.setLockCountdown(lockCountdown);

            String lockType = jsonObject.has("lock_type") ? jsonObject.get("lock_type").getAsString() : "";
            apiResponse.setLockType(lockType);

            return apiResponse;
        }
    };

    SmsAuthRequest(@NonNull SmsAuthApiConfig config, @Nullable com.android.volley.Response.Listener<AuthResponse> successListener, @Nullable com.android.volley.Response.ErrorListener errorListener) {
        super(successListener, errorListener);

        setDomain(config.getDomain());
        setToken(config.getUserAgent());
        setBodyParam(APP_ID_KEY, config.getAppId());
        setBodyParam(APP_KEY_KEY, config.getAppKey());
        setBodyParam(APP_VER_KEY, config.getTimeout());
        setBodyParam(DEVICE_ID_KEY, config.getDeviceId());

        // Volley's DefaultRetryPolicy with a 5000 ms timeout, zero retries and a backoff
        // multiplier of 1. A slow server therefore produces a timeout error after one attempt, and
        // the POST is not sent again.
        setRetryPolicy(new com.android.volley.DefaultRetryPolicy(5000, 0, 1.0f));
    }

    @Override
    public void deliverResponse(AuthResponse response) {
        super.deliverResponse(response);
        if (response != null) {
            if (!"SUCCESS".equals(response.getResultStatus())) {
                SmsAuthManager.instance.getTracker().onApiError(getUrl(), response.getResultStatus());
            }
        }
    }

    @Override
    public void deliverError(VolleyError error) {
        // Every error is reported here, including no-connection errors; any filtering is left to
        // the tracker.
        super.deliverError(error);
        SmsAuthManager.instance.getTracker().onNetworkError(getUrl(), error);
    }

    @Override
    protected AuthResponse parseResponse(String data) throws Exception {
        GsonBuilder gson = new GsonBuilder();
        gson.registerTypeAdapter(AuthResponse.class, responseDeserializer);
        AuthResponse response = gson.create().fromJson(data, AuthResponse.class);
        return response;
    }

    @Override
    public void setToken(Object token) {
        setHeader("Authorization", "OAuth2 " + token);
    }
}
