/*
 * Simple sync task: it runs only the reset check through getResult, with no service call or list
 * reload. It then marks cloud data for loading and posts the result through
 * SimpleSyncResultCallback. Cancellation posts SimpleSyncCompleteCallback instead.
 */
package jp.co.renvelia.card_app.android.logic;

import jp.co.renvelia.card_app.android.data.AsyncTaskState;
import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.logic.task.TaskManager;

class SimpleSyncDataTask extends DataSyncLogic.SyncDataTask {
	final DataSyncLogic logic;

	SimpleSyncDataTask(DataSyncLogic logic, TaskManager manager, AsyncTaskState bundle) {
		logic.super(manager, bundle);

		this.logic = logic;
	}

	@Override
	protected void onCancelled() {
		post2(new SimpleSyncCompleteCallback(this, getContext()));
	}

	@Override
	public void execute() {
		ServiceErrorResult result = getResult();

		// Unlike the full task, the card cache is left as it is here.
		logic.getLogicProvider().getHouseholdCloudInfoLogic().setLoadPending(true);
		post2(new SimpleSyncResultCallback(this, getContext(), result));
	}
}
