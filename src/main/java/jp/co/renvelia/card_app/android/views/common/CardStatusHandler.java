/*
 * Sends a card request on behalf of a fragment and turns the reply into the next UI step. start
 * creates a handler bound to the fragment and registers it with CardLogic. The handler is task,
 * card-update and authentication listener at once, so progress, errors and the result all come
 * back to it. Every view action goes through the fragment's host activity, which is looked up
 * again on each call rather than cached.
 */
package jp.co.renvelia.card_app.android.views.common;

import androidx.fragment.app.DialogFragment;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.renvelia.card_app.android.common.utils.DialogUtils;
import jp.co.renvelia.card_app.android.data.AsyncTaskState;
import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.logic.authentication.AuthenticationListener;
import jp.co.renvelia.card_app.android.logic.authentication.AuthenticationLogic;
import jp.co.renvelia.card_app.android.logic.card.CardLogic;
import jp.co.renvelia.card_app.android.logic.card.CardUpdateCallback;
import jp.co.renvelia.card_app.android.logic.task.LogicTaskBase;
import jp.co.renvelia.card_app.android.logic.task.TaskListener;
import jp.co.renvelia.card_app.android.views.base.BaseActivity;
import jp.co.renvelia.card_app.android.views.base.BaseFragment;
import jp.co.renvelia.card_app.android.views.base.TabBaseActivity;
import jp.co.renvelia.card_app.android.views.sp.authentication.rialogin.login.LoginSpActivity;
import jp.co.renvelia.card_app.android.views.sp.authentication.rialogin.secoundpassword.SecondPasswordSpActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_others.application.cardchange.CardChangeDialogFragment;

public class CardStatusHandler implements TaskListener, CardUpdateCallback, AuthenticationListener {

    private BaseFragment fragment = null;

    private CardStatusHandler(BaseFragment fragment) {
        this.fragment = fragment;
    }

    public static void dismissFragment(DialogFragment targetFragment) {
        targetFragment.dismiss();
    }

    private AuthenticationLogic getAuthLogic() {
        return getHost().getAuthenticationLogic();
    }

    private CardLogic getCardLogic() {
        return getHost().getCardLogic();
    }

    private TabBaseActivity getHost() {
        return fragment.getHostActivity();
    }

    public static void start(BaseFragment fragment) {
        new CardStatusHandler(fragment).register();
    }

    private void register() {
        // The plain progress indicator is hidden before the request; task progress is then drawn
        // only if the host's overlay is already showing.
        getHost().hideProgress();
        getCardLogic().sendCardRequest(this);
    }

    private void showErrorMessage(ServiceErrorResult result) {
        DialogUtils.showMessageDialog(getHost(), result.getResultCode());
    }

    private void showCardChangeDialog() {
        CardChangeDialogFragment dialog = CardChangeDialogFragment.newInstance(fragment);
        dialog.show(fragment.getParentFragmentManager(), CardChangeDialogFragment.class.getSimpleName());
    }

    private void checkSecondPassword(ServiceErrorResult apiResult) {
        // The host's application object serves as the LogicProvider and this handler as the
        // listener, so the AuthNavigator outcome comes back into onLoginRequired, onAuthSuccess or
        // onAuthFailure below.
        AuthNavigator.handleSecondPasswordResult(getHost(), getHost().getApplication2(), apiResult, this);
    }

    @Override
    public void onLoginRequired() {
        getHost().openActivity(LoginSpActivity.class);
    }

    @Override
    public void onProgress(AsyncTaskState state, float total) {
        if (getHost().isProgressShowing()) {
            // total is passed through unchanged as the percentage shown on the overlay.
            getHost().getProgressOverlay().setProgressPercentage(total);
        }
    }

    @Override
    public void onAuthSuccess() {
        getHost().openActivity(SecondPasswordSpActivity.class);
    }

    @Override
    public void onError(Exception e) {
        // Errors are reported only while progress is showing; otherwise the exception is dropped.
        if (getHost().isProgressShowing()) {
            getHost().showErrorMessage(R.string.progress_message_label_fatalerror);
        }
    }

    @Override
    public void onTaskComplete(LogicTaskBase task) {
        /* no op */
    }

    @Override
    public void onCardUpdated(ServiceErrorResult result) {
        // The overlay is hidden first, whatever the outcome.
        getHost().hideProgressOverlay();
        // Order matters: a login-required result is checked before isNotAuthFamily, and only a
        // result passing neither test opens the card change dialog.
        if (getAuthLogic().isLoginRequired(result)) {
            checkSecondPassword(result);
        } else if (result.isNotAuthFamily()) {
            showErrorMessage(result);
        } else {
            showCardChangeDialog();
        }
    }

    @Override
    public void onAuthFailure() {
        getHost().startActivityWithTransition(HomeTabSpActivity.class, BaseActivity.TransitionType.FADE);
    }
}
