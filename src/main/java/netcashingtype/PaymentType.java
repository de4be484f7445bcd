package netcashingtype;

/**
 * How a net cashing loan is paid back, by the paymentMethod code the server uses: "1" in one
 * payment, "2" by revolving payment.
 */
public enum PaymentType {
    LUMP_SUM_PAYMENT("1"),
    REVO_PAYMENT("2");

    private final String code;

    PaymentType(String code) {
        this.code = code;
    }

    public final String getCode() {
        return code;
    }
}
