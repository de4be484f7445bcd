/*
 * Rejects text that contains any code point in a fixed set of ranges, and records ERROR_EMOJI when
 * it does. It runs after the ValidationStep it extends, so an earlier failure returns first and
 * keeps that step's error. Code points, not chars, are checked, so a surrogate pair counts as one
 * character.
 */
package jp.co.renvelia.card_app.android.common.utils;

class EmojiValidator extends ValidationStep {

    // 絵文字として扱うコードポイントの範囲
    private final int[][] EMOJI_RANGES = {
            {0xE000 , 0xF8FF },     // 私用領域 (外字)
            {0x2000 , 0x206F },     // 一般句読点
            {0x20D0 , 0x20FF },     // 記号用結合文字
            {0x2100 , 0x21FF },     // 文字様記号・数字の形・矢印
            {0x2300 , 0x2BFF },     // その他の技術用記号 〜 その他の記号および矢印
            {0x3030 , 0x303F },     // CJKの記号と句読点の一部
            {0x3200 , 0x32FF },     // 囲みCJK文字・月
            {0x3300 , 0x33FF },     // CJK互換用文字
            {0x10000, 0xFFFFFF},    // 基本多言語面以外 (絵文字など)
    };

    public EmojiValidator(ValidationStep nextValidationStep) {
        super(nextValidationStep);
    }

    @Override
    public boolean validate(String string) {
        if (!super.validate(string)) {
            return false;
        }

        // For "A😀", 'A' (0x41) matches no range, while U+1F600 falls in 0x10000–0xFFFFFF and
        // fails. '…' (U+2026) is also rejected by the 0x2000–0x206F range.
        for (int offset = 0; offset < string.length(); offset = string.offsetByCodePoints(offset, 1)) {
            int codePoint = string.codePointAt(offset);
            for (int[] range: EMOJI_RANGES) {
                if (range[0] <= codePoint && codePoint <= range[1]) {
                    error = ValidationStep.ValidationResult.ERROR_EMOJI;

                    return false;
                 }
             }
        }
        return true;
    }

    /**
     * 1文字単位で絵文字判定
     * @return 絵文字の範囲外ならtrue、範囲内ならfalse
     */
    public boolean isEmojiCodePoint(int codePoint) {
        // true means the code point is outside every range; false means it is inside one.
        for (int[] range : EMOJI_RANGES) {
            if (range[0] <= codePoint && codePoint <= range[1]) {
                return false;
            }
        }
        return true;
    }
}
