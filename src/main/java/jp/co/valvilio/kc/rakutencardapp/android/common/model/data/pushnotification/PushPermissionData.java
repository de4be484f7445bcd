package jp.co.valvilio.kc.rakutencardapp.android.common.model.data.pushnotification;

import d9.c_2;

import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.CardData;

import app.screen2.BaseResponse;

import collections.l_2;

/**
 * Extends BaseResponse. Only the first five constructor arguments go through l_2.f. The other six
 * are stored as given, and hashCode allows any of them to be null.
 */
public final class PushPermissionData extends BaseResponse {

    @c_2("deviceToken")
    private final String deviceToken;

    @c_2("deviceName")
    private final String deviceName;

    @c_2("cardUseNoticeFlag")
    private final String cardUseNoticeFlag;

    @c_2("cardInfoNoticeFlag")
    private final String cardInfoNoticeFlag;

    @c_2("webMemberIdHash")
    private final String webMemberIdHash;

    @c_2("cardData")
    private final CardData cardData;

    @c_2("resultCode")
    private final String resultCode;

    @c_2("userHash")
    private final String userHash;

    @c_2("secondPwdRegisteredFlag")
    private final String secondPwdRegisteredFlag;

    @c_2("skipSecondPwdFlag")
    private final String skipSecondPwdFlag;

    @c_2("needCardSelectionFlag")
    private final String needCardSelectionFlag;

    /**
     * cardData through needCardSelectionFlag are assigned without passing through l_2.f.
     */
    public PushPermissionData(String deviceToken, String deviceName, String cardUseNoticeFlag, String cardInfoNoticeFlag, String webMemberIdHash, CardData cardData, String resultCode, String userHash, String secondPwdRegisteredFlag, String skipSecondPwdFlag, String needCardSelectionFlag) {
        l_2.f(deviceToken, "deviceToken");
        l_2.f(deviceName, "deviceName");
        l_2.f(cardUseNoticeFlag, "cardUseNoticeFlag");
        l_2.f(cardInfoNoticeFlag, "cardInfoNoticeFlag");
        l_2.f(webMemberIdHash, "webMemberIdHash");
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
     * Overrides the BaseResponse accessor, so code holding a BaseResponse reference gets this
     * class's own resultCode field.
     */
    @Override
    public String getResultCode() {
        return resultCode;
    }

    public CardData getCardData() {
        return cardData;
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
     * pair l_2.a rejects. super.equals is not called, so BaseResponse state plays no part.
     */
    @Override
    public boolean equals(Object p) {
        if (this == p) {
            return true;
        }
        if (!(p instanceof PushPermissionData)) {
            return false;
        }
        PushPermissionData pushPermissionData = (PushPermissionData) p;
        if (!l_2.a(this.deviceToken, pushPermissionData.deviceToken)) {
            return false;
        }
        if (!l_2.a(this.deviceName, pushPermissionData.deviceName)) {
            return false;
        }
        if (!l_2.a(this.cardUseNoticeFlag, pushPermissionData.cardUseNoticeFlag)) {
            return false;
        }
        if (!l_2.a(this.cardInfoNoticeFlag, pushPermissionData.cardInfoNoticeFlag)) {
            return false;
        }
        if (!l_2.a(getWebMemberIdHash(), pushPermissionData.getWebMemberIdHash())) {
            return false;
        }
        if (!l_2.a(getCardData(), pushPermissionData.getCardData())) {
            return false;
        }
        if (!l_2.a(getResultCode(), pushPermissionData.getResultCode())) {
            return false;
        }
        if (!l_2.a(getUserHash(), pushPermissionData.getUserHash())) {
            return false;
        }
        if (!l_2.a(getSecondPwdRegisteredFlag(), pushPermissionData.getSecondPwdRegisteredFlag())) {
            return false;
        }
        if (!l_2.a(getSkipSecondPwdFlag(), pushPermissionData.getSkipSecondPwdFlag())) {
            return false;
        }
        if (!l_2.a(getNeedCardSelectionFlag(), pushPermissionData.getNeedCardSelectionFlag())) {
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

    /**
     * Uses the same factor-31 fold as the request bodies, over all eleven fields in the order
     * equals uses. The first five are hashed directly, so a null there throws. Each of the last
     * six adds 0 when null. int overflow wraps, so negative results are normal.
     */
    @Override
    public int hashCode() {
        return (((((((((((((((((((this.deviceToken.hashCode() * 31) + this.deviceName.hashCode())
                * 31) + this.cardUseNoticeFlag.hashCode()) * 31) + this.cardInfoNoticeFlag.hashCode())
                * 31) + getWebMemberIdHash().hashCode()) * 31) + (getCardData() == null ? 0 : getCardData().hashCode()))
                * 31) + (getResultCode() == null ? 0 : getResultCode().hashCode())) * 31) + (getUserHash() == null ? 0 : getUserHash().hashCode()))
                * 31) + (getSecondPwdRegisteredFlag() == null ? 0 : getSecondPwdRegisteredFlag().hashCode())) * 31) + (getSkipSecondPwdFlag() == null ? 0 : getSkipSecondPwdFlag().hashCode()))
                * 31) + (getNeedCardSelectionFlag() != null ? getNeedCardSelectionFlag().hashCode() : 0);
    }

    public String getWebMemberIdHash() {
        return webMemberIdHash;
    }

    /**
     * Later fields come through their getters; a null value prints as "null".
     */
    @Override
    public String toString() {
        return "PushPermissionData(deviceToken=" + this.deviceToken + ", deviceName=" + this.deviceName + ", " +
                "cardUseNoticeFlag=" + this.cardUseNoticeFlag + ", cardInfoNoticeFlag=" + this.cardInfoNoticeFlag
                + ", webMemberIdHash=" + getWebMemberIdHash() + ", cardData=" + getCardData() + ", resultCode="
                + getResultCode() + ", userHash=" + getUserHash() + ", secondPwdRegisteredFlag=" +
                getSecondPwdRegisteredFlag() + ", skipSecondPwdFlag=" + getSkipSecondPwdFlag() +
                ", needCardSelectionFlag=" + getNeedCardSelectionFlag() + ')';
    }


}
