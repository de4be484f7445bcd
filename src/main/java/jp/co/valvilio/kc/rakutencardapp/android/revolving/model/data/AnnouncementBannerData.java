/*
 * Immutable holder for one announcement banner, read from JSON by Gson through its @SerializedName
 * keys and held as a nested field of RevolvingData. Its five String fields are set once and read
 * through getters. All five take part in equality, hashing and the text form, so two banners with
 * the same five strings count as the same value in maps and sets.
 */
package jp.co.valvilio.kc.rakutencardapp.android.revolving.model.data;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class AnnouncementBannerData {
    /**
     * Each JSON key matches its field name; a Java field can be renamed without changing the wire
     * format only while the annotation value stays the same.
     */
    @SerializedName(value = "actionKey")
    private final String actionKey;
    @SerializedName(value = "imageUrl")
    private final String imageUrl;
    /**
     * Both flags are kept as raw strings, so callers compare text rather than test a boolean.
     */
    @SerializedName(value = "openInternalBrowserFlag")
    private final String openInternalBrowserFlag;
    @SerializedName(value = "ssoLoginFlag")
    private final String ssoLoginFlag;
    @SerializedName(value = "targetUrl")
    private final String targetUrl;

    /**
     * Parameters come in a different order from the field declarations, with imageUrl first; since
     * all five are Strings, swapping two arguments still compiles.
     */
    public AnnouncementBannerData(String imageUrl, String actionKey, String targetUrl, String openInternalBrowserFlag, String ssoLoginFlag) {
        this.imageUrl = imageUrl;
        this.actionKey = actionKey;
        this.targetUrl = targetUrl;
        this.openInternalBrowserFlag = openInternalBrowserFlag;
        this.ssoLoginFlag = ssoLoginFlag;
    }

    public final String getActionKey() {
        return this.actionKey;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final String getOpenInternalBrowserFlag() {
        return this.openInternalBrowserFlag;
    }

    public final String getSsoLoginFlag() {
        return this.ssoLoginFlag;
    }

    public final String getTargetUrl() {
        return this.targetUrl;
    }

    /**
     * Compares the five fields null-safely in constructor order and stops at the first mismatch;
     * two nulls count as equal.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AnnouncementBannerData)) {
            return false;
        }
        AnnouncementBannerData announcementBannerData = (AnnouncementBannerData) o;
        if (!Intrinsics.areEqual(this.imageUrl, announcementBannerData.imageUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.actionKey, announcementBannerData.actionKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.targetUrl, announcementBannerData.targetUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.openInternalBrowserFlag, announcementBannerData.openInternalBrowserFlag)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ssoLoginFlag, announcementBannerData.ssoLoginFlag)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the fields in the same order as equals, multiplying by 31 between terms, with a null
     * adding 0. For example, with only imageUrl set to "a" (hash 97), the running value goes 3007,
     * 93217, 2889727, 89581537, and 89581537 is returned.
     */
    public int hashCode() {
        String imageUrl = this.imageUrl;
        int ssoLoginFlagHash = 0;
        int hashCode = (imageUrl == null ? 0 : imageUrl.hashCode()) * 31;
        String actionKey = this.actionKey;
        int hashCode2 = (hashCode + (actionKey == null ? 0 : actionKey.hashCode())) * 31;
        String targetUrl = this.targetUrl;
        int hashCode3 = (hashCode2 + (targetUrl == null ? 0 : targetUrl.hashCode())) * 31;
        String openInternalBrowserFlag = this.openInternalBrowserFlag;
        int hashCode4 = (hashCode3 + (openInternalBrowserFlag == null ? 0 : openInternalBrowserFlag.hashCode())) * 31;
        String ssoLoginFlag = this.ssoLoginFlag;
        if (ssoLoginFlag != null) {
            ssoLoginFlagHash = ssoLoginFlag.hashCode();
        }
        return hashCode4 + ssoLoginFlagHash;
    }

    public String toString() {
        return "AnnouncementBannerData(imageUrl=" + this.imageUrl + ", actionKey=" + this.actionKey + ", targetUrl=" + this.targetUrl + ", openInternalBrowserFlag=" + this.openInternalBrowserFlag + ", ssoLoginFlag=" + this.ssoLoginFlag + ')';
    }
}
