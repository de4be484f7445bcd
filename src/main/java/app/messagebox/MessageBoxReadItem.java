/*
 * Immutable record linking one message box id to one card id, with an int uid that defaults to 0.
 * Both strings must be non-null. equals and hashCode include uid, so two items with the same ids
 * but different uids are unequal.
 */
package app.messagebox;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MessageBoxReadItem {
    private final String cardId;
    private final String messageBoxId;
    private final int uid;

    public MessageBoxReadItem(int uid, String messageBoxId, String cardId) {
        // Both checks run before any field is assigned, so a null for either id throws and no
        // partly built item is returned.
        Intrinsics.checkNotNullParameter(messageBoxId, "messageBoxId");
        Intrinsics.checkNotNullParameter(cardId, "cardId");
        this.uid = uid;
        this.messageBoxId = messageBoxId;
        this.cardId = cardId;
    }

    // Applies the default uid when bit 0 of mask is set.
    public MessageBoxReadItem(int uid, String messageBoxId, String cardId, int mask, DefaultConstructorMarker marker) {
        // Only uid has a default; messageBoxId and cardId pass through unchanged and still go
        // through the null checks. Example: mask 1 with uid 7 yields uid 0.
        this((mask & 1) != 0 ? 0 : uid, messageBoxId, cardId);
    }

    public final String getCardId() {
        return this.cardId;
    }

    public final String getMessageBoxId() {
        return this.messageBoxId;
    }

    public final int getUid() {
        return this.uid;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MessageBoxReadItem)) {
            return false;
        }
        MessageBoxReadItem messageBoxReadItem = (MessageBoxReadItem) other;
        if (this.uid != messageBoxReadItem.uid) {
            return false;
        }
        if (!Intrinsics.areEqual(this.messageBoxId, messageBoxReadItem.messageBoxId)) {
            return false;
        }
        return Intrinsics.areEqual(this.cardId, messageBoxReadItem.cardId);
    }

    public int hashCode() {
        // No null branches are needed here, because the constructor guarantees that both strings
        // are non-null.
        return (((Integer.hashCode(this.uid) * 31) + this.messageBoxId.hashCode()) * 31) + this.cardId.hashCode();
    }

    public String toString() {
        return "MessageBoxReadItem(uid=" + this.uid + ", messageBoxId=" + this.messageBoxId + ", cardId=" + this.cardId + ')';
    }
}
