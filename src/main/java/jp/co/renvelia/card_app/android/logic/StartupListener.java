package jp.co.renvelia.card_app.android.logic;

import jp.co.renvelia.card_app.android.data.ValidationResult;

/**
 * 起動処理の進行と結果を受け取る画面側のインターフェース。
 */
public interface StartupListener {

    /**
     * 起動処理の結果。結果コードで次の画面を決める。
     *
     * @param result 起動処理の結果
     */
    void onDataEvent(ValidationResult result);

    /**
     * 旧アプリのデータ移行を始める前に呼ばれる。
     */
    void showDataMigration();
}
