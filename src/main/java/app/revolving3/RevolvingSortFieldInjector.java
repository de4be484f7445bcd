/*
 * Static setter placing the analytics object into RevolvingSortFragment's revolvingTrackingService
 * field during injection.
 */
package app.revolving3;

import revolving.RevolvingAnalytics;

public abstract class RevolvingSortFieldInjector {
  public static void setTrackingService(RevolvingSortFragment instance,
      RevolvingAnalytics revolvingTrackingService) {
    instance.revolvingTrackingService = revolvingTrackingService;
  }
}
