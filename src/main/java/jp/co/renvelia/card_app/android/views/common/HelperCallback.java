/*
 * Receives a helper's confirm or cancel outcome, keyed by its request code.
 */
package jp.co.renvelia.card_app.android.views.common;

public interface HelperCallback {
	void onConfirmed(int requestCode);

	void onCancelled(int requestCode);
}
