/*
 * Builds a GET request for the production banner list and turns its JSON body into a
 * BannerListResponse. The nested Builder fixes the method and URL, the private constructor applies
 * them (the app.server.url system property can replace the domain), and parseResponse deserializes
 * the body with a Gson instance that has the AutoParcel adapter factory registered.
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
import jp.co.valvilio.sdtd.pointcard.sdk.api.model.BannerListResponse;

import org.json.JSONException;

class BannerListRequest extends BaseRequest<BannerListResponse> {

    /**
     * The client argument is not read here; RPCSDKClient.getBanner decides whether banners come
     * from this request or from the staging stub.
     */
    public static class Builder {
        @NonNull
        public BannerListRequest build(final RPCSDKClient client,
                                        Response.Listener<BannerListResponse> listener,
                                        Response.ErrorListener errorListener) {
            return new BannerListRequest(
                    Method.GET,
                    RPCSDKClient.BANNER_URL_PROD,
                    listener,
                    errorListener);
        }
    }

    private BannerListRequest(final int httpMethod,
                               final String url,
                               final Response.Listener<BannerListResponse> listener,
                               final Response.ErrorListener errorListener) {
        super(listener, errorListener);
        setUrl(url);
        // A run against this machine's server (app.server.url) takes the same path there.
        if (System.getProperty("app.server.url") != null) {
            setDomain(System.getProperty("app.server.url"));
        }
        setMethod(httpMethod);
    }

    @Override
    public BannerListResponse parseResponse(String response) throws JsonSyntaxException,
            JSONException, VolleyError {
        // Malformed JSON makes JsonParser throw JsonSyntaxException, and valid JSON that is not an
        // object, such as an array, makes getAsJsonObject throw IllegalStateException. There is no
        // checkJsonError call, so an error body that is still an object is deserialized like a
        // normal reply.
        JsonObject responseObject = new JsonParser().parse(response).getAsJsonObject();
        final GsonBuilder gsonBuilder = new GsonBuilder()
                .registerTypeAdapterFactory(new AutoParcelGsonAdapterFactory());
        return gsonBuilder.create().fromJson(responseObject, BannerListResponse.class);
    }
}
