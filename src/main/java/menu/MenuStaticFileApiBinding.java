/*
 * Static provider for StaticFileApi: it delegates to MenuApiProvider.provideMenuStaticFileApi with
 * the given Retrofit client and rejects a null result through Dagger's provides check.
 */
package menu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.menu.StaticFileApi;

import retrofit2.Retrofit;

public abstract class MenuStaticFileApiBinding implements Factory<StaticFileApi> {
    public static StaticFileApi provideMenuStaticFileApi(MenuApiProvider menuApiProvider, Retrofit client) {
        return (StaticFileApi) Preconditions.checkNotNullFromProvides(menuApiProvider.provideMenuStaticFileApi(client));
    }
}
