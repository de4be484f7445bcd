/*
 * Static setters that fill RevolvingConfirmFragment's two public injected fields: setEventHandler
 * stores the RevolvingReappealScheduler in revoReAppealHelper and setTrackingService stores the
 * analytics object, neither checking for null.
 */
package app.revolving3;

import jp.co.valvilio.kc.rakutencardapp.android.revolving.view.ui.RevolvingConfirmFragment;

import app.revolving2.RevolvingReappealScheduler;

import revolving.RevolvingAnalytics;

public abstract class RevolvingConfirmFieldInjector {
  public static void setEventHandler(RevolvingConfirmFragment instance,
      RevolvingReappealScheduler revoReAppealHelper) {
    instance.revoReAppealHelper = revoReAppealHelper;
  }

  public static void setTrackingService(RevolvingConfirmFragment instance,
      RevolvingAnalytics revolvingTrackingService) {
    instance.revolvingTrackingService = revolvingTrackingService;
  }
}
