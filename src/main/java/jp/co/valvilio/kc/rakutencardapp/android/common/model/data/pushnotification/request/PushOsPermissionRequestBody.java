/*
 * Request body carrying one string, osNoticeFlag, which Gson writes under the JSON key of the same
 * name. The constructor rejects null through Intrinsics.checkNotNullParameter, and two bodies are
 * equal exactly when their flags are equal strings.
 */
package jp.co.valvilio.kc.rakutencardapp.android.common.model.data.pushnotification.request;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class PushOsPermissionRequestBody {

    @SerializedName("osNoticeFlag")
    private final String osNoticeFlag;

    public PushOsPermissionRequestBody(String osNoticeFlag) {
        Intrinsics.checkNotNullParameter(osNoticeFlag, "osNoticeFlag");
        this.osNoticeFlag = osNoticeFlag;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PushOsPermissionRequestBody)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.osNoticeFlag, ((PushOsPermissionRequestBody) obj).osNoticeFlag)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The result equals the flag's own String hash; for example, "1" gives 49.
        return this.osNoticeFlag.hashCode();
    }

    @Override
    public String toString() {
        return "PushOsPermissionRequestBody(osNoticeFlag=" + this.osNoticeFlag + ")";
    }
}
