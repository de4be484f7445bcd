package app.payment;

/**
 * The action of the wallet registration screen's button, as the payment API's buttonAction sends
 * it. Any other value is a link that the screen opens.
 */
public enum PaymentButtonType {
    BUTTON_NONE("0"),
    REGISTER_WALLET("1"),
    LAUNCH_WALLET("2");

    private final String value;

    PaymentButtonType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
