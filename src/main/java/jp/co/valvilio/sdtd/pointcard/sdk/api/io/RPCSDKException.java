/*
 * A VolleyError that carries the API's error code and message, and optionally the request that
 * failed and its network response. RequestUtils creates the bare two-argument form, and
 * RPCSDKBaseRequest rebuilds it with the request, the response and the cause.
 */
package jp.co.valvilio.sdtd.pointcard.sdk.api.io;

import androidx.annotation.Nullable;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;

class RPCSDKException extends VolleyError {
    private final String mErrorCode;
    private final String mErrorMessage;
    private final Request<?> mRequest;

    RPCSDKException(final String errorCode, final String message) {
        this(errorCode, message, null, null, null);
    }

    String getErrorCode() {
        return mErrorCode;
    }

    /**
     * Returns the API's error message rather than the superclass message, so toString and logging
     * show the API text.
     */
    @Override
    public String getMessage() {
        return mErrorMessage;
    }

    @Nullable
    public Request<?> getRequest() {
        return this.mRequest;
    }

    @Override
    public String toString() {
        return super.toString() + ", Code: " + mErrorCode;
    }

    RPCSDKException(final String errorCode, final String errorMessage,
                    @Nullable final Request<?> request,
                    @Nullable final NetworkResponse networkResponse,
                    @Nullable final Throwable cause) {
        super(networkResponse);
        this.mErrorCode = errorCode;
        this.mErrorMessage = errorMessage;
        this.mRequest = request;
        // The cause is attached only when one is given.
        if (cause != null) {
            this.initCause(cause);
        }
    }
}
