/*
 * Starts the login flow for one service result and, when authentication is needed, opens the login
 * or second-password screen. startLoginFlow builds a single-use handler that passes itself to
 * AuthNavigator as the listener.
 */
package jp.co.renvelia.card_app.android.views.common;

import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.logic.LogicProvider;
import jp.co.renvelia.card_app.android.logic.authentication.AuthenticationListener;
import jp.co.renvelia.card_app.android.views.base.BaseActivity;
import jp.co.renvelia.card_app.android.views.sp.authentication.rialogin.login.LoginSpActivity;
import jp.co.renvelia.card_app.android.views.sp.authentication.rialogin.secoundpassword.SecondPasswordSpActivity;

public class LoginFlowHandler implements AuthenticationListener {

    private final BaseActivity activity;
    private final LogicProvider appLogic;
    /**
     * Passed unchanged to startActivityWithRequest, so both screens open with the request code the
     * caller chose.
     */
    private final int requestCode;

    private LoginFlowHandler(BaseActivity activity, LogicProvider appLogic, int requestCode) {
        this.activity = activity;
        this.appLogic = appLogic;
        this.requestCode = requestCode;
    }

    public static void startLoginFlow(BaseActivity activity, LogicProvider appLogic, int requestCode, ServiceErrorResult result) {
        new LoginFlowHandler(activity, appLogic, requestCode).process(result);
    }

    private void process(ServiceErrorResult result) {
        AuthNavigator.handleLoginResult(activity, appLogic, result, this);
    }

    @Override
    public void onLoginRequired() {
        // The calling activity's class is recorded as the next screen and the timer reset before
        // leaving, in the same order as onAuthSuccess.
        appLogic.getAuthenticationLogic().setNextScreen(activity.getClass());
        activity.resetTimer();
        activity.startActivityWithRequest(LoginSpActivity.class, requestCode);
    }

    @Override
    public void onAuthSuccess() {
        appLogic.getAuthenticationLogic().setNextScreen(activity.getClass());
        activity.resetTimer();
        activity.startActivityWithRequest(SecondPasswordSpActivity.class, requestCode);
    }

    @Override
    public void onAuthFailure() {
        // No-op
    }
}
