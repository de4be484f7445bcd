/*
 * Parameter for second-password authentication. It serializes every TokenField value through
 * buildJsonMap, then adds a skip flag and the password.
 */
package jp.co.renvelia.card_app.android.data.externalserviceclient.authentication;

import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;
import jp.co.renvelia.card_app.android.data.externalserviceclient.base.AuthenticatedServiceClient;

/**
 * 外部サービス埋め込み用のセカンドパスワード認証クラス
 */

public class SecondPasswordAuthentication extends AuthenticatedServiceClient {

    /** セカンドパスワード認証をスキップするかどうかフィールド名 */
    private static final String SKIP_SECOND_PWD_KEY = "skipSecondPwd";

    /** セカンドパスワードフィールド名 */
    private static final String SECOND_PWD_KEY = "secondPwd";

    /** セカンドパスワード認証をスキップするかどうか */
    private boolean skipSecondPwd;

    /** セカンドパスワード */
    private String secondPwd;

    @Override
    public JsonMap toJsonMap() {
        final JsonMap map = buildJsonMap(TokenField.values());
        // The flag goes out as text, "1" for true and "0" for false, never as a JSON boolean.
        map.putString(SKIP_SECOND_PWD_KEY, skipSecondPwd ? "1" : "0");
        // The password is written even when skip is set; a null password stays as a null value
        // with its key present.
        map.putString(SECOND_PWD_KEY, secondPwd);
        return map;
    }

    // Getter & Setter

    public String getSecondPwd() {
        return secondPwd;
    }

    public boolean isSkipSecondPwd() {
        return skipSecondPwd;
    }

    public void setSecondPwd(String secondPwd) {
        this.secondPwd = secondPwd;
    }

    public void setSkipSecondPwd(boolean skipSecondPwd) {
        this.skipSecondPwd = skipSecondPwd;
    }

}
