/*
 * Full sync task: it runs fetchSyncData in the background, then, whatever the result, marks cloud
 * data for loading and clears the card cache. It then posts the result to the main thread through
 * FullSyncResultCallback. Cancellation posts FullSyncCompleteCallback instead.
 */
package jp.co.renvelia.card_app.android.logic;

import jp.co.renvelia.card_app.android.data.AsyncTaskState;
import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.logic.task.TaskManager;

class FullSyncDataTask extends DataSyncLogic.SyncDataTask {
	final DataSyncLogic logic;

	FullSyncDataTask(DataSyncLogic logic, TaskManager manager, AsyncTaskState bundle) {
		// The qualified super call is required because SyncDataTask is an inner class of
		// DataSyncLogic.
		logic.super(manager, bundle);

		this.logic = logic;
	}

	@Override
	protected void onCancelled() {
		post2(new FullSyncCompleteCallback(this, getContext()));
	}

	@Override
	public void execute() {
		ServiceErrorResult result = fetchSyncData();

		logic.getLogicProvider().getHouseholdCloudInfoLogic().setLoadPending(true);
		logic.getLogicProvider().getCardLogic().clearCache();
		post2(new FullSyncResultCallback(this, getContext(), result));
	}
}
