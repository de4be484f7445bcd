/*
 * Immutable value holder for one emergency-banner entry, whose nine string fields Gson maps to and
 * from the JSON keys named in each @SerializedName. The constructor is the only place values are
 * set. It rejects null for seven of them, so targetUrl and closeDialogMessage are the only fields
 * that may hold null. equals, hashCode and toString each cover all nine fields in the same
 * declaration order, so two banners are equal exactly when every field matches. A change to the
 * field list has to be repeated in all three methods.
 */
package jp.co.valvilio.kc.rakutencardapp.android.common.model.data.header;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class EmergencyBanner {
    @SerializedName("displayTargetTab")
    private final String displayTargetTab;
    @SerializedName("bannerNumber")
    private final String bannerNumber;
    @SerializedName("bannerType")
    private final String bannerType;
    @SerializedName("message")
    private final String message;
    /**
     * May be null: unlike the fields around it, the constructor does not check it, and hashCode
     * maps null to 0.
     */
    @SerializedName("targetUrl")
    private final String targetUrl;
    @SerializedName("openInternalBrowserFlag")
    private final String openInternalBrowserFlag;
    @SerializedName("ssoLoginFlag")
    private final String ssoLoginFlag;
    @SerializedName("allowCloseFlag")
    private final String allowCloseFlag;
    /**
     * Also nullable, for the same reason as targetUrl; it supplies the last term of hashCode.
     */
    @SerializedName("closeDialogMessage")
    private final String closeDialogMessage;

    /**
     * Each check throws before any field is assigned, so a rejected call never yields a partly
     * built object. The flags are kept as raw strings, with no parsing or validation of their
     * content.
     */
    public EmergencyBanner(String displayTargetTab, String bannerNumber, String bannerType, String message, String targetUrl, String openInternalBrowserFlag, String ssoLoginFlag, String allowCloseFlag, String closeDialogMessage) {
        Intrinsics.checkNotNullParameter(displayTargetTab, "displayTargetTab");
        Intrinsics.checkNotNullParameter(bannerNumber, "bannerNumber");
        Intrinsics.checkNotNullParameter(bannerType, "bannerType");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(openInternalBrowserFlag, "openInternalBrowserFlag");
        Intrinsics.checkNotNullParameter(ssoLoginFlag, "ssoLoginFlag");
        Intrinsics.checkNotNullParameter(allowCloseFlag, "allowCloseFlag");
        this.displayTargetTab = displayTargetTab;
        this.bannerNumber = bannerNumber;
        this.bannerType = bannerType;
        this.message = message;
        this.targetUrl = targetUrl;
        this.openInternalBrowserFlag = openInternalBrowserFlag;
        this.ssoLoginFlag = ssoLoginFlag;
        this.allowCloseFlag = allowCloseFlag;
        this.closeDialogMessage = closeDialogMessage;
    }

    public final String getAllowCloseFlag() {
        return this.allowCloseFlag;
    }

    public final String getBannerNumber() {
        return this.bannerNumber;
    }

    public final String getBannerType() {
        return this.bannerType;
    }

    public final String getCloseDialogMessage() {
        return this.closeDialogMessage;
    }

    public final String getDisplayTargetTab() {
        return this.displayTargetTab;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmergencyBanner)) {
            return false;
        }
        EmergencyBanner emergencyBanner = (EmergencyBanner) obj;
        // Intrinsics.areEqual counts two nulls as equal and otherwise calls equals, which lets the
        // nullable targetUrl and closeDialogMessage be compared without a separate null guard. The
        // chain stops at the first field that differs.
        if (!Intrinsics.areEqual(this.displayTargetTab, emergencyBanner.displayTargetTab) || !Intrinsics.areEqual(this.bannerNumber, emergencyBanner.bannerNumber) || !Intrinsics.areEqual(this.bannerType, emergencyBanner.bannerType) || !Intrinsics.areEqual(this.message, emergencyBanner.message) || !Intrinsics.areEqual(this.targetUrl, emergencyBanner.targetUrl) || !Intrinsics.areEqual(this.openInternalBrowserFlag, emergencyBanner.openInternalBrowserFlag) || !Intrinsics.areEqual(this.ssoLoginFlag, emergencyBanner.ssoLoginFlag) || !Intrinsics.areEqual(this.allowCloseFlag, emergencyBanner.allowCloseFlag) || !Intrinsics.areEqual(this.closeDialogMessage, emergencyBanner.closeDialogMessage)) {
            return false;
        }
        return true;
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

    @Override
    public int hashCode() {
        // This is the usual 31-multiplier fold in field order, where each step is result * 31 +
        // next hash. The non-null fields call hashCode directly, relying on the constructor
        // checks.
        int iHashCode = ((((((this.displayTargetTab.hashCode() * 31) + this.bannerNumber.hashCode()) * 31) + this.bannerType.hashCode()) * 31) + this.message.hashCode()) * 31;
        String targetUrl = this.targetUrl;
        // When targetUrl is null its term is 0, so a banner without a URL hashes the same as one
        // whose URL string happens to hash to 0; equals still tells the two apart.
        int iHashCode2 = (((((((iHashCode + (targetUrl == null ? 0 : targetUrl.hashCode())) * 31) + this.openInternalBrowserFlag.hashCode()) * 31) + this.ssoLoginFlag.hashCode()) * 31) + this.allowCloseFlag.hashCode()) * 31;
        String closeDialogMessage = this.closeDialogMessage;
        return iHashCode2 + (closeDialogMessage != null ? closeDialogMessage.hashCode() : 0);
    }

    public final String getTargetUrl() {
        return this.targetUrl;
    }

    @Override
    public String toString() {
        String displayTargetTab = this.displayTargetTab;
        String bannerNumber = this.bannerNumber;
        // Prints every field in declaration order; string concatenation renders any null field as
        // "null".
        return "EmergencyBanner(displayTargetTab=" + displayTargetTab + ", bannerNumber=" + bannerNumber + ", bannerType=" + this.bannerType + ", message=" + this.message + ", targetUrl=" + this.targetUrl + ", openInternalBrowserFlag=" + this.openInternalBrowserFlag + ", ssoLoginFlag=" + this.ssoLoginFlag + ", allowCloseFlag=" + this.allowCloseFlag + ", closeDialogMessage=" + this.closeDialogMessage + ")";
    }
}
