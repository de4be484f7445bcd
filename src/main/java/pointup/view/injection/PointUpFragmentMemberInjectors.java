/*
 * Static setters, one per dependency, that write each dependency straight into a PointUpFragment
 * field. The fields must therefore be visible from this package, not private.
 */
package pointup.view.injection;

import app.revolving2.RevolvingReappealScheduler;
import app.ixravan.IxraVanTracker;
import cashing.reappeal.CashingReappealManager;
import jp.co.valvilio.kc.rakutencardapp.android.pointup.view.ui.PointUpFragment;

public abstract class PointUpFragmentMemberInjectors {

    public static void injectNcDependency(PointUpFragment fragment, CashingReappealManager cashReAppealHelper) {
        // Plain assignment with no check, so a null argument leaves the field null and a second
        // call overwrites the first value.
        fragment.cashReAppealHelper = cashReAppealHelper;
    }

    public static void injectUfDependency(PointUpFragment fragment, IxraVanTracker pointUpTrackingService) {
        fragment.pointUpTrackingService = pointUpTrackingService;
    }

    public static void injectWcDependency(PointUpFragment fragment, RevolvingReappealScheduler reAppealHelper) {
        fragment.reAppealHelper = reAppealHelper;
    }
}
