/*
 * Posted by FullSyncDataTask.onCancelled to run on the main thread. It reports
 * ServiceErrorResult.createAuthError() to the ErrorCallback listener, however far the sync got,
 * and skips delivery when no listener is set.
 */
package jp.co.renvelia.card_app.android.logic;

import jp.co.renvelia.card_app.android.data.AsyncTaskState;
import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.logic.task.LogicTaskBase;
import jp.co.renvelia.card_app.android.logic.task.TaskListener;

class FullSyncCompleteCallback extends LogicTaskBase.MainThreadRunnable {
	final FullSyncDataTask task;
	FullSyncCompleteCallback(FullSyncDataTask task, AsyncTaskState bundle, Object... params) {
		super(bundle, params);

		this.task = task;
	}

	@Override
	protected void onDeliver(AsyncTaskState bundle, TaskListener listener, Object[] params) {
		// The cast relies on the task being enqueued with an ErrorCallback, as requestFullSync
		// does.
		ErrorCallback callback = (ErrorCallback)listener;

		if (callback != null) {
			callback.onErrorReceived(ServiceErrorResult.createAuthError());
		}
	}
}
