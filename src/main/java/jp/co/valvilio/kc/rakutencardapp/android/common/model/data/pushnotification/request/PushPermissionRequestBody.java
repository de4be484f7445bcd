/*
 * Request body of three strings, a device token and two flags, each written by Gson under the JSON
 * key named in its annotation. Instances are immutable. equals compares the three fields in
 * declaration order with Intrinsics.areEqual, and hashCode combines them in that same order, so
 * the two stay consistent.
 */
package jp.co.valvilio.kc.rakutencardapp.android.common.model.data.pushnotification.request;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class PushPermissionRequestBody {

    @SerializedName("deviceToken")
    private final String deviceToken;

    @SerializedName("cardUseNoticeFlag")
    private final String cardUseNoticeFlag;

    @SerializedName("cardInfoNoticeFlag")
    private final String cardInfoNoticeFlag;

    /**
     * All three values go to Intrinsics.checkNotNullParameter before being stored, and hashCode takes their hashes without
     * null guards.
     */
    public PushPermissionRequestBody(String deviceToken, String cardUseNoticeFlag, String cardInfoNoticeFlag) {
        Intrinsics.checkNotNullParameter(deviceToken, "deviceToken");
        Intrinsics.checkNotNullParameter(cardUseNoticeFlag, "cardUseNoticeFlag");
        Intrinsics.checkNotNullParameter(cardInfoNoticeFlag, "cardInfoNoticeFlag");
        this.deviceToken = deviceToken;
        this.cardUseNoticeFlag = cardUseNoticeFlag;
        this.cardInfoNoticeFlag = cardInfoNoticeFlag;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PushPermissionRequestBody)) {
            return false;
        }
        PushPermissionRequestBody pushPermissionRequestBody = (PushPermissionRequestBody) obj;
        // The comparison stops at the first field that differs, and deviceToken is checked first.
        if (!Intrinsics.areEqual(this.deviceToken, pushPermissionRequestBody.deviceToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cardUseNoticeFlag, pushPermissionRequestBody.cardUseNoticeFlag)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cardInfoNoticeFlag, pushPermissionRequestBody.cardInfoNoticeFlag)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 31 and adds the next field's hash. For deviceToken "a" (97),
        // cardUseNoticeFlag "1" (49) and cardInfoNoticeFlag "0" (48), the result is
        // (97*31+49)*31+48 = 3056*31+48 = 94784. Long tokens overflow the int and wrap without
        // error.
        return (this.deviceToken.hashCode() * 31 + this.cardUseNoticeFlag.hashCode()) * 31 + this.cardInfoNoticeFlag.hashCode();
    }

    @Override
    public String toString() {
        // Fields appear in declaration order as name=value pairs inside
        // PushPermissionRequestBody(...).
        StringBuilder builder = new StringBuilder();
        builder.append("PushPermissionRequestBody(deviceToken=");
        builder.append(this.deviceToken);
        builder.append(", cardUseNoticeFlag=");
        builder.append(this.cardUseNoticeFlag);
        builder.append(", cardInfoNoticeFlag=");
        builder.append(this.cardInfoNoticeFlag);
        builder.append(')');
        return builder.toString();
    }
}
