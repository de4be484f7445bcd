/*
 * Starts a card-registration submit task and turns each outcome callback from the registration
 * logic into the next screen or a dialog. goToNextScreen disables the right buttons, shows a
 * cancellable progress overlay and keeps the task from submitCardTask in registrationTask. Every
 * callback defined here first hides the overlay and re-enables the buttons. It then pushes another
 * input screen, or shows a dialog whose action resets the registration logic and pops back to
 * LoginSpActivity. onVerify and onComplete use a dialog with a web link and a runnable for that
 * reset; the other error cases go through showErrorDialog.
 */
package jp.co.renvelia.card_app.android.views.base.enaviregistration;

import android.content.DialogInterface;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.renvelia.card_app.android.common.conditionalbuild.core.BelrifenUrlBuilder;
import jp.co.renvelia.card_app.android.common.utils.DialogUtils;
import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.logic.enaviregistration.BelrifenRegistrationListener;
import jp.co.renvelia.card_app.android.logic.task.Cancelable;
import jp.co.renvelia.card_app.android.logic.task.LogicTask;
import jp.co.renvelia.card_app.android.views.base.BaseActivity;
import jp.co.renvelia.card_app.android.views.sp.authentication.rialogin.login.LoginSpActivity;
import jp.co.renvelia.card_app.android.views.sp.enaviregistration.CardRegistrationAgreementSpActivity;
import jp.co.renvelia.card_app.android.views.sp.enaviregistration.CardRegistrationBirthDateParentInputSpActivity;
import jp.co.renvelia.card_app.android.views.sp.enaviregistration.CardRegistrationBelriFenPasswordInputSpActivity;
import jp.co.renvelia.card_app.android.views.sp.enaviregistration.CardRegistrationErrorCardInputSpActivity;
import jp.co.renvelia.card_app.android.views.sp.enaviregistration.CardRegistrationErrorPersonInputSpActivity;

public class BelriFenRegistrationBaseActivity extends BaseActivity implements BelrifenRegistrationListener {

    /**
     * Task from the latest submit. It is read only when the overlay's cancel runnable fires, and
     * it stays null until the first goToNextScreen call assigns it.
     */
    protected LogicTask registrationTask;

    @Override
    public void onSubmitSuccess(ServiceErrorResult errorResult) {
        hideProgressOverlay();
        setRightButtonsEnabled(true);

        // Without this guard, a success reported while already on the card error input screen
        // would stack a second copy of it.
        if (!(this instanceof CardRegistrationErrorCardInputSpActivity)) {
            pushActivity(CardRegistrationErrorCardInputSpActivity.class);
        }
    }

    @Override
    public void onSubmitFailure(ServiceErrorResult errorResult) {
        hideProgressOverlay();
        setRightButtonsEnabled(true);
        showErrorDialog(errorResult);
    }

    @Override
    public void onCancel() {
        hideProgressOverlay();
        setRightButtonsEnabled(true);
        // The order of checks sets the priority. If both the parent birth date and the password
        // are required, only the birth date screen is pushed. When neither is required, the
        // agreement screen is the fallback.
        if (getBelrifenRegistrationLogic().isParentBirthDateRequired()) {
            pushActivity(CardRegistrationBirthDateParentInputSpActivity.class);
        } else if (getBelrifenRegistrationLogic().isBelriFenPasswordRequired()) {
            pushActivity(CardRegistrationBelriFenPasswordInputSpActivity.class);
        } else {
            pushActivity(CardRegistrationAgreementSpActivity.class);
        }
    }

    @Override
    public void onVerify(ServiceErrorResult errorResult) {
        hideProgressOverlay();
        setRightButtonsEnabled(true);
        // The dialog runs this runnable. Registration state is reset before popping, so returning
        // to LoginSpActivity starts from a cleared logic.
        Runnable r = new Runnable() {
            @Override
            public void run() {
                getBelrifenRegistrationLogic().reset();
                popToActivity(LoginSpActivity.class);
            }
        };
        DialogUtils.showErrorInfoWithRunnableCode(this, errorResult,
                BelrifenUrlBuilder.confirmViaWebUrl(), R.string.common_confirm_via_web, r);
    }

    @Override
    public void onLoginRequired(ServiceErrorResult errorResult) {
        hideProgressOverlay();
        setRightButtonsEnabled(true);
        showErrorDialog(errorResult);
    }

    @Override
    public void onRetry(ServiceErrorResult errorResult) {
        hideProgressOverlay();
        setRightButtonsEnabled(true);
        if (!(this instanceof CardRegistrationErrorPersonInputSpActivity)) {
            pushActivity(CardRegistrationErrorPersonInputSpActivity.class);
        }
    }

    public void showErrorDialog(ServiceErrorResult errorResult) {
        // The activity travels in args[0], and the click handler casts it back to pop from it. The
        // reset still goes through this activity's logic.
        DialogUtils.DialogButton listener = new DialogUtils.DialogButton(R.string.common_ok, new Object[]{this, null}) {

            @Override
            public void onButtonClick(DialogInterface dialog, Object[] args) {
                BaseActivity activity = (BaseActivity) args[0];
                getBelrifenRegistrationLogic().reset();
                activity.popToActivity(LoginSpActivity.class);
            }
        };
        DialogUtils.showErrorInformationDialog(this, errorResult, listener, false);
    }

    protected void goToNextScreen() {
        // Buttons stay disabled until one of the callbacks above re-enables them, which blocks a
        // second submit while a task runs.
        setRightButtonsEnabled(false);
        final Runnable showProgressCancelRunner = new Runnable() {
            @Override
            public void run() {
                Cancelable task = registrationTask;
                if (task != null) {
                    task.cancel();
                }
            }
        };
        showProgressOverlay(showProgressCancelRunner);
        // Passing this makes this activity the listener that receives the outcome callbacks above.
        registrationTask = getBelrifenRegistrationLogic().submitCardTask(this);
    }

    @Override
    public void onPending(ServiceErrorResult errorResult) {
        hideProgressOverlay();
        setRightButtonsEnabled(true);
        showErrorDialog(errorResult);
    }

    @Override
    public void onComplete(ServiceErrorResult errorResult) {
        hideProgressOverlay();
        setRightButtonsEnabled(true);

        Runnable r = new Runnable() {
            @Override
            public void run() {
                getBelrifenRegistrationLogic().reset();
                popToActivity(LoginSpActivity.class);
            }
        };
        DialogUtils.showErrorInfoWithRunnableCode(this, errorResult,
                BelrifenUrlBuilder.inputViaWebUrl(), R.string.common_input_via_web, r);
    }

    @Override
    public void onError(ServiceErrorResult errorResult) {
        hideProgressOverlay();
        setRightButtonsEnabled(true);
        // An AZZ02 result shows no dialog. The overlay and buttons are still restored above.
        if (!errorResult.isAZZ02()) {
            showErrorDialog(errorResult);
        }
    }
}
