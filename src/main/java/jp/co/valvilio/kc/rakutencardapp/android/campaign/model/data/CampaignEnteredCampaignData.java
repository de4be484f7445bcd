/*
 * Immutable record for one campaign, used as an element of CampaignData's enteredCampaignList and
 * filled by Gson from the annotated JSON keys. It holds the campaign's name and codes, image and
 * target URLs, display and start/end date strings, three type strings, a list of category strings
 * and a message string. All thirteen values are stored as given and may be null. equals, hashCode
 * and toString walk the thirteen fields in declaration order.
 */
package jp.co.valvilio.kc.rakutencardapp.android.campaign.model.data;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class CampaignEnteredCampaignData {
    @SerializedName("campaignName")
    private final String campaignName;

    @SerializedName("campaignCode")
    private final String campaignCode;

    @SerializedName("campaignGds")
    private final String campaignGds;

    @SerializedName("imageUrl")
    private final String imageUrl;

    @SerializedName("targetUrl")
    private final String targetUrl;

    /**
     * The date and time values stay plain strings; this class never parses or checks them.
     */
    @SerializedName("displayDateTime")
    private final String displayDateTime;

    @SerializedName("startDate")
    private final String startDate;

    @SerializedName("endDate")
    private final String endDate;

    @SerializedName("incentiveMethodType")
    private final String incentiveMethodType;

    @SerializedName("entryType")
    private final String entryType;

    @SerializedName("campaignDetailType")
    private final String campaignDetailType;
    /**
     * The list reference is stored as given and returned unchanged by getCategories, so changes to
     * the list affect equals and hashCode.
     */
    @SerializedName("categories")
    private final List<String> categories;

    @SerializedName("shortStepEntryDoneMsg")
    private final String shortStepEntryDoneMsg;

    /**
     * The constructor does no null checks and no conversion; it is a plain field-by-field
     * assignment.
     */
    public CampaignEnteredCampaignData(
        String campaignName,
        String campaignCode,
        String campaignGds,
        String imageUrl,
        String targetUrl,
        String displayDateTime,
        String startDate,
        String endDate,
        String incentiveMethodType,
        String entryType,
        String campaignDetailType,
        List<String> categories,
        String shortStepEntryDoneMsg
    ) {
        this.campaignName = campaignName;
        this.campaignCode = campaignCode;
        this.campaignGds = campaignGds;
        this.imageUrl = imageUrl;
        this.targetUrl = targetUrl;
        this.displayDateTime = displayDateTime;
        this.startDate = startDate;
        this.endDate = endDate;
        this.incentiveMethodType = incentiveMethodType;
        this.entryType = entryType;
        this.campaignDetailType = campaignDetailType;
        this.categories = categories;
        this.shortStepEntryDoneMsg = shortStepEntryDoneMsg;
    }

    public final String getCampaignCode() {
        return this.campaignCode;
    }

    public final String getCampaignDetailType() {
        return this.campaignDetailType;
    }

    public final String getCampaignGds() {
        return this.campaignGds;
    }

    public final String getCampaignName() {
        return this.campaignName;
    }

    public final List<String> getCategories() {
        return this.categories;
    }

    public final String getDisplayDateTime() {
        return this.displayDateTime;
    }

    public final String getEndDate() {
        return this.endDate;
    }

    public final String getEntryType() {
        return this.entryType;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final String getIncentiveMethodType() {
        return this.incentiveMethodType;
    }

    public final String getShortStepEntryDoneMsg() {
        return this.shortStepEntryDoneMsg;
    }

    public final String getStartDate() {
        return this.startDate;
    }

    public final String getTargetUrl() {
        return this.targetUrl;
    }

    /**
     * Fields are compared null-safely in declaration order, and the method returns false at the
     * first mismatch. categories uses List.equals, so the same strings in a different order count
     * as different.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CampaignEnteredCampaignData)) {
            return false;
        } else {
            CampaignEnteredCampaignData data = (CampaignEnteredCampaignData) other;
            if (!Intrinsics.areEqual(this.campaignName, data.campaignName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.campaignCode, data.campaignCode)) {
                return false;
            } else if (!Intrinsics.areEqual(this.campaignGds, data.campaignGds)) {
                return false;
            } else if (!Intrinsics.areEqual(this.imageUrl, data.imageUrl)) {
                return false;
            } else if (!Intrinsics.areEqual(this.targetUrl, data.targetUrl)) {
                return false;
            } else if (!Intrinsics.areEqual(this.displayDateTime, data.displayDateTime)) {
                return false;
            } else if (!Intrinsics.areEqual(this.startDate, data.startDate)) {
                return false;
            } else if (!Intrinsics.areEqual(this.endDate, data.endDate)) {
                return false;
            } else if (!Intrinsics.areEqual(this.incentiveMethodType, data.incentiveMethodType)) {
                return false;
            } else if (!Intrinsics.areEqual(this.entryType, data.entryType)) {
                return false;
            } else if (!Intrinsics.areEqual(this.campaignDetailType, data.campaignDetailType)) {
                return false;
            } else if (!Intrinsics.areEqual(this.categories, data.categories)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.shortStepEntryDoneMsg, data.shortStepEntryDoneMsg);
            }
        }
    }

    /**
     * The result is (...((h1*31 + h2)*31 + h3)...)*31 + h13 over the thirteen fields in order,
     * with a null field counting as 0 and int overflow wrapping.
     */
    @Override
    public int hashCode() {
        String value = this.campaignName;
        int nullHash = 0;
        int fieldHash;
        // The multiplier is set to 31 on both branches. Widened to int in each multiplication, it
        // works only as the constant factor.
        byte multiplier;
        if (value == null) {
            fieldHash = 0;
            multiplier = 31;
        } else {
            int nameHash = value.hashCode();
            multiplier = 31;
            fieldHash = nameHash;
        }

        value = this.campaignCode;
        int result;
        if (value == null) {
            result = 0;
        } else {
            result = value.hashCode();
        }

        // This folds the first two fields. For example, campaignName "a" (97) and campaignCode "b"
        // (98) give (97*31 + 98)*31 = 3105*31 = 96255.
        result = (fieldHash * multiplier + result) * multiplier;
        value = this.campaignGds;
        int valueHash;
        if (value == null) {
            valueHash = 0;
        } else {
            valueHash = value.hashCode();
        }

        result = (result + valueHash) * multiplier;
        value = this.imageUrl;
        if (value == null) {
            valueHash = 0;
        } else {
            valueHash = value.hashCode();
        }

        result = (result + valueHash) * multiplier;
        value = this.targetUrl;
        if (value == null) {
            valueHash = 0;
        } else {
            valueHash = value.hashCode();
        }

        result = (result + valueHash) * multiplier;
        value = this.displayDateTime;
        if (value == null) {
            valueHash = 0;
        } else {
            valueHash = value.hashCode();
        }

        result = (result + valueHash) * multiplier;
        value = this.startDate;
        if (value == null) {
            valueHash = 0;
        } else {
            valueHash = value.hashCode();
        }

        result = (result + valueHash) * multiplier;
        value = this.endDate;
        if (value == null) {
            valueHash = 0;
        } else {
            valueHash = value.hashCode();
        }

        result = (result + valueHash) * multiplier;
        value = this.incentiveMethodType;
        if (value == null) {
            valueHash = 0;
        } else {
            valueHash = value.hashCode();
        }

        result = (result + valueHash) * multiplier;
        value = this.entryType;
        if (value == null) {
            valueHash = 0;
        } else {
            valueHash = value.hashCode();
        }

        result = (result + valueHash) * multiplier;
        value = this.campaignDetailType;
        if (value == null) {
            valueHash = 0;
        } else {
            valueHash = value.hashCode();
        }

        result = (result + valueHash) * multiplier;
        // List.hashCode combines the element hashes in order, so reordering categories changes the
        // hash.
        List categories = this.categories;
        if (categories == null) {
            valueHash = 0;
        } else {
            valueHash = categories.hashCode();
        }

        result = (result + valueHash) * multiplier;
        value = this.shortStepEntryDoneMsg;
        // nullHash is 0, so a null shortStepEntryDoneMsg leaves the final sum at result.
        fieldHash = nullHash;
        if (value != null) {
            fieldHash = value.hashCode();
        }

        return result + fieldHash;
    }

    @Override
    public String toString() {
        // The categories list is printed through its own toString.
        return "CampaignEnteredCampaignData(campaignName=" + this.campaignName + ", campaignCode=" + this.campaignCode + ", campaignGds=" + this.campaignGds + ", imageUrl=" + this.imageUrl + ", targetUrl=" + this.targetUrl + ", displayDateTime=" + this.displayDateTime + ", startDate=" + this.startDate + ", endDate=" + this.endDate + ", incentiveMethodType=" + this.incentiveMethodType + ", entryType=" + this.entryType + ", campaignDetailType=" + this.campaignDetailType + ", categories=" + this.categories + ", shortStepEntryDoneMsg=" + this.shortStepEntryDoneMsg + ")";
    }
}
