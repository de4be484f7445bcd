/*
 * Static setter that stores the analytics object in RevolvingCompleteFragment's public
 * revolvingTrackingService field during member injection.
 */
package app.revolving3;

import jp.co.valvilio.kc.rakutencardapp.android.revolving.view.ui.RevolvingCompleteFragment;

import revolving.RevolvingAnalytics;

public abstract class RevolvingCompleteFieldInjector {
  public static void setTrackingService(RevolvingCompleteFragment instance,
      RevolvingAnalytics revolvingTrackingService) {
    instance.revolvingTrackingService = revolvingTrackingService;
  }
}
