/*
 * Static setters that each write one dependency into the matching field of a HomeFragment. The
 * class is abstract and has no instance members, so nothing here holds state.
 */
package app.home.nfc;

import cashing.reappeal.CashingReappealManager;
import jp.co.valvilio.kc.rakutencardapp.android.home.util.HomeTrackingService;
import jp.co.valvilio.kc.rakutencardapp.android.home.view.ui.HomeFragment;
import app.revolving2.RevolvingReappealScheduler;

public abstract class HomeFragmentServiceInjector {

    /**
     * Overwrites any previous value; a null argument is stored as given.
     */
    public static void injectCashReAppealHelper(HomeFragment fragment, CashingReappealManager cashReAppealHelper) {
        fragment.cashReAppealHelper = cashReAppealHelper;
    }

    public static void injectHomeTrackingService(HomeFragment fragment, HomeTrackingService homeTrackingService) {
        fragment.homeTrackingService = homeTrackingService;
    }

    public static void injectRevoReAppealHelper(HomeFragment fragment, RevolvingReappealScheduler revoReAppealHelper) {
        fragment.revoReAppealHelper = revoReAppealHelper;
    }
}
