package jp.co.valvilio.kc.rakutencardapp.android.common.model.data.pan.request;

import d9.c_2;

import collections.l_2;

public final class PanRegistrationRequestBody {

    @c_2("deviceToken")
    private final String deviceToken;

    @c_2("innerDeviceName")
    private final String innerDeviceName;

    @c_2("birthday")
    private final String birthday;

    @c_2("otp")
    private final String otp;

    /**
     * All four values are stored as given. equals, hashCode and toString read the fields directly.
     */
    public PanRegistrationRequestBody(final String deviceToken, final String innerDeviceName, final String birthday, final String otp) {
        l_2.f(deviceToken, "deviceToken");
        l_2.f(innerDeviceName, "innerDeviceName");
        l_2.f(birthday, "birthday");
        l_2.f(otp, "otp");
        this.deviceToken = deviceToken;
        this.innerDeviceName = innerDeviceName;
        this.birthday = birthday;
        this.otp = otp;
    }

    @Override
    public boolean equals(final Object p) {
        if (this == p) {
            return true;
        }
        if (!(p instanceof PanRegistrationRequestBody)) {
            return false;
        }
        PanRegistrationRequestBody panRegistrationRequestBody = (PanRegistrationRequestBody) p;
        if (!l_2.a(this.deviceToken, panRegistrationRequestBody.deviceToken)) {
            return false;
        }
        if (!l_2.a(this.innerDeviceName, panRegistrationRequestBody.innerDeviceName)) {
            return false;
        }
        if (!l_2.a(this.birthday, panRegistrationRequestBody.birthday)) {
            return false;
        }
        if (!l_2.a(this.otp, panRegistrationRequestBody.otp)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the four hashes in declaration order, multiplying by 31 between each step. With every
     * field "a": 97*(29791 + 961 + 31 + 1) = 2,986,048. A null field would throw
     * NullPointerException here.
     */
    @Override
    public int hashCode() {
        return (((((this.deviceToken.hashCode() * 31) + this.innerDeviceName.hashCode()) * 31) + this.birthday.hashCode()) * 31)
                + this.otp.hashCode();
    }

    /**
     * Prints every field as stored, birthday and otp included.
     */
    @Override
    public String toString() {
        return "PanRegistrationRequestBody(deviceToken=" + this.deviceToken + ", innerDeviceName=" + this.innerDeviceName + ", birthday=" + this.birthday + ", otp=" + this.otp + ')';
    }
}
