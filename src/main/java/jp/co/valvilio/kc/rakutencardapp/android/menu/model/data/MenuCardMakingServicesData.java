/*
 * Immutable JSON section model that groups a title, a list of MenuItemModelData service entries
 * and one MenuBottomBannerData, which Gson nests from the bottomBanner object. Equality and
 * hashing delegate to the list and the banner. Two sections are therefore equal only when their
 * items and their banners also compare equal.
 */
package jp.co.valvilio.kc.rakutencardapp.android.menu.model.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MenuCardMakingServicesData {
    @SerializedName("bottomBanner")
    private final MenuBottomBannerData bottomBanner;
    /**
     * By the List contract, equality here is element-wise and order-sensitive. The same items in a
     * different order make two sections unequal.
     */
    @SerializedName("serviceList")
    private final List<MenuItemModelData> serviceList;
    @SerializedName("title")
    private final String title;

    public MenuCardMakingServicesData(String title, List<MenuItemModelData> serviceList, MenuBottomBannerData bottomBanner) {
        this.title = title;
        this.serviceList = serviceList;
        this.bottomBanner = bottomBanner;
    }

    public final MenuBottomBannerData getBottomBanner() {
        return this.bottomBanner;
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
        if (!(obj instanceof MenuCardMakingServicesData)) {
            return false;
        }
        MenuCardMakingServicesData menuCardMakingServicesData = (MenuCardMakingServicesData) obj;
        return !Intrinsics.areEqual(this.title, menuCardMakingServicesData.title) ? false : !Intrinsics.areEqual(this.serviceList, menuCardMakingServicesData.serviceList) ? false : !Intrinsics.areEqual(this.bottomBanner, menuCardMakingServicesData.bottomBanner) ? false : true;
    }

    @Override
    public int hashCode() {
        // Combines the title, list and banner hashes with the 31 multiplier, using 0 for nulls.
        // The list hash in turn depends on each MenuItemModelData.hashCode.
        return (((((this.title == null ? 0 : this.title.hashCode()) * 31) + (this.serviceList == null ? 0 : this.serviceList.hashCode())) * 31) + (this.bottomBanner == null ? 0 : this.bottomBanner.hashCode()));
    }

    @Override
    public String toString() {
        return "MenuCardMakingServicesData(title=" + this.title + ", serviceList=" + this.serviceList + ", bottomBanner=" + this.bottomBanner + ")";
    }
}
