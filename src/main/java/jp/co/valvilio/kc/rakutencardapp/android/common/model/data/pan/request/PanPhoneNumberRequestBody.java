package jp.co.valvilio.kc.rakutencardapp.android.common.model.data.pan.request;

import d9.c_2;

import collections.l_2;

public final class PanPhoneNumberRequestBody {

    @c_2("innerDeviceName")
    private final String innerDeviceName;

    /**
     * innerDeviceName is the only field, so equals, hashCode and toString all depend on it alone.
     */
    public PanPhoneNumberRequestBody(final String innerDeviceName) {
        l_2.f(innerDeviceName, "innerDeviceName");
        this.innerDeviceName = innerDeviceName;
    }

    @Override
    public boolean equals(final Object p) {
        if (this == p) {
            return true;
        }
        if (!(p instanceof PanPhoneNumberRequestBody)) {
            return false;
        }
        PanPhoneNumberRequestBody panPhoneNumberRequestBody = (PanPhoneNumberRequestBody) p;
        if (!l_2.a(this.innerDeviceName, panPhoneNumberRequestBody.innerDeviceName)) {
            return false;
        }
        return true;
    }

    /**
     * The result is exactly the hash of innerDeviceName; for "a" that is 97.
     */
    @Override
    public int hashCode() {
        return this.innerDeviceName.hashCode();
    }

    @Override
    public String toString() {
        return "PanPhoneNumberRequestBody(innerDeviceName=" + this.innerDeviceName + ')';
    }
}
