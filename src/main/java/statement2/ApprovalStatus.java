/*
 * Maps the two approval states to string codes and back, with the nested Companion doing the
 * reverse lookup from a code to a constant.
 */
package statement2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum ApprovalStatus {
    UN_APPROVAL("0"),
    APPROVAL("1");

    public static final Companion companion = new Companion(null);
    private final String code;

    ApprovalStatus(String code) {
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
         * Scans the constants in declaration order and returns the first whose code equals the
         * argument. An unknown code such as "2", or null, yields null, because areEqual is
         * null-safe and no constant has a null code.
         */
        public final ApprovalStatus fromCode(String code) {
            for (ApprovalStatus approvalStatus : ApprovalStatus.values()) {
                if (Intrinsics.areEqual(approvalStatus.getCode(), code)) {
                    return approvalStatus;
                }
            }
            return null;
        }
    }
}
