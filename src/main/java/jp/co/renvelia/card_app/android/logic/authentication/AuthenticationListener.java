/*
 * Plain listener, not a TaskListener, with three argument-free events: login required,
 * authentication success and authentication failure.
 */
package jp.co.renvelia.card_app.android.logic.authentication;

public interface AuthenticationListener {
    void onLoginRequired();
    void onAuthSuccess();
    void onAuthFailure();
}
