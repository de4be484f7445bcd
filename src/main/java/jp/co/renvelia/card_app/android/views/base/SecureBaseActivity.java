package jp.co.renvelia.card_app.android.views.base;

import android.widget.TextView;

import jp.co.renvelia.card_app.android.logic.AppStartLogic;

/**
 * アプリケーションロックの暗証番号入力画面のベースクラスです。
 * <p>
 * 4桁の入力は {@link #onPasscodeEntered(String)} で受け取ります。
 * </p>
 */
public abstract class SecureBaseActivity extends PasscodeBaseActivity {

    /**
     * 4桁の暗証番号が入力されたときに呼ばれます。
     *
     * @param pass 入力された暗証番号
     */
    public abstract void onPasscodeEntered(String pass);

    @Override
    public void onPasswordEntered(String pass) {
        onPasscodeEntered(pass);
    }

    /**
     * アプリケーションロックの設定と照合を行うロジックを取得します。
     */
    protected AppStartLogic getLockLogic() {
        return getGeneralLogic();
    }

    /**
     * 入力の案内を表示するラベルを取得します。
     */
    protected TextView getDirectionLabel() {
        return getDirectionTextView();
    }
}
