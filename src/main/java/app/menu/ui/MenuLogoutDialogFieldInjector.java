/*
 * Static setter that assigns a MenuTrackingHelper directly to MenuLogoutDialogFragment's public
 * menuTrackingService field.
 */
package app.menu.ui;

import app.menu2.MenuTrackingHelper;

public abstract class MenuLogoutDialogFieldInjector {
   public static void injectMenuTrackingService(MenuLogoutDialogFragment $this$injectMenuTrackingService,
      MenuTrackingHelper menuTrackingService) {
    $this$injectMenuTrackingService.menuTrackingService = menuTrackingService;
  }

}
