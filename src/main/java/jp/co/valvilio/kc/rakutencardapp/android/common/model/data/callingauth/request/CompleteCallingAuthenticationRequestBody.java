package jp.co.valvilio.kc.rakutencardapp.android.common.model.data.callingauth.request;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * Gson request body; both fields keep the names given in SerializedName.
 */
public final class CompleteCallingAuthenticationRequestBody {
    @SerializedName("authenticationServiceId")
    private final String authenticationServiceId;

    @SerializedName("authNumber")
    private final String authNumber;

    public CompleteCallingAuthenticationRequestBody(String authenticationServiceId, String authNumber) {
        // A null argument throws here, so neither field is null after construction.
        Intrinsics.checkNotNullParameter(authenticationServiceId, "authenticationServiceId");
        Intrinsics.checkNotNullParameter(authNumber, "authNumber");
        this.authenticationServiceId = authenticationServiceId;
        this.authNumber = authNumber;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CompleteCallingAuthenticationRequestBody)) return false;

        CompleteCallingAuthenticationRequestBody that = (CompleteCallingAuthenticationRequestBody) other;

        if (!Intrinsics.areEqual(authenticationServiceId, that.authenticationServiceId)) return false;
        return Intrinsics.areEqual(authNumber, that.authNumber);
    }

    @Override
    public int hashCode() {
        // hashCode calls hashCode without a null check because the constructor has already
        // rejected null.
        int result = authenticationServiceId.hashCode();
        result = 31 * result + authNumber.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "CompleteCallingAuthenticationRequestBody(authenticationServiceId=" + authenticationServiceId + ", authNumber=" + authNumber + ")";
    }
}
