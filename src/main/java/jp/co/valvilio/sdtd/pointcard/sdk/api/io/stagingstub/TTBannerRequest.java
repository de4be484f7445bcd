/*
 * Builds a POST request that asks a fixed staging host and path for the content block whose id is
 * bsdk_banner, and turns the reply into a BannerListResponse. The Builder passes the fixed path,
 * host and content id to the private constructor. The constructor sends the id as the content_id
 * body parameter and also keeps it in mContentId, so parseResponse can pick the matching block out
 * of the reply's content_data object. parseResponse checks the outer status, then parses the JSON
 * text held under that block's json key with a Gson that has the AutoParcelGson adapter factory
 * registered.
 */
package jp.co.valvilio.sdtd.pointcard.sdk.api.io.stagingstub;

import android.accounts.NetworkErrorException;

import androidx.annotation.NonNull;

import auto.parcelgson.gson.AutoParcelGsonAdapterFactory;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import jp.co.valvilio.api.core.TokenableRequest;
import jp.co.valvilio.sdtd.pointcard.sdk.api.io.RPCSDKBaseRequest;
import jp.co.valvilio.sdtd.pointcard.sdk.api.io.RPCSDKClient;
import jp.co.valvilio.sdtd.pointcard.sdk.api.model.BannerListResponse;

public class TTBannerRequest extends RPCSDKBaseRequest<BannerListResponse>
        implements TokenableRequest {

    /**
     * Must equal the content_id body parameter, because parseResponse uses it as the key under
     * content_data; a different value would look up a block the server never filled.
     */
    private final String mContentId;

    @Override
    public void setToken(Object pToken) {
        // The token is joined by string concatenation, so a null token becomes the text null after
        // the prefix rather than failing.
        setHeader("Authorization", "OAuth2 " + pToken);
    }

    private TTBannerRequest(RPCSDKClient pClient, int pMethod,
                             final String pURLPath, final String pDomain,
                             final String pContentID,
                             Response.Listener<BannerListResponse> pListener,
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
    protected BannerListResponse parseResponse(String pContent) throws Exception {
        JsonObject aResponse = new JsonParser().parse(pContent).getAsJsonObject();
        // The expected shape is status plus content_data holding one object per content id, each
        // with a json field whose value is itself JSON text, so the payload is parsed twice: once
        // here and once by Gson below.
        JsonObject aContent = aResponse.getAsJsonObject("content_data").getAsJsonObject(mContentId);
        int aCode = aResponse.get("status").getAsInt();
        // Any non-zero status, for example 3, throws with the message Status code: 3 instead of
        // returning a result.
        if (aCode != 0) {
            throw new NetworkErrorException("Status code: " + aCode);
        }

        String aJSON = aContent.get("json").getAsString();

        // The AutoParcelGson adapter factory is registered here so Gson can map the
        // BannerListResponse type; the campaign request uses a plain Gson instead.
        Gson aGson = new GsonBuilder()
                .registerTypeAdapterFactory(new AutoParcelGsonAdapterFactory())
                .create();

        return aGson.fromJson(aJSON, BannerListResponse.class);
    }

    public static class Builder {

        @NonNull
        public TTBannerRequest build(RPCSDKClient pClient,
                                      Response.Listener<BannerListResponse> pListener,
                                      Response.ErrorListener pErrorListener) {
            // Every build gives the same path, host and content id; only the client and the
            // listeners vary between calls.
            String aPath = "/engine/api/PointPartner/ListContent/20180525";
            String aDomain = "https://staging-server.example";
            String aContentID = "bsdk_banner";
            return new TTBannerRequest(pClient, Request.Method.POST, aPath, aDomain, aContentID, pListener, pErrorListener);
        }
    }
}
