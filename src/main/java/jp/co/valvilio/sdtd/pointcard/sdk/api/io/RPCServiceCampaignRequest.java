/*
 * Builds a GET request for the production campaign list and converts its body into
 * RPCServiceCampaignResponse. The Builder fixes the method and URL, the constructor applies them
 * (the app.server.url property can replace the domain), and parsing hands the raw string straight
 * to Gson.
 */
package jp.co.valvilio.sdtd.pointcard.sdk.api.io;

import androidx.annotation.NonNull;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import jp.co.valvilio.api.core.BaseRequest;
import jp.co.valvilio.sdtd.pointcard.sdk.api.model.RPCServiceCampaignResponse;

import org.json.JSONException;

public class RPCServiceCampaignRequest extends BaseRequest<RPCServiceCampaignResponse> {

    /**
     * The client argument is not read here; RPCSDKClient.getCampaign selects the staging stub.
     */
    public static class Builder {
        @NonNull
        public RPCServiceCampaignRequest build(final RPCSDKClient client,
                                              Response.Listener<RPCServiceCampaignResponse> listener,
                                              Response.ErrorListener errorListener) {
            return new RPCServiceCampaignRequest(
                    Method.GET,
                    RPCSDKClient.CAMPAIGNS_URL_PROD,
                    listener,
                    errorListener);
        }
    }

    private RPCServiceCampaignRequest(final int httpMethod,
                               final String url,
                               final Response.Listener<RPCServiceCampaignResponse> listener,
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
    public RPCServiceCampaignResponse parseResponse(String response) throws JsonSyntaxException,
            JSONException, VolleyError {

        // Uses a plain Gson without the AutoParcel adapter factory and makes no checkJsonError
        // call. Gson returns null for an empty body and throws JsonSyntaxException for malformed
        // JSON.
        return new Gson().fromJson(response,RPCServiceCampaignResponse.class);
    }
}
