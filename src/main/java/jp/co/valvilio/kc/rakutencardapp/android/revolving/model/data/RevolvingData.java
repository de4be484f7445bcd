/*
 * Immutable response model mapped from JSON by Gson; it extends BaseResponse and supplies its own
 * resultCode. Alongside the same user, flag, card and hash fields as RevolvingAssistData, it holds
 * current and following month labels, four lists of RevolvingStatementData split by month and by a
 * Ca variant, amount and date strings, and a nested AnnouncementBannerData. Every value is set
 * once, by the constructor or by Gson, and read through getters. Equality, hashing and the text
 * form each walk all nineteen fields in constructor order, so instances compare and hash as
 * values.
 */
package jp.co.valvilio.kc.rakutencardapp.android.revolving.model.data;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.CardData;

import app.screen2.BaseResponse;

public final class RevolvingData extends BaseResponse {
    /**
     * Parsed as a nested object using AnnouncementBannerData's own annotated keys; when the key is
     * absent from the JSON it stays null, and equals, hashCode and toString all handle that null.
     */
    @SerializedName(value = "announcementBanner")
    private final AnnouncementBannerData announcementBanner;
    /**
     * Amounts are held as text exactly as received, so any arithmetic needs parsing by the caller,
     * and a null or unparseable value must be handled there.
     */
    @SerializedName(value = "billingAmount")
    private final String billingAmount;
    @SerializedName(value = "cardData")
    private final CardData cardData;
    @SerializedName(value = "currentMonth")
    private final String currentMonth;
    /**
     * The four statement lists share one element type and are told apart only by key; a list
     * absent from the JSON is null rather than empty, so callers must check before iterating.
     */
    @SerializedName(value = "currentMonthCaStatementList")
    private final List<RevolvingStatementData> currentMonthCaStatementList;
    @SerializedName(value = "currentMonthPeriodName")
    private final String currentMonthPeriodName;
    @SerializedName(value = "currentMonthStatementList")
    private final List<RevolvingStatementData> currentMonthStatementList;
    @SerializedName(value = "currentMonthTotalIncludingFeeAmount")
    private final String currentMonthTotalIncludingFeeAmount;
    /**
     * Date, month and period values are kept as unparsed strings, and no format is enforced here.
     */
    @SerializedName(value = "fixDate")
    private final String fixDate;
    @SerializedName(value = "followingMonth")
    private final String followingMonth;
    @SerializedName(value = "followingMonthCaStatementList")
    private final List<RevolvingStatementData> followingMonthCaStatementList;
    @SerializedName(value = "followingMonthStatementList")
    private final List<RevolvingStatementData> followingMonthStatementList;
    @SerializedName(value = "needCardSelectionFlag")
    private final String needCardSelectionFlag;
    @SerializedName(value = "resultCode")
    private final String resultCode;
    @SerializedName(value = "secondPwdRegisteredFlag")
    private final String secondPwdRegisteredFlag;
    @SerializedName(value = "skipSecondPwdFlag")
    private final String skipSecondPwdFlag;
    /**
     * Like the other flags it is a String, so its meaning rests on the exact text a caller
     * compares against.
     */
    @SerializedName(value = "temporaryFixedFlag")
    private final String temporaryFixedFlag;
    @SerializedName(value = "userHash")
    private final String userHash;
    @SerializedName(value = "webMemberIdHash")
    private final String webMemberIdHash;

    /**
     * Nineteen positional parameters, including thirteen Strings and four lists of the same type,
     * so swapping any two of a kind compiles silently. The order also differs from the
     * alphabetical field declarations; it is the order equals, hashCode and toString follow.
     */
    public RevolvingData(String resultCode, String userHash, String secondPwdRegisteredFlag, String skipSecondPwdFlag, String needCardSelectionFlag, CardData cardData, String webMemberIdHash, String currentMonth, String followingMonth, List<RevolvingStatementData> currentMonthStatementList, List<RevolvingStatementData> followingMonthStatementList, List<RevolvingStatementData> currentMonthCaStatementList, List<RevolvingStatementData> followingMonthCaStatementList, String billingAmount, String currentMonthTotalIncludingFeeAmount, String fixDate, String temporaryFixedFlag, String currentMonthPeriodName, AnnouncementBannerData announcementBanner) {
        this.resultCode = resultCode;
        this.userHash = userHash;
        this.secondPwdRegisteredFlag = secondPwdRegisteredFlag;
        this.skipSecondPwdFlag = skipSecondPwdFlag;
        this.needCardSelectionFlag = needCardSelectionFlag;
        this.cardData = cardData;
        this.webMemberIdHash = webMemberIdHash;
        this.currentMonth = currentMonth;
        this.followingMonth = followingMonth;
        this.currentMonthStatementList = currentMonthStatementList;
        this.followingMonthStatementList = followingMonthStatementList;
        this.currentMonthCaStatementList = currentMonthCaStatementList;
        this.followingMonthCaStatementList = followingMonthCaStatementList;
        this.billingAmount = billingAmount;
        this.currentMonthTotalIncludingFeeAmount = currentMonthTotalIncludingFeeAmount;
        this.fixDate = fixDate;
        this.temporaryFixedFlag = temporaryFixedFlag;
        this.currentMonthPeriodName = currentMonthPeriodName;
        this.announcementBanner = announcementBanner;
    }

    /**
     * Overrides BaseResponse so code holding the base type reads this response's parsed
     * resultCode.
     */
    @Override
    public String getResultCode() {
        return this.resultCode;
    }

    /**
     * Null when the response carried no banner, so callers must check before reading its fields.
     */
    public final AnnouncementBannerData getAnnouncementBanner() {
        return this.announcementBanner;
    }

    public final String getBillingAmount() {
        return this.billingAmount;
    }

    public CardData getCardData() {
        return this.cardData;
    }

    public final String getCurrentMonth() {
        return this.currentMonth;
    }

    /**
     * Extends the pattern of RevolvingAssistData.equals to nineteen fields. The seven shared
     * fields are read through getters and the rest directly, each compared null-safely with
     * Intrinsics.areEqual, and the method returns false at the first difference. Lists compare
     * element by element in order through List.equals, and the banner compares through
     * AnnouncementBannerData.equals, which checks its five strings.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RevolvingData)) {
            return false;
        }
        RevolvingData revolvingData = (RevolvingData) o;
        if (!Intrinsics.areEqual(getResultCode(), revolvingData.getResultCode())) {
            return false;
        }
        if (!Intrinsics.areEqual(getUserHash(), revolvingData.getUserHash())) {
            return false;
        }
        if (!Intrinsics.areEqual(getSecondPwdRegisteredFlag(), revolvingData.getSecondPwdRegisteredFlag())) {
            return false;
        }
        if (!Intrinsics.areEqual(getSkipSecondPwdFlag(), revolvingData.getSkipSecondPwdFlag())) {
            return false;
        }
        if (!Intrinsics.areEqual(getNeedCardSelectionFlag(), revolvingData.getNeedCardSelectionFlag())) {
            return false;
        }
        if (!Intrinsics.areEqual(getCardData(), revolvingData.getCardData())) {
            return false;
        }
        if (!Intrinsics.areEqual(getWebMemberIdHash(), revolvingData.getWebMemberIdHash())) {
            return false;
        }
        // From here on fields are read directly instead of through getters; since each getter only
        // returns its field, the outcome is the same.
        if (!Intrinsics.areEqual(this.currentMonth, revolvingData.currentMonth)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.followingMonth, revolvingData.followingMonth)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currentMonthStatementList, revolvingData.currentMonthStatementList)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.followingMonthStatementList, revolvingData.followingMonthStatementList)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currentMonthCaStatementList, revolvingData.currentMonthCaStatementList)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.followingMonthCaStatementList, revolvingData.followingMonthCaStatementList)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.billingAmount, revolvingData.billingAmount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currentMonthTotalIncludingFeeAmount, revolvingData.currentMonthTotalIncludingFeeAmount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fixDate, revolvingData.fixDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.temporaryFixedFlag, revolvingData.temporaryFixedFlag)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currentMonthPeriodName, revolvingData.currentMonthPeriodName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.announcementBanner, revolvingData.announcementBanner)) {
            return false;
        }
        return true;
    }

    /**
     * Returns the stored list reference itself, so changing its contents changes this object's
     * equals and hashCode results.
     */
    public final List<RevolvingStatementData> getCurrentMonthCaStatementList() {
        return this.currentMonthCaStatementList;
    }

    public final String getCurrentMonthPeriodName() {
        return this.currentMonthPeriodName;
    }

    public final List<RevolvingStatementData> getCurrentMonthStatementList() {
        return this.currentMonthStatementList;
    }

    /**
     * Uses the same 31-multiplier fold as RevolvingAssistData, in equals order, with null counting
     * as 0. The first expression covers the seven shared fields and leaves its total already
     * multiplied by 31 for the next term.
     */
    public int hashCode() {
        int hashCode = (((((((((((((getResultCode() == null ? 0 : getResultCode().hashCode()) * 31) + (getUserHash() == null ? 0 : getUserHash().hashCode())) * 31) + (getSecondPwdRegisteredFlag() == null ? 0 : getSecondPwdRegisteredFlag().hashCode())) * 31) + (getSkipSecondPwdFlag() == null ? 0 : getSkipSecondPwdFlag().hashCode())) * 31) + (getNeedCardSelectionFlag() == null ? 0 : getNeedCardSelectionFlag().hashCode())) * 31) + (getCardData() == null ? 0 : getCardData().hashCode())) * 31) + (getWebMemberIdHash() == null ? 0 : getWebMemberIdHash().hashCode())) * 31;
        String currentMonth = this.currentMonth;
        // Each step adds one field's hash and multiplies by 31 before the next, so field k of 19
        // ends up weighted by 31 to the power 19 − k, and int overflow wraps silently.
        int hashCode2 = (hashCode + (currentMonth == null ? 0 : currentMonth.hashCode())) * 31;
        String followingMonth = this.followingMonth;
        int hashCode3 = (hashCode2 + (followingMonth == null ? 0 : followingMonth.hashCode())) * 31;
        List<RevolvingStatementData> currentMonthStatementList = this.currentMonthStatementList;
        int hashCode4 = (hashCode3 + (currentMonthStatementList == null ? 0 : currentMonthStatementList.hashCode())) * 31;
        List<RevolvingStatementData> followingMonthStatementList = this.followingMonthStatementList;
        int hashCode5 = (hashCode4 + (followingMonthStatementList == null ? 0 : followingMonthStatementList.hashCode())) * 31;
        List<RevolvingStatementData> currentMonthCaStatementList = this.currentMonthCaStatementList;
        int hashCode6 = (hashCode5 + (currentMonthCaStatementList == null ? 0 : currentMonthCaStatementList.hashCode())) * 31;
        List<RevolvingStatementData> followingMonthCaStatementList = this.followingMonthCaStatementList;
        // Example: if only followingMonthCaStatementList is set and empty (hash 1), this step
        // gives 31. The next five steps give 961, 29791, 923521, 28629151 and 887503681, and with
        // a null banner the method returns 887503681.
        int hashCode7 = (hashCode6 + (followingMonthCaStatementList == null ? 0 : followingMonthCaStatementList.hashCode())) * 31;
        String billingAmount = this.billingAmount;
        int hashCode8 = (hashCode7 + (billingAmount == null ? 0 : billingAmount.hashCode())) * 31;
        String currentMonthTotalIncludingFeeAmount = this.currentMonthTotalIncludingFeeAmount;
        int hashCode9 = (hashCode8 + (currentMonthTotalIncludingFeeAmount == null ? 0 : currentMonthTotalIncludingFeeAmount.hashCode())) * 31;
        String fixDate = this.fixDate;
        int hashCode10 = (hashCode9 + (fixDate == null ? 0 : fixDate.hashCode())) * 31;
        String temporaryFixedFlag = this.temporaryFixedFlag;
        int hashCode11 = (hashCode10 + (temporaryFixedFlag == null ? 0 : temporaryFixedFlag.hashCode())) * 31;
        String currentMonthPeriodName = this.currentMonthPeriodName;
        int hashCode12 = (hashCode11 + (currentMonthPeriodName == null ? 0 : currentMonthPeriodName.hashCode())) * 31;
        AnnouncementBannerData announcementBanner = this.announcementBanner;
        // A banner whose five fields are all null hashes to 0, the same as a null banner, although
        // equals still tells the two apart.
        return hashCode12 + (announcementBanner != null ? announcementBanner.hashCode() : 0);
    }

    /**
     * Kept as a separate string from billingAmount, and the two are not checked against each other
     * here.
     */
    public final String getCurrentMonthTotalIncludingFeeAmount() {
        return this.currentMonthTotalIncludingFeeAmount;
    }

    public final String getFixDate() {
        return this.fixDate;
    }

    public final String getFollowingMonth() {
        return this.followingMonth;
    }

    public final List<RevolvingStatementData> getFollowingMonthCaStatementList() {
        return this.followingMonthCaStatementList;
    }

    public final List<RevolvingStatementData> getFollowingMonthStatementList() {
        return this.followingMonthStatementList;
    }

    public String getNeedCardSelectionFlag() {
        return this.needCardSelectionFlag;
    }

    public String getSecondPwdRegisteredFlag() {
        return this.secondPwdRegisteredFlag;
    }

    public String getSkipSecondPwdFlag() {
        return this.skipSecondPwdFlag;
    }

    public final String getTemporaryFixedFlag() {
        return this.temporaryFixedFlag;
    }

    public String getUserHash() {
        return this.userHash;
    }

    public String getWebMemberIdHash() {
        return this.webMemberIdHash;
    }

    /**
     * Concatenates all nineteen fields in constructor order, with the lists, CardData and the
     * banner rendered through their own toString; the userHash and webMemberIdHash values appear
     * in the output unchanged.
     */
    public String toString() {
        return "RevolvingData(resultCode=" + getResultCode() + ", userHash=" + getUserHash() + ", secondPwdRegisteredFlag=" + getSecondPwdRegisteredFlag() + ", skipSecondPwdFlag=" + getSkipSecondPwdFlag() + ", needCardSelectionFlag=" + getNeedCardSelectionFlag() + ", cardData=" + getCardData() + ", webMemberIdHash=" + getWebMemberIdHash() + ", currentMonth=" + this.currentMonth + ", followingMonth=" + this.followingMonth + ", currentMonthStatementList=" + this.currentMonthStatementList + ", followingMonthStatementList=" + this.followingMonthStatementList + ", currentMonthCaStatementList=" + this.currentMonthCaStatementList + ", followingMonthCaStatementList=" + this.followingMonthCaStatementList + ", billingAmount=" + this.billingAmount + ", currentMonthTotalIncludingFeeAmount=" + this.currentMonthTotalIncludingFeeAmount + ", fixDate=" + this.fixDate + ", temporaryFixedFlag=" + this.temporaryFixedFlag + ", currentMonthPeriodName=" + this.currentMonthPeriodName + ", announcementBanner=" + this.announcementBanner + ')';
    }
}
