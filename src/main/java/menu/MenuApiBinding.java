package menu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import menuapi.IMenuApi;

import retrofit2.Retrofit;

public abstract class MenuApiBinding implements Factory<IMenuApi> {
    public static IMenuApi provideMenuApi(MenuApiProvider menuApiProvider, Retrofit client) {
        // Throws if the provider returns null, so callers never receive null.
        return (IMenuApi) Preconditions.checkNotNullFromProvides(menuApiProvider.provideMenuApi(client));
    }
}
