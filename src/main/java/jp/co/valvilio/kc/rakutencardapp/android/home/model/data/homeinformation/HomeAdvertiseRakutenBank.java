/*
 * Gson-mapped entry for the bank advertisement on the home screen: a type, a message, a target URL
 * and two flag strings, all nullable and stored as given. The class behaves as a value. Its equals
 * and hashCode use all five fields in constructor order, and toString prints them in the same
 * order.
 */
package jp.co.valvilio.kc.rakutencardapp.android.home.model.data.homeinformation;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class HomeAdvertiseRakutenBank {

    @SerializedName("message")
    private final String message;

    /**
     * The flags are kept as raw strings, and nothing here converts or checks their values.
     */
    @SerializedName("openInternalBrowserFlag")
    private final String openInternalBrowserFlag;

    @SerializedName("ssoLoginFlag")
    private final String ssoLoginFlag;

    @SerializedName("targetUrl")
    private final String targetUrl;

    @SerializedName("type")
    private final String type;

    /**
     * There are no null checks here, unlike HomeAdvertising, so any field may be null.
     */
    public HomeAdvertiseRakutenBank(String type, String message, String targetUrl, String openInternalBrowserFlag, String ssoLoginFlag) {
        this.type = type;
        this.message = message;
        this.targetUrl = targetUrl;
        this.openInternalBrowserFlag = openInternalBrowserFlag;
        this.ssoLoginFlag = ssoLoginFlag;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeAdvertiseRakutenBank)) {
            return false;
        }
        HomeAdvertiseRakutenBank homeAdvertiseRakutenBank = (HomeAdvertiseRakutenBank) obj;
        // Each field is compared with a null-safe equality in which two nulls match, and the first
        // mismatch returns false without checking the rest.
        if (!Intrinsics.areEqual(this.type, homeAdvertiseRakutenBank.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, homeAdvertiseRakutenBank.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.targetUrl, homeAdvertiseRakutenBank.targetUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.openInternalBrowserFlag, homeAdvertiseRakutenBank.openInternalBrowserFlag)) {
            return false;
        }
        return Intrinsics.areEqual(this.ssoLoginFlag, homeAdvertiseRakutenBank.ssoLoginFlag);
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getOpenInternalBrowserFlag() {
        return this.openInternalBrowserFlag;
    }

    public final String getSsoLoginFlag() {
        return this.ssoLoginFlag;
    }

    public final String getTargetUrl() {
        return this.targetUrl;
    }

    public final String getType() {
        return this.type;
    }

    public int hashCode() {
        String type = this.type;
        // A 31-multiplier fold in the same field order as equals, with null counting as 0. For
        // hashes t, m, u, f and s the result is 31^4 t + 31^3 m + 31^2 u + 31 f + s, wrapping on
        // int overflow.
        int result = (type == null ? 0 : type.hashCode()) * 31;
        String message = this.message;
        int result2 = (result + (message == null ? 0 : message.hashCode())) * 31;
        String targetUrl = this.targetUrl;
        int result3 = (result2 + (targetUrl == null ? 0 : targetUrl.hashCode())) * 31;
        String openInternalBrowserFlag = this.openInternalBrowserFlag;
        int result4 = (result3 + (openInternalBrowserFlag == null ? 0 : openInternalBrowserFlag.hashCode())) * 31;
        String ssoLoginFlag = this.ssoLoginFlag;
        return result4 + (ssoLoginFlag != null ? ssoLoginFlag.hashCode() : 0);
    }

    public String toString() {
        String type = this.type;
        String message = this.message;
        String targetUrl = this.targetUrl;
        // Null fields print as the text null through string concatenation.
        return "HomeAdvertiseRakutenBank(type=" + type + ", message=" + message + ", targetUrl=" + targetUrl + ", openInternalBrowserFlag=" + this.openInternalBrowserFlag + ", ssoLoginFlag=" + this.ssoLoginFlag + ")";
    }
}
