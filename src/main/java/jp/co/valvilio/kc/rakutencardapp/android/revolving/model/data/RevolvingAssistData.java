/*
 * Immutable response model mapped from JSON by Gson; it extends BaseResponse and overrides
 * getResultCode to return its own parsed resultCode. It carries user and member hashes, password
 * and card-selection flags as raw strings, one CardData and a list of
 * RevolvingSalesSequenceNumberData. Equality, hashing and the text form all cover the eight fields
 * in the constructor's order, so instances behave as values.
 */
package jp.co.valvilio.kc.rakutencardapp.android.revolving.model.data;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.CardData;

import app.screen2.BaseResponse;

public final class RevolvingAssistData extends BaseResponse {
    @SerializedName(value = "cardData")
    private final CardData cardData;
    @SerializedName(value = "needCardSelectionFlag")
    private final String needCardSelectionFlag;
    @SerializedName(value = "resultCode")
    private final String resultCode;
    @SerializedName(value = "revolvingTargetList")
    private final List<RevolvingSalesSequenceNumberData> revolvingTargetList;
    @SerializedName(value = "secondPwdRegisteredFlag")
    private final String secondPwdRegisteredFlag;
    @SerializedName(value = "skipSecondPwdFlag")
    private final String skipSecondPwdFlag;
    @SerializedName(value = "userHash")
    private final String userHash;
    @SerializedName(value = "webMemberIdHash")
    private final String webMemberIdHash;

    /**
     * Eight positional parameters, six of them Strings, so an ordering mistake compiles silently;
     * this order is the one equals, hashCode and toString follow.
     */
    public RevolvingAssistData(String resultCode, String userHash, String secondPwdRegisteredFlag, String skipSecondPwdFlag, String needCardSelectionFlag, CardData cardData, String webMemberIdHash, List<RevolvingSalesSequenceNumberData> revolvingTargetList) {
        this.resultCode = resultCode;
        this.userHash = userHash;
        this.secondPwdRegisteredFlag = secondPwdRegisteredFlag;
        this.skipSecondPwdFlag = skipSecondPwdFlag;
        this.needCardSelectionFlag = needCardSelectionFlag;
        this.cardData = cardData;
        this.webMemberIdHash = webMemberIdHash;
        this.revolvingTargetList = revolvingTargetList;
    }

    /**
     * Overrides BaseResponse so that code holding the base type reads the result code from this
     * class's own annotated field.
     */
    @Override
    public String getResultCode() {
        return this.resultCode;
    }

    public CardData getCardData() {
        return this.cardData;
    }

    public String getNeedCardSelectionFlag() {
        return this.needCardSelectionFlag;
    }

    /**
     * Returns the stored list itself, with no copy, so changing its contents changes what equals
     * and hashCode report for this object.
     */
    public final List<RevolvingSalesSequenceNumberData> getRevolvingTargetList() {
        return this.revolvingTargetList;
    }

    public String getSecondPwdRegisteredFlag() {
        return this.secondPwdRegisteredFlag;
    }

    /**
     * Checks the first seven fields through their getters and the list through the field directly,
     * each with null-safe Intrinsics.areEqual. List equality follows List.equals, comparing
     * elements pairwise in order.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RevolvingAssistData)) {
            return false;
        }
        RevolvingAssistData revolvingAssistData = (RevolvingAssistData) o;
        if (!Intrinsics.areEqual(getResultCode(), revolvingAssistData.getResultCode())) {
            return false;
        }
        if (!Intrinsics.areEqual(getUserHash(), revolvingAssistData.getUserHash())) {
            return false;
        }
        if (!Intrinsics.areEqual(getSecondPwdRegisteredFlag(), revolvingAssistData.getSecondPwdRegisteredFlag())) {
            return false;
        }
        if (!Intrinsics.areEqual(getSkipSecondPwdFlag(), revolvingAssistData.getSkipSecondPwdFlag())) {
            return false;
        }
        if (!Intrinsics.areEqual(getNeedCardSelectionFlag(), revolvingAssistData.getNeedCardSelectionFlag())) {
            return false;
        }
        if (!Intrinsics.areEqual(getCardData(), revolvingAssistData.getCardData())) {
            return false;
        }
        if (!Intrinsics.areEqual(getWebMemberIdHash(), revolvingAssistData.getWebMemberIdHash())) {
            return false;
        }
        if (!Intrinsics.areEqual(this.revolvingTargetList, revolvingAssistData.revolvingTargetList)) {
            return false;
        }
        return true;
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

    @Override
    public int hashCode() {
        // Folds the seven getter values with multiplier 31, with nulls adding 0, and leaves the
        // total already multiplied by 31 ready for the list term.
        int hashCode = (((((((((((((getResultCode() == null ? 0 : getResultCode().hashCode()) * 31) + (getUserHash() == null ? 0 : getUserHash().hashCode())) * 31) + (getSecondPwdRegisteredFlag() == null ? 0 : getSecondPwdRegisteredFlag().hashCode())) * 31) + (getSkipSecondPwdFlag() == null ? 0 : getSkipSecondPwdFlag().hashCode())) * 31) + (getNeedCardSelectionFlag() == null ? 0 : getNeedCardSelectionFlag().hashCode())) * 31) + (getCardData() == null ? 0 : getCardData().hashCode())) * 31) + (getWebMemberIdHash() == null ? 0 : getWebMemberIdHash().hashCode())) * 31;
        List<RevolvingSalesSequenceNumberData> revolvingTargetList = this.revolvingTargetList;
        // With every field null the result is 0; with only an empty list set it is 1, because
        // List.hashCode of an empty list is 1.
        return hashCode + (revolvingTargetList != null ? revolvingTargetList.hashCode() : 0);
    }

    /**
     * Prints every field, including userHash and webMemberIdHash, with the nested CardData and
     * list rendered through their own toString.
     */
    public String toString() {
        return "RevolvingAssistData(resultCode=" + getResultCode() + ", userHash=" + getUserHash() + ", secondPwdRegisteredFlag=" + getSecondPwdRegisteredFlag() + ", skipSecondPwdFlag=" + getSkipSecondPwdFlag() + ", needCardSelectionFlag=" + getNeedCardSelectionFlag() + ", cardData=" + getCardData() + ", webMemberIdHash=" + getWebMemberIdHash() + ", revolvingTargetList=" + this.revolvingTargetList + ')';
    }
}
