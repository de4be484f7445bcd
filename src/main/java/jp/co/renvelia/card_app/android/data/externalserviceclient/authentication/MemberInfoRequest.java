package jp.co.renvelia.card_app.android.data.externalserviceclient.authentication;

import jp.co.renvelia.card_app.android.data.externalserviceclient.ExternalServiceTypes;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;
import jp.co.renvelia.card_app.android.data.externalserviceclient.base.BaseCardHashClient;

/**
 * 外部サービス埋め込み用の会員認証(ログイン)リクエストクラス
 * <p>
 * ID・パスワードでのログインと、トークンでのログイン(識別区分で切り替える)に使う。
 * </p>
 */
public class MemberInfoRequest extends BaseCardHashClient {

    /** 識別区分フィールド名 */
    private static final String IDENTIFIER_TYPE_KEY = "identifierType";

    /** ユーザIDフィールド名 */
    private static final String USER_ID_KEY = "userId";

    /** パスワードフィールド名 */
    private static final String PASSWORD_KEY = "password";

    /** 生体認証キーフィールド名 */
    private static final String BIOMETRIC_KEY = "biometricKey";

    /** 第2認証フィールド名 */
    private static final String SECOND_FACTOR_KEY = "secondFactor";

    /** 認証コードフィールド名 */
    private static final String AUTH_CODE_KEY = "authCode";

    private ExternalServiceTypes.IdentifierType identifierType;
    private String userId;
    private String password;
    private String biometricKey;
    private String secondFactor;
    private String authCode;

    @Override
    public JsonMap toJsonMap() {
        JsonMap map = super.toJsonMap();
        map.putString(IDENTIFIER_TYPE_KEY, identifierType != null ? identifierType.toString() : null);
        map.putString(USER_ID_KEY, userId);
        map.putString(PASSWORD_KEY, password);
        map.putString(BIOMETRIC_KEY, biometricKey);
        map.putString(SECOND_FACTOR_KEY, secondFactor);
        map.putString(AUTH_CODE_KEY, authCode);
        return map;
    }

    public void setIdentifierType(ExternalServiceTypes.IdentifierType identifierType) {
        this.identifierType = identifierType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setBiometricKey(String biometricKey) {
        this.biometricKey = biometricKey;
    }

    public void setSecondFactor(String secondFactor) {
        this.secondFactor = secondFactor;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }
}
