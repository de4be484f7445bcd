/*
 * Static setters that fill RevolvingInputFragment's two public injected fields: setEventHandler
 * puts the RevolvingReappealScheduler into revoReAppealHelper and setTrackingService puts in the
 * analytics object, with no null checks.
 */
package app.revolving3;

import jp.co.valvilio.kc.rakutencardapp.android.revolving.view.ui.RevolvingInputFragment;

import app.revolving2.RevolvingReappealScheduler;

import revolving.RevolvingAnalytics;

public abstract class RevolvingInputFieldInjector {
  public static void setEventHandler(RevolvingInputFragment instance, RevolvingReappealScheduler revoReAppealHelper) {
    instance.revoReAppealHelper = revoReAppealHelper;
  }

  public static void setTrackingService(RevolvingInputFragment instance,
      RevolvingAnalytics revolvingTrackingService) {
    instance.revolvingTrackingService = revolvingTrackingService;
  }
}
