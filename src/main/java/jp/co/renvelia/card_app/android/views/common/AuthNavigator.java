/*
 * Routes the outcome of a login or second-password service call to the next screen through an
 * AuthenticationListener. Both public handlers return early when the RaldeVex logic reports a
 * resume is required, then hand the result to AuthenticationLogic. createLoginCallback supplies a
 * listener mapping login-required to the login screen, success to the second-password screen and
 * failure to HomeTabSpActivity with a fade.
 */
package jp.co.renvelia.card_app.android.views.common;

import android.content.DialogInterface;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.renvelia.card_app.android.common.utils.DialogUtils;
import jp.co.renvelia.card_app.android.common.utils.Throttle;
import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.logic.LogicProvider;
import jp.co.renvelia.card_app.android.logic.authentication.AuthenticationListener;
import jp.co.renvelia.card_app.android.logic.authentication.AuthenticationLogic;
import jp.co.renvelia.card_app.android.logic.card.CardLogic;
import jp.co.renvelia.card_app.android.views.base.BaseActivity;
import jp.co.renvelia.card_app.android.views.sp.authentication.rialogin.login.LoginSpActivity;
import jp.co.renvelia.card_app.android.views.sp.authentication.rialogin.secoundpassword.SecondPasswordSpActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_others.application.cardchange.CardChangeSpActivity;

public class AuthNavigator {

    /**
     * Static, so the 500 ms window is shared by every activity that reaches the EAF01 branch.
     */
    private static final Throttle retryThrottle = new Throttle(500L);

    public static AuthenticationListener createLoginCallback(BaseActivity activity) {
        return new AuthenticationListener() {
            @Override
            public void onLoginRequired() {
                activity.openActivity(LoginSpActivity.class);
            }

            @Override
            public void onAuthSuccess() {
                activity.openActivity(SecondPasswordSpActivity.class);
            }

            @Override
            public void onAuthFailure() {
                activity.startActivityWithTransition(HomeTabSpActivity.class, BaseActivity.TransitionType.FADE);
            }
        };
    }

    public static void handleLoginResult(BaseActivity activity, LogicProvider logic, ServiceErrorResult result, AuthenticationListener listener) {
        if (logic.getRaldeVexLogic().isResumeRequired()) {
            return;
        }

        navigateAfterAuth(activity, logic.getAuthenticationLogic(), logic.getCardLogic(), result, listener);
    }

    public static void handleSecondPasswordResult(BaseActivity activity, LogicProvider logic, ServiceErrorResult result, AuthenticationListener listener) {
        if (logic.getRaldeVexLogic().isResumeRequired()) {
            return;
        }

        showErrorDialog(activity, logic.getAuthenticationLogic(), result, listener);
    }

    private static void navigateAfterAuth(BaseActivity activity, AuthenticationLogic auth, CardLogic cardLogic, ServiceErrorResult result, AuthenticationListener listener) {
        // A card refresh demanded by CardLogic wins unless the result needs a dialog; in that case
        // handleLoginResponse is never called for this result.
        if (!result.isRequiringDialog() && cardLogic.isForceRefresh()) {
            activity.openActivity(CardChangeSpActivity.class);
            return;
        }

        // Runs before the branches below, so the authentication logic has seen the result even
        // when no branch matches and nothing else happens.
        auth.handleLoginResponse(result);

        // E0114 with a refreshable session goes straight to the second-password step; E0114
        // without one falls to the dialog branch, because the next condition tests isE0114 again.
        if (result.isE0114() && auth.canRefreshSession()) {
            auth.buildTokenRequest();
            listener.onAuthSuccess();
        } else if (result.isRecoverable() || result.isE0114() || result.isE0003Group()) {
            DialogUtils.showErrorWithButtons(activity, result, new DialogUtils.DialogAction2(R.string.common_ok, new Object[0]) {
                @Override
                public void perform(DialogInterface dialog, Object[] args) {
                    listener.onLoginRequired();
                }
            }, null);
        } else if (result.isEAF01()) {
            // The timer is reset and login reopened only when the throttle reports its timeout has
            // passed; a repeated EAF01 inside the window does nothing.
            if (retryThrottle.checkTimeout(Throttle.UpdatePolicy.IF_TIMEOUT)) {
                activity.resetTimer();
                listener.onLoginRequired();
            }
        }
    }

    private static void showErrorDialog(BaseActivity activity, AuthenticationLogic auth, ServiceErrorResult result, AuthenticationListener listener) {
        // The dialog appears only when handleLoginResponse returns true; otherwise the result is
        // consumed silently and the listener is not called.
        if (auth.handleLoginResponse(result)) {
            DialogUtils.showErrorWithButtons(activity, result, new DialogUtils.DialogAction2(R.string.common_ok, new Object[0]) {
                @Override
                public void perform(DialogInterface dialog, Object[] args) {
                    listener.onAuthFailure();
                }
            }, null);
        }
    }
}
