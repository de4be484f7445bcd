/*
 * Holds one campaign record as thirteen immutable fields. Each field's JSON key is fixed by
 * @SerializedName, so renaming a Java field leaves the key Gson reads and writes unchanged. In
 * code, the fields can only be set through the constructor and read through the getters. equals,
 * hashCode and toString each cover every field, so two instances with the same values are equal
 * and hash alike. Any field may be null, and all three value methods handle null field by field.
 */
package jp.co.valvilio.kc.rakutencardapp.android.campaign.model.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Declared final, so the exact-type instanceof check in equals cannot be broken by a subclass that
 * adds fields.
 */
public final class CampaignNotEnteredCampaignData {
    /**
     * Each annotation value is the JSON key. Here every key equals its field name, but a rename on
     * either side must keep the annotation matching the payload's key.
     */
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
     * May be null or empty. hashCode gives a null list 0 and an empty list 1, following the List
     * hashCode contract.
     */
    @SerializedName("categories")
    private final List<String> categories;
    @SerializedName("shortStepEntryDoneMsg")
    private final String shortStepEntryDoneMsg;

    /**
     * Assigns every argument as is, with no null checks or copying. The categories list is
     * therefore shared with the caller, and later changes to it show through getCategories, equals
     * and hashCode.
     */
    public CampaignNotEnteredCampaignData(String campaignName, String campaignCode, String campaignGds, String imageUrl, String targetUrl, String displayDateTime, String startDate, String endDate, String incentiveMethodType, String entryType, String campaignDetailType, List<String> categories, String shortStepEntryDoneMsg) {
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

    /**
     * Returns the stored list reference itself, so a caller that modifies it also modifies this
     * record.
     */
    public final List<String> getCategories() {
        return this.categories;
    }

    /**
     * Compares all thirteen fields in declaration order with Intrinsics.areEqual, which counts two
     * nulls as equal and otherwise calls equals. It stops at the first field that differs.
     */
    @Override
    public boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false without touching any field.
        if (!(that instanceof CampaignNotEnteredCampaignData)) {
            return false;
        }
        CampaignNotEnteredCampaignData campaignNotEnteredCampaignData = (CampaignNotEnteredCampaignData) that;
        if (!Intrinsics.areEqual(this.campaignName, campaignNotEnteredCampaignData.campaignName) || !Intrinsics.areEqual(this.campaignCode, campaignNotEnteredCampaignData.campaignCode) || !Intrinsics.areEqual(this.campaignGds, campaignNotEnteredCampaignData.campaignGds) || !Intrinsics.areEqual(this.imageUrl, campaignNotEnteredCampaignData.imageUrl) || !Intrinsics.areEqual(this.targetUrl, campaignNotEnteredCampaignData.targetUrl) || !Intrinsics.areEqual(this.displayDateTime, campaignNotEnteredCampaignData.displayDateTime) || !Intrinsics.areEqual(this.startDate, campaignNotEnteredCampaignData.startDate) || !Intrinsics.areEqual(this.endDate, campaignNotEnteredCampaignData.endDate) || !Intrinsics.areEqual(this.incentiveMethodType, campaignNotEnteredCampaignData.incentiveMethodType) || !Intrinsics.areEqual(this.entryType, campaignNotEnteredCampaignData.entryType) || !Intrinsics.areEqual(this.campaignDetailType, campaignNotEnteredCampaignData.campaignDetailType) || !Intrinsics.areEqual(this.categories, campaignNotEnteredCampaignData.categories) || !Intrinsics.areEqual(this.shortStepEntryDoneMsg, campaignNotEnteredCampaignData.shortStepEntryDoneMsg)) {
            return false;
        }
        return true;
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

    /**
     * Folds the fields in the same order as equals with the 31-multiplier scheme: the running
     * value plus the next field's hash, times 31, with null counting as 0. The arithmetic is int
     * and may wrap.
     */
    @Override
    public int hashCode() {
        String campaignName = this.campaignName;
        // Starts at 0 so a null shortStepEntryDoneMsg adds nothing to the total.
        int lastHash = 0;
        int hashCode = (campaignName == null ? 0 : campaignName.hashCode()) * 31;
        String campaignCode = this.campaignCode;
        int hashCode2 = (hashCode + (campaignCode == null ? 0 : campaignCode.hashCode())) * 31;
        String campaignGds = this.campaignGds;
        int hashCode3 = (hashCode2 + (campaignGds == null ? 0 : campaignGds.hashCode())) * 31;
        String imageUrl = this.imageUrl;
        int hashCode4 = (hashCode3 + (imageUrl == null ? 0 : imageUrl.hashCode())) * 31;
        String targetUrl = this.targetUrl;
        int hashCode5 = (hashCode4 + (targetUrl == null ? 0 : targetUrl.hashCode())) * 31;
        String displayDateTime = this.displayDateTime;
        int hashCode6 = (hashCode5 + (displayDateTime == null ? 0 : displayDateTime.hashCode())) * 31;
        String startDate = this.startDate;
        int hashCode7 = (hashCode6 + (startDate == null ? 0 : startDate.hashCode())) * 31;
        String endDate = this.endDate;
        int hashCode8 = (hashCode7 + (endDate == null ? 0 : endDate.hashCode())) * 31;
        String incentiveMethodType = this.incentiveMethodType;
        int hashCode9 = (hashCode8 + (incentiveMethodType == null ? 0 : incentiveMethodType.hashCode())) * 31;
        String entryType = this.entryType;
        int hashCode10 = (hashCode9 + (entryType == null ? 0 : entryType.hashCode())) * 31;
        String campaignDetailType = this.campaignDetailType;
        int hashCode11 = (hashCode10 + (campaignDetailType == null ? 0 : campaignDetailType.hashCode())) * 31;
        List<String> categories = this.categories;
        int hashCode12 = (hashCode11 + (categories == null ? 0 : categories.hashCode())) * 31;
        String shortStepEntryDoneMsg = this.shortStepEntryDoneMsg;
        if (shortStepEntryDoneMsg != null) {
            lastHash = shortStepEntryDoneMsg.hashCode();
        }
        // The last field is added without a following multiply. With only shortStepEntryDoneMsg
        // set to "a" the result is 97, and with every field null it is 0.
        return hashCode12 + lastHash;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final String getIncentiveMethodType() {
        return this.incentiveMethodType;
    }

    public final String getStartDate() {
        return this.startDate;
    }

    public final String getTargetUrl() {
        return this.targetUrl;
    }

    /**
     * Prints every field in declaration order, nulls as the text null, with the list rendered by
     * its own toString.
     */
    @Override
    public String toString() {
        return "CampaignNotEnteredCampaignData(campaignName=" + this.campaignName + ", campaignCode=" + this.campaignCode + ", campaignGds=" + this.campaignGds + ", imageUrl=" + this.imageUrl + ", targetUrl=" + this.targetUrl + ", displayDateTime=" + this.displayDateTime + ", startDate=" + this.startDate + ", endDate=" + this.endDate + ", incentiveMethodType=" + this.incentiveMethodType + ", entryType=" + this.entryType + ", campaignDetailType=" + this.campaignDetailType + ", categories=" + this.categories + ", shortStepEntryDoneMsg=" + this.shortStepEntryDoneMsg + ")";
    }
}
