package jp.co.renvelia.card_app.android.views.common;

/**
 * Callback interface that receives a result together with its request code.
 */
public interface ResultCallback {

	/**
	 * Result is received.
	 * @param result result object
	 * @param requestCode request code
	 */
	void onResult(Object result, int requestCode);
}
