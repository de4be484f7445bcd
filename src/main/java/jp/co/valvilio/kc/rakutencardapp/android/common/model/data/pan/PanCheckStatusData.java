/*
 * Immutable Gson-mapped response carrying "panStatus", "passcodeSuspendFlag" and an optional
 * "birthYearList" of BirthYearData. It also carries the seven response-level fields shared with
 * the other BaseResponse subclasses here. panStatus, passcodeSuspendFlag and webMemberIdHash must
 * be non-null at construction, while birthYearList and the remaining fields may be null. equals,
 * hashCode and toString cover the same ten fields in the same order, and the nested BirthYearData
 * entries are compared by value.
 */
package jp.co.valvilio.kc.rakutencardapp.android.common.model.data.pan;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.CardData;

import app.screen2.BaseResponse;

import kotlin.jvm.internal.Intrinsics;

public final class PanCheckStatusData extends BaseResponse {
    @SerializedName("panStatus")
    private final String panStatus;
    @SerializedName("passcodeSuspendFlag")
    private final String passcodeSuspendFlag;
    /**
     * May be null, which is not the same as an empty list. equals treats null and an empty list as
     * different, and hashCode maps null to 0 but an empty list to 1.
     */
    @SerializedName("birthYearList")
    private final List<BirthYearData> birthYearList;
    @SerializedName("webMemberIdHash")
    private final String webMemberIdHash;
    @SerializedName("cardData")
    private final CardData cardData;
    @SerializedName("resultCode")
    private final String resultCode;
    @SerializedName("userHash")
    private final String userHash;
    @SerializedName("secondPwdRegisteredFlag")
    private final String secondPwdRegisteredFlag;
    @SerializedName("skipSecondPwdFlag")
    private final String skipSecondPwdFlag;
    @SerializedName("needCardSelectionFlag")
    private final String needCardSelectionFlag;

    public String getNeedCardSelectionFlag() {
        return this.needCardSelectionFlag;
    }

    public String getSecondPwdRegisteredFlag() {
        return this.secondPwdRegisteredFlag;
    }

    public String getSkipSecondPwdFlag() {
        return this.skipSecondPwdFlag;
    }

    public String getUserHash() {
        return this.userHash;
    }

    public String getWebMemberIdHash() {
        return this.webMemberIdHash;
    }

    /**
     * Overrides the supertype's accessor, and the value may be null.
     */
    @Override
    public String getResultCode() {
        return this.resultCode;
    }

    /**
     * Returns the stored list or null, so callers must handle both.
     */
    public final List<BirthYearData> getBirthYearList() {
        return this.birthYearList;
    }

    public CardData getCardData() {
        return this.cardData;
    }

    public final String getPanStatus() {
        return this.panStatus;
    }

    public final String getPasscodeSuspendFlag() {
        return this.passcodeSuspendFlag;
    }

    /**
     * Null-safe, field-by-field comparison through Intrinsics.areEqual that stops at the first
     * mismatch. panStatus and passcodeSuspendFlag come first, then birthYearList, whose elements
     * compare by BirthYearData.equals, then the shared fields.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PanCheckStatusData)) {
            return false;
        }
        PanCheckStatusData panCheckStatusData = (PanCheckStatusData) obj;
        if (!Intrinsics.areEqual(this.panStatus, panCheckStatusData.panStatus)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.passcodeSuspendFlag, panCheckStatusData.passcodeSuspendFlag)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.birthYearList, panCheckStatusData.birthYearList)) {
            return false;
        }
        if (!Intrinsics.areEqual(getWebMemberIdHash(), panCheckStatusData.getWebMemberIdHash())) {
            return false;
        }
        if (!Intrinsics.areEqual(getCardData(), panCheckStatusData.getCardData())) {
            return false;
        }
        if (!Intrinsics.areEqual(getResultCode(), panCheckStatusData.getResultCode())) {
            return false;
        }
        if (!Intrinsics.areEqual(getUserHash(), panCheckStatusData.getUserHash())) {
            return false;
        }
        if (!Intrinsics.areEqual(getSecondPwdRegisteredFlag(), panCheckStatusData.getSecondPwdRegisteredFlag())) {
            return false;
        }
        if (!Intrinsics.areEqual(getSkipSecondPwdFlag(), panCheckStatusData.getSkipSecondPwdFlag())) {
            return false;
        }
        return Intrinsics.areEqual(getNeedCardSelectionFlag(), panCheckStatusData.getNeedCardSelectionFlag());
    }

    /**
     * Starts from the two required strings with no null guard, since the constructor rejects null
     * for both. For example, panStatus "1" (49) and passcodeSuspendFlag "0" (48) give 49*31+48 =
     * 1567. Each later field then multiplies the running value by 31 and adds its own hash, or 0
     * if it is null.
     */
    public int hashCode() {
        int result = (this.panStatus.hashCode() * 31) + this.passcodeSuspendFlag.hashCode();
        List<BirthYearData> birthYearList = this.birthYearList;
        result = (result * 31) + (birthYearList == null ? 0 : birthYearList.hashCode());
        // webMemberIdHash is also hashed without a guard and relies on the same constructor check.
        result = (result * 31) + getWebMemberIdHash().hashCode();
        result = (result * 31) + (getCardData() == null ? 0 : getCardData().hashCode());
        result = (result * 31) + (getResultCode() == null ? 0 : getResultCode().hashCode());
        result = (result * 31) + (getUserHash() == null ? 0 : getUserHash().hashCode());
        result = (result * 31) + (getSecondPwdRegisteredFlag() == null ? 0 : getSecondPwdRegisteredFlag().hashCode());
        result = (result * 31) + (getSkipSecondPwdFlag() == null ? 0 : getSkipSecondPwdFlag().hashCode());
        result = (result * 31) + (getNeedCardSelectionFlag() != null ? getNeedCardSelectionFlag().hashCode() : 0);
        return result;
    }

    /**
     * Includes birthYearList's string form, or "null" when the list is absent.
     */
    public String toString() {
        return "PanCheckStatusData(panStatus=" + this.panStatus + ", passcodeSuspendFlag=" + this.passcodeSuspendFlag + ", birthYearList=" + this.birthYearList + ", webMemberIdHash=" + getWebMemberIdHash() + ", cardData=" + getCardData() + ", resultCode=" + getResultCode() + ", userHash=" + getUserHash() + ", secondPwdRegisteredFlag=" + getSecondPwdRegisteredFlag() + ", skipSecondPwdFlag=" + getSkipSecondPwdFlag() + ", needCardSelectionFlag=" + getNeedCardSelectionFlag() + ")";
    }

    /**
     * All three checks run before any assignment, so a null in any of them throws and no object is
     * returned. birthYearList is kept by reference.
     */
    public PanCheckStatusData(String panStatus, String passcodeSuspendFlag, List<BirthYearData> birthYearList, String webMemberIdHash, CardData cardData, String resultCode, String userHash, String secondPwdRegisteredFlag, String skipSecondPwdFlag, String needCardSelectionFlag) {
        Intrinsics.checkNotNullParameter(panStatus, "panStatus");
        Intrinsics.checkNotNullParameter(passcodeSuspendFlag, "passcodeSuspendFlag");
        Intrinsics.checkNotNullParameter(webMemberIdHash, "webMemberIdHash");
        this.panStatus = panStatus;
        this.passcodeSuspendFlag = passcodeSuspendFlag;
        this.birthYearList = birthYearList;
        this.webMemberIdHash = webMemberIdHash;
        this.cardData = cardData;
        this.resultCode = resultCode;
        this.userHash = userHash;
        this.secondPwdRegisteredFlag = secondPwdRegisteredFlag;
        this.skipSecondPwdFlag = skipSecondPwdFlag;
        this.needCardSelectionFlag = needCardSelectionFlag;
    }
}
