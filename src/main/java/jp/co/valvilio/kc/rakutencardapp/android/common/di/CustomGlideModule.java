/*
 * Registers Glide's components. When the build is debuggable and the "imageProxyEnable" preference
 * is true, it swaps in an OkHttp URL loader that routes image downloads through a proxy. The proxy
 * comes from the application's Hilt component through the ProxyProvider entry point. If either
 * condition fails or the proxy is null, Glide's default registration runs instead.
 */
package jp.co.valvilio.kc.rakutencardapp.android.common.di;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;

import java.io.InputStream;
import java.net.Proxy;

import com.bumptech.glide.load.model.GlideUrl;

import okhttp3.OkHttpClient;

import app.prefs.AppPreferences;

import app.util.ApiUtils;
import app.util.Logger;
import com.bumptech.glide.module.AppGlideModule;
import dagger.hilt.android.EntryPointAccessors;

public final class CustomGlideModule extends AppGlideModule {
    /**
     * Entry point interface to provide Proxy instance to Glide library.
     */
    public interface ProxyProvider {
        Proxy getProxy();
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // An absent preference reads as false, so the proxy path is taken only after the flag has
        // been stored as true.
        boolean isProxyEnable =
                new AppPreferences(context).getBoolean("imageProxyEnable", false);

        if (ApiUtils.isDebuggable() && isProxyEnable) {
            Context appContext = context.getApplicationContext();
            Proxy proxy =
                    EntryPointAccessors.fromApplication(appContext, ProxyProvider.class).getProxy();

            if (proxy != null) {
                OkHttpClient client = new OkHttpClient.Builder()
                        .proxy(proxy)
                        .build();

                // replace drops the existing GlideUrl-to-InputStream loaders, so every URL image
                // load goes through the proxied client.
                registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(client));
                Logger.logDebug("Applied proxy to Glide.");
                // Returning here skips super.registerComponents, so it runs only when no proxied loader was
                // registered.
                return;
            }
            Logger.logDebug("Unable to use proxy for Glide!!!");
        }
        super.registerComponents(context, glide, registry);
    }
}
