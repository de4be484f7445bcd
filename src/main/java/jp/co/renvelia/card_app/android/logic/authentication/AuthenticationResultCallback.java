/*
 * Task listener for authentication outcomes: a result on its own, a biometric on or off change, or
 * a result paired with a LoginSession.
 */
package jp.co.renvelia.card_app.android.logic.authentication;

import app.session.LoginSession;
import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.logic.task.TaskListener;

public interface AuthenticationResultCallback extends TaskListener{
    void onAuthResult(ServiceErrorResult errorResult);
    void onBiometricStateChanged(boolean isEnabled);
    void onAuthDataResult(ServiceErrorResult errorResult, LoginSession loginSession);
}
