/*
 * Cleans a merchant name for display. The text is first converted by TextFormatter.toFullWidth,
 * and the result is then stripped of a leading card brand usage prefix when one is present.
 */
package statement2;

import app.util.TextFormatter;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.MatchResult;
import kotlin.text.Regex;

public final class MerchantNameHelper {
    public static final MerchantNameHelper INSTANCE = new MerchantNameHelper();

    private MerchantNameHelper() {
    }

    /**
     * The parameter check rejects a null name before conversion; prefix removal only ever sees the
     * converted text.
     */
    public final String normalizeShopName(String shopName) {
        Intrinsics.checkNotNullParameter(shopName, "shopName");
        String fullWidth = TextFormatter.INSTANCE.toFullWidth(shopName);
        return INSTANCE.removeCardBrandPrefix(fullWidth);
    }

    // Keeps only the text after a card brand usage prefix, if the name starts with one
    private final String removeCardBrandPrefix(String shopName) {
        // matchEntire needs the whole string to fit, so the prefix must start the name and at
        // least one character must follow the single space. "JCB国内利用 ABC" gives "ABC", while
        // "JCB国内利用 " stays unchanged. The AMEX alternatives already contain a space, so they need
        // two spaces in total.
        MatchResult matchResult = new Regex("(マスター国内利用|VISA国内利用|VISA海外利用|JCB国内利用|JCB海外利用|AMEX 国内利用|AMEX 海外利用)( )(.+)").matchEntire(shopName);
        if (matchResult != null) {
            List groupValues = matchResult.getGroupValues();
            if (groupValues != null) {
                // Group values list the whole match first, so the last entry is group 3, the text
                // after the space.
                String remainder = (String) CollectionsKt.lastOrNull(groupValues);
                if (remainder != null) {
                    return remainder;
                }
            }
        }
        return shopName;
    }
}
