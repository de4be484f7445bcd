package jp.co.valvilio.kc.rakutencardapp.android.common.di;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;

import java.io.InputStream;
import java.net.Proxy;

import o2.g_2;

import qi.a0_2;

import app.prefs.AppPreferences;

import app.util.ApiUtils;
import app.util.Logger;

public final class CustomGlideModule extends x2.a_2 {
    /**
     * Entry point interface to provide Proxy instance to Glide library.
     */
    public interface ProxyProvider {
        Proxy getProxy();
    }

    @Override
    public void a(Context context, Glide glide, Registry registry) {
        // The proxy path needs both a debuggable build and this preference; a missing preference
        // counts as false.
        boolean isProxyEnable =
                new AppPreferences(context).getBoolean("imageProxyEnable", false);

        if (ApiUtils.isDebuggable() && isProxyEnable) {
            Context appContext = context.getApplicationContext();
            Proxy proxy =
                    r9.b_2.a(appContext, ProxyProvider.class).getProxy();

            // A null proxy falls through, logs the failure and uses the default registration
            // below.
            if (proxy != null) {
                a0_2 client = new a0_2.a_2()
                        .I(proxy)
                        .b();

                registry.r(g_2.class, InputStream.class, new OkHttpUrlLoader.Factory(client));
                Logger.logDebug("Applied proxy to Glide.");
                // Returning here skips super.a, so it runs only when no proxied loader was
                // registered.
                return;
            }
            Logger.logDebug("Unable to use proxy for Glide!!!");
        }
        super.a(context, glide, registry);
    }
}
