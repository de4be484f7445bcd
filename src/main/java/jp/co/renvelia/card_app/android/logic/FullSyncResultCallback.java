/*
 * Delivers a full sync's result on the main thread. When the task was cancelled and the result's
 * isNotAuthFamily is true, DEFAULT_RESULT is reported in place of the real result. A null listener
 * means nothing is reported.
 */
package jp.co.renvelia.card_app.android.logic;

import jp.co.renvelia.card_app.android.data.AsyncTaskState;
import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.logic.task.LogicTaskBase;
import jp.co.renvelia.card_app.android.logic.task.TaskListener;

class FullSyncResultCallback extends LogicTaskBase.MainThreadRunnable {
	final FullSyncDataTask task;
	FullSyncResultCallback(FullSyncDataTask task, AsyncTaskState bundle, Object... params) {
		super(bundle, params);

		this.task = task;
	}

	@Override
	protected void onDeliver(AsyncTaskState bundle, TaskListener listener, Object[] params) {
		// Relies on FullSyncDataTask.execute passing exactly one ServiceErrorResult as the first
		// parameter.
		ServiceErrorResult arg = (ServiceErrorResult)params[0];
		ServiceErrorResult result = (arg.isNotAuthFamily()
				&& task.isCancelled()) ? DataSyncLogic.DEFAULT_RESULT : arg;
		ErrorCallback callback = (ErrorCallback)listener;
		if (callback == null) {
			return;
		}

		callback.onErrorReceived(result);
	}
}
