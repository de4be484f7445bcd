/*
 * Gson-mapped advertisement item held in the lists of HomeAdvertiseCard, carrying an image URL,
 * message, button name, target URL and two flag strings. Unlike the other home data classes, its
 * constructor rejects null for every field. Its equals, hashCode and toString treat it as an
 * immutable value over all six fields.
 */
package jp.co.valvilio.kc.rakutencardapp.android.home.model.data.homeinformation;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class HomeAdvertising {

    @SerializedName("buttonName")
    private final String buttonName;

    @SerializedName("imageUrl")
    private final String imageUrl;

    @SerializedName("message")
    private final String message;

    @SerializedName("openInternalBrowserFlag")
    private final String openInternalBrowserFlag;

    @SerializedName("ssoLoginFlag")
    private final String ssoLoginFlag;

    @SerializedName("targetUrl")
    private final String targetUrl;

    /**
     * Every argument is checked in parameter order before any field is assigned, so a null
     * anywhere throws before construction finishes.
     */
    public HomeAdvertising(String imageUrl, String message, String buttonName, String targetUrl, String openInternalBrowserFlag, String ssoLoginFlag) {
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(buttonName, "buttonName");
        Intrinsics.checkNotNullParameter(targetUrl, "targetUrl");
        Intrinsics.checkNotNullParameter(openInternalBrowserFlag, "openInternalBrowserFlag");
        Intrinsics.checkNotNullParameter(ssoLoginFlag, "ssoLoginFlag");
        this.imageUrl = imageUrl;
        this.message = message;
        this.buttonName = buttonName;
        this.targetUrl = targetUrl;
        this.openInternalBrowserFlag = openInternalBrowserFlag;
        this.ssoLoginFlag = ssoLoginFlag;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeAdvertising)) {
            return false;
        }
        HomeAdvertising homeAdvertising = (HomeAdvertising) obj;
        // Fields are compared in the same order as the constructor parameters, and a mismatch on
        // any one returns false at once.
        if (!Intrinsics.areEqual(this.imageUrl, homeAdvertising.imageUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, homeAdvertising.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.buttonName, homeAdvertising.buttonName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.targetUrl, homeAdvertising.targetUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.openInternalBrowserFlag, homeAdvertising.openInternalBrowserFlag)) {
            return false;
        }
        return Intrinsics.areEqual(this.ssoLoginFlag, homeAdvertising.ssoLoginFlag);
    }

    public final String getButtonName() {
        return this.buttonName;
    }

    public final String getImageUrl() {
        return this.imageUrl;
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

    public int hashCode() {
        // This calls hashCode on each field with no null guard, relying on the constructor's
        // checks. Each step multiplies the running value by 31 and adds the next field's hash, so
        // for hashes i, m, b, u, f and s the result is 31^5 i + 31^4 m + 31^3 b + 31^2 u + 31 f +
        // s modulo 2^32.
        return (((((((((this.imageUrl.hashCode() * 31) + this.message.hashCode()) * 31) + this.buttonName.hashCode()) * 31) + this.targetUrl.hashCode()) * 31) + this.openInternalBrowserFlag.hashCode()) * 31) + this.ssoLoginFlag.hashCode();
    }

    public String toString() {
        String imageUrl = this.imageUrl;
        String message = this.message;
        String buttonName = this.buttonName;
        String targetUrl = this.targetUrl;
        String openInternalBrowserFlag = this.openInternalBrowserFlag;
        // Output lists the six fields in constructor order, so two equal objects print
        // identically.
        return "HomeAdvertising(imageUrl=" + imageUrl + ", message=" + message + ", buttonName=" + buttonName + ", targetUrl=" + targetUrl + ", openInternalBrowserFlag=" + openInternalBrowserFlag + ", ssoLoginFlag=" + this.ssoLoginFlag + ")";
    }
}
