/*
 * Relays task progress, completion and errors straight to the owning activity, and turns
 * authentication results into confirm or cancel calls on the callback. Both login-required and
 * auth-success first record the activity's class as the authentication logic's next screen, then
 * notify the callback. Auth failure is ignored, so the callback hears nothing in that case.
 * Subclasses in this package reach the shared activity, provider and callback through
 * package-private getters.
 */
package jp.co.renvelia.card_app.android.views.common;

import jp.co.renvelia.card_app.android.data.AsyncTaskState;
import jp.co.renvelia.card_app.android.logic.LogicProvider;
import jp.co.renvelia.card_app.android.logic.authentication.AuthenticationListener;
import jp.co.renvelia.card_app.android.logic.task.LogicTaskBase;
import jp.co.renvelia.card_app.android.logic.task.TaskListener;
import jp.co.renvelia.card_app.android.views.base.BaseActivity;

public abstract class BaseTaskHelper<C extends HelperCallback> implements TaskListener, AuthenticationListener {
	private final BaseActivity activity;
	private final LogicProvider helper;
	private final C callback;
	/**
	 * Handed back unchanged to onConfirmed or onCancelled so the callback can tell which request
	 * finished.
	 */
	private final int requestCode;

	BaseTaskHelper(BaseActivity activity, LogicProvider helper, C callback, int requestCode) {
		this.activity = activity;
		this.helper = helper;
		this.callback = callback;
		this.requestCode = requestCode;
	}

	BaseActivity getActivity() {
		return activity;
	}

	LogicProvider getHelper() {
		return helper;
	}

	C getCallback() {
		return callback;
	}

	// TaskListener
	@Override
	public void onProgress(AsyncTaskState state, float progress) {
		activity.onProgress(state, progress);
	}

	// TaskListener
	@Override
	public void onTaskComplete(LogicTaskBase task) {
		activity.onTaskComplete(task);
	}

	// TaskListener
	@Override
	public void onError(Exception result) {
		activity.onError(result);
	}

	// AuthenticationListener
	@Override
	public void onLoginRequired() {
		// Recorded before the callback runs, so the callback already sees the next screen set.
		getHelper().getAuthenticationLogic().setNextScreen(getActivity().getClass());
		getCallback().onCancelled(requestCode);
	}

	// AuthenticationListener
	@Override
	public void onAuthSuccess() {
		getHelper().getAuthenticationLogic().setNextScreen(getActivity().getClass());
		getCallback().onConfirmed(requestCode);
	}

	// AuthenticationListener
	@Override
	public void onAuthFailure() {
		// Do nothing
	}
}
