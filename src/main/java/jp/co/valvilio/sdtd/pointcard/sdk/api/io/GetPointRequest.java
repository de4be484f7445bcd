/*
 * Requests the member's point balance from the client's API domain with the OAuth2 header set by
 * RPCSDKBaseRequest, and maps the JSON reply to GetPointResult.
 */
package jp.co.valvilio.sdtd.pointcard.sdk.api.io;

import auto.parcelgson.gson.AutoParcelGsonAdapterFactory;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import jp.co.valvilio.sdtd.pointcard.sdk.api.model.GetPointResult;

class GetPointRequest extends RPCSDKBaseRequest<GetPointResult> {

    GetPointRequest(final RPCSDKClient client,
                     final Response.Listener<GetPointResult> listener,
                     final Response.ErrorListener errorListener) {
        super(client, listener, errorListener);
        setMethod(Method.GET);
        setUrlPath(RPCSDKClient.PATH_GET_POINT);
    }

    @Override
    protected GetPointResult parseResponse(String response) throws JsonSyntaxException,
            VolleyError {
        JsonObject jsonObject = new JsonParser().parse(response).getAsJsonObject();
        // This check runs before deserialization, so an error/error_description pair, or a first
        // data entry whose result_code is not "0", throws RPCSDKException instead of producing a
        // result. Any RPCSDKException that reaches RPCSDKBaseRequest.parseResponse is rebuilt
        // there with this request and the network response.
        RequestUtils.checkJsonError(jsonObject);
        final GsonBuilder gsonBuilder = new GsonBuilder()
                .registerTypeAdapterFactory(new AutoParcelGsonAdapterFactory());
        return gsonBuilder.create().fromJson(jsonObject, GetPointResult.class);
    }
}
