/*
 * Static provider that asks MenuApiProvider for the Retrofit-built MenuApi and throws, through
 * Dagger's provides check, if the result is null.
 */
package menu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.menu.MenuApi;

import retrofit2.Retrofit;

public abstract class MenuApiBinding implements Factory<MenuApi> {
    public static MenuApi provideMenuApi(MenuApiProvider menuApiProvider, Retrofit client) {
        return (MenuApi) Preconditions.checkNotNullFromProvides(menuApiProvider.provideMenuApi(client));
    }
}
