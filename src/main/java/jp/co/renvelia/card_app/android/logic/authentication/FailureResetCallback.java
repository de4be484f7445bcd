/*
 * Posted when a DataResetTask is cancelled; it reports the login as failed through that task's
 * AuthenticationLogic, which turns loading off and gives lastResult to the current receiver.
 */
package jp.co.renvelia.card_app.android.logic.authentication;

import jp.co.renvelia.card_app.android.data.AsyncTaskState;
import jp.co.renvelia.card_app.android.logic.task.LogicTaskBase.MainThreadRunnable;
import jp.co.renvelia.card_app.android.logic.task.TaskListener;

class FailureResetCallback extends MainThreadRunnable {
    final DataResetTask dataResetTask;

    public FailureResetCallback(DataResetTask dataResetTask, AsyncTaskState context, Object... callback) {
        super(context, callback);

        this.dataResetTask = dataResetTask;
    }

    @Override
    protected void onDeliver(AsyncTaskState state, TaskListener taskListener, Object[] buffer) {
        dataResetTask.authenticationLogic.notifyLoginFailure();
    }
}
