/*
 * Injects the AnalyticsTracker by writing it straight into the fragment's loginTrackingService
 * field, so that field must stay accessible from this package.
 */
package app.injection;

import app.login.AnalyticsTracker;

import jp.co.valvilio.kc.rakutencardapp.android.login.view.ui.BelrifenMemberRegistrationFragment;

public abstract class BelrifenMemberRegistrationMembersInjector {
    public static void injectDependency(BelrifenMemberRegistrationFragment belrifenMemberRegistrationFragment, AnalyticsTracker analyticsTracker) {
        belrifenMemberRegistrationFragment.loginTrackingService = analyticsTracker;
    }
}
