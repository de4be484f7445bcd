/*
 * Maps repayment method codes to constants, returning UNDEFINED for any code not in the list so
 * that lookups never produce null.
 */
package statement2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum RepaymentType {
    INSTALLMENT("0"),
    SINGLE("1"),
    BONUS_INSTALLMENT("2"),
    BONUS_COMBINATION("3"),
    REVOLVING("4"),
    BONUS_SINGLE("5"),
    REVOLVING_PAYMENT_CHANGE("6"),
    EQUAL_INSTALLMENT_CHANGE("7"),
    /**
     * Codes jump from "7" to "9"; no constant has "8", so that code resolves to UNDEFINED.
     */
    AUTO_REVOLVING("9"),
    UNDEFINED("-1");

    public static final Companion companion = new Companion(null);
    private final String code;

    RepaymentType(String code) {
        this.code = code;
    }

    public final String getCode() {
        return this.code;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        /**
         * Scans in declaration order with the null-safe areEqual. Null, "8" or any other unknown
         * string returns UNDEFINED.
         */
        public final RepaymentType fromCode(String code) {
            for (RepaymentType repaymentType : RepaymentType.values()) {
                if (Intrinsics.areEqual(repaymentType.getCode(), code)) {
                    return repaymentType;
                }
            }
            return RepaymentType.UNDEFINED;
        }
    }
}
