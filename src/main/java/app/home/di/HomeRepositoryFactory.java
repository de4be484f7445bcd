package app.home.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import home.network.HomeRepository;
import home.network.IHomeApi;
import home.network.IHomeStaticFileApi;

public abstract class HomeRepositoryFactory implements Factory {
  public static HomeRepository get(HomeModule instance, IHomeApi homeApi,
      IHomeStaticFileApi homeStaticFileApi, Context context) {
    return (HomeRepository) Preconditions.checkNotNullFromProvides(instance.provideHomeRepository(homeApi, homeStaticFileApi, context));
  }
}
