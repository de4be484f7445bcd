/*
 * Holds a record of twelve nullable strings mapped by Gson. Three of them, contentDetail,
 * bannerColorCode and iconUrl, are not final. Of those three, only contentDetail and
 * bannerColorCode have setters, so other code can rewrite them after parsing while iconUrl keeps
 * the value it was given. equals, hashCode and toString cover all twelve fields, the mutable ones
 * included, so their results change whenever a setter runs.
 */
package jp.co.valvilio.kc.rakutencardapp.android.home.model.data.homeinformation;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class HomePickUp {

    /**
     * displayStartDate and displayEndDate are kept as raw strings and never parsed or compared as
     * dates; with no getters, only equals, hashCode and toString read them.
     */
    @SerializedName("displayStartDate")
    private final String displayStartDate;

    @SerializedName("displayEndDate")
    private final String displayEndDate;

    /**
     * Not final: setContentDetail can replace this value after construction or parsing.
     */
    @SerializedName("contentDetail")
    private String contentDetail;

    @SerializedName("bannerColorCode")
    private String bannerColorCode;

    /**
     * Not final, but this class has no setter for it, so only the constructor or Gson assigns it.
     */
    @SerializedName("iconUrl")
    private String iconUrl;

    /**
     * tieUpCode has no getter and is read only by equals, hashCode and toString.
     */
    @SerializedName("tieUpCode")
    private final String tieUpCode;

    @SerializedName("targetUrl")
    private final String targetUrl;

    @SerializedName("actionKey")
    private final String actionKey;

    @SerializedName("openInternalBrowserFlag")
    private final String openInternalBrowserFlag;

    @SerializedName("ssoLoginFlag")
    private final String ssoLoginFlag;

    @SerializedName("ratPageName")
    private final String ratPageName;

    @SerializedName("ratId")
    private final String ratId;

    /**
     * Stores every argument as given with no null checks, so each field may be null.
     */
    public HomePickUp(String displayStartDate, String displayEndDate, String contentDetail, String bannerColorCode, String iconUrl, String tieUpCode, String targetUrl, String actionKey, String openInternalBrowserFlag, String ssoLoginFlag, String ratPageName, String ratId) {
        this.displayStartDate = displayStartDate;
        this.displayEndDate = displayEndDate;
        this.contentDetail = contentDetail;
        this.bannerColorCode = bannerColorCode;
        this.iconUrl = iconUrl;
        this.tieUpCode = tieUpCode;
        this.targetUrl = targetUrl;
        this.actionKey = actionKey;
        this.openInternalBrowserFlag = openInternalBrowserFlag;
        this.ssoLoginFlag = ssoLoginFlag;
        this.ratPageName = ratPageName;
        this.ratId = ratId;
    }

    public final String getActionKey() {
        return this.actionKey;
    }

    public final String getBannerColorCode() {
        return this.bannerColorCode;
    }

    public final String getContentDetail() {
        return this.contentDetail;
    }

    public final String getIconUrl() {
        return this.iconUrl;
    }

    public final String getOpenInternalBrowserFlag() {
        return this.openInternalBrowserFlag;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HomePickUp)) {
            return false;
        }
        HomePickUp homePickUp = (HomePickUp) other;
        // Compares all twelve fields in declaration order with Intrinsics.areEqual, and two nulls
        // count as equal.
        return Intrinsics.areEqual(this.displayStartDate, homePickUp.displayStartDate) && Intrinsics.areEqual(this.displayEndDate, homePickUp.displayEndDate) && Intrinsics.areEqual(this.contentDetail, homePickUp.contentDetail) && Intrinsics.areEqual(this.bannerColorCode, homePickUp.bannerColorCode) && Intrinsics.areEqual(this.iconUrl, homePickUp.iconUrl) && Intrinsics.areEqual(this.tieUpCode, homePickUp.tieUpCode) && Intrinsics.areEqual(this.targetUrl, homePickUp.targetUrl) && Intrinsics.areEqual(this.actionKey, homePickUp.actionKey) && Intrinsics.areEqual(this.openInternalBrowserFlag, homePickUp.openInternalBrowserFlag) && Intrinsics.areEqual(this.ssoLoginFlag, homePickUp.ssoLoginFlag) && Intrinsics.areEqual(this.ratPageName, homePickUp.ratPageName) && Intrinsics.areEqual(this.ratId, homePickUp.ratId);
    }

    public final String getRatId() {
        return this.ratId;
    }

    public final String getRatPageName() {
        return this.ratPageName;
    }

    public final String getSsoLoginFlag() {
        return this.ssoLoginFlag;
    }

    /**
     * Uses the same field order as equals, multiplying by 31 and adding 0 for a null field.
     * Because setBannerColorCode and setContentDetail change fields included here, calling one on
     * an instance held as a HashMap key or HashSet element changes its hash, and the collection
     * can no longer find it.
     */
    public int hashCode() {
        String displayStartDate = this.displayStartDate;
        int hash1 = (displayStartDate == null ? 0 : displayStartDate.hashCode()) * 31;
        String displayEndDate = this.displayEndDate;
        int hash2 = (hash1 + (displayEndDate == null ? 0 : displayEndDate.hashCode())) * 31;
        String contentDetail = this.contentDetail;
        int hash3 = (hash2 + (contentDetail == null ? 0 : contentDetail.hashCode())) * 31;
        String bannerColorCode = this.bannerColorCode;
        int hash4 = (hash3 + (bannerColorCode == null ? 0 : bannerColorCode.hashCode())) * 31;
        String iconUrl = this.iconUrl;
        int hash5 = (hash4 + (iconUrl == null ? 0 : iconUrl.hashCode())) * 31;
        String tieUpCode = this.tieUpCode;
        int hash6 = (hash5 + (tieUpCode == null ? 0 : tieUpCode.hashCode())) * 31;
        String targetUrl = this.targetUrl;
        int hash7 = (hash6 + (targetUrl == null ? 0 : targetUrl.hashCode())) * 31;
        String actionKey = this.actionKey;
        int hash8 = (hash7 + (actionKey == null ? 0 : actionKey.hashCode())) * 31;
        String openInternalBrowserFlag = this.openInternalBrowserFlag;
        int hash9 = (hash8 + (openInternalBrowserFlag == null ? 0 : openInternalBrowserFlag.hashCode())) * 31;
        String ssoLoginFlag = this.ssoLoginFlag;
        int hash10 = (hash9 + (ssoLoginFlag == null ? 0 : ssoLoginFlag.hashCode())) * 31;
        String ratPageName = this.ratPageName;
        int hash11 = (hash10 + (ratPageName == null ? 0 : ratPageName.hashCode())) * 31;
        String ratId = this.ratId;
        return hash11 + (ratId != null ? ratId.hashCode() : 0);
    }

    public final String getTargetUrl() {
        return this.targetUrl;
    }

    /**
     * Replaces the value with no validation; null is accepted, then prints as null in toString and
     * adds 0 in hashCode.
     */
    public final void setBannerColorCode(String bannerColorCode) {
        this.bannerColorCode = bannerColorCode;
    }

    /**
     * Same rules as setBannerColorCode: no validation, and the change is visible to equals,
     * hashCode and toString.
     */
    public final void setContentDetail(String contentDetail) {
        this.contentDetail = contentDetail;
    }

    public String toString() {
        return "HomePickUp(displayStartDate=" + this.displayStartDate + ", displayEndDate=" + this.displayEndDate + ", contentDetail=" + this.contentDetail + ", bannerColorCode=" + this.bannerColorCode + ", iconUrl=" + this.iconUrl + ", tieUpCode=" + this.tieUpCode + ", targetUrl=" + this.targetUrl + ", actionKey=" + this.actionKey + ", openInternalBrowserFlag=" + this.openInternalBrowserFlag + ", ssoLoginFlag=" + this.ssoLoginFlag + ", ratPageName=" + this.ratPageName + ", ratId=" + this.ratId + ")";
    }
}
