package jp.co.renvelia.card_app.android.common.utils;

/**
 * 数値ユーティリティ
 */
public final class NumberUtils {

    private NumberUtils() {
    }

    /** 数値に変換する. null や数値でない文字列は既定値. */
    public static int parseIntOrDefault(String value, int defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /** 数値に変換する. null や数値でない文字列は既定値. */
    public static long parseLongOrDefault(String value, long defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
