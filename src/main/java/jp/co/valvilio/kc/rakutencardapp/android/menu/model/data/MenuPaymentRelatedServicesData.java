/*
 * Describes a payment-related menu section: a display order, a title, a close flag and a display
 * style, all strings, plus a list of MenuItemModelData entries that Gson fills from a JSON array.
 * The object is immutable apart from the list it was given, which is stored and returned as is.
 * Two sections are equal only when the four strings match as text and the lists hold equal entries
 * in the same order.
 */
package jp.co.valvilio.kc.rakutencardapp.android.menu.model.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MenuPaymentRelatedServicesData {

    @SerializedName("displayOrder")
    private final String displayOrder;

    public final String getDisplayOrder() {
        return this.displayOrder;
    }

    @SerializedName("title")
    private final String title;

    public final String getTitle() {
        return this.title;
    }

    @SerializedName("allowCloseFlag")
    private final String allowCloseFlag;

    public final String getAllowCloseFlag() {
        return this.allowCloseFlag;
    }

    /**
     * Stored as text and never interpreted in this class; only equality, hashing and toString use
     * it.
     */
    @SerializedName("displayStyle")
    private final String displayStyle;

    public final String getDisplayStyle() {
        return this.displayStyle;
    }

    @SerializedName("serviceList")
    private final List<MenuItemModelData> serviceList;

    public final List<MenuItemModelData> getServiceList() {
        return this.serviceList;
    }

    /**
     * The serviceList reference is kept without a copy or a null check, so a later change to that
     * list alters this object's equals and hashCode.
     */
    public MenuPaymentRelatedServicesData(
            String displayOrder,
            String title,
            String allowCloseFlag,
            String displayStyle,
            List<MenuItemModelData> serviceList) {

        this.displayOrder = displayOrder;
        this.title = title;
        this.allowCloseFlag = allowCloseFlag;
        this.displayStyle = displayStyle;
        this.serviceList = serviceList;

    }

    /**
     * serviceList compares by List.equals: equal size and pairwise equal MenuItemModelData in
     * order. A null list never equals a non-null list, even an empty one.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) { return true; }
        if (!(obj instanceof MenuPaymentRelatedServicesData)) { return false; }
        MenuPaymentRelatedServicesData _this = (MenuPaymentRelatedServicesData) obj;

        if (!Intrinsics.areEqual(this.displayOrder, _this.displayOrder)) { return false; }
        if (!Intrinsics.areEqual(this.title, _this.title)) { return false; }
        if (!Intrinsics.areEqual(this.allowCloseFlag, _this.allowCloseFlag)) { return false; }
        if (!Intrinsics.areEqual(this.displayStyle, _this.displayStyle)) { return false; }
        if (!Intrinsics.areEqual(this.serviceList, _this.serviceList)) { return false; }

        return true;
    }

    /**
     * Multiplies by 31 before adding each field's hash, with null adding 0. With only displayStyle
     * "a" set, the result is 97 times 31, 3007. An empty list adds 1, so it hashes differently
     * from a null list.
     */
    @Override
    public int hashCode() {
        int result = 0;

        result = result * 0x1f + (this.displayOrder == null ? 0 : this.displayOrder.hashCode());
        result = result * 0x1f + (this.title == null ? 0 : this.title.hashCode());
        result = result * 0x1f + (this.allowCloseFlag == null ? 0 : this.allowCloseFlag.hashCode());
        result = result * 0x1f + (this.displayStyle == null ? 0 : this.displayStyle.hashCode());
        result = result * 0x1f + (this.serviceList == null ? 0 : this.serviceList.hashCode());

        return result;
    }

    /**
     * Each service prints through MenuItemModelData.toString, so every entry's fields appear in
     * the output.
     */
    @Override
    public String toString() {
        return "MenuPaymentRelatedServicesData(displayOrder=" + this.displayOrder + ", title=" + this.title
                + ", allowCloseFlag=" + this.allowCloseFlag + ", displayStyle=" + this.displayStyle
                + ", serviceList=" + this.serviceList + ")";
    }
}
