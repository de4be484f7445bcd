/*
 * Holds one row of checked-cancel state: a card hash, a year-month string, a checked-item count,
 * and creation and update datetime strings. The DAO builds instances from cursor rows and reads
 * the getters to bind insert and delete parameters, so the five fields mirror the table's five
 * columns. Two items are equal only when all five fields match.
 */
package app.statement;

import kotlin.jvm.internal.Intrinsics;

public final class StatementCancelCheckedItem {
    /**
     * Together with yearMonth, this is the value the DAO uses to find and delete a row.
     */
    private final String cardIdHash;
    private final String yearMonth;
    private final int checkedItemCount;
    private final String createDatetime;
    private final String updateDatetime;

    public StatementCancelCheckedItem(String cardIdHash, String yearMonth, int checkedItemCount, String createDatetime, String updateDatetime) {
        this.cardIdHash = cardIdHash;
        this.yearMonth = yearMonth;
        this.checkedItemCount = checkedItemCount;
        this.createDatetime = createDatetime;
        this.updateDatetime = updateDatetime;
    }

    public final String getCardIdHash() {
        return this.cardIdHash;
    }

    public final String getYearMonth() {
        return this.yearMonth;
    }

    public final int getCheckedItemCount() {
        return this.checkedItemCount;
    }

    public final String getCreateDatetime() {
        return this.createDatetime;
    }

    public final String getUpdateDatetime() {
        return this.updateDatetime;
    }

    @Override
    public String toString() {
        return "StatementCancelCheckedItem(cardIdHash=" + this.cardIdHash + ", yearMonth=" + this.yearMonth + ", checkedItemCount=" + this.checkedItemCount + ", createDatetime=" + this.createDatetime + ", updateDatetime=" + this.updateDatetime + ')';
    }

    @Override
    public int hashCode() {
        // Folds the fields in constructor order using result * 31 + next. For example, if the
        // first two hashes were 1 and 2, the result after two steps is 1 * 31 + 2 = 33.
        int result = this.cardIdHash.hashCode();
        result = result * 31 + this.yearMonth.hashCode();
        result = result * 31 + Integer.hashCode(this.checkedItemCount);
        result = result * 31 + this.createDatetime.hashCode();
        result = result * 31 + this.updateDatetime.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof StatementCancelCheckedItem)) {
            return false;
        } else {
            StatementCancelCheckedItem item = (StatementCancelCheckedItem) other;
            // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so null
            // strings read from the database still compare correctly.
            if (!Intrinsics.areEqual(this.cardIdHash, item.cardIdHash)) {
                return false;
            } else if (!Intrinsics.areEqual(this.yearMonth, item.yearMonth)) {
                return false;
            } else if (this.checkedItemCount != item.checkedItemCount) {
                return false;
            } else if (!Intrinsics.areEqual(this.createDatetime, item.createDatetime)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.updateDatetime, item.updateDatetime);
            }
        }
    }
}
