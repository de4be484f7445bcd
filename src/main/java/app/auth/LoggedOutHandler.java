package app.auth;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.screen.Resource;

import session.AuthState;

/**
 * Reopens login with no bundle once logout completes, and again on each later LOGGED_OUT emission.
 */
final class LoggedOutHandler extends Lambda implements Function1 {
    final BaseAuthFragment fragment;

    LoggedOutHandler(BaseAuthFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object p1) {
        handleLoginState((Resource) p1);
        return Unit.INSTANCE;
    }

    public final void handleLoginState(Resource it) {
        AuthState state = (AuthState) it.getContent();
        // Null content and other states do nothing.
        if (state != null) {
            if (state == AuthState.LOGGED_OUT) {
                fragment.showLoginScreen(null);
            }
        }

    }

}
