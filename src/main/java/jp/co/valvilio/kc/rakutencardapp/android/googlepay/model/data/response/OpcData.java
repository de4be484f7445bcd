/*
 * Response model that Gson fills from JSON: an opcData string plus a result code, a CardData and
 * several hash and flag strings, all nullable. It extends BaseResponse and overrides its
 * getResultCode accessor. The all-args constructor stores values as given. The masked constructor
 * nulls chosen slots and delegates to it, and the no-arg constructor passes a full mask so every
 * field starts null. equals, hashCode and toString cover all eight fields, reading opcData
 * directly and the rest through getters.
 */
package jp.co.valvilio.kc.rakutencardapp.android.googlepay.model.data.response;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.CardData;

import app.screen2.BaseResponse;

/**
 * Final, so the getters that equals and hashCode call cannot be overridden to return anything but
 * the fields.
 */
public final class OpcData extends BaseResponse {
    @SerializedName("opcData")
    private final String opcData;

    @SerializedName("resultCode")
    private final String resultCode;

    @SerializedName("cardData")
    private final CardData cardData;

    @SerializedName("webMemberIdHash")
    private final String webMemberIdHash;

    @SerializedName("userHash")
    private final String userHash;

    /**
     * The flags are kept as raw strings; nothing in this class parses or validates them.
     */
    @SerializedName("secondPwdRegisteredFlag")
    private final String secondPwdRegisteredFlag;

    @SerializedName("skipSecondPwdFlag")
    private final String skipSecondPwdFlag;

    @SerializedName("needCardSelectionFlag")
    private final String needCardSelectionFlag;

    public OpcData() {
        // 255 = 0b11111111 sets all eight mask bits, so each slot becomes null whatever is passed.
        // Gson calls a no-arg constructor like this and then sets fields by reflection, so any
        // JSON key that is absent leaves its field null.
        this(null, null, null, null, null, null, null, null, 255, null);
    }

    public OpcData(
            String opcData,
            String resultCode,
            CardData cardData,
            String webMemberIdHash,
            String userHash,
            String secondPwdRegisteredFlag,
            String skipSecondPwdFlag,
            String needCardSelectionFlag
    ) {
        // No null checks here, unlike the request bodies. Any field may be null, which is why
        // equals and hashCode guard each one.
        this.opcData = opcData;
        this.resultCode = resultCode;
        this.cardData = cardData;
        this.webMemberIdHash = webMemberIdHash;
        this.userHash = userHash;
        this.secondPwdRegisteredFlag = secondPwdRegisteredFlag;
        this.skipSecondPwdFlag = skipSecondPwdFlag;
        this.needCardSelectionFlag = needCardSelectionFlag;
    }

    /**
     * Bit n of mask (1, 2, 4 ... 128) forces the n-th parameter, in declaration order, to null. E.g.
     * mask = 5 (bits 1 and 4) nulls only opcData and cardData. The marker is never read. A new field
     * needs a new bit here and a wider all-ones mask in the no-arg constructor.
     */
    public OpcData(String opcData, String resultCode, CardData cardData, String webMemberIdHash, String userHash, String secondPwdRegisteredFlag, String skipSecondPwdFlag, String needCardSelectionFlag, int mask, DefaultConstructorMarker marker) {
        // Only bits 1 through 128 are tested, so higher bits are ignored. For example, mask 256
        // nulls nothing and keeps all eight arguments.
        this(
                (mask & 1) != 0 ? null : opcData,
                (mask & 2) != 0 ? null : resultCode,
                (mask & 4) != 0 ? null : cardData,
                (mask & 8) != 0 ? null : webMemberIdHash,
                (mask & 16) != 0 ? null : userHash,
                (mask & 32) != 0 ? null : secondPwdRegisteredFlag,
                (mask & 64) != 0 ? null : skipSecondPwdFlag,
                (mask & 128) != 0 ? null : needCardSelectionFlag
        );
    }

    public final String getOpcData() {
        return opcData;
    }

    /**
     * Implements the BaseResponse accessor, so code holding a BaseResponse reads this object's
     * resultCode.
     */
    @Override
    public String getResultCode() {
        return resultCode;
    }

    public CardData getCardData() {
        return cardData;
    }

    public String getWebMemberIdHash() {
        return webMemberIdHash;
    }

    public String getUserHash() {
        return userHash;
    }

    public String getSecondPwdRegisteredFlag() {
        return secondPwdRegisteredFlag;
    }

    public String getSkipSecondPwdFlag() {
        return skipSecondPwdFlag;
    }

    public String getNeedCardSelectionFlag() {
        return needCardSelectionFlag;
    }

    @Override // Object
    public boolean equals(Object obj) {
        if (this == obj) return true;    // 1. 完全同一
        if (!(obj instanceof OpcData)) return false; // 3. 類型判斷
        OpcData that = (OpcData) obj; // 4. 强轉
        // 5. 比較各屬性
        if (!Intrinsics.areEqual(opcData, that.opcData)) return false;
        // The getters return the fields unchanged, so this compares the same values as direct
        // field access. CardData is compared through its own equals.
        if (!Intrinsics.areEqual(getResultCode(), that.getResultCode())) return false;
        if (!Intrinsics.areEqual(getCardData(), that.getCardData())) return false;
        if (!Intrinsics.areEqual(getWebMemberIdHash(), that.getWebMemberIdHash())) return false;
        if (!Intrinsics.areEqual(getUserHash(), that.getUserHash())) return false;
        if (!Intrinsics.areEqual(getSecondPwdRegisteredFlag(), that.getSecondPwdRegisteredFlag())) {
            return false;
        }
        if (!Intrinsics.areEqual(getSkipSecondPwdFlag(), that.getSkipSecondPwdFlag())) {
            return false;
        }
        return Intrinsics.areEqual(getNeedCardSelectionFlag(), that.getNeedCardSelectionFlag());
    }

    @Override // Object
    public int hashCode() {
        int result;
        // A null field contributes 0, so an instance from the no-arg constructor hashes to 0. Int
        // overflow during folding simply wraps.
        result = (opcData == null ? 0 : opcData.hashCode());
        result = 31 * result + (getResultCode() == null ? 0 : getResultCode().hashCode());
        result = 31 * result + (getCardData() == null ? 0 : getCardData().hashCode());
        result = 31 * result + (getWebMemberIdHash() == null ? 0 : getWebMemberIdHash().hashCode());
        result = 31 * result + (getUserHash() == null ? 0 : getUserHash().hashCode());
        result = 31 * result + (getSecondPwdRegisteredFlag() == null ? 0 : getSecondPwdRegisteredFlag().hashCode());
        result = 31 * result + (getSkipSecondPwdFlag() == null ? 0 : getSkipSecondPwdFlag().hashCode());
        result = 31 * result + (getNeedCardSelectionFlag() == null ? 0 : getNeedCardSelectionFlag().hashCode());
        return result;
    }

    @Override // Object
    public String toString() {
        // Lists every field as name=value in declaration order, printing null for absent values.
        return "OpcData(" +
                "opcData=" + opcData +
                ", resultCode=" + getResultCode() +
                ", cardData=" + getCardData() +
                ", webMemberIdHash=" + getWebMemberIdHash() +
                ", userHash=" + getUserHash() +
                ", secondPwdRegisteredFlag=" + getSecondPwdRegisteredFlag() +
                ", skipSecondPwdFlag=" + getSkipSecondPwdFlag() +
                ", needCardSelectionFlag=" + getNeedCardSelectionFlag() +
                ")";
    }
}
