/*
 * Wraps the privacy policy version string that Gson maps from the privacyPolicyVersion key, as an
 * immutable value object whose equality and hash depend only on that field.
 */
package jp.co.valvilio.kc.rakutencardapp.android.login.model.data;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class PrivacyPolicyData {
    @SerializedName("privacyPolicyVersion")
    private final String privacyPolicyVersion;

    public PrivacyPolicyData(String privacyPolicyVersion) {
        this.privacyPolicyVersion = privacyPolicyVersion;
    }

    public final String getPrivacyPolicyVersion() {
        return this.privacyPolicyVersion;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PrivacyPolicyData)) {
            return false;
        }
        return Intrinsics.areEqual(this.privacyPolicyVersion, ((PrivacyPolicyData) obj).privacyPolicyVersion);
    }

    public int hashCode() {
        // Hashed without a null check, so the version must be non-null before hashCode is called,
        // even though equals accepts null.
        return this.privacyPolicyVersion.hashCode();
    }

    public String toString() {
        return "PrivacyPolicyData(privacyPolicyVersion=" + this.privacyPolicyVersion + ')';
    }
}
