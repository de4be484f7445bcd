/*
 * Task listener that receives the ServiceErrorResult of a biometric check through its one method.
 */
package jp.co.renvelia.card_app.android.logic.authentication;

import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.logic.task.TaskListener;

public interface BiometricResultCallback extends TaskListener{
    void onBiometricResult(ServiceErrorResult errorResult);
}
