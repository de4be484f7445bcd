/*
 * Provider methods that build the home feature's network and tracking objects, each called by one
 * of the static factories in this package. provideHomeApi and provideHomeStaticFileApi turn one
 * Retrofit client into service proxies, provideHomeRepository combines those two services with a
 * Context, and provideHomeTrackingService pairs the two trackers. Each method null-checks its
 * arguments by parameter name before building anything, so a missing dependency fails here rather
 * than inside the built object.
 */
package app.home.di;

import android.content.Context;

import app.remoteconfig.FirebaseTracker;
import app.remoteconfig.RatTracker;

import home.network.HomeRepository;
import home.network.HomeApi;
import home.network.HomeStaticFileApi;

import jp.co.valvilio.kc.rakutencardapp.android.home.util.HomeTrackingService;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

public final class HomeModule {
  public final HomeRepository provideHomeRepository(
      HomeApi homeApi,
      HomeStaticFileApi homeStaticFileApi,
      Context context) {
    Intrinsics.checkNotNullParameter(homeApi, "homeApi");
    Intrinsics.checkNotNullParameter(homeStaticFileApi, "homeStaticFileApi");
    Intrinsics.checkNotNullParameter(context, "context");
    return new HomeRepository(homeApi, homeStaticFileApi, context);
  }

  public final HomeTrackingService provideHomeTrackingService(
      FirebaseTracker firebaseAnalyticService,
      RatTracker ratTrackingService) {
    Intrinsics.checkNotNullParameter(firebaseAnalyticService, "firebaseAnalyticService");
    Intrinsics.checkNotNullParameter(ratTrackingService, "ratTrackingService");
    return new HomeTrackingService(firebaseAnalyticService, ratTrackingService);
  }

  public final HomeApi provideHomeApi(Retrofit client) {
    Intrinsics.checkNotNullParameter(client, "client");
    // Retrofit.create returns a proxy implementing the interface's endpoints; the following check
    // would name this call in its message if the result were null.
    HomeApi homeApi = client.create(HomeApi.class);
    Intrinsics.checkNotNullExpressionValue(homeApi, "client.create(HomeApi::class.java)");
    return homeApi;
  }

  public final HomeStaticFileApi provideHomeStaticFileApi(Retrofit client) {
    Intrinsics.checkNotNullParameter(client, "client");
    HomeStaticFileApi homeStaticFileApi = client.create(HomeStaticFileApi.class);
    Intrinsics.checkNotNullExpressionValue(homeStaticFileApi, "client.create(HomeStaticFileApi::class.java)");
    return homeStaticFileApi;
  }
}
