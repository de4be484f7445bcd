/*
 * Login-state observer used after the logout dialog is confirmed: when the state data is
 * LOGGED_OUT, it sends the fragment to the login screen with no bundle. Null data and every other
 * state are ignored, so the observer can receive several states before it acts.
 */
package app.auth;

import auth.AuthState;
import app.screen.Resource;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class LoggedOutRedirect extends Lambda implements Function1 {
    final BaseAuthFragment2 fragment;
    LoggedOutRedirect(BaseAuthFragment2 fragment) {
        super(1);
        this.fragment = fragment;
    }

    public final void onLoggedOutRedirect(Resource resource) {
        AuthState authState = (AuthState) resource.getData();
        if (authState != null) {
            BaseAuthFragment2 authFragment2 = this.fragment;
            if (authState == AuthState.LOGGED_OUT) {
                authFragment2.navigateToLoginScreen(null);
            }
        }
    }

    @Override
    public Object invoke(Object obj) {
        onLoggedOutRedirect((Resource) obj);
        return Unit.INSTANCE;
    }
}
