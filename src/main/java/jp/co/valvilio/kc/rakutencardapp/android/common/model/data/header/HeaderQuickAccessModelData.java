/*
 * Gson-mapped header quick-access block with a title, a description and a list of QuickAccessItem
 * entries, all nullable because the constructor checks nothing. Equality and hashing include the
 * list's items, and each item carries a mutable isSelected flag that is part of its own equals and
 * hashCode. Changing an item's selection therefore changes this block's hashCode. Do not mutate a
 * block while it is a key in a hash-based collection.
 */
package jp.co.valvilio.kc.rakutencardapp.android.common.model.data.header;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class HeaderQuickAccessModelData {
    @SerializedName("description")
    private final String description;
    @SerializedName("items")
    private final List<QuickAccessItem> items;
    @SerializedName("title")
    private final String title;

    public HeaderQuickAccessModelData(String title, String description, List<QuickAccessItem> items) {
        this.title = title;
        this.description = description;
        // The list is kept by reference, so the caller and getItems share the same list.
        this.items = items;
    }

    public final String getDescription() {
        return this.description;
    }

    public final List<QuickAccessItem> getItems() {
        return this.items;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HeaderQuickAccessModelData)) {
            return false;
        }
        HeaderQuickAccessModelData headerQuickAccessModelData = (HeaderQuickAccessModelData) obj;
        return Intrinsics.areEqual(this.title, headerQuickAccessModelData.title) && Intrinsics.areEqual(this.description, headerQuickAccessModelData.description) && Intrinsics.areEqual(this.items, headerQuickAccessModelData.items);
    }

    @Override
    public int hashCode() {
        String title = this.title;
        int itemsHash = 0;
        // Folds title, description and items as h = (h + hash) * 31, using 0 for null, with the
        // items hash added last; all three null gives 0.
        int hashCode = (title == null ? 0 : title.hashCode()) * 31;
        String description = this.description;
        int hashCode2 = (hashCode + (description == null ? 0 : description.hashCode())) * 31;
        List<QuickAccessItem> items = this.items;
        if (items != null) {
            itemsHash = items.hashCode();
        }
        return hashCode2 + itemsHash;
    }

    @Override
    public String toString() {
        return "HeaderQuickAccessModelData(title=" + this.title + ", description=" + this.description + ", items=" + this.items + ")";
    }
}
