/*
 * Task listener told, with no arguments, that authentication state has changed.
 */
package jp.co.renvelia.card_app.android.logic.authentication;

import jp.co.renvelia.card_app.android.logic.task.TaskListener;

public interface AuthenticationStateCallback extends TaskListener {
    void onAuthStateChanged();
}
