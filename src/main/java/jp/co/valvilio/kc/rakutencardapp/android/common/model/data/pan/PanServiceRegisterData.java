/*
 * Immutable result of a card-registration call whose eight fields are bound to JSON keys through
 * Gson's @SerializedName annotations. Callers read the values through getters, and getResultCode
 * overrides the BaseResponse accessor. equals, hashCode and toString each cover all eight fields
 * in the same order, so two instances that hold equal values compare equal and hash alike. Every
 * field is final and assigned once in the constructor, so an instance never changes after it is
 * built.
 */
package jp.co.valvilio.kc.rakutencardapp.android.common.model.data.pan;

import app.screen2.BaseResponse;

import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.CardData;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class PanServiceRegisterData extends BaseResponse {
    @SerializedName("registrationDate")
    private final String registrationDate;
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

    /**
     * webMemberIdHash is the only argument passed through Intrinsics.checkNotNullParameter, and hashCode calls its hashCode
     * with no null branch, so it must never be null.
     */
    public PanServiceRegisterData(String registrationDate, String webMemberIdHash, CardData cardData, String resultCode, String userHash, String secondPwdRegisteredFlag, String skipSecondPwdFlag, String needCardSelectionFlag) {
        super();
        // The check runs before any field is set, so a null hash fails at once and no partly
        // filled object is produced.
        Intrinsics.checkNotNullParameter(webMemberIdHash, "webMemberIdHash");
        this.registrationDate = registrationDate;
        this.webMemberIdHash = webMemberIdHash;
        this.cardData = cardData;
        this.resultCode = resultCode;
        this.userHash = userHash;
        this.secondPwdRegisteredFlag = secondPwdRegisteredFlag;
        this.skipSecondPwdFlag = skipSecondPwdFlag;
        this.needCardSelectionFlag = needCardSelectionFlag;
    }

    /**
     * Overrides the BaseResponse accessor and returns the value bound from the "resultCode" key.
     */
    @Override
    public String getResultCode() {
        return resultCode;
    }

    public CardData getCardData() {
        return cardData;
    }

    public String getNeedCardSelectionFlag() {
        return needCardSelectionFlag;
    }

    public final String getRegistrationDate() {
        return registrationDate;
    }

    public String getSecondPwdRegisteredFlag() {
        return secondPwdRegisteredFlag;
    }

    @Override
    public boolean equals(Object obj) {
        // Fields are compared one by one in declaration order with Intrinsics.areEqual, which is
        // null-safe and treats two nulls as equal, and the method returns false at the first
        // difference.
        if (this == obj) {
            return true;
        }
        // A null argument fails this instanceof test, so equals(null) is false.
        if (!(obj instanceof PanServiceRegisterData)) {
            return false;
        }
        PanServiceRegisterData panServiceRegisterData = (PanServiceRegisterData) obj;
        if (!Intrinsics.areEqual(this.registrationDate, panServiceRegisterData.registrationDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(getWebMemberIdHash(), panServiceRegisterData.getWebMemberIdHash())) {
            return false;
        }
        if (!Intrinsics.areEqual(getCardData(), panServiceRegisterData.getCardData())) {
            return false;
        }
        if (!Intrinsics.areEqual(getResultCode(), panServiceRegisterData.getResultCode())) {
            return false;
        }
        if (!Intrinsics.areEqual(getUserHash(), panServiceRegisterData.getUserHash())) {
            return false;
        }
        if (!Intrinsics.areEqual(getSecondPwdRegisteredFlag(), panServiceRegisterData.getSecondPwdRegisteredFlag())) {
            return false;
        }
        if (!Intrinsics.areEqual(getSkipSecondPwdFlag(), panServiceRegisterData.getSkipSecondPwdFlag())) {
            return false;
        }
        return Intrinsics.areEqual(getNeedCardSelectionFlag(), panServiceRegisterData.getNeedCardSelectionFlag());
    }

    public String getSkipSecondPwdFlag() {
        return skipSecondPwdFlag;
    }

    public String getUserHash() {
        return userHash;
    }

    public String getWebMemberIdHash() {
        return webMemberIdHash;
    }

    @Override
    public int hashCode() {
        String date = this.registrationDate;
        // Holds the last term of the hash and stays 0 when needCardSelectionFlag is null, as the
        // ternaries above do for the other nullable fields.
        int needCardSelectionFlagHash = 0;
        // Folds the fields in declaration order, multiplying the running value by 31 before each
        // next term; webMemberIdHash is the only term with no null branch. Example: if every other
        // field is null and the member hash has hash code h, the result is h multiplied by 31 six
        // times, one for each later field.
        int hash = ((((((((((((((date == null ? 0 : date.hashCode()) * 31) + getWebMemberIdHash().hashCode()) * 31) + (getCardData() == null ? 0 : getCardData().hashCode())) * 31) + (getResultCode() == null ? 0 : getResultCode().hashCode())) * 31) + (getUserHash() == null ? 0 : getUserHash().hashCode())) * 31) + (getSecondPwdRegisteredFlag() == null ? 0 : getSecondPwdRegisteredFlag().hashCode())) * 31) + (getSkipSecondPwdFlag() == null ? 0 : getSkipSecondPwdFlag().hashCode()))) * 31;
        if (getNeedCardSelectionFlag() != null) {
            needCardSelectionFlagHash = getNeedCardSelectionFlag().hashCode();
        }
        return hash + needCardSelectionFlagHash;
    }

    @Override
    public String toString() {
        // Prints every field, including the member and user hashes, and uses CardData's own
        // toString for the card value.
        return "PanServiceRegisterData(registrationDate=" + this.registrationDate + ", webMemberIdHash=" + getWebMemberIdHash() + ", cardData=" + getCardData() + ", resultCode=" + getResultCode() + ", userHash=" + getUserHash() + ", secondPwdRegisteredFlag=" + getSecondPwdRegisteredFlag() + ", skipSecondPwdFlag=" + getSkipSecondPwdFlag() + ", needCardSelectionFlag=" + getNeedCardSelectionFlag() + ")";
    }
}
