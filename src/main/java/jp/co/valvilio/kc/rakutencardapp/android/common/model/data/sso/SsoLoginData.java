/*
 * Holds an access token, a refresh token and a card id as Gson reads them from JSON, and any of
 * them may be null because no constructor checks them. The no-argument constructor goes through
 * the mask constructor with 7, so all three fields start as null, and it also gives Gson a
 * constructor it can call. equals and hashCode treat null fields as equal to each other and as
 * hash 0, and both walk the fields in declaration order.
 */
package jp.co.valvilio.kc.rakutencardapp.android.common.model.data.sso;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SsoLoginData {

    @SerializedName("accessToken")
    private final String accessToken;

    @SerializedName("refreshToken")
    private final String refreshToken;

    @SerializedName("cardId")
    private final String cardId;

    public SsoLoginData() {
        // Mask 7 sets bits 1, 2 and 4, so every argument is replaced by null, and the null values
        // passed here are never read.
        this(null, null, null, 7, null);
    }

    public final String getAccessToken() {
        return this.accessToken;
    }

    public final String getCardId() {
        return this.cardId;
    }

    public final String getRefreshToken() {
        return this.refreshToken;
    }

    public SsoLoginData(String accessToken, String refreshToken, String cardId) {
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.cardId = cardId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SsoLoginData)) {
            return false;
        }
        SsoLoginData ssoLoginData = (SsoLoginData) obj;
        if (!Intrinsics.areEqual(this.accessToken, ssoLoginData.accessToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.refreshToken, ssoLoginData.refreshToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cardId, ssoLoginData.cardId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String accessToken = this.accessToken;
        int cardIdHash = 0;
        // When all fields are null, each step yields 0, so the default instance hashes to 0. With
        // only cardId "a" set, the result is (0*31+0)*31+97 = 97.
        int accessTokenHash = (accessToken == null ? 0 : accessToken.hashCode()) * 31;
        String refreshToken = this.refreshToken;
        int refreshTokenHash = (accessTokenHash + (refreshToken == null ? 0 : refreshToken.hashCode())) * 31;
        String cardId = this.cardId;
        if (cardId != null) {
            cardIdHash = cardId.hashCode();
        }
        return refreshTokenHash + cardIdHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("SsoLoginData(accessToken=");
        builder.append(this.accessToken);
        builder.append(", refreshToken=");
        builder.append(this.refreshToken);
        builder.append(", cardId=");
        builder.append(this.cardId);
        builder.append(')');
        return builder.toString();
    }

    // Bits of mask mark the arguments that fall back to null.
    public SsoLoginData(String accessToken, String refreshToken, String cardId, int mask, DefaultConstructorMarker marker) {
        // For example, mask 5 keeps refreshToken and sets accessToken and cardId to null. marker
        // is ignored.
        this((mask & 1) != 0 ? null : accessToken, (mask & 2) != 0 ? null : refreshToken, (mask & 4) != 0 ? null : cardId);
    }
}
