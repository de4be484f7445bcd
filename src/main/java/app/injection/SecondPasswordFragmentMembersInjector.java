/*
 * Hands an AnalyticsTracker to a SecondPasswordFragment by plain field assignment; any value
 * passed, including null, replaces the current loginTrackingService.
 */
package app.injection;

import app.login.AnalyticsTracker;

import jp.co.valvilio.kc.rakutencardapp.android.login.view.ui.SecondPasswordFragment;

public abstract class SecondPasswordFragmentMembersInjector {
    /**
     * Assigned directly, so loginTrackingService must remain public in SecondPasswordFragment.
     */
    public static void injectDependency(SecondPasswordFragment secondPasswordFragment, AnalyticsTracker analyticsTracker) {
        secondPasswordFragment.loginTrackingService = analyticsTracker;
    }
}
