/*
 * Holds the result of a central API call as Gson fills it: a result code, a user hash, three
 * String flags, a nested CardData and a web member id hash, all nullable. The no-arg constructor
 * starts every field as null, and Gson then sets whichever keys the JSON contains. getResultCode
 * overrides a method of BaseResponse, so callers holding a BaseResponse can read the code. equals,
 * hashCode and toString reach the fields through the getters and pass the nested card to
 * CardData's own equals, hashCode and toString.
 */
package jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model;

import com.google.gson.annotations.SerializedName;

import app.screen2.BaseResponse;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Final and immutable: every field is final, with no setter, though the nested CardData object
 * still has setters of its own.
 */
public final class CommonApiResponse extends BaseResponse {

    @SerializedName("resultCode")
    private final String resultCode;

    @SerializedName("userHash")
    private final String userHash;

    @SerializedName("secondPwdRegisteredFlag")
    private final String secondPwdRegisteredFlag;

    @SerializedName("skipSecondPwdFlag")
    private final String skipSecondPwdFlag;

    /**
     * The three flags are kept as raw Strings; this class does not read or compare their values.
     */
    @SerializedName("needCardSelectionFlag")
    private final String needCardSelectionFlag;

    /**
     * Gson builds this nested object from the JSON object under "cardData"; it stays null when
     * that key is missing.
     */
    @SerializedName("cardData")
    private final CardData cardData;

    @SerializedName("webMemberIdHash")
    private final String webMemberIdHash;

    /**
     * The mask 127 equals 2^7 − 1, so its seven low bits null all seven arguments; Gson uses this
     * constructor and then sets the fields present in the JSON.
     */
    public CommonApiResponse() {
        this(null, null, null, null, null, null, null, 127, null);
    }

    /**
     * Stores the seven values as given with no null checks, so any field, cardData included, may
     * be null.
     */
    public CommonApiResponse(String resultCode,
                             String userHash,
                             String secondPwdRegisteredFlag,
                             String skipSecondPwdFlag,
                             String needCardSelectionFlag,
                             CardData cardData,
                             String webMemberIdHash) {
        this.resultCode = resultCode;
        this.userHash = userHash;
        this.secondPwdRegisteredFlag = secondPwdRegisteredFlag;
        this.skipSecondPwdFlag = skipSecondPwdFlag;
        this.needCardSelectionFlag = needCardSelectionFlag;
        this.cardData = cardData;
        this.webMemberIdHash = webMemberIdHash;
    }

    /**
     * Returns the stored resultCode, which may be null when the JSON had no "resultCode" key.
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

    public String getSecondPwdRegisteredFlag() {
        return this.secondPwdRegisteredFlag;
    }

    public String getSkipSecondPwdFlag() {
        return this.skipSecondPwdFlag;
    }

    /**
     * Compares through the getters; the class is final, so each getter returns its field directly
     * and the result matches a field-by-field comparison.
     */
    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CommonApiResponse)) {
            return false;
        }
        CommonApiResponse commonApiResponse = (CommonApiResponse) other;
        if (!Intrinsics.areEqual(getResultCode(), commonApiResponse.getResultCode())) {
            return false;
        }
        if (!Intrinsics.areEqual(getUserHash(), commonApiResponse.getUserHash())) {
            return false;
        }
        if (!Intrinsics.areEqual(getSecondPwdRegisteredFlag(), commonApiResponse.getSecondPwdRegisteredFlag())) {
            return false;
        }
        if (!Intrinsics.areEqual(getSkipSecondPwdFlag(), commonApiResponse.getSkipSecondPwdFlag())) {
            return false;
        }
        if (!Intrinsics.areEqual(getNeedCardSelectionFlag(), commonApiResponse.getNeedCardSelectionFlag())) {
            return false;
        }
        // For two non-null cards this calls CardData.equals, which compares all 21 card fields; a
        // card changed by a setter can turn an equal pair of responses unequal.
        if (!Intrinsics.areEqual(getCardData(), commonApiResponse.getCardData())) {
            return false;
        }
        if (!Intrinsics.areEqual(getWebMemberIdHash(), commonApiResponse.getWebMemberIdHash())) {
            return false;
        }
        return true;
    }

    public String getUserHash() {
        return this.userHash;
    }

    public String getWebMemberIdHash() {
        return this.webMemberIdHash;
    }

    /**
     * Uses the 31-multiplier chain over the seven getters with null counted as 0; the nested card
     * adds its full 21-field hash.
     */
    @Override
    public int hashCode() {
        int webMemberIdHashCode = 0;
        // The trailing * 31 makes room for webMemberIdHash, which is added next. Example: if only
        // webMemberIdHash is "a", hash is 0 and the result is 97.
        int hash = (((((((((((getResultCode() == null ? 0 : getResultCode().hashCode()) * 31) + (getUserHash() == null ? 0 : getUserHash().hashCode())) * 31) + (getSecondPwdRegisteredFlag() == null ? 0 : getSecondPwdRegisteredFlag().hashCode())) * 31) + (getSkipSecondPwdFlag() == null ? 0 : getSkipSecondPwdFlag().hashCode())) * 31) + (getNeedCardSelectionFlag() == null ? 0 : getNeedCardSelectionFlag().hashCode())) * 31) + (getCardData() == null ? 0 : getCardData().hashCode())) * 31;
        if (getWebMemberIdHash() != null) {
            webMemberIdHashCode = getWebMemberIdHash().hashCode();
        }
        return hash + webMemberIdHashCode;
    }

    /**
     * Embeds the nested card's own toString output, so the full CardData contents appear inside
     * this string; a null card prints as "null".
     */
    @Override
    public String toString() {
        return "CommonApiResponse(resultCode=" + getResultCode() + ", userHash=" + getUserHash() + ", secondPwdRegisteredFlag=" + getSecondPwdRegisteredFlag() + ", skipSecondPwdFlag=" + getSkipSecondPwdFlag() + ", needCardSelectionFlag=" + getNeedCardSelectionFlag() + ", cardData=" + getCardData() + ", webMemberIdHash=" + getWebMemberIdHash() + ')';
    }

    // Each set bit of the mask replaces the matching argument with null.
    public CommonApiResponse(String resultCode, String userHash, String secondPwdRegisteredFlag, String skipSecondPwdFlag, String needCardSelectionFlag, CardData cardData, String webMemberIdHash, int mask, DefaultConstructorMarker marker) {
        // Bit 1 nulls resultCode and so on up to bit 64 for webMemberIdHash; the marker is never
        // read. Example: mask = 96 (32 + 64) drops cardData and webMemberIdHash.
        this((mask & 1) != 0 ? null : resultCode, (mask & 2) != 0 ? null : userHash, (mask & 4) != 0 ? null : secondPwdRegisteredFlag, (mask & 8) != 0 ? null : skipSecondPwdFlag, (mask & 16) != 0 ? null : needCardSelectionFlag, (mask & 32) != 0 ? null : cardData, (mask & 64) != 0 ? null : webMemberIdHash);
    }
}
