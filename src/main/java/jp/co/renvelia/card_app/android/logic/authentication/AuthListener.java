package jp.co.renvelia.card_app.android.logic.authentication;

/**
 * 認証状態に応じて表示を切り替える画面を表すインターフェース。
 */
public interface AuthListener {
}
