package jp.co.renvelia.card_app.android.views.common;

import jp.co.renvelia.card_app.android.common.utils.DialogUtils;
import jp.co.renvelia.card_app.android.data.AsyncTaskState;
import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.logic.LogicProvider;
import jp.co.renvelia.card_app.android.logic.authentication.AuthenticationListener;
import jp.co.renvelia.card_app.android.logic.card.CardUpdateCallback;
import jp.co.renvelia.card_app.android.logic.task.LogicTaskBase;
import jp.co.renvelia.card_app.android.views.base.BaseActivity;

/**
 * Handles an error that requires an authentication action. Either reports that a login is required,
 * or updates the card information and then continues with the login handling, reports a failure
 * message, or shows an error dialog depending on the result.
 */
public class LoginRequiredAction {
    public interface LoginRequiredListener extends AuthenticationListener {
        void onFailure(String errorMessage, boolean isClientError);
    }

    private BaseActivity activity;
    private LogicProvider helper;

    /**
     * The URL given as detailErrorCode with the session's card hash, tokens and the browser flag
     * filled in.
     */
    public static String buildMessage(LogicProvider helper, String detailErrorCode, boolean isClientError) {
        return helper.getAuthenticationLogic().substituteTemplate(detailErrorCode, isClientError);
    }

    /**
     * While the household account logic is in progress nothing happens, and the listener is never
     * called.
     */
    public static void execute(BaseActivity activity, LogicProvider helper, String errorCode, boolean isClientError, LoginRequiredListener listener) {
    	if (!helper.getRaldeVexLogic().isInProgress()) {
            new LoginRequiredAction(activity, helper).performAction(errorCode, isClientError, listener);
        }
    }

    private LoginRequiredAction(BaseActivity activity, LogicProvider helper) {
        this.activity = activity;
        this.helper = helper;
    }

    private void performAction(final String errorCode, final boolean isClientError, final LoginRequiredListener listener) {
        // With no session and no auto-login possible, the login-required path is reported straight
        // away without updating card info.
        if (!helper.getAuthenticationLogic().isLoggedIn() &&
                !helper.getAuthenticationLogic().canRefreshSession()) {
            helper.getAuthenticationLogic().setNextScreen(activity.getClass());

            listener.onLoginRequired();
        } else {
            // The progress is hidden before the update starts; the overlay is hidden again once
            // the update result arrives.
            activity.hideProgress();

            helper.getCardLogic().sendCardRequest(new CardUpdateCallback() {

                @Override
                public void onTaskComplete(LogicTaskBase task) {
                    activity.onTaskComplete(task);
                }

                @Override
                public void onProgress(AsyncTaskState state, float progressRate) {
                    activity.onProgress(state, progressRate);
                }

                @Override
                public void onError(Exception result) {
                    activity.onError(result);
                }

                @Override
                public void onCardUpdated(ServiceErrorResult result) {
                    activity.hideProgressOverlay();

                    // Authentication errors go to the login handling. An auth-family error goes to
                    // the listener, with the URL built from the original errorCode rather than
                    // from the result. Any other error shows a dialog, and the listener is not
                    // called.
                    if (helper.getAuthenticationLogic().isAuthError(result)) {
                        helper.getAuthenticationLogic().setNextScreen(activity.getClass());
                        AuthNavigator.handleLoginResult(activity, helper, result, listener);
                    } else {
                        if (result.isAuthFamilyError()) {
                            listener.onFailure(buildMessage(helper, errorCode, isClientError), isClientError);
                        } else {
                        	DialogUtils.showErrorData(activity, result);
                        }
                    }
                }
            });
        }
    }
}
