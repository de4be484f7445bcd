package jp.co.valvilio.pointpartner.barcode.api.io;

import auto.parcelgson.gson.AutoParcelGsonAdapterFactory;

import com.android.volley.Response;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import jp.co.valvilio.pointpartner.barcode.api.model.OTBNumberInfo;

/**
 * Fetches a new one-time barcode number for the member.
 */
class BarcodeRequest extends BarcodeBaseRequest<OTBNumberInfo> {

    BarcodeRequest(BarcodeClient client,
        Response.Listener<OTBNumberInfo> listener,
        Response.ErrorListener errorListener) {
        super(client, listener, errorListener);
        setMethod(Method.GET);
        setUrlPath(BarcodeClient.PATH_GET_BARCODE);
    }

    @Override
    protected OTBNumberInfo parseResponse(String response) throws Exception {
        JsonObject json = new JsonParser().parse(response).getAsJsonObject();
        RequestUtils.checkJsonError(json);
        // A result_status other than SUCCESS is left to BarcodeNumberProvider.
        return new GsonBuilder()
            .registerTypeAdapterFactory(new AutoParcelGsonAdapterFactory())
            .create()
            .fromJson(json, OTBNumberInfo.class);
    }
}
