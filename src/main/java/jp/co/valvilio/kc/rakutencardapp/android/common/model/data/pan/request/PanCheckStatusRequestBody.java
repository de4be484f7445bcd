package jp.co.valvilio.kc.rakutencardapp.android.common.model.data.pan.request;

import d9.c_2;

import collections.l_2;

/**
 * Immutable request body holding a device token and an inner device name. Both fields are final
 * and set only in the constructor, so equals, hashCode and toString always see the values given at
 * construction.
 */
public final class PanCheckStatusRequestBody {

    @c_2("deviceToken")
    private final String deviceToken;

    @c_2("innerDeviceName")
    private final String innerDeviceName;

    public PanCheckStatusRequestBody(final String deviceToken, final String innerDeviceName) {
        l_2.f(deviceToken, "deviceToken");
        l_2.f(innerDeviceName, "innerDeviceName");
        this.deviceToken = deviceToken;
        this.innerDeviceName = innerDeviceName;
    }

    @Override
    public boolean equals(final Object p) {
        if (this == p) {
            return true;
        }
        if (!(p instanceof PanCheckStatusRequestBody)) {
            return false;
        }
        PanCheckStatusRequestBody panCheckStatusRequestBody = (PanCheckStatusRequestBody) p;
        if (!l_2.a(this.deviceToken, panCheckStatusRequestBody.deviceToken)) {
            return false;
        }
        if (!l_2.a(this.innerDeviceName, panCheckStatusRequestBody.innerDeviceName)) {
            return false;
        }
        return true;
    }

    /**
     * Both fields are read without a null test, so this relies on them being non-null. Example:
     * device token "a" and name "b" give 97*31 + 98 = 3105.
     */
    @Override
    public int hashCode() {
        return (this.deviceToken.hashCode() * 31) + this.innerDeviceName.hashCode();
    }

    @Override
    public String toString() {
        return "PanCheckStatusRequestBody(deviceToken=" + this.deviceToken + ", innerDeviceName=" + this.innerDeviceName + ')';
    }
}
