/*
 * Three price sort choices, ascending, descending and none, each exposing its request string
 * through getValue.
 */
package app.banner;

public enum PriceSortOrder {
    PRICE_ASC("price_asc"),
    PRICE_DESC("price_desc"),
    NONE("");

    private final String value;

    PriceSortOrder(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
