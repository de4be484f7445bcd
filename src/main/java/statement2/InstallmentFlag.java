/*
 * Maps an installment flag code to a constant, falling back to UNDEFINED so that a lookup never
 * returns null.
 */
package statement2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum InstallmentFlag {
    NOT_INSTALLMENT("0"),
    INSTALLMENT("1"),
    UNDEFINED("-1");

    public static final Companion companion = new Companion(null);
    private final String code;

    InstallmentFlag(String code) {
        this.code = code;
    }

    public final String getCode() {
        return this.code;
    }

    /**
     * Only INSTALLMENT counts; UNDEFINED and NOT_INSTALLMENT both give false.
     */
    public final boolean isInstallment() {
        return this == INSTALLMENT;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        /**
         * A matching code returns its constant. Null or an unknown code such as "2" returns
         * UNDEFINED, the same result as the code "-1".
         */
        public final InstallmentFlag fromCode(String code) {
            for (InstallmentFlag installmentFlag : InstallmentFlag.values()) {
                if (Intrinsics.areEqual(installmentFlag.getCode(), code)) {
                    return installmentFlag;
                }
            }
            return InstallmentFlag.UNDEFINED;
        }
    }
}
