/*
 * Holds one trouble-support menu section as parsed from JSON, with Gson's @SerializedName tying
 * each field to the key of the same name. The constructor sets all five final fields once, and
 * getters only read them back. equals, hashCode and toString walk the fields in declaration order,
 * so equal sections always hash alike. No field is checked, so any of them may be null.
 */
package jp.co.valvilio.kc.rakutencardapp.android.menu.model.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MenuTroubleSupportData {

    /**
     * Kept as the JSON string. This class never turns it into a number, so any ordering by it
     * happens elsewhere.
     */
    @SerializedName("displayOrder")
    private final String displayOrder;

    @SerializedName("title")
    private final String title;

    /**
     * Stored as a string, not a boolean, and not interpreted anywhere in this class.
     */
    @SerializedName("allowCloseFlag")
    private final String allowCloseFlag;

    @SerializedName("serviceList")
    private final List<MenuItemModelData> serviceList;

    @SerializedName("faqList")
    private final List<MenuFaqData> faqList;

    public MenuTroubleSupportData(final String displayOrder, final String title, final String allowCloseFlag, final List<MenuItemModelData> serviceList, final List<MenuFaqData> faqList) {
        this.displayOrder = displayOrder;
        this.title = title;
        this.allowCloseFlag = allowCloseFlag;
        this.serviceList = serviceList;
        this.faqList = faqList;
    }

    public final String getAllowCloseFlag() {
        return this.allowCloseFlag;
    }

    public final String getDisplayOrder() {
        return this.displayOrder;
    }

    public final List<MenuFaqData> getFaqList() {
        return this.faqList;
    }

    public final List<MenuItemModelData> getServiceList() {
        return this.serviceList;
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * Because the class is final, the instanceof test admits only this exact type.
     * Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so the two lists
     * are compared with List.equals, element by element and in order. The method returns false at
     * the first field that differs.
     */
    public boolean equals(final Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof MenuTroubleSupportData)) {
            return false;
        }
        MenuTroubleSupportData data = (MenuTroubleSupportData) object;
        if (!Intrinsics.areEqual(this.displayOrder, data.displayOrder)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, data.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.allowCloseFlag, data.allowCloseFlag)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.serviceList, data.serviceList)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.faqList, data.faqList)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the fields as h = h * 31 + fieldHash, with null counting as 0. For example,
     * displayOrder "1" (hash 49) with all else null goes 1519, 47089, 1459759, 45252529, and
     * adding 0 for faqList leaves 45252529.
     */
    public int hashCode() {
        String displayOrder = this.displayOrder;
        int hash = 0;
        int hf = (displayOrder == null ? 0 : displayOrder.hashCode()) * 31;
        String title = this.title;
        int hf2 = (hf + (title == null ? 0 : title.hashCode())) * 31;
        String allowCloseFlag = this.allowCloseFlag;
        int hf3 = (hf2 + (allowCloseFlag == null ? 0 : allowCloseFlag.hashCode())) * 31;
        List<MenuItemModelData> serviceList = this.serviceList;
        int hf4 = (hf3 + (serviceList == null ? 0 : serviceList.hashCode())) * 31;
        List<MenuFaqData> faqList = this.faqList;
        // The last field is added without a trailing multiply, so it closes the fold started
        // above.
        if (faqList != null) {
            hash = faqList.hashCode();
        }
        return hf4 + hash;
    }

    public String toString() {
        String displayOrder = this.displayOrder;
        String title = this.title;
        String allowCloseFlag = this.allowCloseFlag;
        List<MenuItemModelData> serviceList = this.serviceList;
        List<MenuFaqData> faqList = this.faqList;
        return "MenuTroubleSupportData(displayOrder=" + displayOrder + ", title=" + title + ", allowCloseFlag=" + allowCloseFlag + ", serviceList=" + serviceList + ", faqList=" + faqList + ")";
    }
}
