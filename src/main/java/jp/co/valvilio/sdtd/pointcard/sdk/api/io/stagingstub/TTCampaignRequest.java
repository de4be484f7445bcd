/*
 * Builds a POST request to the same staging host and path as the banner request, but asks for the
 * content block with id bsdk_campaign and returns an RPCServiceCampaignResponse. The constructor
 * sends the id as the content_id body parameter and keeps it for the lookup in parseResponse.
 * parseResponse reads the outer status, throws when it isn't zero, and otherwise hands the JSON
 * text stored in the block's json field to a plain Gson. The only differences from the banner
 * request are the content id, the result type and the Gson setup.
 */
package jp.co.valvilio.sdtd.pointcard.sdk.api.io.stagingstub;

import android.accounts.NetworkErrorException;

import androidx.annotation.NonNull;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import jp.co.valvilio.api.core.TokenableRequest;
import jp.co.valvilio.sdtd.pointcard.sdk.api.io.RPCSDKBaseRequest;
import jp.co.valvilio.sdtd.pointcard.sdk.api.io.RPCSDKClient;
import jp.co.valvilio.sdtd.pointcard.sdk.api.model.RPCServiceCampaignResponse;

public class TTCampaignRequest extends RPCSDKBaseRequest<RPCServiceCampaignResponse>
        implements TokenableRequest {

    /**
     * Key used under content_data when parsing; it has to match the content_id sent in the body.
     */
    private final String mContentId;

    @Override
    public void setToken(Object pToken) {
        setHeader("Authorization", "OAuth2 " + pToken);
    }

    private TTCampaignRequest(RPCSDKClient pClient, int pMethod,
                             final String pURLPath, final String pDomain,
                             final String pContentID,
                             Response.Listener<RPCServiceCampaignResponse> pListener,
                             Response.ErrorListener pErrorListener) {
        super(pClient, pListener, pErrorListener);
        setUrlPath(pURLPath);
        setDomain(pDomain);
        setMethod(pMethod);
        setBodyParam("content_id", pContentID);
        mContentId = pContentID;

        // set the retry policy for the timeout time duration
        // which is set to 5s and 0 retries
        setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1.f));
    }

    @Override
    protected RPCServiceCampaignResponse parseResponse(String pContent) throws Exception {
        JsonObject aResponse = new JsonParser().parse(pContent).getAsJsonObject();
        // The campaign data sits as JSON text in the json field of the block keyed by the content
        // id, so it needs a second parse below.
        JsonObject aContent = aResponse.getAsJsonObject("content_data").getAsJsonObject(mContentId);
        int aCode = aResponse.get("status").getAsInt();
        if (aCode != 0) {
            // A non-zero status such as 2 becomes an exception with the message Status code: 2, so
            // no campaign result is produced.
            throw new NetworkErrorException("Status code: " + aCode);
        }

        String aJSON = aContent.get("json").getAsString();

        // A plain Gson is used here, with no type adapter factory, so RPCServiceCampaignResponse
        // is filled by Gson's default handling.
        Gson aGson = new Gson();
        return aGson.fromJson(aJSON, RPCServiceCampaignResponse.class);
    }

    public static class Builder {

        @NonNull
        public TTCampaignRequest build(RPCSDKClient pClient,
                                      Response.Listener<RPCServiceCampaignResponse> pListener,
                                      Response.ErrorListener pErrorListener) {
            String aPath = "/engine/api/PointPartner/ListContent/20180525";
            String aDomain = "https://staging-server.example";
            // Only this id differs from the banner builder; path and host are the same fixed
            // values.
            String aContentID = "bsdk_campaign";
            return new TTCampaignRequest(pClient, Request.Method.POST, aPath, aDomain, aContentID, pListener, pErrorListener);
        }
    }
}
