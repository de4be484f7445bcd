package app.util;

import android.text.Html;
import android.text.Spanned;

import app.datetime.DateTime;
import app.datetime.DateTimeUtils;

import device.DeviceInfo;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

public final class TextFormatter {

    public static final TextFormatter INSTANCE = new TextFormatter();

    /**
     * Raw maps holding String keys and values; lookups cast the result back to String.
     */
    private static final Map halfWidthVoicedKanaMap;
    private static final Map halfWidthSymbolMap;

    private TextFormatter() {
    }

    /**
     * This method returns decimal formatted string.
     * @property value String value to format. It can be acceptable null or empty.
     * @property defaultValue The default display value when no decorable value like null.
     * @return formatted string
     */
    public static final String formatLocalNumber(String value, String defaultValue) {
        // Japan locale with no fraction digits; the default HALF_EVEN rounding turns "1234.5" into
        // "1,234" and "1235.5" into "1,236".
        NumberFormat formatter = NumberFormat.getInstance(DeviceInfo.Companion.getJapanLocale());
        formatter.setMaximumFractionDigits(0);
        // A null defaultValue throws here even when value itself could be formatted.
        Objects.requireNonNull(defaultValue);
        return INSTANCE.formatDecimalWith(formatter, value, defaultValue);
    }

    static {
        // Keys are two characters, a half-width kana followed by a half-width voiced or
        // semi-voiced mark. toFullWidth checks this map before the single-character map so the
        // pair becomes one full-width character.
        Map<String, String> voicedKanaMap = new LinkedHashMap<>();
//          ガ、ギ、グ、ゲ、ゴ
        voicedKanaMap.put("ｶﾞ", "ガ");
        voicedKanaMap.put("ｷﾞ", "ギ");
        voicedKanaMap.put("ｸﾞ", "グ");
        voicedKanaMap.put("ｹﾞ", "ゲ");
        voicedKanaMap.put("ｺﾞ", "ゴ");
//          ザ、ジ、ズ、ゼ、ゾ
        voicedKanaMap.put("ｻﾞ", "ザ");
        voicedKanaMap.put("ｼﾞ", "ジ");
        voicedKanaMap.put("ｽﾞ", "ズ");
        voicedKanaMap.put("ｾﾞ", "ゼ");
        voicedKanaMap.put("ｿﾞ", "ゾ");
//          ダ、ヂ、ヅ、デ、ド
        voicedKanaMap.put("ﾀﾞ", "ダ");
        voicedKanaMap.put("ﾁﾞ", "ヂ");
        voicedKanaMap.put("ﾂﾞ", "ヅ");
        voicedKanaMap.put("ﾃﾞ", "デ");
        voicedKanaMap.put("ﾄﾞ", "ド");

//          バ、ビ、ブ、ベ、ボ
        voicedKanaMap.put("ﾊﾞ", "バ");
        voicedKanaMap.put("ﾋﾞ", "ビ");
        voicedKanaMap.put("ﾌﾞ", "ブ");
        voicedKanaMap.put("ﾍﾞ", "ベ");
        voicedKanaMap.put("ﾎﾞ", "ボ");

//          パ、ピ、プ、ペ、ポ
        voicedKanaMap.put("ﾊﾟ", "パ");
        voicedKanaMap.put("ﾋﾟ", "ピ");
        voicedKanaMap.put("ﾌﾟ", "プ");
        voicedKanaMap.put("ﾍﾟ", "ペ");
        voicedKanaMap.put("ﾎﾟ", "ポ");

//          ヴ、ヺ、ヷ
        voicedKanaMap.put("ｳﾞ", "ヴ");
        voicedKanaMap.put("ｦﾞ", "ヺ");
        voicedKanaMap.put("ﾜﾞ", "ヷ");
        halfWidthVoicedKanaMap = voicedKanaMap;

        // Single half-width characters. The marks map to standalone full-width marks, which is
        // what an uncombinable pair such as ｱﾞ becomes: ア followed by ゛.
        Map<String, String> symbolMap = new LinkedHashMap<>();
//            記号、カナ
        symbolMap.put("｡", "。");
        symbolMap.put("｢", "「");
        symbolMap.put("｣", "」");
        symbolMap.put("､", "、");
        symbolMap.put("･", "・");
        symbolMap.put("ｦ", "ヲ");
        symbolMap.put("ｧ", "ァ");
        symbolMap.put("ｨ", "ィ");
        symbolMap.put("ｩ", "ゥ");
        symbolMap.put("ｪ", "ェ");
        symbolMap.put("ｫ", "ォ");
        symbolMap.put("ｬ", "ャ");
        symbolMap.put("ｭ", "ュ");
        symbolMap.put("ｮ", "ョ");
        symbolMap.put("ｯ", "ッ");
        symbolMap.put("ｰ", "ー");
        symbolMap.put("ｱ", "ア");
        symbolMap.put("ｲ", "イ");
        symbolMap.put("ｳ", "ウ");
        symbolMap.put("ｴ", "エ");
        symbolMap.put("ｵ", "オ");
        symbolMap.put("ｶ", "カ");
        symbolMap.put("ｷ", "キ");
        symbolMap.put("ｸ", "ク");
        symbolMap.put("ｹ", "ケ");
        symbolMap.put("ｺ", "コ");
        symbolMap.put("ｻ", "サ");
        symbolMap.put("ｼ", "シ");
        symbolMap.put("ｽ", "ス");
        symbolMap.put("ｾ", "セ");
        symbolMap.put("ｿ", "ソ");
        symbolMap.put("ﾀ", "タ");
        symbolMap.put("ﾁ", "チ");
        symbolMap.put("ﾂ", "ツ");
        symbolMap.put("ﾃ", "テ");
        symbolMap.put("ﾄ", "ト");
        symbolMap.put("ﾅ", "ナ");
        symbolMap.put("ﾆ", "ニ");
        symbolMap.put("ﾇ", "ヌ");
        symbolMap.put("ﾈ", "ネ");
        symbolMap.put("ﾉ", "ノ");
        symbolMap.put("ﾊ", "ハ");
        symbolMap.put("ﾋ", "ヒ");
        symbolMap.put("ﾌ", "フ");
        symbolMap.put("ﾍ", "ヘ");
        symbolMap.put("ﾎ", "ホ");
        symbolMap.put("ﾏ", "マ");
        symbolMap.put("ﾐ", "ミ");
        symbolMap.put("ﾑ", "ム");
        symbolMap.put("ﾒ", "メ");
        symbolMap.put("ﾓ", "モ");
        symbolMap.put("ﾔ", "ヤ");
        symbolMap.put("ﾕ", "ユ");
        symbolMap.put("ﾖ", "ヨ");
        symbolMap.put("ﾗ", "ラ");
        symbolMap.put("ﾘ", "リ");
        symbolMap.put("ﾙ", "ル");
        symbolMap.put("ﾚ", "レ");
        symbolMap.put("ﾛ", "ロ");
        symbolMap.put("ﾜ", "ワ");
        symbolMap.put("ﾝ", "ン");
        symbolMap.put("ﾞ", "゛");
        symbolMap.put("ﾟ", "゜");
        halfWidthSymbolMap = symbolMap;
    }

    /**
     * This method returns japanese date style formatted string. (yyyy年M月d日 (E))
     * @property value String value to format.
     * @return formatted string. Return null if value is invalid.
     */
    public static final String formatJapaneseDate(String value) {
        // Any parse failure, including a null result or an exception, yields null. Output looks
        // like "2019年1月1日 (火)".
        String formattedDate = null;

        try {
            DateTime dateTime = DateTimeUtils.INSTANCE.parseYearMonthDay(value);
            if (dateTime != null) {
                Locale locale = Locale.JAPANESE;
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy年M月d日 (E)", locale);
                formattedDate = sdf.format(dateTime.toDate());
            }
        } catch (Exception e) {
            // Do nothing here in order to return null in case of invalid format
        }

        return formattedDate;
    }

    /**
     * This method returns long slash formatted string.
     * Example) 20190101 --> 2019/01/01
     * @property value String value to format. It can be acceptable null or empty.
     * @return formatted string
     */

    public static final String formatCompactDate(String value) {
        String result = null;

        // Only the length is checked, not the digits: "abcdefgh" gives "abcd/ef/gh". Null or any
        // other length returns null.
        if (value != null && value.length() == 8) {
            String year = value.substring(0, 4);
            String month = value.substring(4, 6);
            String day = value.substring(6, 8);
            result = String.format("%s/%s/%s", Arrays.copyOf(new Object[] {year, month, day}, 3));
        }

        return result;
    }

    /**
     * This method returns short slash formatted string.
     * Example) 201901 --> 2019/01
     * @property value String value to format. It can be acceptable null or empty.
     * @return formatted string
     */
    public static final String formatYearMonth(String value) {
        String result = null;

        // Only the length is checked; null or any length other than 6 returns null.
        if (value != null && value.length() == 6) {
            String year = value.substring(0, 4);
            String month = value.substring(4, 6);
            result = String.format("%s/%s", Arrays.copyOf(new Object[] {year, month}, 2));
        }

        return result;
    }

    /**
     * This method returns day of week in Japanese.
     * Example) 2019/01/01 --> 火
     * @property value String value to format in yyyy/MM/dd.
     * @return formatted string
     */
    public static final String formatDayOfWeek(String value) {
        String result = null;

        try {
            // Uses the default locale and is lenient, so "2019/13/01" rolls over to 2020/01/01
            // instead of failing. Null or unparsable input is caught and returns null.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
            Date date = sdf.parse(value);
            Locale locale = Locale.JAPANESE;
            SimpleDateFormat jsdf = new SimpleDateFormat("E", locale);
            result = jsdf.format(date);
        } catch (Exception e) {
            result = null;
        }

        return result;
    }

    /**
     * This method returns the value padded to the left with zeros to totalLength
     * Example) value = "1234" and totalLength = 6, returns 001234
     * @property value String value to pad
     * @property totalLength Int Total length to pad to
     * @return formatted string
     */
    public static final String padLeft(String value, int totalLength) {
        // A null value throws; a value already at or beyond totalLength is returned unchanged,
        // never truncated.
        String zeros = "";

        int lengthDiff = totalLength - value.length(); // we don't know the number of zeros to pad with yet, so store the value in a variable
        if (lengthDiff > 0) { // if we need to pad the number (i.e. if the total length is greater than the length of the original value)...
            StringBuilder temp = new StringBuilder(zeros);
            for (int i = 0; i < lengthDiff; i++) {
                temp.append('0');
            }
            zeros = temp.toString();
        }

        return zeros + value;
    }

    /**
     * This method returns currency formatted string.
     * Example) 123456 --> ￥123,456
     * @property value Number value to format. It can be acceptable null.
     * @return formatted string
     */
    public static final String formatCurrency(Number value) {
        return formatCurrencyOr(value, "");
    }

    /**
     * This method returns currency formatted string.
     * Example) 123456 --> ￥123,456
     * @property value Number value to format. It can be acceptable null.
     * @property defaultString to return safely
     * @return formatted string
     */
    public static final String formatCurrencyOr(Number value, String defaultString) {
        // Yen symbol, Japanese grouping and no fraction digits; a null value returns
        // defaultString.
        NumberFormat formatter = NumberFormat.getCurrencyInstance(DeviceInfo.Companion.getJapanLocale());
        formatter.setMaximumFractionDigits(0);
        return formatNumberOrDefault(formatter, value, defaultString);
    }

    /**
     * This method returns value with yen symbol formatted string.
     * Example) "123" --> "￥123"
     * @property value String value to format. It can be acceptable null or empty.
     * @return formatted string
     */
    public static final String formatYen(String value) {
        // Null, empty or non-numeric input gives "￥0".
        return "￥" + formatDecimal(value, "0");
    }

    /**
     * This method returns decimal formatted string.
     * Example) "123" --> "123"
     * @property value String value to format. It can be acceptable null or empty.
     * @property defaultString to return safely
     * @return formatted string
     */

    public static final String formatDecimal(String value, String defaultString) {
        // Uses the device's default locale, unlike formatLocalNumber, so grouping follows the
        // device: "1234" gives "1.234" under a German locale.
        NumberFormat formatter = NumberFormat.getInstance();
        formatter.setMaximumFractionDigits(0);

        return formatDecimalWith(formatter, value, defaultString);
    }

    /**
     * This method returns value with yen symbol formatted string.
     * Example)
     * "123" --> "￥123"
     * empty --> ""
     * @property value String value to format. It can be acceptable empty.
     * @return formatted string
     */
    public static final String formatYenIfNotEmpty(String value) {
        // A null value throws. Non-numeric text is not empty, so "abc" gives "￥" alone.
        boolean isEmpty = value.length() == 0;
        String yenValue = formatDecimal(value, "");
        return isEmpty ? yenValue : "￥" + yenValue;
    }

    /**
     * This method returns value with yen symbol formatted string.
     * Example)
     * "123" --> "￥123"
     * null or empty --> "￥0"
     * @property value String value to format. It can be acceptable null or empty.
     * @return formatted string
     */
    public static final String formatYenOrZero(String value) {

        boolean isEmpty = value == null || value.length() == 0;
        // Null, empty and "0" use default "0" and give "￥0"; other non-numeric text gives "￥".
        String yenValue = isEmpty || Objects.equals(value, "0") ? formatDecimal(value, "0") : formatDecimal(value, "");
        return "￥" + yenValue;
    }

    /**
     * This method returns formatted string.
     * @property formatter The formatter to format the value.
     * @property value Number value to format. It can be acceptable null.
     * @property defaultString to return safely
     * @return formatted string
     */
    public static final String formatNumberOrDefault(NumberFormat formatter, Number value, String defaultString) {
        String result = "";

        // A null formatter also falls back to defaultString.
        if (formatter != null && value != null) {
            result = formatter.format(value);
        } else {
            result = defaultString;
        }

        return result;
    }

    /**
     * This method returns formatted string.
     * @property formatter The formatter to format the value.
     * @property value String value to format. It can be acceptable null or empty.
     * @property defaultString to return safely
     * @return formatted string
     */
    public static final String formatDecimalWith(NumberFormat formatter, String value, String defaultString) {
        String result = "";

        if (formatter != null && !isNullOrEmpty(value)) {
            try {
                // BigDecimal accepts "-12.5" or "1e3" but rejects "1,234" and surrounding spaces,
                // which fall back to defaultString.
                BigDecimal number = new BigDecimal(value);
                result = formatNumberOrDefault(formatter, number, defaultString);
            } catch (NumberFormatException e) {
                result = defaultString;
            }
        } else {
            result = defaultString;
        }

        return result;
    }

    /**
     * This method returns formatted string.
     * Example) "123" --> "123"
     * @return formatted string
     */
    public static final String formatNumber(String value) {
        // Japan-locale grouping with no fraction digits; null, empty or non-numeric input gives
        // "".
        return formatLocalNumber(value, "");
    }

    // Converts half-width kana to full-width and full-width alphanumerics to ASCII.
    public static final String toFullWidth(String convertTarget) {
        // A null argument throws.
        String result = "";

        int i = 0;
        boolean shouldSkipNextTime = false;

        while (i < convertTarget.length()) {

            Character character = Character.valueOf(convertTarget.charAt(i));
            Character character2 = null;
            // After a voiced pair, i was already advanced to the mark; this branch steps past the
            // mark, so the pair consumes two characters.
            if (shouldSkipNextTime) {
                i++;
                shouldSkipNextTime = false;
                continue;
            }

            TextFormatter formatter = INSTANCE;

            // A half-width character with no entry in either map is dropped from the result, not
            // copied.
            if (formatter.isHalfWidthKana(character.charValue())) {
                // 濁音、半濁音の変換　ex）ｶﾞ -> ガ
                if (convertTarget.length() - 1 != i) {
                    character2 = Character.valueOf(convertTarget.charAt(i + 1));
                }

                if (character2 != null) {
                    String charCode = character.charValue() + String.valueOf(character2.charValue());
                    String value = (String) halfWidthVoicedKanaMap.get(charCode);
                    if (value != null) {
                        result += value;
                        shouldSkipNextTime = true;
                        i++;
                        continue;
                    }
                }
                String symbol = (String) halfWidthSymbolMap.get(String.valueOf(character));
                if (symbol != null) {
                    result += symbol;
                }

            } else if (formatter.isFullWidthAlpha(character.charValue()) || formatter.isFullWidthDigit(character.charValue())) {
                // Full-width A-Z, a-z and 0-9 shift down by 0xFEE0, e.g. 'Ａ' 0xFF21 becomes 'A'
                // 0x41.
                result += (char) (character.charValue() - INSTANCE.fullWidthAlphaOffset); // 半角(ASCII)に変換
            } else if (Objects.equals(String.valueOf(character), "　")) {
                result += " ";
            } else {
                // Everything else, including full-width kana and other symbols, passes through
                // unchanged.
                result += character;
            }

            i++;
        }

        return result;
    }

    public static final Spanned parseHtml(String htmlString) {
        // This two-argument overload needs API level 24 or higher.
        return Html.fromHtml(htmlString, Html.FROM_HTML_MODE_LEGACY);
    }

    // region Utility
    public static final boolean isNullOrEmpty(String value) {
        return value == null || value.length() == 0;
    }

    private static final boolean isHalfWidthKana(char c) {
        // From the half-width ideographic full stop up to, not including, 'ﾠ'; this covers the
        // half-width punctuation, katakana and both marks.
        return (c >= '｡' && c < 'ﾠ');
    }

    private static final boolean isFullWidthDigit(char c) {
        // '：' directly follows '９', so this accepts exactly '０' to '９'.
        return c >= '０' && c < '：';
    }

    private static final boolean isFullWidthAlpha(char c) {
        // '［' and '｛' directly follow 'Ｚ' and 'ｚ', so only full-width letters match.
        return ((c >= 'Ａ') && (c < '［'))
          || ((c >= 'ａ') && (c < '｛'));
    }

    public static final int parseIntOrDefault(String value, int defaultValue) {
        // Null, empty, non-integer or out-of-range text such as "2147483648" returns defaultValue.
        int result = defaultValue;

        if (value != null && value.length() != 0) {
            try {
                result = Integer.parseInt(value);
            } catch (NumberFormatException e) {
            }
        }

        return result;
    }

    /**
     * Distance from each full-width ASCII variant to its ASCII character: 0xFF21 minus 0x41.
     */
    private final int fullWidthAlphaOffset = 0xFEE0;
    // endregion
}
