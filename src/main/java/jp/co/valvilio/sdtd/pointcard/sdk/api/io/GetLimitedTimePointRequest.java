/*
 * Requests the member's limited-time point information from the client's API domain and
 * deserializes the reply into GetLimitedTimePointResult. RPCSDKBaseRequest supplies the domain and
 * the OAuth2 Authorization header, and this class adds only the GET method and the endpoint path.
 */
package jp.co.valvilio.sdtd.pointcard.sdk.api.io;

import auto.parcelgson.gson.AutoParcelGsonAdapterFactory;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import jp.co.valvilio.api.core.TokenableRequest;
import jp.co.valvilio.sdtd.pointcard.sdk.api.model.GetLimitedTimePointResult;

class GetLimitedTimePointRequest extends RPCSDKBaseRequest<GetLimitedTimePointResult>
        implements TokenableRequest {

    public GetLimitedTimePointRequest(final RPCSDKClient client,
                                       final Response.Listener<GetLimitedTimePointResult> listener,
                                       final Response.ErrorListener errorListener) {
        super(client, listener, errorListener);
        setMethod(Method.GET);
        setUrlPath(RPCSDKClient.PATH_GET_LIMITED_TIME_POINT);
    }

    @Override
    protected GetLimitedTimePointResult parseResponse(String response) throws JsonSyntaxException,
            VolleyError {
        // Unlike GetPointRequest, this method does not pass the parsed object to
        // RequestUtils.checkJsonError. An error pair or a nonzero result_code in a successful body
        // therefore reaches Gson as ordinary data, while HTTP error bodies are still checked in
        // RPCSDKBaseRequest.parseNetworkError.
        JsonObject jsonObject = new JsonParser().parse(response).getAsJsonObject();
        final GsonBuilder gsonBuilder = new GsonBuilder()
                .registerTypeAdapterFactory(new AutoParcelGsonAdapterFactory());
        return gsonBuilder.create().fromJson(jsonObject, GetLimitedTimePointResult.class);
    }
}
