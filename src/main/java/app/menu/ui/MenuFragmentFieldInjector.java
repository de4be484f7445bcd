/*
 * Static setters that assign three dependencies directly to MenuFragment's public fields, each
 * taking the fragment first and the value second. injectMenuPresenter fills cashReAppealHelper
 * with a CashingReappealManager, injectMenuTrackingService fills menuTrackingService, and
 * injectRevolvingService fills reAppealHelper with a RevolvingReappealScheduler.
 */
package app.menu.ui;

import cashing.reappeal.CashingReappealManager;
import app.menu2.MenuTrackingHelper;
import app.revolving2.RevolvingReappealScheduler;
import jp.co.valvilio.kc.rakutencardapp.android.menu.view.ui.MenuFragment;

public abstract class MenuFragmentFieldInjector {
   public static void injectMenuPresenter(MenuFragment $this$injectMenuPresenter,
      CashingReappealManager cashReAppealHelper) {
    $this$injectMenuPresenter.cashReAppealHelper = cashReAppealHelper;
  }

   public static void injectMenuTrackingService(MenuFragment $this$injectMenuTrackingService,
      MenuTrackingHelper menuTrackingService) {
    $this$injectMenuTrackingService.menuTrackingService = menuTrackingService;
  }

   public static void injectRevolvingService(MenuFragment $this$injectRevolvingService,
      RevolvingReappealScheduler reAppealHelper) {
    $this$injectRevolvingService.reAppealHelper = reAppealHelper;
  }

}
