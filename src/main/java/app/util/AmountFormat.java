package app.util;

/**
 * The amount texts of the revolving input screen: yen-prefixed with digit grouping, "￥0" when
 * there is no amount, in the same form the confirm screen shows its totals.
 */
public final class AmountFormat {
    private AmountFormat() {
    }

    public static String formatAmount(String value) {
        return TextFormatter.formatYenOrZero(value);
    }
}
