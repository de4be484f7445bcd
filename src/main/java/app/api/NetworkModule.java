package app.api;

import app.login.AuthPreferences;
import app.network.retry.RetryOnTimeoutInterceptor;
import app.prefs.AppPreferences;
import app.prefs.SecurePreferences;
import app.util.ApiUtils;
import errors.ResultCodeSet;
import networking.CentralCallAdapterFactory;
import networking.StaticFileCallAdapterFactory;
import collections.l_2;

import java.net.CookieManager;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.concurrent.TimeUnit;

/**
 * Builds the HTTP clients and the three client-plus-base-address builders. The clients differ in
 * which header interceptor they add, whether a proxy may be set, and their timeouts.
 */
public final class NetworkModule {
    public final CentralCallAdapterFactory createCentralApiCallAdapterFactory(ResultCodeSet resultCodeSet) {
        l_2.f(resultCodeSet, "resultCodeSet");
        return new CentralCallAdapterFactory(resultCodeSet);
    }

    /**
     * Shared by the auth, timeout and proxy clients, which all take it as a parameter.
     */
    public final qc.e_2 createLoggingInterceptor() {
        return new qc.e_2.a_2().n(qc.d_2.BASIC).k(4).l("API_REQUEST").m("API_RESPONSE").a();
    }

    public final qi.a0_2 createAuthClient(qc.e_2 loggingInterceptor, SecurePreferences encryptedSharedPrefs, AuthPreferences authPreference, Proxy proxy, AppPreferences sharedPreferenceHelper) {
        l_2.f(loggingInterceptor, "loggingInterceptor");
        l_2.f(encryptedSharedPrefs, "encryptedSharedPrefs");
        l_2.f(authPreference, "authPreference");
        l_2.f(sharedPreferenceHelper, "sharedPreferenceHelper");
        boolean proxyEnabled;

        // Every request through this client has its body rewritten by CommonParamInterceptor with
        // the stored tokens, card id and user hash. It gets its own CookieManager, which is not
        // shared with the timeout client.
        qi.a0_2.a_2 builder = new qi.a0_2.a_2()
                .a(new CommonParamInterceptor(authPreference, encryptedSharedPrefs, sharedPreferenceHelper))
                .a(loggingInterceptor)
                .d(new qi.x_2(new CookieManager()));

        // The proxy is set only when all three hold: a debuggable build, apiProxyEnable stored as
        // true (default false), and a non-null proxy from createProxy. Otherwise the builder is
        // left without one.
        proxyEnabled = sharedPreferenceHelper.getBoolean("apiProxyEnable", false);
        if (ApiUtils.isDebuggable() && proxyEnabled && proxy != null) {
            builder = builder.I(proxy);
        }

        return builder.b();
    }

    public final qi.a0_2 createTimeoutClient(qc.e_2 loggingInterceptor, RetryOnTimeoutInterceptor timeoutInterceptor) {
        l_2.f(loggingInterceptor, "loggingInterceptor");
        l_2.f(timeoutInterceptor, "timeoutInterceptor");

        qi.a0_2.a_2 builder = new qi.a0_2.a_2();

        // Both durations are 3000 ms. RetryOnTimeoutInterceptor is added last, after the session
        // header and logging interceptors.
        return builder.J(3000, TimeUnit.MILLISECONDS).c(3000, TimeUnit.MILLISECONDS)
                .a(new SessionHeaderInterceptor()).a(loggingInterceptor).a(timeoutInterceptor).d(new qi.x_2(new CookieManager()))
                .b();
    }

    /**
     * Same base address and converter as createStaticFileRetrofit and createPlainRetrofit. Only
     * the call adapter factory differs, and the plain one adds none.
     */
    public final gj.u_2 createRetrofit(qi.a0_2 client, CentralCallAdapterFactory centralApiCallAdapterFactory) {
        l_2.f(client, "client");
        l_2.f(centralApiCallAdapterFactory, "centralApiCallAdapterFactory");
        gj.u_2 retrofit = new gj.u_2.b_2()
                .c("https://www.service-portal.example")
                .g(client)
                .b(hj.a_2.f())
                .a(centralApiCallAdapterFactory)
                .e();

        l_2.e(retrofit, "Builder()\n            .b\u2026ory)\n            .build()");
        return retrofit;
    }

    public final gj.u_2 createStaticFileRetrofit(qi.a0_2 client, StaticFileCallAdapterFactory centralApiStaticFileCallAdapterFactory) {
        l_2.f(client, "client");
        l_2.f(centralApiStaticFileCallAdapterFactory, "centralApiStaticFileCallAdapterFactory");
        gj.u_2 retrofit = new gj.u_2.b_2()
                .c("https://www.service-portal.example")
                .g(client)
                .b(hj.a_2.f())
                .a(centralApiStaticFileCallAdapterFactory)
                .e();

        l_2.e(retrofit, "Builder()\n            .b\u2026ory)\n            .build()");
        return retrofit;
    }

    /**
     * Returns null unless both proxyServer and proxyPort are stored. A non-numeric port throws
     * NumberFormatException. A port outside 0..65535 makes InetSocketAddress throw
     * IllegalArgumentException.
     */
    public final Proxy createProxy(AppPreferences sharedPreferenceHelper) {
        l_2.f(sharedPreferenceHelper, "sharedPreferenceHelper");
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

    /**
     * Same proxy rule as createAuthClient. The body is not rewritten here, and no CookieManager is
     * set.
     */
    public final qi.a0_2 createProxyClient(qc.e_2 loggingInterceptor, Proxy proxy, AppPreferences sharedPreferenceHelper) {
        l_2.f(loggingInterceptor, "loggingInterceptor");
        l_2.f(sharedPreferenceHelper, "sharedPreferenceHelper");
        qi.a0_2.a_2 builder = new qi.a0_2.a_2()
                .a(new DefaultHeaderInterceptor())
                .a(loggingInterceptor);
        boolean proxyEnable = sharedPreferenceHelper.getBoolean("apiProxyEnable", false);
        if (ApiUtils.isDebuggable() && proxyEnable && proxy != null) {
            builder = builder.I(proxy);
        }
        return builder.b();
    }

    public final gj.u_2 createPlainRetrofit(qi.a0_2 client) {
        l_2.f(client, "client");
        gj.u_2 retrofit = new gj.u_2.b_2()
                .c("https://www.service-portal.example")
                .g(client)
                .b(hj.a_2.f())
                .e();

        l_2.e(retrofit, "Builder()\n            .b\u2026e())\n            .build()");
        return retrofit;
    }

    public final RetryOnTimeoutInterceptor createTimeoutInterceptor() {
        return new RetryOnTimeoutInterceptor();
    }
}
