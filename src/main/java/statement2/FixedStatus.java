/*
 * Ties each fixed state of a statement to a string code and to a pair of Android color resources,
 * one for the background and one for text. The same constant therefore drives both parsing and
 * styling, and Companion.fromCode turns a code back into a constant.
 */
package statement2;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum FixedStatus {
    TEMP_FIXED("0", R.color.RcInfoBackgroundBlue, R.color.RcInfoBlue),
    FIXED("1", R.color.RcSuccessBackgroundGreen, R.color.RcSuccessGreen),
    /**
     * UN_FIXED and UN_FIXED_NEXT share the same yellow pair and differ only in code.
     */
    UN_FIXED("2", R.color.RcWarningBackgroundYellow, R.color.RcWarningYellow),
    PREVIOUS("3", R.color.RcObjectGray5, R.color.RcTextGray1),
    UN_FIXED_NEXT("4", R.color.RcWarningBackgroundYellow, R.color.RcWarningYellow),
    /**
     * FAMILY uses 0 for both colors, which Android treats as no resource, so code that resolves
     * these ids has to check for 0 first.
     */
    FAMILY("F", 0, 0);

    public static final Companion companion = new Companion(null);
    private final int backgroundColorResId;
    private final String code;
    private final int textColorResId;

    FixedStatus(String code, int backgroundColorResId, int textColorResId) {
        this.code = code;
        this.backgroundColorResId = backgroundColorResId;
        this.textColorResId = textColorResId;
    }

    public final int getBackgroundColorResId() {
        return this.backgroundColorResId;
    }

    public final int getTextColorResId() {
        return this.textColorResId;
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
         * Returns the first constant whose code matches, comparing with the null-safe areEqual.
         * "F" gives FAMILY, and any unmatched code, or null, gives null.
         */
        public final FixedStatus fromCode(String code) {
            FixedStatus[] fixedStatuses = FixedStatus.values();
            for (FixedStatus fixedStatus : fixedStatuses) {
                if (Intrinsics.areEqual(fixedStatus.getCode(), code)) {
                    return fixedStatus;
                }
            }
            return null;
        }
    }
}
