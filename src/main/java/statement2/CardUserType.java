/*
 * Pairs each kind of card holder with a string code and a display label. Companion.fromCode turns
 * a code read from data back into a constant.
 */
package statement2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum CardUserType {
    OWN("0", "本人"),
    FAMILY("1", "家族"),
    ETC("2", "ETCカード");

    public static final Companion companion = new Companion(null);
    private final String code;
    /**
     * Display text for the holder type, kept apart from the code used in lookups.
     */
    private final String label;

    CardUserType(String code, String label) {
        this.code = code;
        this.label = label;
    }

    public final String getLabel() {
        return this.label;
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
         * Linear search over values() that compares codes with the null-safe areEqual. "1" gives
         * FAMILY, while an unlisted code or null returns null, so callers must handle the missing
         * case.
         */
        public final CardUserType fromCode(String code) {
            CardUserType[] values = CardUserType.values();
            for (CardUserType cardUserType : values) {
                if (Intrinsics.areEqual(cardUserType.getCode(), code)) {
                    return cardUserType;
                }
            }
            return null;
        }
    }
}
