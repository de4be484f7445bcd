package jp.co.renvelia.card_app.android.logic.mission;

/**
 * ミッション画面からの遷移先を受け取るインターフェース。
 */
public interface MissionStateListener {
    void navigateToHome();

    void navigateToLogin();

    void navigateToSecondPassword();
}
