/*
 * Holds a single non-null string that Gson maps to the JSON key pointRefreshFlag, and derives its
 * equality, hash and text form from that one value.
 */
package jp.co.valvilio.kc.rakutencardapp.android.common.model.data.header;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class HeaderDataRequestBody {
    @SerializedName("pointRefreshFlag")
    private final String pointRefreshFlag;

    public HeaderDataRequestBody(String pointRefreshFlag) {
        Intrinsics.checkNotNullParameter(pointRefreshFlag, "pointRefreshFlag");
        this.pointRefreshFlag = pointRefreshFlag;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HeaderDataRequestBody)) {
            return false;
        }
        return Intrinsics.areEqual(this.pointRefreshFlag, ((HeaderDataRequestBody) obj).pointRefreshFlag);
    }

    @Override
    public int hashCode() {
        // The hash is just the string's own hash, so a flag of "1" gives 49. The constructor check
        // means this method never sees null.
        return this.pointRefreshFlag.hashCode();
    }

    @Override
    public String toString() {
        return "HeaderDataRequestBody(pointRefreshFlag=" + this.pointRefreshFlag + ")";
    }
}
