package jp.co.valvilio.kc.rakutencardapp.android.common.model.data.pushnotification.request;

import d9.c_2;

import collections.l_2;

/**
 * Immutable body whose three string fields are fixed at construction.
 */
public final class PushPermissionRequestBody {

    @c_2("deviceToken")
    private final String deviceToken;

    @c_2("cardUseNoticeFlag")
    private final String cardUseNoticeFlag;

    @c_2("cardInfoNoticeFlag")
    private final String cardInfoNoticeFlag;

    /**
     * All three values go to l_2.f before being stored, and hashCode takes their hashes without
     * null guards.
     */
    public PushPermissionRequestBody(String deviceToken, String cardUseNoticeFlag, String cardInfoNoticeFlag) {
        l_2.f(deviceToken, "deviceToken");
        l_2.f(cardUseNoticeFlag, "cardUseNoticeFlag");
        l_2.f(cardInfoNoticeFlag, "cardInfoNoticeFlag");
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
        if (!l_2.a(this.deviceToken, pushPermissionRequestBody.deviceToken)) {
            return false;
        }
        if (!l_2.a(this.cardUseNoticeFlag, pushPermissionRequestBody.cardUseNoticeFlag)) {
            return false;
        }
        if (!l_2.a(this.cardInfoNoticeFlag, pushPermissionRequestBody.cardInfoNoticeFlag)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Fields are combined in the same order equals compares them. Worked out, this is
        // 961*h(deviceToken) + 31*h(cardUseNoticeFlag) + h(cardInfoNoticeFlag), wrapping on int
        // overflow.
        return (this.deviceToken.hashCode() * 31 + this.cardUseNoticeFlag.hashCode()) * 31 + this.cardInfoNoticeFlag.hashCode();
    }

    @Override
    public String toString() {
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
