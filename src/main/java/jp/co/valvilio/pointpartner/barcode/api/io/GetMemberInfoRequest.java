package jp.co.valvilio.pointpartner.barcode.api.io;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import jp.co.valvilio.pointpartner.barcode.api.model.UserInfo;

/**
 * Fetches the member's information.
 */
class GetMemberInfoRequest extends BarcodeBaseRequest<UserInfo> {

    GetMemberInfoRequest(BarcodeClient client,
        Response.Listener<UserInfo> listener,
        Response.ErrorListener errorListener) {
        super(client, listener, errorListener);
        setMethod(Method.GET);
        setUrlPath(BarcodeClient.PATH_GET_MEMBER_INFO);
    }

    @Override
    protected UserInfo parseResponse(String response) throws Exception {
        JsonObject json = new JsonParser().parse(response).getAsJsonObject();
        RequestUtils.checkJsonError(json);
        return new Gson().fromJson(json, UserInfo.class);
    }
}
