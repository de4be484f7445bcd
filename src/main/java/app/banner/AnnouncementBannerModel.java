/*
 * Holds five nullable strings for one banner (an image URL, an action key, a target URL and two
 * flag strings) as a mutable value object. equals, hashCode and toString all read the same five
 * fields in the same order, so two instances are equal exactly when every field matches, with two
 * nulls counting as a match. Every field has a setter and every field feeds hashCode, so mutating
 * an instance while it is a key in a hash-based collection changes its hash and lookups can miss
 * it.
 */
package app.banner;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AnnouncementBannerModel {
    private String actionKey;
    private String imageUrl;
    /**
     * Kept as raw text: nothing in this class parses it into a boolean, so callers decide which
     * values count as set; the same holds for ssoLoginFlag.
     */
    private String openInternalBrowserFlag;
    private String ssoLoginFlag;
    private String targetUrl;

    /**
     * Stores each argument exactly as given with no null check, so any of the five fields may
     * start out null.
     */
    public AnnouncementBannerModel(String imageUrl, String actionKey, String targetUrl, String openInternalBrowserFlag, String ssoLoginFlag) {
        this.imageUrl = imageUrl;
        this.actionKey = actionKey;
        this.targetUrl = targetUrl;
        this.openInternalBrowserFlag = openInternalBrowserFlag;
        this.ssoLoginFlag = ssoLoginFlag;
    }

    // Each bit set in mask replaces the matching argument with null.
    public AnnouncementBannerModel(String imageUrl, String actionKey, String targetUrl, String openInternalBrowserFlag, String ssoLoginFlag, int mask, DefaultConstructorMarker marker) {
        // Example: mask 5 sets bits 1 and 4, so imageUrl and targetUrl become null while the other
        // three arguments pass through unchanged; marker is never read.
        this((mask & 1) != 0 ? null : imageUrl, (mask & 2) != 0 ? null : actionKey, (mask & 4) != 0 ? null : targetUrl, (mask & 8) != 0 ? null : openInternalBrowserFlag, (mask & 16) != 0 ? null : ssoLoginFlag);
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

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AnnouncementBannerModel)) {
            return false;
        }
        AnnouncementBannerModel announcementBannerModel = (AnnouncementBannerModel) other;
        // Fields are compared in constructor order and the first mismatch returns false;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the left
        // value.
        if (!Intrinsics.areEqual(this.imageUrl, announcementBannerModel.imageUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.actionKey, announcementBannerModel.actionKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.targetUrl, announcementBannerModel.targetUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.openInternalBrowserFlag, announcementBannerModel.openInternalBrowserFlag)) {
            return false;
        }
        return Intrinsics.areEqual(this.ssoLoginFlag, announcementBannerModel.ssoLoginFlag);
    }

    public final void setActionKey(String actionKey) {
        this.actionKey = actionKey;
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final void setOpenInternalBrowserFlag(String openInternalBrowserFlag) {
        this.openInternalBrowserFlag = openInternalBrowserFlag;
    }

    public int hashCode() {
        String imageUrl = this.imageUrl;
        int ssoLoginFlagHash = 0;
        // Each null field contributes 0, so an instance with all five fields null hashes to 0.
        // With only imageUrl set to a string whose hash is h, the result is h * 31^4, wrapped to
        // int, because that term is multiplied by 31 once here and then after each of the next
        // three fields.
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

    public final void setSsoLoginFlag(String ssoLoginFlag) {
        this.ssoLoginFlag = ssoLoginFlag;
    }

    public final void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public String toString() {
        // Null fields print as the word null, so an unset field and the string "null" look the
        // same in this output even though equals tells them apart.
        return "AnnouncementBannerModel(imageUrl=" + this.imageUrl + ", actionKey=" + this.actionKey + ", targetUrl=" + this.targetUrl + ", openInternalBrowserFlag=" + this.openInternalBrowserFlag + ", ssoLoginFlag=" + this.ssoLoginFlag + ')';
    }
}
