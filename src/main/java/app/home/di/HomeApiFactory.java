/*
 * Static entry that asks HomeModule.provideHomeApi for a HomeApi and throws if the module returns
 * null.
 */
package app.home.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import home.network.HomeApi;

import retrofit2.Retrofit;

public abstract class HomeApiFactory implements Factory {
  public static HomeApi get(HomeModule instance, Retrofit client) {
    return (HomeApi) Preconditions.checkNotNullFromProvides(instance.provideHomeApi(client));
  }
}
