/*
 * Task listener for lock screen events: shown, cancelled and unlocked carry no data, while the two
 * result callbacks pass a ServiceErrorResult, one of them together with a LoginSession.
 */
package jp.co.renvelia.card_app.android.logic.authentication;

import app.session.LoginSession;
import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.logic.task.TaskListener;

public interface LockScreenCallback extends TaskListener {
    void onLockScreenShown();
    void onLockScreenResult(ServiceErrorResult errorResult);
    void onLockScreenCancelled();
    void onLockScreenUnlocked();
    void onLockScreenDataResult(ServiceErrorResult errorResult, LoginSession session);
}
