/*
 * Posted once DataResetTask has cleared cached data; it completes the login by handing the task's
 * stored LoginSession to onLoginSuccess, which caches tokens and notifies the listener or
 * lock-screen callback.
 */
package jp.co.renvelia.card_app.android.logic.authentication;

import jp.co.renvelia.card_app.android.data.AsyncTaskState;
import jp.co.renvelia.card_app.android.logic.task.LogicTaskBase.MainThreadRunnable;
import jp.co.renvelia.card_app.android.logic.task.TaskListener;

class LoginSuccessCallback extends MainThreadRunnable {
    final DataResetTask dataResetTask;

    public LoginSuccessCallback(DataResetTask dataResetTask, AsyncTaskState context, Object... callback) {
        super(context, callback);

        this.dataResetTask = dataResetTask;
    }

    @Override
    protected void onDeliver(AsyncTaskState state, TaskListener taskListener, Object[] buffer) {
        dataResetTask.authenticationLogic.onLoginSuccess(dataResetTask.loginSession);
    }
}
