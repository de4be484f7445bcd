/*
 * Static entry returning the HomeStaticFileApi that HomeModule creates from a Retrofit client,
 * failing on a null result.
 */
package app.home.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import home.network.HomeStaticFileApi;

import retrofit2.Retrofit;

public abstract class HomeStaticFileApiFactory implements Factory {
  public static HomeStaticFileApi get(HomeModule instance, Retrofit client) {
    return (HomeStaticFileApi) Preconditions.checkNotNullFromProvides(instance.provideHomeStaticFileApi(client));
  }
}
