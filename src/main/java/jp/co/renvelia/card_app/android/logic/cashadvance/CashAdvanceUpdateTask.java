/*
 * Sends the cash advance transfer request built by CashAdvanceLogic.buildRepaymentTask and reports
 * the outcome to a CashAdvanceUpdateCallback. loadAccountUpdate calls RevolvingLoanService, then
 * adjusts the shared CashAdvanceLogic state by error class: it clears everything, clears only the
 * passcode, or leaves the input alone. For errors that need dates, it appends the response's start
 * and end dates, formatted, as message arguments. The final result is stored on the task state and
 * posted to the listener; cancellation posts an auth error instead.
 */
package jp.co.renvelia.card_app.android.logic.cashadvance;

import java.text.SimpleDateFormat;
import java.util.Locale;

import datetime.DateTime;
import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication;
import jp.co.renvelia.card_app.android.common.utils.CastUtils;
import jp.co.renvelia.card_app.android.common.utils.DateUtil;
import jp.co.renvelia.card_app.android.data.AsyncTaskState;
import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.data.externalserviceclient.ApiRequest;
import jp.co.renvelia.card_app.android.logic.task.LogicTaskBase;
import jp.co.renvelia.card_app.android.logic.task.TaskListener;
import jp.co.renvelia.card_app.android.views.common.ActivityComponent;
import service.RevolvingLoanService;
import transfer.CashAdvanceTransferResult;
import app.card.CardTransferRequest;

class CashAdvanceUpdateTask extends LogicTaskBase {

    CashAdvanceUpdateTask(ActivityComponent viewContext, AsyncTaskState taskState) {
        super(viewContext, taskState);
    }

    private void loadAccountUpdate() {
        final AsyncTaskState taskState = getContext();

        ApiRequest<CardTransferRequest> apiRequest = CastUtils.castToClient(taskState.getRequest(), CardTransferRequest.class);

        RevolvingLoanService loader = new RevolvingLoanService(getApplication().getApiClient());
        // The loader is registered so a cancel can reach it while the request blocks; it is
        // cleared once the request returns.
        setCancelable(loader);
        final CashAdvanceTransferResult response = loader.requestCashAdvanceTransfer(apiRequest);
        setCancelable(null);

        ServiceErrorResult errorResult = response.getServiceError();

        // Auth-family errors other than AZZ02 wipe all input and the loaded detail; AZZ02 falls
        // into the else branch and keeps them.
        if (errorResult.isAuthFamilyError() && !errorResult.isAZZ02()) {
            getCashAdvanceLogic().resetFields();
        } else {
            // Non-auth errors other than E0114 drop only the passcode, so the other input stays
            // filled.
            if (errorResult.isNotAuthFamily() && !errorResult.isE0114()) {
                getCashAdvanceLogic().resetPaymentDate();
            }

            if (errorResult.requiresDateArguments()) {
                try {
                    // The start date is added before the end date, which puts the message
                    // arguments in that order.
                    errorResult.addMessage(formatErrorDate(response.getStartDate()));
                    errorResult.addMessage(formatErrorDate(response.getEndDate()));
                } catch (NullPointerException e) {
                    // Missing dates in the response fall back to the default error
                    errorResult = ServiceErrorResult.createDefaultError();
                }
            }
        }
        // The result is stored on the task state as well as posted, so it stays readable from the
        // state after delivery.
        taskState.setResult(errorResult);

        post2(new MainThreadRunnable(taskState, errorResult) {
            @Override
            protected void onDeliver(AsyncTaskState taskState, TaskListener listener, Object[] params) {
                final ServiceErrorResult errorResult = (ServiceErrorResult) params[0];
                ((CashAdvanceUpdateCallback) listener).onCashAdvanceUpdated(errorResult);
            }
        });
    }

    /**
     * Formats with the ca_error_date_format pattern, which is separate from the ca_date_format
     * pattern that CashAdvanceLogic uses for display.
     */
    private String formatErrorDate(String dateText) {
        DateTime dateTime = DateUtil.parseDateOnly(dateText);
        return new SimpleDateFormat(
                getApplication().getString(R.string.ca_error_date_format),
                Locale.JAPANESE).format(dateTime.getDate());
    }

    private CashAdvanceLogic getCashAdvanceLogic() {
        return getViewContext().getCashAdvanceLogic();
    }

    private RakutenCardApplication getApplication() {
        return getViewContext().getApplication2();
    }

    @Override
    protected void onCancelled() {
        post2(new MainThreadRunnable(getContext()) {
            @Override
            protected void onDeliver(AsyncTaskState taskState, TaskListener listener, Object[] params) {
                ((CashAdvanceUpdateCallback) listener).onCashAdvanceUpdated(ServiceErrorResult.createAuthError());
            }
        });
    }

    @Override
    public void execute() {
        loadAccountUpdate();
    }
}
