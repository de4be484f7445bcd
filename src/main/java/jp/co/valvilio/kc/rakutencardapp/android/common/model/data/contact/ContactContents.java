/*
 * Gson-mapped container joining the chat support section and the contact center section of a
 * response. Both may be null, since the constructor checks neither. Equality, hashing and toString
 * delegate to the nested classes, so two instances are equal only when their whole nested trees
 * match field by field.
 */
package jp.co.valvilio.kc.rakutencardapp.android.common.model.data.contact;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class ContactContents {
    @SerializedName("chatSupport")
    private final ChatSupportData chatSupport;
    @SerializedName("contact")
    private final ContactCenterData contact;

    public ContactContents(ChatSupportData chatSupport, ContactCenterData contact) {
        this.chatSupport = chatSupport;
        this.contact = contact;
    }

    public final ChatSupportData getChatSupport() {
        return this.chatSupport;
    }

    public final ContactCenterData getContact() {
        return this.contact;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContactContents)) {
            return false;
        }
        ContactContents contactContents = (ContactContents) obj;
        return Intrinsics.areEqual(this.chatSupport, contactContents.chatSupport) && Intrinsics.areEqual(this.contact, contactContents.contact);
    }

    @Override
    public int hashCode() {
        ChatSupportData chatSupport = this.chatSupport;
        int contactHash = 0;
        // Null parts add 0. With chatSupport null the result is just contact's hash, and with both
        // null it is 0.
        int hashCode = (chatSupport == null ? 0 : chatSupport.hashCode()) * 31;
        ContactCenterData contact = this.contact;
        if (contact != null) {
            contactHash = contact.hashCode();
        }
        return hashCode + contactHash;
    }

    @Override
    public String toString() {
        return "ContactContents(chatSupport=" + this.chatSupport + ", contact=" + this.contact + ")";
    }
}
