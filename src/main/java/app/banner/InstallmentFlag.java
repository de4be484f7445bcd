/*
 * Maps installment and non-installment choices to one-character string codes read through
 * getValue.
 */
package app.banner;

public enum InstallmentFlag {
    INSTALLMENT("1"),
    NOT_INSTALLMENT("0");

    private final String value;

    InstallmentFlag(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
