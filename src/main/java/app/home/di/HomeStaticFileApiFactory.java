package app.home.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import home.network.IHomeStaticFileApi;

import retrofit2.Retrofit;

public abstract class HomeStaticFileApiFactory implements Factory {
  public static IHomeStaticFileApi get(HomeModule instance, Retrofit client) {
    return (IHomeStaticFileApi) Preconditions.checkNotNullFromProvides(instance.provideHomeStaticFileApi(client));
  }
}
