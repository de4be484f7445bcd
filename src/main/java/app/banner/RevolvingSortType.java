/*
 * Lists five sort orders, each pairing an icon ID with a title ID given at construction. A saved
 * sort choice is turned back into a constant through Companion.fromSaveName, which matches by
 * constant name.
 */
package app.banner;

import jp.co.valvilio.kc.rakutencardapp.android.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum RevolvingSortType {
    DATE_DESCEND(R.drawable.icon_sort_new_order, R.string.revolving_sort_usage_date_descend),
    DATE_ASCEND(R.drawable.icon_sort_old_order, R.string.revolving_sort_usage_date_ascend),
    AMOUNT_DESCEND(R.drawable.icon_sort_amount_desc, R.string.revolving_sort_payment_descend),
    AMOUNT_ASCEND(R.drawable.icon_sort_amount_ask, R.string.revolving_sort_payment_ascend),
    NAME(R.drawable.icon_sort_name_asc, R.string.revolving_sort_usage_name_ascend);

    /**
     * Single shared instance through which fromSaveName is called.
     */
    public static final Companion Companion = new Companion(null);
    private final int iconResId;
    private final int titleResId;

    RevolvingSortType(int iconResId, int titleResId) {
        this.iconResId = iconResId;
        this.titleResId = titleResId;
    }

    public final int getIconResId() {
        return iconResId;
    }

    public final int getTitleResId() {
        return titleResId;
    }

    public static final class Companion {
        /**
         * The marker argument is ignored; this constructor only delegates to the private one.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}

        // Falls back to DATE_DESCEND when no constant has the saved name.
        public final RevolvingSortType fromSaveName(String sortPreferenceSaveName) {
            // Compares against name() exactly and case-sensitively in declaration order, so "NAME"
            // matches NAME, while "name" or null matches no constant and falls through to the
            // default.
            for (RevolvingSortType type : RevolvingSortType.values()) {
                if (type.name().equals(sortPreferenceSaveName)) {
                    return type;
                }
            }
            return RevolvingSortType.DATE_DESCEND;
        }
    }
}
