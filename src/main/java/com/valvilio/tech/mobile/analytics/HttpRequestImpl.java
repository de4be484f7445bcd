package com.valvilio.tech.mobile.analytics;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.net.CookieHandler;
import java.util.concurrent.TimeUnit;

import analytics.AnalyticsLogger;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.JavaNetCookieJar;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * OkHttp client of the SDK: posts event batches to the endpoint as a form body and loads the
 * endpoint for its cookies. Answers arrive on OkHttp's threads; each response is closed after its
 * listener has run.
 */
final class HttpRequestImpl extends HttpRequest {
    private static final MediaType FORM = MediaType.get("application/x-www-form-urlencoded");
    private static final AnalyticsLogger LOG = new AnalyticsLogger();

    private final OkHttpClient client;
    private final String endPoint;

    HttpRequestImpl(String endPoint, boolean debug, int timeOut) {
        this(buildClient(debug, timeOut), endPoint);
    }

    HttpRequestImpl(OkHttpClient client, String endPoint) {
        this.client = client;
        this.endPoint = endPoint;
    }

    /**
     * Cookies go through the default CookieHandler when one is installed; a timeout of 0 or less
     * keeps OkHttp's own.
     */
    private static OkHttpClient buildClient(boolean debug, int timeOut) {
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        final CookieHandler cookieHandler = CookieHandler.getDefault();
        if (cookieHandler != null) {
            builder.cookieJar(new JavaNetCookieJar(cookieHandler));
        }
        if (timeOut > 0) {
            builder.connectTimeout(timeOut, TimeUnit.MILLISECONDS).readTimeout(timeOut, TimeUnit.MILLISECONDS);
        }
        if (debug) {
            builder.addInterceptor(new HttpLoggingInterceptor(message -> LOG.debug(message))
                    .setLevel(HttpLoggingInterceptor.Level.BASIC));
        }
        return builder.build();
    }

    @Override
    void sendBody(@NonNull byte[] b, @NonNull ResponseListener listener, @NonNull ErrorListener el) {
        enqueue(new Request.Builder().url(endPoint).post(RequestBody.create(b, FORM)).build(), listener, el);
    }

    @Override
    void send(@NonNull ResponseListener listener, @NonNull ErrorListener el) {
        enqueue(new Request.Builder().url(endPoint).get().build(), listener, el);
    }

    private void enqueue(Request request, ResponseListener listener, ErrorListener el) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                try (Response answer = response) {
                    listener.onResponse(answer);
                }
            }

            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                el.onError(e);
            }
        });
    }
}
