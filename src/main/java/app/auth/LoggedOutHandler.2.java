package app.auth;

import android.os.Bundle;

import app.login.AuthState;
import app.screen.Resource;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/**
 * Navigates to login with the saved bundle on each LOGGED_OUT emission. Null data and other states
 * are ignored, and the observer stays registered.
 */
final class LoggedOutHandler extends Lambda implements Function1 {
    final BaseAuthFragment2 fragment;
    final Bundle bundle;
    LoggedOutHandler(BaseAuthFragment2 fragment, Bundle bundle) {
        super(1);
        this.fragment = fragment;
        this.bundle = bundle;
    }

    public final void onAuthStateChanged(Resource resource) {
        AuthState authState = (AuthState) resource.getData();
        if (authState != null) {
            BaseAuthFragment2 authFragment2 = this.fragment;
            Bundle bundle2 = this.bundle;
            if (authState == AuthState.LOGGED_OUT) {
                authFragment2.navigateToLoginScreen(bundle2);
            }
        }
    }

    @Override
    public Object invoke(Object obj) {
        onAuthStateChanged((Resource) obj);
        return Unit.INSTANCE;
    }
}
