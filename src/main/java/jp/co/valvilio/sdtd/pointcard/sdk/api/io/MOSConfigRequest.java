/*
 * Fetches the SDK's dynamic configuration document from a fixed URL and deserializes it into
 * MOSConfigResponse. The Builder chooses the staging or production URL from the client's staging
 * flag. The request extends BaseRequest directly, so it receives neither the client's domain nor
 * its access token.
 */
package jp.co.valvilio.sdtd.pointcard.sdk.api.io;

import androidx.annotation.NonNull;

import auto.parcelgson.gson.AutoParcelGsonAdapterFactory;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import jp.co.valvilio.api.core.BaseRequest;
import jp.co.valvilio.sdtd.pointcard.sdk.api.model.MOSConfigResponse;

/**
 * Getting the configurations from MOS
 */
class MOSConfigRequest extends BaseRequest<MOSConfigResponse> {

    public static class Builder {
        @NonNull
        public MOSConfigRequest build(final RPCSDKClient client,
                                      Response.Listener<MOSConfigResponse> listener,
                                      Response.ErrorListener errorListener) {
            String url;
            // For example, a client built with staging(true) reads DYNAMIC_CONFIGS_URL_STG, and
            // one left at the builder default of false reads the production URL.
            if (client.getStaging()) {
                url = RPCSDKClient.DYNAMIC_CONFIGS_URL_STG;
            } else {
                url = RPCSDKClient.DYNAMIC_CONFIGS_URL_PROD;
            }
            return new MOSConfigRequest(
                    url,
                    listener,
                    errorListener);
        }
    }

    private MOSConfigRequest(final String url,
                             final Response.Listener<MOSConfigResponse> listener,
                             final Response.ErrorListener errorListener) {
        super(listener, errorListener);
        setMethod(Method.GET);
        setUrl(url);
    }

    @Override
    protected MOSConfigResponse parseResponse(String response) throws JsonSyntaxException, VolleyError {
        JsonObject jsonObject = new JsonParser().parse(response).getAsJsonObject();
        // An error pair or a nonzero result_code in the document throws RPCSDKException here.
        // Because this class is not an RPCSDKBaseRequest, the exception is not rebuilt with the
        // request and the response.
        RequestUtils.checkJsonError(jsonObject);
        final GsonBuilder gsonBuilder = new GsonBuilder()
                .registerTypeAdapterFactory(new AutoParcelGsonAdapterFactory());
        return gsonBuilder.create().fromJson(jsonObject, MOSConfigResponse.class);
    }
}
