/*
 * Holds the login response that Gson builds from JSON, mapping each key named in @SerializedName
 * onto a final field. The fields are the two tokens, the result code, the user and member hashes,
 * several second-password and card-selection flags, the card data and eeid. Instances are
 * immutable value objects, and equality, hashing and the text form cover every field, so two
 * responses with identical content compare equal. The masked constructor lets a caller have the
 * two tokens set to null.
 */
package jp.co.valvilio.kc.rakutencardapp.android.login.model.data;

import com.google.gson.annotations.SerializedName;

import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.CardData;

import app.screen2.BaseResponse;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LoginData extends BaseResponse {
    @SerializedName("accessToken")
    private final String accessToken;
    @SerializedName("needSkipSecondPwdSetting")
    private final String needSkipSecondPwdSetting;
    @SerializedName("refreshToken")
    private final String refreshToken;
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
    @SerializedName("cardData")
    private final CardData cardData;
    @SerializedName("webMemberIdHash")
    private final String webMemberIdHash;
    @SerializedName("eeid")
    private final String eeid;

    /**
     * Stores every argument as given; no field is checked or defaulted here.
     */
    public LoginData(String accessToken, String needSkipSecondPwdSetting, String refreshToken, String resultCode, String userHash, String secondPwdRegisteredFlag, String skipSecondPwdFlag, String needCardSelectionFlag, CardData cardData, String webMemberIdHash, String eeid) {
        this.accessToken = accessToken;
        this.needSkipSecondPwdSetting = needSkipSecondPwdSetting;
        this.refreshToken = refreshToken;
        this.resultCode = resultCode;
        this.userHash = userHash;
        this.secondPwdRegisteredFlag = secondPwdRegisteredFlag;
        this.skipSecondPwdFlag = skipSecondPwdFlag;
        this.needCardSelectionFlag = needCardSelectionFlag;
        this.cardData = cardData;
        this.webMemberIdHash = webMemberIdHash;
        this.eeid = eeid;
    }

    // Bits 1 and 4 of mask replace accessToken and refreshToken with null.
    public LoginData(String accessToken, String needSkipSecondPwdSetting, String refreshToken, String resultCode, String userHash, String secondPwdRegisteredFlag, String skipSecondPwdFlag, String needCardSelectionFlag, CardData cardData, String webMemberIdHash, String eeid, int mask, DefaultConstructorMarker marker) {
        // Only mask values 1 and 4 are tested, so every field other than the two tokens comes
        // straight from the arguments. For example, mask 5 nulls both tokens and mask 2 changes
        // nothing.
        this((mask & 1) == 0 ? accessToken : null, needSkipSecondPwdSetting, (mask & 4) == 0 ? refreshToken : null, resultCode, userHash, secondPwdRegisteredFlag, skipSecondPwdFlag, needCardSelectionFlag, cardData, webMemberIdHash, eeid);
    }

    /**
     * Overrides the BaseResponse accessor so that shared response handling reads this object's
     * resultCode.
     */
    @Override
    public String getResultCode() {
        return this.resultCode;
    }

    public String getUserHash() {
        return this.userHash;
    }

    public String getSecondPwdRegisteredFlag() {
        return this.secondPwdRegisteredFlag;
    }

    public String getSkipSecondPwdFlag() {
        return this.skipSecondPwdFlag;
    }

    public String getNeedCardSelectionFlag() {
        return this.needCardSelectionFlag;
    }

    public CardData getCardData() {
        return this.cardData;
    }

    public String getWebMemberIdHash() {
        return this.webMemberIdHash;
    }

    public final String getAccessToken() {
        return this.accessToken;
    }

    public final String getNeedSkipSecondPwdSetting() {
        return this.needSkipSecondPwdSetting;
    }

    public final String getRefreshToken() {
        return this.refreshToken;
    }

    public final String getEeid() {
        return this.eeid;
    }

    /**
     * Compares all eleven fields in declaration order with the null-safe Intrinsics.areEqual and
     * returns at the first mismatch; cardData counts as equal according to CardData's own equals.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoginData)) {
            return false;
        }
        LoginData loginData = (LoginData) obj;
        if (!Intrinsics.areEqual(this.accessToken, loginData.accessToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.needSkipSecondPwdSetting, loginData.needSkipSecondPwdSetting)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.refreshToken, loginData.refreshToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(getResultCode(), loginData.getResultCode())) {
            return false;
        }
        if (!Intrinsics.areEqual(getUserHash(), loginData.getUserHash())) {
            return false;
        }
        if (!Intrinsics.areEqual(getSecondPwdRegisteredFlag(), loginData.getSecondPwdRegisteredFlag())) {
            return false;
        }
        if (!Intrinsics.areEqual(getSkipSecondPwdFlag(), loginData.getSkipSecondPwdFlag())) {
            return false;
        }
        if (!Intrinsics.areEqual(getNeedCardSelectionFlag(), loginData.getNeedCardSelectionFlag())) {
            return false;
        }
        if (!Intrinsics.areEqual(getCardData(), loginData.getCardData())) {
            return false;
        }
        if (!Intrinsics.areEqual(getWebMemberIdHash(), loginData.getWebMemberIdHash())) {
            return false;
        }
        return Intrinsics.areEqual(this.eeid, loginData.eeid);
    }

    /**
     * Combines the same eleven fields as equals, in the same order, as h = h * 31 + fieldHash, so
     * equal objects get equal hashes; int overflow simply wraps.
     */
    public int hashCode() {
        String accessToken = this.accessToken;
        int hashCode = 0;
        // Null tokens contribute 0, but needSkipSecondPwdSetting is hashed directly, so it must be
        // non-null when hashCode runs.
        int hashCode2 = (((((accessToken == null ? 0 : accessToken.hashCode()) * 31) + this.needSkipSecondPwdSetting.hashCode()) * 31) + (this.refreshToken == null ? 0 : this.refreshToken.hashCode())) * 31;
        CardData cardData = getCardData();
        int hashCode3 = (((hashCode2 + (getResultCode() == null ? 0 : getResultCode().hashCode())) * 31) + (getUserHash() == null ? 0 : getUserHash().hashCode())) * 31;
        // webMemberIdHash is also hashed without a null check and must be non-null here; the other
        // flags and cardData contribute 0 when null.
        int hashCode4 = (((((((((hashCode3 + (getSecondPwdRegisteredFlag() == null ? 0 : getSecondPwdRegisteredFlag().hashCode())) * 31) + (getSkipSecondPwdFlag() == null ? 0 : getSkipSecondPwdFlag().hashCode())) * 31) + (getNeedCardSelectionFlag() == null ? 0 : getNeedCardSelectionFlag().hashCode())) * 31) + (cardData == null ? 0 : cardData.hashCode())) * 31) + getWebMemberIdHash().hashCode()) * 31;
        String eeid = this.eeid;
        // A null eeid adds 0, because hashCode was initialised to 0 above.
        if (eeid != null) {
            hashCode = eeid.hashCode();
        }
        return hashCode4 + hashCode;
    }

    public String toString() {
        // Lists every field by name in constructor order, the tokens included; null fields print
        // as "null".
        return "LoginData(accessToken=" + this.accessToken + ", needSkipSecondPwdSetting=" + this.needSkipSecondPwdSetting + ", refreshToken=" + this.refreshToken + ", resultCode=" + getResultCode() + ", userHash=" + getUserHash() + ", secondPwdRegisteredFlag=" + getSecondPwdRegisteredFlag() + ", skipSecondPwdFlag=" + getSkipSecondPwdFlag() + ", needCardSelectionFlag=" + getNeedCardSelectionFlag() + ", cardData=" + getCardData() + ", webMemberIdHash=" + getWebMemberIdHash() + ", eeid=" + this.eeid + ')';
    }
}
