/*
 * Callback contract on top of TaskListener for a submission flow with nine outcomes; every one
 * except onCancel receives a ServiceErrorResult, covering success, failure, verification, login,
 * retry, pending, completion and error.
 */
package jp.co.renvelia.card_app.android.logic.enaviregistration;

import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.logic.task.TaskListener;

public interface BelrifenRegistrationListener extends TaskListener
{
    void onSubmitSuccess(ServiceErrorResult result);
    void onSubmitFailure(ServiceErrorResult result);
    void onCancel();
    void onVerify(ServiceErrorResult result);
    void onLoginRequired(ServiceErrorResult result);
    void onRetry(ServiceErrorResult result);
    void onPending(ServiceErrorResult result);
    void onComplete(ServiceErrorResult result);
    void onError(ServiceErrorResult result);
}
