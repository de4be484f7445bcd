/*
 * Fetches the revolving loan detail for the selected card in a task and hands it to the cash
 * advance logic. execute runs loadCashAdvance, which unwraps the request built by
 * CashAdvanceLogic.buildCashAdvanceTask and calls RevolvingLoanService. It then stores the detail
 * through setDetail and posts the detail's service error to the CashAdvanceLoadCallback.
 * Cancellation posts an auth error to the same callback method instead.
 */
package jp.co.renvelia.card_app.android.logic.cashadvance;

import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication;
import jp.co.renvelia.card_app.android.common.utils.CastUtils;
import jp.co.renvelia.card_app.android.data.AsyncTaskState;
import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.data.externalserviceclient.ApiRequest;
import jp.co.renvelia.card_app.android.logic.task.LogicTaskBase;
import jp.co.renvelia.card_app.android.logic.task.TaskListener;
import jp.co.renvelia.card_app.android.views.common.ActivityComponent;
import data.loan.RevolvingLoanDetail;
import service.RevolvingLoanService;
import app.card.CardHashRequest;

class CashAdvanceLoadTask extends LogicTaskBase {

    CashAdvanceLoadTask(ActivityComponent viewContext, AsyncTaskState taskState) {
        super(viewContext, taskState);
    }

    private void loadCashAdvance() {
        final AsyncTaskState taskState = getContext();

        ApiRequest<CardHashRequest> apiRequest = CastUtils.castToClient(taskState.getRequest(), CardHashRequest.class);

        RevolvingLoanService loader = new RevolvingLoanService(getApplication().getApiClient());
        // The loader is registered as cancelable only for the blocking call, so a cancel can reach
        // it; it is cleared right after the call returns.
        setCancelable(loader);
        final RevolvingLoanDetail detail = loader.getRevolvingLoanDetail(apiRequest);
        setCancelable(null);
        // The detail is stored before posting so the listener can read the loaded values from the
        // logic when it is notified.
        getCashAdvanceLogic().setDetail(detail);

        post2(new MainThreadRunnable(taskState, detail.getServiceError()) {
            @Override
            protected void onDeliver(AsyncTaskState taskState, TaskListener listener, Object[] params) {
                final ServiceErrorResult errorResult = (ServiceErrorResult) params[0];
                ((CashAdvanceLoadCallback) listener).onCashAdvanceLoaded(errorResult);
            }
        });
    }

    private CashAdvanceLogic getCashAdvanceLogic() {
        return getViewContext().getCashAdvanceLogic();
    }

    private RakutenCardApplication getApplication() {
        return getViewContext().getApplication2();
    }

    @Override
    protected void onCancelled() {
        // Cancellation is reported as an auth error, so listeners handle both outcomes in
        // onCashAdvanceLoaded.
        post2(new MainThreadRunnable(getContext()) {
            @Override
            protected void onDeliver(AsyncTaskState taskState, TaskListener listener, Object[] params) {
                ((CashAdvanceLoadCallback) listener).onCashAdvanceLoaded(ServiceErrorResult.createAuthError());
            }
        });
    }

    @Override
    public void execute() {
        loadCashAdvance();
    }
}
