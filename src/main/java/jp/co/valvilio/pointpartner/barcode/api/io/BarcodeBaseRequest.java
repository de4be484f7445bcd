/*
 * Gives each Barcode API request the connection settings of its BarcodeClient and turns
 * server-reported failures into RPCSDKException errors. The constructor sets the domain, the
 * OAuth2 Authorization header and the app-identity query parameters. Failed responses with a body
 * go through parseNetworkError, which decodes the body as a JSON object and checks it with
 * RequestUtils.checkJsonError. Successful bodies go through parseResponse, which rewraps any
 * RPCSDKException thrown by a subclass so that it carries this request and the raw response.
 */
package jp.co.valvilio.pointpartner.barcode.api.io;

import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import jp.co.valvilio.api.core.TokenableRequest;
import jp.co.valvilio.api.core.BaseRequest;

/**
 * Base class for all Barcode API requests
 */
abstract class BarcodeBaseRequest<T> extends BaseRequest<T>
    implements TokenableRequest {
    BarcodeBaseRequest(BarcodeClient client,
        Response.Listener<T> listener,
        Response.ErrorListener errorListener) {
        super(listener, errorListener);
        setDomain(client.getDomain());
        setToken(client.getAccessToken());
        // The app's identity goes with every request.
        setQueryParam("app_id", client.getAppId());
        // setQueryParam appends only non-null values, so a null client type or installation id
        // leaves that parameter out of the URL.
        setQueryParam("app_key", client.getAppKey());
        setQueryParam("app_ver", client.getAppVersion());
        setQueryParam("client_type", client.getClientType());
        setQueryParam("app_installation_id", client.getAppInstallationId());
    }

    @Override
    protected VolleyError parseNetworkError(VolleyError error) {
        // Errors with no response body, such as timeouts, skip parsing and are returned unchanged.
        if (error.networkResponse != null && error.networkResponse.data != null) {
            try {
                String jsonString = new String(error.networkResponse.data,
                    getResponseCharset(error.networkResponse).name());
                JsonObject json = new JsonParser().parse(jsonString).getAsJsonObject();
                RequestUtils.checkJsonError(json);
            }
            catch (RPCSDKException e) {
                // The server's error code and message replace the original Volley error.
                return new RPCSDKException(e.getErrorCode(),
                    e.getMessage(),
                    this,
                    error.networkResponse,
                    e);
            }
            catch (Exception e) {
                // Bodies that are not JSON objects end here, and the original error is returned.
                Log.w(getClass().getSimpleName(), "Error while parsing error: " + e.toString());
            }
        }
        return error;
    }

    @Override
    protected T parseResponse(NetworkResponse response) throws Exception {
        try {
            // Any other exception propagates to BaseRequest.parseNetworkResponse, which turns it
            // into an error response.
            return super.parseResponse(response);
        }
        catch (RPCSDKException e) {
            throw new RPCSDKException(e.getErrorCode(),
                e.getMessage(),
                this,
                response,
                e);
        }
    }

    /**
     * Set new access token
     *
     * @param accessToken New access token
     */
    @Override
    public void setToken(Object accessToken) {
        // setHeader replaces the previous value, so calling this again swaps the token for later
        // sends.
        setHeader("Authorization", "OAuth2 " + accessToken);
    }
}
