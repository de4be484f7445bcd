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

    /** 数字入力のチェック結果 */
    public enum InputValidationResult {
        SUCCEEDED,
        EMPTY,
        NOT_NUMBER,
        LESS_NUMBER_OF_DIGITS,
        OVER_NUMBER_OF_DIGITS
    }

    /** 数字だけで、ちょうど digits 桁であるかをチェックする. */
    public static InputValidationResult validateDigitCount(String input, int digits) {
        return validateDigitRange(input, digits, digits);
    }

    /** 数字だけで、minDigits 桁以上 maxDigits 桁以下であるかをチェックする. */
    public static InputValidationResult validateDigitRange(String input, int minDigits, int maxDigits) {
        if (input == null || input.isEmpty()) {
            return InputValidationResult.EMPTY;
        }
        for (int i = 0; i < input.length(); i++) {
            if (input.charAt(i) < '0' || input.charAt(i) > '9') {
                return InputValidationResult.NOT_NUMBER;
            }
        }
        if (input.length() < minDigits) {
            return InputValidationResult.LESS_NUMBER_OF_DIGITS;
        }
        if (input.length() > maxDigits) {
            return InputValidationResult.OVER_NUMBER_OF_DIGITS;
        }
        return InputValidationResult.SUCCEEDED;
    }
}
