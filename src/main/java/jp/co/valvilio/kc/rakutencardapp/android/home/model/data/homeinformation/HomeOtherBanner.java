package jp.co.valvilio.kc.rakutencardapp.android.home.model.data.homeinformation;

import d9.c_2;

import collections.l_2;

/**
 * Immutable banner entry in which targetUrl is the only field allowed to be null.
 */
public final class HomeOtherBanner {

    @c_2("bannerType")
    private final String bannerType;

    @c_2("message")
    private final String message;

    @c_2("targetUrl")
    private final String targetUrl;

    @c_2("openInternalBrowserFlag")
    private final String openInternalBrowserFlag;

    @c_2("ssoLoginFlag")
    private final String ssoLoginFlag;

    public HomeOtherBanner(String bannerType, String message, String targetUrl, String openInternalBrowserFlag, String ssoLoginFlag) {
        // targetUrl is the only constructor argument not passed to l_2.f. That matches hashCode,
        // which null-checks targetUrl alone.
        l_2.f(bannerType, "bannerType");
        l_2.f(message, "message");
        l_2.f(openInternalBrowserFlag, "openInternalBrowserFlag");
        l_2.f(ssoLoginFlag, "ssoLoginFlag");
        this.bannerType = bannerType;
        this.message = message;
        this.targetUrl = targetUrl;
        this.openInternalBrowserFlag = openInternalBrowserFlag;
        this.ssoLoginFlag = ssoLoginFlag;
    }

    public final String getBannerType() {
        return this.bannerType;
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

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HomeOtherBanner)) {
            return false;
        }
        HomeOtherBanner homeOtherBanner = (HomeOtherBanner) other;
        return l_2.a(this.bannerType, homeOtherBanner.bannerType) && l_2.a(this.message, homeOtherBanner.message) && l_2.a(this.targetUrl, homeOtherBanner.targetUrl) && l_2.a(this.openInternalBrowserFlag, homeOtherBanner.openInternalBrowserFlag) && l_2.a(this.ssoLoginFlag, homeOtherBanner.ssoLoginFlag);
    }

    public int hashCode() {
        // bannerType, message, openInternalBrowserFlag and ssoLoginFlag are hashed without a null
        // check, so a null in any of them makes hashCode throw NullPointerException. Only a null
        // targetUrl falls back to 0.
        int hashCode = ((this.bannerType.hashCode() * 31) + this.message.hashCode()) * 31;
        String targetUrl = this.targetUrl;
        return ((((hashCode + (targetUrl == null ? 0 : targetUrl.hashCode())) * 31) + this.openInternalBrowserFlag.hashCode()) * 31) + this.ssoLoginFlag.hashCode();
    }

    public String toString() {
        return "HomeOtherBanner(bannerType=" + this.bannerType + ", message=" + this.message + ", targetUrl=" + this.targetUrl + ", openInternalBrowserFlag=" + this.openInternalBrowserFlag + ", ssoLoginFlag=" + this.ssoLoginFlag + ")";
    }
}
