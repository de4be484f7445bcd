package menu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import menuapi.IMenuStaticFileApi;

import retrofit2.Retrofit;

public abstract class MenuStaticFileApiBinding implements Factory<IMenuStaticFileApi> {
    public static IMenuStaticFileApi provideMenuStaticFileApi(MenuApiProvider menuApiProvider, Retrofit client) {
        // A null from the provider fails here and never reaches the injection target.
        return (IMenuStaticFileApi) Preconditions.checkNotNullFromProvides(menuApiProvider.provideMenuStaticFileApi(client));
    }
}
