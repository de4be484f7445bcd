package jp.co.valvilio.pointpartner.barcode.api.io;

import android.content.Context;
import android.content.pm.PackageManager;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import jp.co.valvilio.pointpartner.barcode.api.model.CompatibilityResponse;

/**
 * Asks whether this app version may use the point APIs.
 */
class CompatibilityRequest extends BarcodeBaseRequest<CompatibilityResponse> {

    private CompatibilityRequest(BarcodeClient client,
        String appVersionName,
        Response.Listener<CompatibilityResponse> listener,
        Response.ErrorListener errorListener) {
        super(client, listener, errorListener);
        setMethod(Method.GET);
        setUrlPath(BarcodeClient.PATH_GET_COMPATIBILITY);
        setQueryParam("app_version_name", appVersionName);
    }

    @Override
    protected CompatibilityResponse parseResponse(String response) throws Exception {
        JsonObject json = new JsonParser().parse(response).getAsJsonObject();
        RequestUtils.checkJsonError(json);
        return new Gson().fromJson(json, CompatibilityResponse.class);
    }

    /**
     * Reads the app's version name from the given context.
     */
    static class Builder {
        private final Context context;

        Builder(Context context) {
            this.context = context;
        }

        CompatibilityRequest build(BarcodeClient client,
            Response.Listener<CompatibilityResponse> listener,
            Response.ErrorListener errorListener) {
            String versionName;
            try {
                versionName = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
            }
            catch (PackageManager.NameNotFoundException e) {
                versionName = null;
            }
            return new CompatibilityRequest(client, versionName, listener, errorListener);
        }
    }
}
