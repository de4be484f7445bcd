package jp.co.renvelia.card_app.android.common.utils;

/**
 * 画面の結果コード(requestCode)やサーバの値を enum に変換するユーティリティ
 */
public final class ActivityResultUtils {

    private ActivityResultUtils() {
    }

    /**
     * requestCode を序数とする定数を返す. 該当しない場合は defaultValue.
     */
    public static <E extends Enum<E>> E fromRequestCode(int requestCode, E defaultValue) {
        E[] constants = defaultValue.getDeclaringClass().getEnumConstants();
        if (requestCode >= 0 && requestCode < constants.length) {
            return constants[requestCode];
        }
        return defaultValue;
    }

    /**
     * サーバの値(定数の getCode()、無ければ toString())が一致する定数を返す. 該当しない場合は null.
     */
    public static <E extends Enum<E>> E parseEnum(Class<E> type, String value) {
        if (value == null) {
            return null;
        }
        for (E constant : type.getEnumConstants()) {
            if (value.equals(codeOf(constant))) {
                return constant;
            }
        }
        return null;
    }

    private static String codeOf(Enum<?> constant) {
        try {
            Object code = constant.getDeclaringClass().getMethod("getCode").invoke(constant);
            return code == null ? null : code.toString();
        } catch (ReflectiveOperationException e) {
            return constant.toString();
        }
    }
}
