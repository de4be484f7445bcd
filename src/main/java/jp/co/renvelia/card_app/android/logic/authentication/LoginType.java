/*
 * Login modes, each with a fixed int value, plus a separate pair of code mappings whose numbering
 * depends on whether biometric lock is on. fromValue and getValue use the enum's own value, while
 * fromCode and toCode use the lock-dependent numbering, so the two kinds of number must not be
 * mixed.
 */
package jp.co.renvelia.card_app.android.logic.authentication;

public enum LoginType {
    /**
     * ユーザーが未定義（初期化されていない）状態
     */
    UNDEFINED(-1),
    /**
     * 手動ログイン状態
     */
    MANUAL_LOGIN(0),
    /**
     * 自動ログイン状態
     */
    AUTO_LOGIN(1),
    /**
     * 生体認証ログイン状態
     */
    BIOMETRIC_LOGIN(2);

    private final int value;

    LoginType(int value) {
        this.value = value;
    }

    /**
     * With lock on, codes 0, 1 and 2 map to biometric, auto and manual; with lock off, 0 and 1 map
     * to auto and manual, and 2 falls to UNDEFINED. For example, fromCode(0, true) is
     * BIOMETRIC_LOGIN but fromCode(0, false) is AUTO_LOGIN.
     */
    public static LoginType fromCode(int loginTypeValue, boolean isBiometricLock) {
        if (isBiometricLock) {
            switch (loginTypeValue) {
                case 0:
                    return BIOMETRIC_LOGIN;
                case 1:
                    return AUTO_LOGIN;
                case 2:
                    return MANUAL_LOGIN;
                default:
                    return UNDEFINED;
            }
        } else {
            switch (loginTypeValue) {
                case 0:
                    return AUTO_LOGIN;
                case 1:
                    return MANUAL_LOGIN;
                default:
                    return UNDEFINED;
            }
        }
    }

    public int getValue() {
        return value;
    }

    /** 生体認証ログイン状態か自動ログイン状態のどちらかであるかの判定
     *
     * @return 生体認証ログイン状態もしくは自動ログイン状態のいずれか場合はtrue
     */
    public boolean isBiometricOrAuto() {
        switch (this) {
            case BIOMETRIC_LOGIN:
            case AUTO_LOGIN:
                return true;
            default:
                return false;
        }
    }

    public static LoginType fromValue(int value) {
        // Searches values() in order by the enum's own value, so fromValue(2) gives
        // BIOMETRIC_LOGIN; any unmatched number yields UNDEFINED rather than null.
        for (LoginType loginType : LoginType.values()) {
            if (loginType.getValue() == value) {
                return loginType;
            }
        }
        return UNDEFINED;
    }

    public static int toCode(LoginType loginType, boolean isBiometricLock) {
        // Reverses fromCode for the same flag. With lock on, BIOMETRIC_LOGIN and UNDEFINED both
        // fall to the default 0. With lock off, every type except MANUAL_LOGIN becomes 0, so
        // fromCode(toCode(BIOMETRIC_LOGIN, false), false) gives AUTO_LOGIN.
        if (isBiometricLock) {
            switch (loginType) {
                case AUTO_LOGIN:
                    return 1;
                case MANUAL_LOGIN:
                    return 2;
                default:
                    return 0;
            }
        } else {
            switch (loginType) {
                case MANUAL_LOGIN:
                    return 1;
                default:
                    return 0;
            }
        }
    }
}
