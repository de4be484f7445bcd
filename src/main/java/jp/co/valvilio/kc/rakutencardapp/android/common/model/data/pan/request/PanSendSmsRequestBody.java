package jp.co.valvilio.kc.rakutencardapp.android.common.model.data.pan.request;

import d9.c_2;

import collections.l_2;

/**
 * firstSendFlag is held as a String rather than a boolean, so whatever text the caller passes is
 * kept unchanged.
 */
public final class PanSendSmsRequestBody {
    @c_2("innerDeviceName")
    private final String innerDeviceName;
    @c_2("firstSendFlag")
    private final String firstSendFlag;
    @c_2("phoneNumber")
    private final String phoneNumber;
    public PanSendSmsRequestBody(final String innerDeviceName, final String firstSendFlag,
            final String phoneNumber) {
        l_2.f(innerDeviceName, "innerDeviceName");
        l_2.f(firstSendFlag, "firstSendFlag");
        l_2.f(phoneNumber, "phoneNumber");
        this.innerDeviceName = innerDeviceName;
        this.firstSendFlag = firstSendFlag;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public boolean equals(final Object p) {
        if (this == p) {
            return true;
        }
        if (!(p instanceof PanSendSmsRequestBody)) {
            return false;
        }
        PanSendSmsRequestBody panSendSmsRequestBody = (PanSendSmsRequestBody) p;
        if (!l_2.a(this.innerDeviceName, panSendSmsRequestBody.innerDeviceName)) {
            return false;
        }
        if (!l_2.a(this.firstSendFlag, panSendSmsRequestBody.firstSendFlag)) {
            return false;
        }
        if (!l_2.a(this.phoneNumber, panSendSmsRequestBody.phoneNumber)) {
            return false;
        }
        return true;
    }

    /**
     * Three-field fold: (h1*31 + h2)*31 + h3, in declaration order. With every field "a": 97*(961
     * + 31 + 1) = 96,321. A null field would throw NullPointerException here.
     */
    @Override
    public int hashCode() {
        return (((this.innerDeviceName.hashCode() * 31) + this.firstSendFlag.hashCode()) * 31)
                + this.phoneNumber.hashCode();
    }

    /**
     * Prints the phone number exactly as stored.
     */
    @Override
    public String toString() {
        return "PanSendSmsRequestBody(innerDeviceName=" + this.innerDeviceName
                + ", firstSendFlag=" + this.firstSendFlag + ", phoneNumber=" + this.phoneNumber
                + ')';
    }
}
