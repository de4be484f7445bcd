/*
 * Login-state observer that waits for LOGGED_OUT and then sends the member back to login through
 * one of two fragment types. Each constructor fills exactly one fragment field, and invoke
 * dispatches on which one is set.
 */
package app.auth;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.screen.Resource;

import auth.AuthState;

/**
 * Reopens login once logout completes, and again on each later LOGGED_OUT emission: with no bundle
 * for a BaseAuthFragment, with the saved bundle for a BaseAuthFragment2.
 */
final class LoggedOutHandler extends Lambda implements Function1 {
    final BaseAuthFragment fragment;
    final BaseAuthFragment2 fragment2;
    final Bundle bundle;

    LoggedOutHandler(BaseAuthFragment fragment) {
        super(1);
        this.fragment = fragment;
        this.fragment2 = null;
        this.bundle = null;
    }

    LoggedOutHandler(BaseAuthFragment2 fragment, Bundle bundle) {
        super(1);
        this.fragment = null;
        this.fragment2 = fragment;
        this.bundle = bundle;
    }

    /**
     * fragment2 is checked first; when it is null, the BaseAuthFragment path runs, which relies on
     * the one-argument constructor having set fragment.
     */
    @Override
    public Object invoke(Object resource) {
        if (fragment2 != null) {
            onAuthStateChanged((Resource) resource);
        } else {
            handleLoginState((Resource) resource);
        }
        return Unit.INSTANCE;
    }

    public final void handleLoginState(Resource it) {
        // Null data and any state other than LOGGED_OUT are ignored, leaving the screen as it is.
        AuthState state = (AuthState) it.getData();
        if (state != null) {
            if (state == AuthState.LOGGED_OUT) {
                fragment.showLoginScreen(null);
            }
        }

    }

    public final void onAuthStateChanged(Resource resource) {
        AuthState authState = (AuthState) resource.getData();
        if (authState != null) {
            BaseAuthFragment2 authFragment2 = this.fragment2;
            Bundle bundle2 = this.bundle;
            if (authState == AuthState.LOGGED_OUT) {
                authFragment2.navigateToLoginScreen(bundle2);
            }
        }
    }

}
