/*
 * Holds a Gson-mapped record that extends BaseResponse, made of five required strings, a CardData
 * object and five unchecked strings, plus a url field that nothing here assigns. getResultCode
 * overrides the BaseResponse accessor, so code that reaches this object through the base type
 * reads this class's resultCode. The getters hand back the stored references directly. equals,
 * hashCode and toString cover the eleven constructor fields, but not url.
 */
package jp.co.valvilio.kc.rakutencardapp.android.common.model.data.pushnotification;

import com.google.gson.annotations.SerializedName;

import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.CardData;

import app.screen2.BaseResponse;

import kotlin.jvm.internal.Intrinsics;

/**
 * Extends BaseResponse. Only the first five constructor arguments go through Intrinsics.checkNotNullParameter. The other six
 * are stored as given, and hashCode allows any of them to be null.
 */
public final class PushPermissionData extends BaseResponse {

    @SerializedName("deviceToken")
    private final String deviceToken;

    @SerializedName("deviceName")
    private final String deviceName;

    @SerializedName("cardUseNoticeFlag")
    private final String cardUseNoticeFlag;

    @SerializedName("cardInfoNoticeFlag")
    private final String cardInfoNoticeFlag;

    @SerializedName("webMemberIdHash")
    private final String webMemberIdHash;

    /**
     * This is the only field that is not a String. It is compared and hashed through CardData's
     * own equals and hashCode, and it may be null.
     */
    @SerializedName("cardData")
    private final CardData cardData;

    /**
     * Backs the getResultCode override, so callers working through BaseResponse see this value,
     * including null.
     */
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
    // A page the settings screen opens instead of the push settings; absent from most answers.
    @SerializedName("url")
    private String url;

    /**
     * cardData through needCardSelectionFlag are assigned without passing through Intrinsics.checkNotNullParameter.
     */
    public PushPermissionData(String deviceToken, String deviceName, String cardUseNoticeFlag, String cardInfoNoticeFlag, String webMemberIdHash, CardData cardData, String resultCode, String userHash, String secondPwdRegisteredFlag, String skipSecondPwdFlag, String needCardSelectionFlag) {
        // All checks come before any assignment, so the first null among these five throws and no
        // instance is created.
        Intrinsics.checkNotNullParameter(deviceToken, "deviceToken");
        Intrinsics.checkNotNullParameter(deviceName, "deviceName");
        Intrinsics.checkNotNullParameter(cardUseNoticeFlag, "cardUseNoticeFlag");
        Intrinsics.checkNotNullParameter(cardInfoNoticeFlag, "cardInfoNoticeFlag");
        Intrinsics.checkNotNullParameter(webMemberIdHash, "webMemberIdHash");
        this.deviceToken = deviceToken;
        this.deviceName = deviceName;
        this.cardUseNoticeFlag = cardUseNoticeFlag;
        this.cardInfoNoticeFlag = cardInfoNoticeFlag;
        this.webMemberIdHash = webMemberIdHash;
        this.cardData = cardData;
        this.resultCode = resultCode;
        this.userHash = userHash;
        this.secondPwdRegisteredFlag = secondPwdRegisteredFlag;
        this.skipSecondPwdFlag = skipSecondPwdFlag;
        this.needCardSelectionFlag = needCardSelectionFlag;
    }

    /**
     * Overrides the base accessor, so a caller holding a BaseResponse reference gets this class's
     * resultCode.
     */
    @Override
    public String getResultCode() {
        return resultCode;
    }

    /**
     * May return null: hashCode maps a null here to 0, and equals counts two nulls as equal.
     */
    public CardData getCardData() {
        return cardData;
    }

    /**
     * url is not final and the constructor never sets it, so this returns null unless the field
     * was filled some other way, such as by Gson reflection.
     */
    public final String getUrl() {
        return this.url;
    }

    public final String getCardInfoNoticeFlag() {
        return cardInfoNoticeFlag;
    }

    public final String getCardUseNoticeFlag() {
        return cardUseNoticeFlag;
    }

    public String getNeedCardSelectionFlag() {
        return needCardSelectionFlag;
    }


    /**
     * Compares the eleven fields declared here in declaration order and returns false at the first
     * pair Intrinsics.areEqual rejects. super.equals is not called, so BaseResponse state plays no part.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PushPermissionData)) {
            return false;
        }
        PushPermissionData pushPermissionData = (PushPermissionData) other;
        if (!Intrinsics.areEqual(this.deviceToken, pushPermissionData.deviceToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deviceName, pushPermissionData.deviceName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cardUseNoticeFlag, pushPermissionData.cardUseNoticeFlag)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cardInfoNoticeFlag, pushPermissionData.cardInfoNoticeFlag)) {
            return false;
        }
        // From here on the fields are read through getters. Because the class is final, each
        // getter returns its field directly, so the result is the same as reading the field.
        if (!Intrinsics.areEqual(getWebMemberIdHash(), pushPermissionData.getWebMemberIdHash())) {
            return false;
        }
        // Goes through Intrinsics.areEqual, which accepts two nulls as equal and otherwise calls
        // CardData's equals on this object's value.
        if (!Intrinsics.areEqual(getCardData(), pushPermissionData.getCardData())) {
            return false;
        }
        if (!Intrinsics.areEqual(getResultCode(), pushPermissionData.getResultCode())) {
            return false;
        }
        if (!Intrinsics.areEqual(getUserHash(), pushPermissionData.getUserHash())) {
            return false;
        }
        if (!Intrinsics.areEqual(getSecondPwdRegisteredFlag(), pushPermissionData.getSecondPwdRegisteredFlag())) {
            return false;
        }
        if (!Intrinsics.areEqual(getSkipSecondPwdFlag(), pushPermissionData.getSkipSecondPwdFlag())) {
            return false;
        }
        if (!Intrinsics.areEqual(getNeedCardSelectionFlag(), pushPermissionData.getNeedCardSelectionFlag())) {
            return false;
        }
        return true;
    }

    public String getSecondPwdRegisteredFlag() {
        return secondPwdRegisteredFlag;
    }

    public String getSkipSecondPwdFlag() {
        return skipSecondPwdFlag;
    }

    public String getUserHash() {
        return userHash;
    }

    @Override
    public int hashCode() {
        // Folds eleven terms with multiplier 31, wrapping on int overflow. The first five are
        // hashed without a null guard because the constructor checks them, while each of the last
        // six adds 0 when null. So when all six nullable fields are null, the result is the
        // five-field fold times 31^6 (887503681), wrapped to int.
        return (((((((((((((((((((this.deviceToken.hashCode() * 31) + this.deviceName.hashCode())
                * 31) + this.cardUseNoticeFlag.hashCode()) * 31) + this.cardInfoNoticeFlag.hashCode())
                * 31) + getWebMemberIdHash().hashCode()) * 31) + (getCardData() == null ? 0 : getCardData().hashCode()))
                * 31) + (getResultCode() == null ? 0 : getResultCode().hashCode())) * 31) + (getUserHash() == null ? 0 : getUserHash().hashCode()))
                * 31) + (getSecondPwdRegisteredFlag() == null ? 0 : getSecondPwdRegisteredFlag().hashCode())) * 31) + (getSkipSecondPwdFlag() == null ? 0 : getSkipSecondPwdFlag().hashCode()))
                * 31) + (getNeedCardSelectionFlag() != null ? getNeedCardSelectionFlag().hashCode() : 0);
    }

    /**
     * Returns the field as stored, which is non-null for any instance built through the
     * constructor.
     */
    public String getWebMemberIdHash() {
        return webMemberIdHash;
    }

    @Override
    public String toString() {
        // Prints the eleven constructor fields, with any null shown as the text null by string
        // concatenation. url and any BaseResponse state are left out.
        return "PushPermissionData(deviceToken=" + this.deviceToken + ", deviceName=" + this.deviceName + ", " +
                "cardUseNoticeFlag=" + this.cardUseNoticeFlag + ", cardInfoNoticeFlag=" + this.cardInfoNoticeFlag
                + ", webMemberIdHash=" + getWebMemberIdHash() + ", cardData=" + getCardData() + ", resultCode="
                + getResultCode() + ", userHash=" + getUserHash() + ", secondPwdRegisteredFlag=" +
                getSecondPwdRegisteredFlag() + ", skipSecondPwdFlag=" + getSkipSecondPwdFlag() +
                ", needCardSelectionFlag=" + getNeedCardSelectionFlag() + ')';
    }


}
