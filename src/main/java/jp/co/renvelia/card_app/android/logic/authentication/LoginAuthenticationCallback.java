/*
 * Receiver that BiometricLogic's prompt handlers call: onLoginResult for an outcome, and the
 * inherited onCancel for a cancelled prompt.
 */
package jp.co.renvelia.card_app.android.logic.authentication;

import androidx.core.os.CancellationSignal;

import jp.co.renvelia.card_app.android.data.ServiceErrorResult;

public interface LoginAuthenticationCallback extends CancellationSignal.OnCancelListener {
    void onLoginResult(ServiceErrorResult errorResultCallback);
}
