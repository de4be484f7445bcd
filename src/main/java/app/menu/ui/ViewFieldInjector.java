/*
 * Static setter that assigns a MenuTrackingHelper directly to MenuBottomSheetFragment's public
 * menuTrackingService field.
 */
package app.menu.ui;

import app.menu2.MenuTrackingHelper;

public abstract class ViewFieldInjector {
  public static void injectTrackingService(MenuBottomSheetFragment $this$injectTrackingService,
      MenuTrackingHelper trackingService) {
    $this$injectTrackingService.menuTrackingService = trackingService;
  }
  
}
