/*
 * Base for a confirmation screen that sends a setting request and, on success, pushes the
 * completion screen given to the constructor. executeMiteVan logs analytics for registration or
 * cancellation, then sends requestSetting with this as the callback and keeps the task in
 * miteVanRequest. onSettingResult handles login-required errors through AuthNavigator, which can
 * lead to onLoginRequired or onAuthSuccess. Those start the login or second-password screen for a
 * result, and onActivityResult pops back when that flow does not succeed. The two Cancelable
 * getters let subclasses cancel the revolving task or the sent setting request.
 */
package jp.co.renvelia.card_app.android.views.base.tab_card.revolving.mitevan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.renvelia.card_app.android.common.constants.EnteredStatus;
import jp.co.renvelia.card_app.android.common.utils.DialogUtils;
import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.logic.authentication.AuthenticationListener;
import jp.co.renvelia.card_app.android.logic.revolving.RevolvingSettingCallback;
import jp.co.renvelia.card_app.android.logic.task.Cancelable;
import jp.co.renvelia.card_app.android.logic.task.LogicTask;
import jp.co.renvelia.card_app.android.services.analytics.AnalyticsConstants;
import jp.co.renvelia.card_app.android.views.base.BaseActivity;
import jp.co.renvelia.card_app.android.views.common.AuthNavigator;
import jp.co.renvelia.card_app.android.views.sp.authentication.rialogin.login.LoginSpActivity;
import jp.co.renvelia.card_app.android.views.sp.authentication.rialogin.secoundpassword.SecondPasswordSpActivity;

public abstract class MiteVanConfirmBaseActivity extends BaseActivity implements RevolvingSettingCallback, AuthenticationListener {
    /**
     * Request codes that let onActivityResult tell the login return from the second-password
     * return.
     */
    private static final int LOGIN_REQUEST_CODE = 1;
    private static final int SECOND_PASSWORD_REQUEST_CODE = 2;

    /**
     * Concrete completion screen, pushed by onSettingResult when the result is neither an error
     * nor AZZ02.
     */
    private final Class<? extends MiteVanCompleteBaseActivity> completeActivityClass;

    /** 送信済みの自動リボ設定の要求(キャンセルされると AZZ02 の結果が届く) */
    private LogicTask miteVanRequest;

    protected MiteVanConfirmBaseActivity(Class<? extends MiteVanCompleteBaseActivity> completeActivityClass) {
        this.completeActivityClass = completeActivityClass;
    }

    @Override
    public void onLoginRequired() {
        startActivityWithRequest(LoginSpActivity.class, LOGIN_REQUEST_CODE);
    }

    @Override
    public void onAuthSuccess() {
        // Records the concrete subclass as the screen to come back to after the second password.
        getAuthenticationLogic().setNextScreen(getClass());
        startActivityWithRequest(SecondPasswordSpActivity.class, SECOND_PASSWORD_REQUEST_CODE);
    }

    @Override
    public void onAuthFailure() {
        // do nothing
    }

    protected String getEntryScreenName() {
        return getAnalyticsPattern(AnalyticsConstants.AnalyticsEvent3.auto_revolving_entry_screen);
    }

    protected String getExitScreenName() {
        return getAnalyticsPattern(AnalyticsConstants.AnalyticsEvent3.auto_revolving_exit_screen);
    }

    protected void executeMiteVan(EnteredStatus enteredStatus) {
        hideProgress();
        // Any status other than ENTERED, null included, is logged as a cancellation. The status
        // itself is still passed unchanged to requestSetting.
        if (enteredStatus == EnteredStatus.ENTERED) {
            getRatService().trackEvent(AnalyticsConstants.AnalyticsEvent.miteVanRegistrationComplete.getValue(), AnalyticsConstants.AnalyticsCategory.miteVan);
            getFirebaseService().logMiteVanRegistrationComplete();
        } else {
            getRatService().trackEvent(AnalyticsConstants.AnalyticsEvent.miteVanCancellationComplete.getValue(), AnalyticsConstants.AnalyticsCategory.miteVan);
            getFirebaseService().logMiteVanCancellationComplete();
        }
        miteVanRequest = getRevolvingLogic().requestSetting(this, enteredStatus);
    }

    /**
     * 実行中のリボ払い変更の要求
     */
    protected Cancelable getRevolvingRequest() {
        // getCardLogic() is evaluated when this method reference is created. The returned
        // Cancelable calls cancelRunningTask on that logic instance.
        return getCardLogic()::cancelRunningTask;
    }

    /**
     * 送信済みの自動リボ設定の要求
     */
    protected Cancelable getMiteVanRequest() {
        // The field is read each time cancel runs. A Cancelable taken before executeMiteVan still
        // cancels the later request, and it does nothing while no request has been sent.
        return () -> {
            if (miteVanRequest != null) {
                miteVanRequest.cancel();
            }
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (shouldFinishForPopTo(data)) {
            return;
        }
        // Other request codes fall through with no action.
        switch (requestCode) {
            case LOGIN_REQUEST_CODE:
                // Returning from login pops back whatever the result code is.
                popToPrevious();
                break;
            case SECOND_PASSWORD_REQUEST_CODE:
                // RESULT_OK keeps this screen open so the user can continue.
                if (resultCode != RESULT_OK) {
                    popToPrevious();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.auto_revolving_confirm_sp);
        setTitle(R.string.common_confirm);
        setRightButtonsVisibility(View.GONE);
    }

    @Override
    public void onSettingResult(ServiceErrorResult errorResult) {
        hideProgressOverlay();
        // Login-required is checked first, so those errors never reach the non-auth-family dialog.
        if (getAuthenticationLogic().isLoginRequired(errorResult)) {
            AuthNavigator.handleLoginResult(this, getLogicProvider(), errorResult, this);
        } else if (errorResult.isNotAuthFamily()) {
            DialogUtils.showErrorData(this, errorResult);
        } else if (!errorResult.isAZZ02()) {
            pushActivity(completeActivityClass);
        }
    }
}
