/*
 * Holds an integer uid and a specific key for one detail-checked row, with equality and hashing
 * over both fields. The DAO binds uid through nullif(?, 0), so a uid of 0 is stored as NULL.
 */
package app.statement;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class StatementDetailCheckedItem {
    private final int uid;
    private final String specificKey;

    public StatementDetailCheckedItem(int uid, String specificKey) {
        this.uid = uid;
        this.specificKey = specificKey;
    }

    // mask の最下位ビットが立っていれば uid は 0 (挿入時に自動採番)
    public StatementDetailCheckedItem(int uid, String specificKey, int mask, DefaultConstructorMarker marker) {
        // For example, mask 3 has bit 0 set and gives uid 0, while mask 2 keeps the uid that was
        // passed in.
        this((mask & 1) != 0 ? 0 : uid, specificKey);
    }

    public final int getUid() {
        return this.uid;
    }

    public final String getSpecificKey() {
        return this.specificKey;
    }

    @Override
    public String toString() {
        return "StatementDetailCheckedItem(uid=" + this.uid + ", specificKey=" + this.specificKey + ')';
    }

    @Override
    public int hashCode() {
        // Starts from the uid and folds in the key, so uid 2 gives 2 * 31 +
        // specificKey.hashCode().
        int result = Integer.hashCode(this.uid);
        result = result * 31 + this.specificKey.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof StatementDetailCheckedItem)) {
            return false;
        } else {
            StatementDetailCheckedItem item = (StatementDetailCheckedItem) other;
            if (this.uid != item.uid) {
                return false;
            } else {
                return Intrinsics.areEqual(this.specificKey, item.specificKey);
            }
        }
    }
}
