/*
 * Pairs an unfixed and a temporarily fixed status with string codes returned by getValue.
 */
package app.banner;

public enum FixedStatus {
    UN_FIXED("0"),
    TEMP_FIXED("1");

    private final String value;

    FixedStatus(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
