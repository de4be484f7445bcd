/*
 * Common base for requests to the point API. The constructor copies the client's domain and access
 * token onto the request, and the token becomes an OAuth2 Authorization header. Both parse paths
 * turn API-level errors into an RPCSDKException that carries this request and the network
 * response, whether the error arrives in a failed HTTP reply or in a body that
 * RequestUtils.checkJsonError rejects.
 */
package jp.co.valvilio.sdtd.pointcard.sdk.api.io;

import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import jp.co.valvilio.api.core.BaseRequest;
import jp.co.valvilio.api.core.TokenableRequest;

public abstract class RPCSDKBaseRequest<T> extends BaseRequest<T> implements TokenableRequest {

    public RPCSDKBaseRequest(final RPCSDKClient client,
                             final Response.Listener<T> listener,
                             final Response.ErrorListener errorListener) {
        super(listener, errorListener);
        setDomain(client.getDomain());
        setToken(client.getAccessToken());
    }

    @Override
    protected VolleyError parseNetworkError(final VolleyError volleyError) {
        // For example, an error reply whose body is
        // {"error":"invalid_token","error_description":"expired"} yields an RPCSDKException with
        // code invalid_token and message expired. A body that is not a JSON object, or that fails
        // to decode, is logged, and the original VolleyError is returned.
        if (volleyError.networkResponse != null && volleyError.networkResponse.data != null) {
            try {
                String response = new String(volleyError.networkResponse.data,
                        getResponseCharset(volleyError.networkResponse).name());
                JsonObject jsonObject = new JsonParser().parse(response).getAsJsonObject();
                RequestUtils.checkJsonError(jsonObject);
            } catch (RPCSDKException e) {
                return new RPCSDKException(e.getErrorCode(), e.getMessage(),
                        this, volleyError.networkResponse, e);
            } catch (Exception e) {
                Log.w(this.getClass().getSimpleName(), "Error while parsing error: " + e.toString());
            }
        }
        return volleyError;
    }

    @Override
    protected T parseResponse(NetworkResponse response) throws Exception {

        try {
            return super.parseResponse(response);
        } catch (RPCSDKException e) {
            throw new RPCSDKException(e.getErrorCode(), e.getMessage(), this, response, e);
        }
    }

    @Override
    public void setToken(Object token) {
        // The token is concatenated as it is, so a client built without accessToken produces the
        // header value "OAuth2 null".
        setHeader("Authorization", "OAuth2 " + token);
    }
}
