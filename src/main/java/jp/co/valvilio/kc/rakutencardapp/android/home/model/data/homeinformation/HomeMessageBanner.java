/*
 * Carries one home message banner as parsed by Gson. It holds the banner's type and priority, the
 * home and box message texts, an optional target URL with browser and SSO flags, and the close
 * behaviour with its dialog text and hidden period. Every value is stored as a String, including
 * priority and period, so any parsing is left to callers. Only serviceType and targetUrl may be
 * null; the constructor rejects null for the other nine, and equals and hashCode cover all eleven
 * in declaration order.
 */
package jp.co.valvilio.kc.rakutencardapp.android.home.model.data.homeinformation;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * HOMEメッセージラベル情報
 */
public final class HomeMessageBanner {
    /**
     * Optional: unlike the nine required fields, it is not checked in the constructor, and
     * hashCode maps null to 0.
     */
    @SerializedName("serviceType")
    private final String serviceType;
    /**
     * Held as text; equals compares it as a String, and no method here converts it to a number.
     */
    @SerializedName("displayPriority")
    private final String displayPriority;
    @SerializedName("bannerType")
    private final String bannerType;
    @SerializedName("homeMessage")
    private final String homeMessage;
    @SerializedName("boxMessage")
    private final String boxMessage;
    /**
     * May be null even when the flags below are set, since nothing here ties them together.
     */
    @SerializedName("targetUrl")
    private final String targetUrl;
    @SerializedName("openInternalBrowserFlag")
    private final String openInternalBrowserFlag;
    @SerializedName("ssoLoginFlag")
    private final String ssoLoginFlag;
    /**
     * allowCloseFlag, closeDialogMessage and hiddenPeriod are all required, so each instance
     * carries all three whatever the flag's value.
     */
    @SerializedName("allowCloseFlag")
    private final String allowCloseFlag;
    @SerializedName("closeDialogMessage")
    private final String closeDialogMessage;
    @SerializedName("hiddenPeriod")
    private final String hiddenPeriod;

    public HomeMessageBanner(String serviceType, String displayPriority, String bannerType, String homeMessage, String boxMessage, String targetUrl, String openInternalBrowserFlag, String ssoLoginFlag, String allowCloseFlag, String closeDialogMessage, String hiddenPeriod) {
        // All nine checks run before any assignment, so a null in any required argument throws and
        // no instance is created. hashCode depends on this by calling hashCode on those fields
        // without a null test.
        Intrinsics.checkNotNullParameter(displayPriority, "displayPriority");
        Intrinsics.checkNotNullParameter(bannerType, "bannerType");
        Intrinsics.checkNotNullParameter(homeMessage, "homeMessage");
        Intrinsics.checkNotNullParameter(boxMessage, "boxMessage");
        Intrinsics.checkNotNullParameter(openInternalBrowserFlag, "openInternalBrowserFlag");
        Intrinsics.checkNotNullParameter(ssoLoginFlag, "ssoLoginFlag");
        Intrinsics.checkNotNullParameter(allowCloseFlag, "allowCloseFlag");
        Intrinsics.checkNotNullParameter(closeDialogMessage, "closeDialogMessage");
        Intrinsics.checkNotNullParameter(hiddenPeriod, "hiddenPeriod");
        this.serviceType = serviceType;
        this.displayPriority = displayPriority;
        this.bannerType = bannerType;
        this.homeMessage = homeMessage;
        this.boxMessage = boxMessage;
        this.targetUrl = targetUrl;
        this.openInternalBrowserFlag = openInternalBrowserFlag;
        this.ssoLoginFlag = ssoLoginFlag;
        this.allowCloseFlag = allowCloseFlag;
        this.closeDialogMessage = closeDialogMessage;
        this.hiddenPeriod = hiddenPeriod;
    }

    public final String getAllowCloseFlag() {
        return this.allowCloseFlag;
    }

    public final String getBannerType() {
        return this.bannerType;
    }

    public final String getBoxMessage() {
        return this.boxMessage;
    }

    public final String getCloseDialogMessage() {
        return this.closeDialogMessage;
    }

    public final String getDisplayPriority() {
        return this.displayPriority;
    }

    public final String getHiddenPeriod() {
        return this.hiddenPeriod;
    }

    public final String getHomeMessage() {
        return this.homeMessage;
    }

    public final String getOpenInternalBrowserFlag() {
        return this.openInternalBrowserFlag;
    }

    public final String getServiceType() {
        return this.serviceType;
    }

    public final String getSsoLoginFlag() {
        return this.ssoLoginFlag;
    }

    public final String getTargetUrl() {
        return this.targetUrl;
    }

    @Override
    public int hashCode() {
        String serviceType = this.serviceType;
        // The fold starts from serviceType, the only nullable field before targetUrl, which adds 0
        // when null. displayPriority through boxMessage follow with multiplier 31.
        int boxMessageHash = (((((((((serviceType == null ? 0 : serviceType.hashCode()) * 31) + this.displayPriority.hashCode()) * 31) + this.bannerType.hashCode()) * 31) + this.homeMessage.hashCode()) * 31) + this.boxMessage.hashCode()) * 31;
        String targetUrl = this.targetUrl;
        // targetUrl adds 0 when null, and the five required fields after it close the fold, with
        // hiddenPeriod added without a trailing multiply.
        return ((((((((((boxMessageHash + (targetUrl != null ? targetUrl.hashCode() : 0)) * 31) + this.openInternalBrowserFlag.hashCode()) * 31) + this.ssoLoginFlag.hashCode()) * 31) + this.allowCloseFlag.hashCode()) * 31) + this.closeDialogMessage.hashCode()) * 31) + this.hiddenPeriod.hashCode();
    }

    @Override
    public String toString() {
        // A null serviceType or targetUrl prints as the word null.
        return "HomeMessageBanner(serviceType=" + this.serviceType + ", displayPriority=" + this.displayPriority + ", bannerType="
                + this.bannerType + ", homeMessage=" + this.homeMessage + ", boxMessage=" + this.boxMessage + ", targetUrl="
                + this.targetUrl + ", openInternalBrowserFlag=" + this.openInternalBrowserFlag + ", ssoLoginFlag=" + this.ssoLoginFlag
                + ", allowCloseFlag=" + this.allowCloseFlag + ", closeDialogMessage=" + this.closeDialogMessage
                + ", hiddenPeriod=" + this.hiddenPeriod + ")";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HomeMessageBanner)) {
            return false;
        }
        HomeMessageBanner homeMessageBanner = (HomeMessageBanner) other;
        // Compares all eleven fields null-safely in the same order as hashCode, stopping at the
        // first difference; because the class is final, the instanceof test is exact.
        return Intrinsics.areEqual(this.serviceType, homeMessageBanner.serviceType) && Intrinsics.areEqual(this.displayPriority, homeMessageBanner.displayPriority) && Intrinsics.areEqual(this.bannerType, homeMessageBanner.bannerType) && Intrinsics.areEqual(this.homeMessage, homeMessageBanner.homeMessage) && Intrinsics.areEqual(this.boxMessage, homeMessageBanner.boxMessage) && Intrinsics.areEqual(this.targetUrl, homeMessageBanner.targetUrl) && Intrinsics.areEqual(this.openInternalBrowserFlag, homeMessageBanner.openInternalBrowserFlag) && Intrinsics.areEqual(this.ssoLoginFlag, homeMessageBanner.ssoLoginFlag) && Intrinsics.areEqual(this.allowCloseFlag, homeMessageBanner.allowCloseFlag) && Intrinsics.areEqual(this.closeDialogMessage, homeMessageBanner.closeDialogMessage) && Intrinsics.areEqual(this.hiddenPeriod, homeMessageBanner.hiddenPeriod);
    }
}
