/*
 * Maps an unsaved, saved or deleted state to a string code and back through Companion.fromCode.
 */
package statement2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum SaveStatus {
    UN_SAVED("0"),
    SAVED("1"),
    DELETED("2");

    public static final Companion companion = new Companion(null);
    private final String code;

    SaveStatus(String code) {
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
         * Returns the constant whose code equals the argument. Null or an unknown code such as "3"
         * gives null rather than a default, unlike the lookups that fall back to UNDEFINED.
         */
        public final SaveStatus fromCode(String code) {
            for (SaveStatus saveStatus : SaveStatus.values()) {
                if (Intrinsics.areEqual(saveStatus.getCode(), code)) {
                    return saveStatus;
                }
            }
            return null;
        }
    }
}
