/*
 * Holds one immutable record of four strings, which Gson reads from the JSON keys named in the
 * annotations, and compares records by value. The constructor rejects a null argument with an
 * exception, and equals, hashCode and toString each read the same four fields in the same order.
 */
package jp.co.valvilio.kc.rakutencardapp.android.home.model.data.homeinformation;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class HomeSecondCardGuidePage {

    @SerializedName("title")
    private final String title;

    @SerializedName("targetUrl")
    private final String targetUrl;

    @SerializedName("openInternalBrowserFlag")
    private final String openInternalBrowserFlag;

    @SerializedName("ssoLoginFlag")
    private final String ssoLoginFlag;

    /**
     * The checks run before any assignment, so an instance made through this constructor never
     * holds a null field.
     */
    public HomeSecondCardGuidePage(String title, String targetUrl, String openInternalBrowserFlag, String ssoLoginFlag) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(targetUrl, "targetUrl");
        Intrinsics.checkNotNullParameter(openInternalBrowserFlag, "openInternalBrowserFlag");
        Intrinsics.checkNotNullParameter(ssoLoginFlag, "ssoLoginFlag");
        this.title = title;
        this.targetUrl = targetUrl;
        this.openInternalBrowserFlag = openInternalBrowserFlag;
        this.ssoLoginFlag = ssoLoginFlag;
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

    public final String getTitle() {
        return this.title;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeSecondCardGuidePage)) {
            return false;
        }
        HomeSecondCardGuidePage homeSecondCardGuidePage = (HomeSecondCardGuidePage) obj;
        // Fields are compared in declaration order, and the && stops at the first mismatch.
        // Because the class is final, the instanceof test cannot admit a subclass, so equality
        // stays symmetric.
        return Intrinsics.areEqual(this.title, homeSecondCardGuidePage.title) && Intrinsics.areEqual(this.targetUrl, homeSecondCardGuidePage.targetUrl) && Intrinsics.areEqual(this.openInternalBrowserFlag, homeSecondCardGuidePage.openInternalBrowserFlag) && Intrinsics.areEqual(this.ssoLoginFlag, homeSecondCardGuidePage.ssoLoginFlag);
    }

    @Override
    public int hashCode() {
        // This is the Horner form ((t*31+u)*31+f)*31+s, so title weighs 29791. With all four
        // fields set to "a" (hash 97) the result is 97*30784 = 2986048; larger sums wrap in int
        // arithmetic. No field is null-tested, which relies on the constructor checks.
        return (((((this.title.hashCode() * 31) + this.targetUrl.hashCode()) * 31) + this.openInternalBrowserFlag.hashCode()) * 31) + this.ssoLoginFlag.hashCode();
    }

    @Override
    public String toString() {
        String title = this.title;
        String targetUrl = this.targetUrl;
        String openInternalBrowserFlag = this.openInternalBrowserFlag;
        String ssoLoginFlag = this.ssoLoginFlag;
        return "HomeSecondCardGuidePage(title=" + title + ", targetUrl=" + targetUrl + ", openInternalBrowserFlag=" + openInternalBrowserFlag + ", ssoLoginFlag=" + ssoLoginFlag + ")";
    }
}
