/*
 * Mutable value object for a campaign banner, made of a nullable code, a nullable name and an
 * externalBrowser flag. equals, hashCode and toString read all three fields, but only the code and
 * the flag have getters, so the name can be set yet only shows up again through equality or
 * toString.
 */
package app.banner;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CampaignBannerModel {
    private String campaignCode;
    private String campaignName;
    private boolean externalBrowser;

    /**
     * Builds the same object as the mask constructor with all three bits set (mask 7): null code,
     * null name and externalBrowser false.
     */
    public CampaignBannerModel() {
        this(null, null, false);
    }

    public CampaignBannerModel(String campaignCode, String campaignName, boolean externalBrowser) {
        this.campaignCode = campaignCode;
        this.campaignName = campaignName;
        this.externalBrowser = externalBrowser;
    }

    // Each bit set in mask replaces the matching argument with its default.
    public CampaignBannerModel(String campaignCode, String campaignName, boolean externalBrowser, int mask, DefaultConstructorMarker marker) {
        // Example: mask 4 keeps both strings as passed and forces externalBrowser to false,
        // whatever value the caller gave.
        this((mask & 1) != 0 ? null : campaignCode, (mask & 2) != 0 ? null : campaignName, (mask & 4) != 0 ? false : externalBrowser);
    }

    public final String getCampaignCode() {
        return this.campaignCode;
    }

    public final boolean getExternalBrowser() {
        return this.externalBrowser;
    }

    public final void setCampaignCode(String campaignCode) {
        this.campaignCode = campaignCode;
    }

    public final void setCampaignName(String campaignName) {
        this.campaignName = campaignName;
    }

    public final void setExternalBrowser(boolean externalBrowser) {
        this.externalBrowser = externalBrowser;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CampaignBannerModel)) {
            return false;
        }
        CampaignBannerModel campaignBannerModel = (CampaignBannerModel) other;
        if (!Intrinsics.areEqual(this.campaignCode, campaignBannerModel.campaignCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.campaignName, campaignBannerModel.campaignName)) {
            return false;
        }
        // The flag is compared by value, and only after both strings have matched.
        return this.externalBrowser == campaignBannerModel.externalBrowser;
    }

    public int hashCode() {
        String campaignCode = this.campaignCode;
        int campaignNameHash = 0;
        int hashCode = (campaignCode == null ? 0 : campaignCode.hashCode()) * 31;
        String campaignName = this.campaignName;
        if (campaignName != null) {
            campaignNameHash = campaignName.hashCode();
        }
        // The flag adds 1 or 0 after the last multiply, so two instances that differ only in
        // externalBrowser have hashes one apart (modulo int wraparound).
        return ((hashCode + campaignNameHash) * 31) + (this.externalBrowser ? 1 : 0);
    }

    public String toString() {
        return "CampaignBannerModel(campaignCode=" + this.campaignCode + ", campaignName=" + this.campaignName + ", externalBrowser=" + this.externalBrowser + ')';
    }
}
