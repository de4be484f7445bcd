/*
 * Lists the sort orders offered for statements, each with a title and a description string
 * resource. Companion.fromName restores a stored choice by constant name and falls back to a
 * default when the name is unknown.
 */
package statement2;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum StatementSortType {
    DATE_DESCEND(R.string.statementSortDateDescendTitle, R.string.statementSortDateDescend),
    DATE_ASCEND(R.string.statementSortDateAscendTitle, R.string.statementSortDateAscend),
    AMOUNT_DESCEND(R.string.statementSortAmountDescendTitle, R.string.statementSortAmountDescend),
    AMOUNT_ASCEND(R.string.statementSortAmountAscendTitle, R.string.statementSortAmountAscend),
    /**
     * MERCHANT_NAME uses the same resource for both title and description.
     */
    MERCHANT_NAME(R.string.statementSortMerchantName, R.string.statementSortMerchantName);

    public static final Companion companion = new Companion(null);
    private final int descriptionResId;
    private final int titleResId;

    StatementSortType(int titleResId, int descriptionResId) {
        this.titleResId = titleResId;
        this.descriptionResId = descriptionResId;
    }

    public final int getDescriptionResId() {
        return this.descriptionResId;
    }

    public final int getTitleResId() {
        return this.titleResId;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        /**
         * Compares against name() exactly, so "DATE_DESCEND" gives DATE_DESCEND, while
         * "date_descend" or an empty string falls back to DATE_ASCEND. Unlike valueOf, it never
         * throws on an unknown name, but a null name is rejected by the parameter check.
         */
        public final StatementSortType fromName(String name) {
            Intrinsics.checkNotNullParameter(name, "name");
            StatementSortType[] statementSortTypes = StatementSortType.values();
            for (StatementSortType statementSortType : statementSortTypes) {
                if (Intrinsics.areEqual(statementSortType.name(), name)) {
                    return statementSortType;
                }
            }
            return StatementSortType.DATE_ASCEND;
        }
    }
}
