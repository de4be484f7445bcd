/*
 * Holds the useful-services menu section parsed from JSON: an order string, title, flag string, a
 * list of menu items and one nested MenuWalletServiceData object. It has the same layout as the
 * trouble-support section, except that its last field is a single wallet entry rather than a FAQ
 * list. The constructor sets every field once. equals, hashCode and toString read the fields in
 * the same order, and the nested wallet object takes part through its own equals, hashCode and
 * toString.
 */
package jp.co.valvilio.kc.rakutencardapp.android.menu.model.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MenuUsefulServicesData {

    @SerializedName("displayOrder")
    private final String displayOrder;

    @SerializedName("title")
    private final String title;

    /**
     * Kept as the raw JSON string. This class does not read or convert its value.
     */
    @SerializedName("allowCloseFlag")
    private final String allowCloseFlag;

    @SerializedName("serviceList")
    private final List<MenuItemModelData> serviceList;

    /**
     * A single nested object, not a list. Nothing here supplies a default, so a null passed to the
     * constructor stays null.
     */
    @SerializedName("walletService")
    private final MenuWalletServiceData walletService;

    public MenuUsefulServicesData(final String displayOrder, final String title, final String allowCloseFlag, final List<MenuItemModelData> serviceList, final MenuWalletServiceData walletService) {
        this.displayOrder = displayOrder;
        this.title = title;
        this.allowCloseFlag = allowCloseFlag;
        this.serviceList = serviceList;
        this.walletService = walletService;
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

    public final MenuWalletServiceData getWalletService() {
        return this.walletService;
    }

    /**
     * Fields are compared in constructor order, and the first mismatch returns false.
     * walletService is compared with MenuWalletServiceData.equals, so two sections holding
     * distinct but field-equal wallet objects count as equal.
     */
    public boolean equals(final Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof MenuUsefulServicesData)) {
            return false;
        }
        MenuUsefulServicesData data = (MenuUsefulServicesData) object;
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
        if (!Intrinsics.areEqual(this.walletService, data.walletService)) {
            return false;
        }
        return true;
    }

    /**
     * Uses the same 31-based fold as the other menu sections, with null counting as 0, so equal
     * objects give equal hashes. When every field is null the result is 0. walletService adds the
     * hash built from its own two strings.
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
        MenuWalletServiceData walletService = this.walletService;
        if (walletService != null) {
            hash = walletService.hashCode();
        }
        return hf4 + hash;
    }

    /**
     * walletService prints through its own toString, so the output nests
     * "MenuWalletServiceData(...)" inside this one.
     */
    public String toString() {
        String displayOrder = this.displayOrder;
        String title = this.title;
        String allowCloseFlag = this.allowCloseFlag;
        List<MenuItemModelData> serviceList = this.serviceList;
        MenuWalletServiceData walletService = this.walletService;
        return "MenuUsefulServicesData(displayOrder=" + displayOrder + ", title=" + title + ", allowCloseFlag=" + allowCloseFlag + ", serviceList=" + serviceList + ", walletService=" + walletService + ")";
    }
}
