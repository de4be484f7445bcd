package jp.co.valvilio.kc.rakutencardapp.android.common.model.data.callingauth.request;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * Gson request body naming the service and the phone number the user selected.
 */
public final class FetchAuthenticationPhoneNumberRequestBody {
    @SerializedName("authenticationServiceId")
    private final String authenticationServiceId;

    @SerializedName("selectedPhoneNumber")
    private final String selectedPhoneNumber;

    public FetchAuthenticationPhoneNumberRequestBody(String authenticationServiceId, String selectedPhoneNumber) {
        // Both arguments are checked for null before assignment, and a null one throws.
        Intrinsics.checkNotNullParameter(authenticationServiceId, "authenticationServiceId");
        Intrinsics.checkNotNullParameter(selectedPhoneNumber, "selectedPhoneNumber");
        this.authenticationServiceId = authenticationServiceId;
        this.selectedPhoneNumber = selectedPhoneNumber;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FetchAuthenticationPhoneNumberRequestBody)) return false;

        FetchAuthenticationPhoneNumberRequestBody that = (FetchAuthenticationPhoneNumberRequestBody) other;

        if (!Intrinsics.areEqual(authenticationServiceId, that.authenticationServiceId))
            return false;
        return Intrinsics.areEqual(selectedPhoneNumber, that.selectedPhoneNumber);
    }

    @Override
    public int hashCode() {
        // Plain hashCode calls are used because the constructor guarantees both strings are
        // non-null.
        int result = authenticationServiceId.hashCode();
        result = 31 * result + selectedPhoneNumber.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "FetchAuthenticationPhoneNumberRequestBody(authenticationServiceId=" + authenticationServiceId + ", selectedPhoneNumber=" + selectedPhoneNumber + ")";
    }
}
