package jp.co.valvilio.kc.rakutencardapp.android.common.model.data.callingauth.request;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * Gson request body with one field, which is the only basis for equality.
 */
public final class FetchRegisteredPhoneNumbersRequestBody {
    @SerializedName("authenticationServiceId")
    private final String authenticationServiceId;

    public FetchRegisteredPhoneNumbersRequestBody(String authenticationServiceId) {
        // A null id throws here, which keeps hashCode free of null checks.
        Intrinsics.checkNotNullParameter(authenticationServiceId, "authenticationServiceId");
        this.authenticationServiceId = authenticationServiceId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FetchRegisteredPhoneNumbersRequestBody)) return false;

        FetchRegisteredPhoneNumbersRequestBody that = (FetchRegisteredPhoneNumbersRequestBody) other;

        return Intrinsics.areEqual(authenticationServiceId, that.authenticationServiceId);
    }

    @Override
    public int hashCode() {
        return authenticationServiceId.hashCode();
    }

    @Override
    public String toString() {
        return "FetchRegisteredPhoneNumbersRequestBody(authenticationServiceId=" + authenticationServiceId + ")";
    }
}
