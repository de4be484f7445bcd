/*
 * Visible and not-visible flags, each returning its string code through getValue().
 */
package app.banner;

public enum VisibilityFlag {
    VISIBLE("1"),
    NOT_VISIBLE("0");

    private final String value;

    VisibilityFlag(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
