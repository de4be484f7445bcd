package menu;

import kotlin.jvm.internal.Intrinsics;

import menuapi.IMenuApi;
import menuapi.IMenuStaticFileApi;

import retrofit2.Retrofit;

/**
 * Builds Retrofit service proxies. Each call creates a new instance, so any sharing is up to the
 * caller.
 */
public final class MenuApiProvider {
    public final IMenuApi provideMenuApi(Retrofit client) {
        Intrinsics.checkNotNullParameter(client, "client");
        Object api = client.create(IMenuApi.class);
        // Stops a null proxy before the cast.
        Intrinsics.checkNotNullExpressionValue(api, "client.create(IMenuApi::class.java)");
        return (IMenuApi) api;
    }

    public final IMenuStaticFileApi provideMenuStaticFileApi(Retrofit client) {
        Intrinsics.checkNotNullParameter(client, "client");
        Object api = client.create(IMenuStaticFileApi.class);
        Intrinsics.checkNotNullExpressionValue(api, "client.create(IMenuStaticFileApi::class.java)");
        return (IMenuStaticFileApi) api;
    }
}
