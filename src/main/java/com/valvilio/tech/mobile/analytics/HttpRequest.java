package com.valvilio.tech.mobile.analytics;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * HttpRequest performs http interactions
 */
public abstract class HttpRequest {

    /**
     * Creates an instance of HttpRequest.
     *
     * @param endPoint {@link String}
     * @param debug {@link Boolean}
     * @param timeOut {@link Integer}
     * @return {@link HttpRequest}
     */
    public static HttpRequest create(String endPoint, boolean debug, int timeOut) {
        return new HttpRequestImpl(endPoint, debug, timeOut);
    }

    /**
     * Creates an instance of HttpRequest.
     *
     * @param client {@link OkHttpClient}
     * @param endPoint {@link String}
     * @return {@link HttpRequest}
     */
    @VisibleForTesting
    protected static HttpRequest createWithClient(OkHttpClient client, String endPoint) {
        // Takes a prepared OkHttpClient so tests can inject one; there are no debug or timeout
        // arguments here.
        return new HttpRequestImpl(client, endPoint);
    }

    /**
     * Failures and responses arrive through separate listeners.
     */
    public interface ErrorListener {
        void onError(Exception e);
    }

    public interface ResponseListener {
        void onResponse(Response response);
    }

    /**
     * Package-private abstract methods, so only classes in this package can implement or call
     * them.
     */
    abstract void sendBody(@NonNull byte[] b, @NonNull ResponseListener listener, @NonNull ErrorListener el);

    abstract void send(@NonNull ResponseListener listener, @NonNull ErrorListener el);
}
