/*
 * Two split-payment choices, two and three times, each exposing its count as a string.
 */
package app.banner;

public enum SplitPaymentCount {
    SPLIT_TWO_TIMES("2"),
    SPLIT_THREE_TIMES("3");

    private final String value;

    SplitPaymentCount(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
