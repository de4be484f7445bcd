package app.home.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import home.network.IHomeApi;

import retrofit2.Retrofit;

public abstract class HomeApiFactory implements Factory {
  public static IHomeApi get(HomeModule instance, Retrofit client) {
    return (IHomeApi) Preconditions.checkNotNullFromProvides(instance.provideHomeApi(client));
  }
}
