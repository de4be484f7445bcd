/*
 * Builds the HTTP stack: a logging interceptor, OkHttp clients with different interceptor chains,
 * and Retrofit instances that share one base address but differ in call adapter. createAuthClient
 * adds session parameters to each body, createTimeoutClient adds the common header with short
 * timeouts and a retry interceptor, and createProxyClient only sets default headers. The proxy
 * from createProxy is applied to the auth and proxy clients only when the build is debuggable,
 * apiProxyEnable is true and a proxy exists. The auth and timeout clients each get their own
 * cookie manager, so cookies set through one are not seen by the other.
 */
package app.api;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import okhttp3.JavaNetCookieJar;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import app.login.AuthPreferences;
import app.network.retry.RetryOnTimeoutInterceptor;
import app.prefs.AppPreferences;
import app.prefs.SecurePreferences;
import app.util.ApiUtils;
import errors.ResultCodeSet;
import networking.CentralCallAdapterFactory;
import networking.StaticFileCallAdapterFactory;
import kotlin.jvm.internal.Intrinsics;

import java.net.CookieManager;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.concurrent.TimeUnit;

public final class NetworkModule {
    /**
     * The card API's base address: the Java system property app.server.url (plus "/") when it is
     * set, so that a run can point the app at another server, else the app's own address.
     */
    static String baseUrl() {
        String serverUrl = System.getProperty("app.server.url");
        return serverUrl != null ? serverUrl + "/" : "https://www.service-portal.example";
    }

    public final CentralCallAdapterFactory createCentralApiCallAdapterFactory(ResultCodeSet resultCodeSet) {
        Intrinsics.checkNotNullParameter(resultCodeSet, "resultCodeSet");
        return new CentralCallAdapterFactory(resultCodeSet);
    }

    public final HttpLoggingInterceptor createLoggingInterceptor() {
        // BASIC logs only the request and response lines, without headers or bodies.
        return new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC);
    }

    public final OkHttpClient createAuthClient(HttpLoggingInterceptor loggingInterceptor, SecurePreferences encryptedSharedPrefs, AuthPreferences authPreference, Proxy proxy, AppPreferences sharedPreferenceHelper) {
        Intrinsics.checkNotNullParameter(loggingInterceptor, "loggingInterceptor");
        Intrinsics.checkNotNullParameter(encryptedSharedPrefs, "encryptedSharedPrefs");
        Intrinsics.checkNotNullParameter(authPreference, "authPreference");
        Intrinsics.checkNotNullParameter(sharedPreferenceHelper, "sharedPreferenceHelper");
        boolean proxyEnabled;

        // Interceptors run in the order they are added, so the logger sees the request after
        // CommonParamInterceptor has rewritten its body.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(new CommonParamInterceptor(authPreference, encryptedSharedPrefs, sharedPreferenceHelper))
                .addInterceptor(loggingInterceptor)
                .cookieJar(new JavaNetCookieJar(new CookieManager()));

        // All three conditions must hold. In a non-debuggable build the configured proxy is never
        // used, and OkHttp keeps its default proxy selection.
        proxyEnabled = sharedPreferenceHelper.getBoolean("apiProxyEnable", false);
        if (ApiUtils.isDebuggable() && proxyEnabled && proxy != null) {
            builder = builder.proxy(proxy);
        }

        return builder.build();
    }

    public final OkHttpClient createTimeoutClient(HttpLoggingInterceptor loggingInterceptor, RetryOnTimeoutInterceptor timeoutInterceptor) {
        Intrinsics.checkNotNullParameter(loggingInterceptor, "loggingInterceptor");
        Intrinsics.checkNotNullParameter(timeoutInterceptor, "timeoutInterceptor");

        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // Read and connect timeouts are each 3000 ms, so a slow server trips the timeout quickly.
        // The retry interceptor is added last and so receives the request after the session header
        // and logging steps.
        return builder.readTimeout(3000, TimeUnit.MILLISECONDS).connectTimeout(3000, TimeUnit.MILLISECONDS)
                .addInterceptor(new SessionHeaderInterceptor()).addInterceptor(loggingInterceptor).addInterceptor(timeoutInterceptor).cookieJar(new JavaNetCookieJar(new CookieManager()))
                .build();
    }

    public final Retrofit createRetrofit(OkHttpClient client, CentralCallAdapterFactory centralApiCallAdapterFactory) {
        Intrinsics.checkNotNullParameter(client, "client");
        Intrinsics.checkNotNullParameter(centralApiCallAdapterFactory, "centralApiCallAdapterFactory");
        // The string passed to checkNotNullExpressionValue below only labels the error message if
        // build returns null.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(centralApiCallAdapterFactory)
                .build();

        Intrinsics.checkNotNullExpressionValue(retrofit, "Builder()\n            .b\u2026ory)\n            .build()");
        return retrofit;
    }

    /**
     * Same as createRetrofit but with the static file call adapter factory, so the two Retrofit
     * instances differ only in how calls are adapted.
     */
    public final Retrofit createStaticFileRetrofit(OkHttpClient client, StaticFileCallAdapterFactory centralApiStaticFileCallAdapterFactory) {
        Intrinsics.checkNotNullParameter(client, "client");
        Intrinsics.checkNotNullParameter(centralApiStaticFileCallAdapterFactory, "centralApiStaticFileCallAdapterFactory");
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(centralApiStaticFileCallAdapterFactory)
                .build();

        Intrinsics.checkNotNullExpressionValue(retrofit, "Builder()\n            .b\u2026ory)\n            .build()");
        return retrofit;
    }

    public final Proxy createProxy(AppPreferences sharedPreferenceHelper) {
        Intrinsics.checkNotNullParameter(sharedPreferenceHelper, "sharedPreferenceHelper");
        // A proxy is built only when both preferences exist; otherwise null is returned, which the
        // client builders treat as no proxy. A non-numeric port makes parseInt throw
        // NumberFormatException; for example, proxyPort "8080" gives an HTTP proxy on port 8080.
        String addressString = sharedPreferenceHelper.getString("proxyServer");
        String port = sharedPreferenceHelper.getString("proxyPort");


        Proxy proxy;
        if (addressString != null && port != null) {
            proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(addressString, Integer.parseInt(port)));
            return proxy;
        } else {
            return null;
        }
    }

    public final OkHttpClient createProxyClient(HttpLoggingInterceptor loggingInterceptor, Proxy proxy, AppPreferences sharedPreferenceHelper) {
        Intrinsics.checkNotNullParameter(loggingInterceptor, "loggingInterceptor");
        Intrinsics.checkNotNullParameter(sharedPreferenceHelper, "sharedPreferenceHelper");
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(new DefaultHeaderInterceptor())
                .addInterceptor(loggingInterceptor);
        boolean proxyEnable = sharedPreferenceHelper.getBoolean("apiProxyEnable", false);
        if (ApiUtils.isDebuggable() && proxyEnable && proxy != null) {
            builder = builder.proxy(proxy);
        }
        return builder.build();
    }

    /**
     * No call adapter factory is added, so Retrofit's built-in adapters handle the service return
     * types.
     */
    public final Retrofit createPlainRetrofit(OkHttpClient client) {
        Intrinsics.checkNotNullParameter(client, "client");
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        Intrinsics.checkNotNullExpressionValue(retrofit, "Builder()\n            .b\u2026e())\n            .build()");
        return retrofit;
    }

    public final RetryOnTimeoutInterceptor createTimeoutInterceptor() {
        return new RetryOnTimeoutInterceptor();
    }
}
