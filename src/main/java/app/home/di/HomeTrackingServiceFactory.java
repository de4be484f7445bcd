/*
 * Static entry that asks HomeModule for a HomeTrackingService built from the two trackers;
 * Preconditions.checkNotNullFromProvides turns a null result into an exception rather than passing
 * it on.
 */
package app.home.di;

import app.remoteconfig.FirebaseTracker;
import app.remoteconfig.RatTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.valvilio.kc.rakutencardapp.android.home.util.HomeTrackingService;

public abstract class HomeTrackingServiceFactory implements Factory {
  public static HomeTrackingService get(HomeModule instance,
      FirebaseTracker firebaseAnalyticService, RatTracker ratTrackingService) {
    return (HomeTrackingService) Preconditions.checkNotNullFromProvides(instance.provideHomeTrackingService(firebaseAnalyticService, ratTrackingService));
  }
}
