package jp.co.valvilio.kc.rakutencardapp.android.common.model.data.pan.request;

import d9.c_2;

import collections.l_2;

/**
 * Has the same two fields as PanCheckStatusRequestBody, but the two types never compare equal
 * because equals checks for this exact class.
 */
public final class PanGetCardInformationRequestBody {

    @c_2("deviceToken")
    private final String deviceToken;

    @c_2("innerDeviceName")
    private final String innerDeviceName;

    public PanGetCardInformationRequestBody(final String deviceToken, final String innerDeviceName) {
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
        if (!(p instanceof PanGetCardInformationRequestBody)) {
            return false;
        }
        PanGetCardInformationRequestBody panGetCardInformationRequestBody = (PanGetCardInformationRequestBody) p;
        if (!l_2.a(this.deviceToken, panGetCardInformationRequestBody.deviceToken)) {
            return false;
        }
        if (!l_2.a(this.innerDeviceName, panGetCardInformationRequestBody.innerDeviceName)) {
            return false;
        }
        return true;
    }

    /**
     * The two string hashes are folded with factor 31 in field order, so swapping the two values
     * changes the result. int overflow simply wraps.
     */
    @Override
    public int hashCode() {
        return (this.deviceToken.hashCode() * 31) + this.innerDeviceName.hashCode();
    }

    @Override
    public String toString() {
        return "PanGetCardInformationRequestBody(deviceToken=" + this.deviceToken + ", innerDeviceName=" + this.innerDeviceName + ')';
    }
}
