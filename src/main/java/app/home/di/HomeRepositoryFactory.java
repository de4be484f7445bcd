/*
 * Static entry that builds a HomeRepository by passing both APIs and the Context to
 * HomeModule.provideHomeRepository, then throws if the module returned null instead of handing it
 * on.
 */
package app.home.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import home.network.HomeRepository;
import home.network.HomeApi;
import home.network.HomeStaticFileApi;

public abstract class HomeRepositoryFactory implements Factory {
  public static HomeRepository get(HomeModule instance, HomeApi homeApi,
      HomeStaticFileApi homeStaticFileApi, Context context) {
    return (HomeRepository) Preconditions.checkNotNullFromProvides(instance.provideHomeRepository(homeApi, homeStaticFileApi, context));
  }
}
