/*
 * Login-state observer for the retry dialog: when the state becomes LOGGED_OUT, it reopens login
 * with the bundle captured when the dialog was shown, which carries the pending authentication
 * request. Null data and other states do nothing.
 */
package app.auth;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.screen.Resource;

import auth.AuthState;

final class LoggedOutWithBundleHandler extends Lambda implements Function1 {
    final BaseAuthFragment fragment;
    final Bundle bundle;

    LoggedOutWithBundleHandler(BaseAuthFragment fragment, Bundle bundle) {
        super(1);
        this.fragment = fragment;
        this.bundle = bundle;
    }

    @Override
    public Object invoke(Object resource) {
        handleLoginState((Resource) resource);
        return Unit.INSTANCE;
    }

    public final void handleLoginState(Resource it) {
        AuthState state = (AuthState) it.getData();
        if (state != null) {
            if (state == AuthState.LOGGED_OUT) {
                BaseAuthFragment.launchLoginScreen(fragment, bundle);
            }
        }

    }
}
