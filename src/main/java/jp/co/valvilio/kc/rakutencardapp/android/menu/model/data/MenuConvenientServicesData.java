/*
 * Immutable JSON section model for a titled service list of MenuItemModelData entries. It also
 * carries a display order and a close flag, both kept as raw strings. The getters return the
 * fields as stored with no parsing, so any ordering or flag check happens in the calling code.
 * Equality and hashing include the list, so they depend on the item model's own equals and
 * hashCode.
 */
package jp.co.valvilio.kc.rakutencardapp.android.menu.model.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MenuConvenientServicesData {
    @SerializedName("allowCloseFlag")
    private final String allowCloseFlag;
    /**
     * Held as a string, so comparing two values as text orders "10" before "2".
     */
    @SerializedName("displayOrder")
    private final String displayOrder;
    @SerializedName("serviceList")
    private final List<MenuItemModelData> serviceList;
    @SerializedName("title")
    private final String title;

    /**
     * The parameter order (displayOrder, title, allowCloseFlag, serviceList) differs from the
     * declaration order. It is the order that equals, hashCode and toString follow.
     */
    public MenuConvenientServicesData(String displayOrder, String title, String allowCloseFlag, List<MenuItemModelData> serviceList) {
        this.displayOrder = displayOrder;
        this.title = title;
        this.allowCloseFlag = allowCloseFlag;
        this.serviceList = serviceList;
    }

    public final String getAllowCloseFlag() {
        return this.allowCloseFlag;
    }

    public final String getDisplayOrder() {
        return this.displayOrder;
    }

    public final List<MenuItemModelData> getServiceList() {
        return this.serviceList;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MenuConvenientServicesData)) {
            return false;
        }
        MenuConvenientServicesData menuConvenientServicesData = (MenuConvenientServicesData) obj;
        // The four fields are compared in constructor order with null-safe equality. The list
        // comparison is element-wise and order-sensitive.
        return !Intrinsics.areEqual(this.displayOrder, menuConvenientServicesData.displayOrder) ? false : !Intrinsics.areEqual(this.title, menuConvenientServicesData.title) ? false : !Intrinsics.areEqual(this.allowCloseFlag, menuConvenientServicesData.allowCloseFlag) ? false : !Intrinsics.areEqual(this.serviceList, menuConvenientServicesData.serviceList) ? false : true;
    }

    @Override
    public int hashCode() {
        // If only displayOrder is "1" (hash 49) and the rest are null, the hash is 49*31*31*31 =
        // 1459759.
        return (((((((this.displayOrder == null ? 0 : this.displayOrder.hashCode()) * 31) + (this.title == null ? 0 : this.title.hashCode())) * 31) + (this.allowCloseFlag == null ? 0 : this.allowCloseFlag.hashCode())) * 31) + (this.serviceList == null ? 0 : this.serviceList.hashCode()));
    }

    @Override
    public String toString() {
        return "MenuConvenientServicesData(displayOrder=" + this.displayOrder + ", title=" + this.title + ", allowCloseFlag=" + this.allowCloseFlag + ", serviceList=" + this.serviceList + ")";
    }
}
