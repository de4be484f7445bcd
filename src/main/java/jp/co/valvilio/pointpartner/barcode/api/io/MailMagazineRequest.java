package jp.co.valvilio.pointpartner.barcode.api.io;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import jp.co.valvilio.pointpartner.barcode.api.model.MailMagazineResponse;

/**
 * Registers the member's permission for the partner's mail magazine.
 */
class MailMagazineRequest extends BarcodeBaseRequest<MailMagazineResponse> {

    MailMagazineRequest(BarcodeClient client,
        Response.Listener<MailMagazineResponse> listener,
        Response.ErrorListener errorListener) {
        super(client, listener, errorListener);
        setMethod(Method.GET);
        setUrlPath(BarcodeClient.PATH_GET_MAIL_MAGAZINE);
    }

    @Override
    protected MailMagazineResponse parseResponse(String response) throws Exception {
        JsonObject json = new JsonParser().parse(response).getAsJsonObject();
        RequestUtils.checkJsonError(json);
        return new Gson().fromJson(json, MailMagazineResponse.class);
    }
}
