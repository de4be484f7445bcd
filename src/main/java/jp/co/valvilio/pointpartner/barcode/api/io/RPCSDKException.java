package jp.co.valvilio.pointpartner.barcode.api.io;

import androidx.annotation.Nullable;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;

/**
 * A VolleyError carrying the point API's error code and message.
 */
class RPCSDKException extends VolleyError {
    private final String mErrorCode;
    private final String mErrorMessage;
    private final Request<?> mRequest;

    RPCSDKException(final String errorCode, final String message) {
        this(errorCode, message, null, null, null);
    }

    RPCSDKException(final String errorCode, final String errorMessage,
                    @Nullable final Request<?> request,
                    @Nullable final NetworkResponse networkResponse,
                    @Nullable final Throwable cause) {
        super(networkResponse);
        this.mErrorCode = errorCode;
        this.mErrorMessage = errorMessage;
        this.mRequest = request;
        if (cause != null) {
            this.initCause(cause);
        }
    }

    String getErrorCode() {
        return mErrorCode;
    }

    @Override
    public String getMessage() {
        return mErrorMessage;
    }

    @Nullable
    public Request<?> getRequest() {
        return mRequest;
    }

    @Override
    public String toString() {
        return super.toString() + ", Code: " + mErrorCode;
    }
}
