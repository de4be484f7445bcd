/*
 * Pairs each of the two incentive methods with a fixed string code, read back through getCode.
 */
package campaign;

public enum IncentiveMethod {
    INCENTIVE_METHOD_WITHOUT_OMISSION("1"),
    INCENTIVE_METHOD_LOTTERY("2");

    private final String code;

    IncentiveMethod(String code) {
        this.code = code;
    }

    public final String getCode() {
        return this.code;
    }
}
