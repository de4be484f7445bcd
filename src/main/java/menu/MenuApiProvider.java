/*
 * Creates Retrofit service implementations for the menu's two APIs from the given Retrofit client,
 * so both share that client's configuration.
 */
package menu;

import kotlin.jvm.internal.Intrinsics;

import app.menu.MenuApi;
import app.menu.StaticFileApi;

import retrofit2.Retrofit;

public final class MenuApiProvider {
    public final MenuApi provideMenuApi(Retrofit client) {
        Intrinsics.checkNotNullParameter(client, "client");
        // Retrofit.create builds a dynamic proxy for the interface; the check that follows only
        // enforces the non-null return type before the cast.
        Object api = client.create(MenuApi.class);
        Intrinsics.checkNotNullExpressionValue(api, "client.create(IMenuApi::class.java)");
        return (MenuApi) api;
    }

    public final StaticFileApi provideMenuStaticFileApi(Retrofit client) {
        Intrinsics.checkNotNullParameter(client, "client");
        Object api = client.create(StaticFileApi.class);
        Intrinsics.checkNotNullExpressionValue(api, "client.create(IMenuStaticFileApi::class.java)");
        return (StaticFileApi) api;
    }
}
