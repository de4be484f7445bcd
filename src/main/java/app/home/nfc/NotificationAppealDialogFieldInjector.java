/*
 * Writes a tracking service into the dialog fragment's public field; getHomeTrackingService throws
 * until this has run.
 */
package app.home.nfc;

import jp.co.valvilio.kc.rakutencardapp.android.home.util.HomeTrackingService;

public abstract class NotificationAppealDialogFieldInjector {
  public static void setHomeTrackingService(NotificationAppealDialogFragment dialogFragment, HomeTrackingService homeTrackingService) {
    dialogFragment.homeTrackingService = homeTrackingService;
  }
}
