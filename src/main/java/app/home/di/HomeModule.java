package app.home.di;

import android.content.Context;

import app.remoteconfig.FirebaseTracker;
import app.remoteconfig.RatTracker;

import home.network.HomeRepository;
import home.network.IHomeApi;
import home.network.IHomeStaticFileApi;

import jp.co.valvilio.kc.rakutencardapp.android.home.util.HomeTrackingService;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

public final class HomeModule {
  public final HomeRepository provideHomeRepository(
      IHomeApi homeApi,
      IHomeStaticFileApi homeStaticFileApi,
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

  public final IHomeApi provideHomeApi(Retrofit client) {
    Intrinsics.checkNotNullParameter(client, "client");
    Object obj = client.create(IHomeApi.class);
    Intrinsics.checkNotNullExpressionValue(obj, "client.create(IHomeApi::class.java)");
    return (IHomeApi) obj;
  }

  public final IHomeStaticFileApi provideHomeStaticFileApi(Retrofit client) {
    Intrinsics.checkNotNullParameter(client, "client");
    Object obj = client.create(IHomeStaticFileApi.class);
    Intrinsics.checkNotNullExpressionValue(obj, "client.create(IHomeStaticFileApi::class.java)");
    return (IHomeStaticFileApi) obj;
  }
}
