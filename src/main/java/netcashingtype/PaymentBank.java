package netcashingtype;

/**
 * The bank advertisement type of a registered net cashing loan, which picks the completion page:
 * a Yucho account, or the card company's bank not yet set or already set as the paying account.
 */
public enum PaymentBank {
    YUCHO_BANK("1"),
    RAKUTEN_BANK_NOT_SET("2"),
    RAKUTEN_BANK_SET("3");

    private final String code;

    PaymentBank(String code) {
        this.code = code;
    }

    public final String getCode() {
        return code;
    }
}
