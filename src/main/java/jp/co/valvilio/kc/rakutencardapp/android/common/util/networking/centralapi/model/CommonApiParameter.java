/*
 * Holds six request values (access token, card id, login type, refresh token, user hash and a
 * card-info acquisition flag) bound to JSON names by Gson's @SerializedName. The constructor
 * rejects null for every argument and every field is final, so each getter returns a non-null
 * value. equals, hashCode and toString all use the same six fields in declaration order, so two
 * parameters built from the same strings are interchangeable as map keys.
 */
package jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class CommonApiParameter {

    /**
     * Returned by getAccessToken and, with refreshToken, written in plain text by toString.
     */
    @SerializedName("accessToken")
    private final String accessToken;
    @SerializedName("cardId")
    private final String cardId;
    @SerializedName("loginType")
    private final String loginType;
    @SerializedName("refreshToken")
    private final String refreshToken;
    @SerializedName("userHash")
    private final String userHash;
    @SerializedName("latestCardInfoAcquisitionFlag")
    private final String latestCardInfoAcquisitionFlag;

    /**
     * A null for any of the six arguments makes Intrinsics.checkNotNullParameter throw before a
     * field is set, so the hashCode below can call each field's hashCode directly.
     */
    public CommonApiParameter(String accessToken, String cardId, String loginType, String refreshToken, String userHash, String latestCardInfoAcquisitionFlag) {
        // Each argument is passed to Intrinsics.checkNotNullParameter together with its own name before any field is
        // assigned.
        Intrinsics.checkNotNullParameter(accessToken, "accessToken");
        Intrinsics.checkNotNullParameter(cardId, "cardId");
        Intrinsics.checkNotNullParameter(loginType, "loginType");
        Intrinsics.checkNotNullParameter(refreshToken, "refreshToken");
        Intrinsics.checkNotNullParameter(userHash, "userHash");
        Intrinsics.checkNotNullParameter(latestCardInfoAcquisitionFlag, "latestCardInfoAcquisitionFlag");
        this.accessToken = accessToken;
        this.cardId = cardId;
        this.loginType = loginType;
        this.refreshToken = refreshToken;
        this.userHash = userHash;
        this.latestCardInfoAcquisitionFlag = latestCardInfoAcquisitionFlag;
    }

    /**
     * The getters return stored values with no copy or change; since each field is final and
     * non-null, repeated calls always return the same reference.
     */
    public final String getAccessToken() {
        return this.accessToken;
    }

    public final String getCardId() {
        return this.cardId;
    }

    public final String getLatestCardInfoAcquisitionFlag() {
        return this.latestCardInfoAcquisitionFlag;
    }

    public final String getLoginType() {
        return this.loginType;
    }

    public final String getRefreshToken() {
        return this.refreshToken;
    }

    /**
     * Field-by-field equality in declaration order, stopping at the first difference; the
     * instanceof test also handles a null argument.
     */
    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CommonApiParameter)) {
            return false;
        }
        CommonApiParameter commonApiParameter = (CommonApiParameter) other;
        if (!Intrinsics.areEqual(this.accessToken, commonApiParameter.accessToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cardId, commonApiParameter.cardId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.loginType, commonApiParameter.loginType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.refreshToken, commonApiParameter.refreshToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userHash, commonApiParameter.userHash)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.latestCardInfoAcquisitionFlag, commonApiParameter.latestCardInfoAcquisitionFlag)) {
            return false;
        }
        return true;
    }

    /**
     * Declared after equals, but like the other getters it returns the stored value, which the
     * constructor has already checked for null.
     */
    public final String getUserHash() {
        return this.userHash;
    }

    /**
     * Combines the six field hashes with the multiplier 31 in declaration order; for example, if
     * all six were "", each term is 0 and the result is 0.
     */
    @Override
    public int hashCode() {
        return (((((((((this.accessToken.hashCode() * 31) + this.cardId.hashCode()) * 31) + this.loginType.hashCode()) * 31) + this.refreshToken.hashCode()) * 31) + this.userHash.hashCode()) * 31) + this.latestCardInfoAcquisitionFlag.hashCode();
    }

    /**
     * Writes all six fields in declaration order, including accessToken and refreshToken.
     */
    @Override
    public String toString() {
        return "CommonApiParameter(accessToken=" + this.accessToken + ", cardId=" + this.cardId + ", loginType=" + this.loginType + ", refreshToken=" + this.refreshToken + ", userHash=" + this.userHash + ", latestCardInfoAcquisitionFlag=" + this.latestCardInfoAcquisitionFlag + ')';
    }
}
