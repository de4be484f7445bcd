/*
 * Sets LoginFragment's loginTrackingService field directly to the given AnalyticsTracker, with no
 * null check.
 */
package app.injection;

import app.login.AnalyticsTracker;

import jp.co.valvilio.kc.rakutencardapp.android.login.view.ui.LoginFragment;

public abstract class LoginFragmentMembersInjector {
    public static void injectDependency(LoginFragment loginFragment, AnalyticsTracker analyticsTracker) {
        loginFragment.loginTrackingService = analyticsTracker;
    }
}
