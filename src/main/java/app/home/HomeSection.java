/*
 * Lists five home sections in declaration order, each paired with a fixed string code from "0" to
 * "4".
 */
package app.home;

public enum HomeSection {
    HOME("0"),
    STATEMENT("1"),
    CAMPAIGN("2"),
    SHOP_POINT("3"),
    MENU("4");

    private final String value;

    HomeSection(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
