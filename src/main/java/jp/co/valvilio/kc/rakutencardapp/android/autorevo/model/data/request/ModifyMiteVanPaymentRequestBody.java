/*
 * Carries the single autoRevoStatus value sent as a JSON body under that key, rejecting null when
 * built. Equality, hashing and text form all derive from that one string.
 */
package jp.co.valvilio.kc.rakutencardapp.android.autorevo.model.data.request;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ModifyMiteVanPaymentRequestBody {

    @SerializedName("autoRevoStatus")
    private final String autoRevoStatus;

    public ModifyMiteVanPaymentRequestBody(String autoRevoStatus) {
        Intrinsics.checkNotNullParameter(autoRevoStatus, "autoRevoStatus");
        this.autoRevoStatus = autoRevoStatus;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ModifyMiteVanPaymentRequestBody)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.autoRevoStatus, ((ModifyMiteVanPaymentRequestBody) obj).autoRevoStatus)) {
            return false;
        }
        return true;
    }

    /**
     * Needs no null guard, because the constructor already refuses a null autoRevoStatus. Equal
     * bodies share the String's hash.
     */
    public int hashCode() {
        return this.autoRevoStatus.hashCode();
    }

    public String toString() {
        return "ModifyMiteVanPaymentRequestBody(autoRevoStatus=" + this.autoRevoStatus + ")";
    }
}
