/*
 * Describes one menu group: a display order, a title and a close flag as strings, plus three lists
 * that Gson fills from JSON arrays. Two of the lists, services and other options, hold
 * MenuItemModelData, and the third holds MenuGroupCampaignData. equals and hashCode reach down
 * through the lists, so two groups match only when every element matches in the same order. The
 * fields are final, but each getter returns the stored list itself.
 */
package jp.co.valvilio.kc.rakutencardapp.android.menu.model.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MenuGroupServicesData {

    /**
     * A string, not a number; here it takes part only in equality and hashing, compared as exact
     * text.
     */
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

    @SerializedName("serviceList")
    private final List<MenuItemModelData> serviceList;

    public final List<MenuItemModelData> getServiceList() {
        return this.serviceList;
    }

    @SerializedName("groupCampaignList")
    private final List<MenuGroupCampaignData> groupCampaignList;

    public final List<MenuGroupCampaignData> getGroupCampaignList() {
        return this.groupCampaignList;
    }

    @SerializedName("otherOptionList")
    private final List<MenuItemModelData> otherOptionList;

    public final List<MenuItemModelData> getOtherOptionList() {
        return this.otherOptionList;
    }

    /**
     * Stores each list reference as given, with no copy and no null check. A later change to a
     * list that was passed in therefore shows through its getter and changes hashCode.
     */
    public MenuGroupServicesData(
            String displayOrder,
            String title,
            String allowCloseFlag,
            List<MenuItemModelData> serviceList,
            List<MenuGroupCampaignData> groupCampaignList,
            List<MenuItemModelData> otherOptionList) {

        this.displayOrder = displayOrder;
        this.title = title;
        this.allowCloseFlag = allowCloseFlag;
        this.serviceList = serviceList;
        this.groupCampaignList = groupCampaignList;
        this.otherOptionList = otherOptionList;

    }

    /**
     * The list fields compare by List.equals, which needs equal size and pairwise equal elements
     * in order. Moving one service to another position makes two groups unequal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) { return true; }
        if (!(obj instanceof MenuGroupServicesData)) { return false; }
        MenuGroupServicesData _this = (MenuGroupServicesData) obj;

        if (!Intrinsics.areEqual(this.displayOrder, _this.displayOrder)) { return false; }
        if (!Intrinsics.areEqual(this.title, _this.title)) { return false; }
        if (!Intrinsics.areEqual(this.allowCloseFlag, _this.allowCloseFlag)) { return false; }
        if (!Intrinsics.areEqual(this.serviceList, _this.serviceList)) { return false; }
        if (!Intrinsics.areEqual(this.groupCampaignList, _this.groupCampaignList)) { return false; }
        if (!Intrinsics.areEqual(this.otherOptionList, _this.otherOptionList)) { return false; }

        return true;
    }

    /**
     * A null list adds 0, but an empty list adds its List.hashCode, which is 1. A null list and an
     * empty list therefore hash differently, and equals also treats them as different.
     */
    @Override
    public int hashCode() {
        int result = 0;

        result = result * 0x1f + (this.displayOrder == null ? 0 : this.displayOrder.hashCode());
        result = result * 0x1f + (this.title == null ? 0 : this.title.hashCode());
        result = result * 0x1f + (this.allowCloseFlag == null ? 0 : this.allowCloseFlag.hashCode());
        result = result * 0x1f + (this.serviceList == null ? 0 : this.serviceList.hashCode());
        result = result * 0x1f + (this.groupCampaignList == null ? 0 : this.groupCampaignList.hashCode());
        result = result * 0x1f + (this.otherOptionList == null ? 0 : this.otherOptionList.hashCode());

        return result;
    }

    /**
     * Each list prints through its own toString, which prints every element's toString, so the
     * output grows with each nested entry.
     */
    @Override
    public String toString() {
        return "MenuGroupServicesData(displayOrder=" + this.displayOrder + ", title=" + this.title
                + ", allowCloseFlag=" + this.allowCloseFlag + ", serviceList=" + this.serviceList
                + ", groupCampaignList=" + this.groupCampaignList + ", otherOptionList=" + this.otherOptionList
                + ")";
    }
}
