/*
 * Describes one group service tile that Gson fills from the JSON. It holds an image and a name,
 * URLs for the app-installed and not-installed cases, a tracking event name, a store-link flag and
 * download page texts. imageUrl and serviceName must be non-null, while the other six may be null.
 * The mask constructor nulls omitted optional values before delegating to the main constructor,
 * and equals and hashCode cover all eight fields in declaration order.
 */
package jp.co.valvilio.kc.rakutencardapp.android.home.model.data.homeinformation;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HomeGroupServiceDescription {
    /**
     * Required and first in the hash fold; hashCode calls imageUrl.hashCode() directly.
     */
    @SerializedName("imageUrl")
    private final String imageUrl;
    @SerializedName("serviceName")
    private final String serviceName;
    /**
     * The installed and not-installed URLs are independent optional values, and nothing here
     * checks that either one is present.
     */
    @SerializedName("appInstalledUrl")
    private final String appInstalledUrl;
    @SerializedName("appNotInstalledUrl")
    private final String appNotInstalledUrl;
    @SerializedName("trackingEventName")
    private final String trackingEventName;
    /**
     * Kept as a String like the other flags; no method here interprets its content.
     */
    @SerializedName("openStoreLinkFlag")
    private final String openStoreLinkFlag;
    @SerializedName("downloadPageSubTitle")
    private final String downloadPageSubTitle;
    @SerializedName("downloadPageMessage")
    private final String downloadPageMessage;

    public HomeGroupServiceDescription(String imageUrl, String serviceName, String appInstalledUrl, String appNotInstalledUrl, String trackingEventName, String openStoreLinkFlag, String downloadPageSubTitle, String downloadPageMessage) {
        // Both checks run before any assignment, so an instance never holds a null imageUrl or
        // serviceName.
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        Intrinsics.checkNotNullParameter(serviceName, "serviceName");
        this.imageUrl = imageUrl;
        this.serviceName = serviceName;
        this.appInstalledUrl = appInstalledUrl;
        this.appNotInstalledUrl = appNotInstalledUrl;
        this.trackingEventName = trackingEventName;
        this.openStoreLinkFlag = openStoreLinkFlag;
        this.downloadPageSubTitle = downloadPageSubTitle;
        this.downloadPageMessage = downloadPageMessage;
    }

    // Default-argument constructor: bits in mask mark the optional parameters as omitted (null)
    public HomeGroupServiceDescription(String imageUrl, String serviceName, String appInstalledUrl, String appNotInstalledUrl, String trackingEventName, String openStoreLinkFlag, String downloadPageSubTitle, String downloadPageMessage, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bits 1 and 2 are not consulted, so imageUrl and serviceName are always passed through.
        // Bits 4, 8, 16, 32, 64 and 128 null appInstalledUrl through downloadPageMessage in order.
        // For mask 12, both URL parameters become null while trackingEventName and the rest are
        // kept as given.
        this(imageUrl, serviceName, (mask & 4) != 0 ? null : appInstalledUrl, (mask & 8) != 0 ? null : appNotInstalledUrl, (mask & 16) != 0 ? null : trackingEventName, (mask & 32) != 0 ? null : openStoreLinkFlag, (mask & 64) != 0 ? null : downloadPageSubTitle, (mask & 128) != 0 ? null : downloadPageMessage);
    }

    public final String getAppInstalledUrl() {
        return this.appInstalledUrl;
    }

    public final String getAppNotInstalledUrl() {
        return this.appNotInstalledUrl;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final String getOpenStoreLinkFlag() {
        return this.openStoreLinkFlag;
    }

    public final String getServiceName() {
        return this.serviceName;
    }

    public final String getTrackingEventName() {
        return this.trackingEventName;
    }

    @Override
    public int hashCode() {
        // Starts the 31-multiplier fold with the two required fields, which need no null test. For
        // imageUrl "A" (65) and serviceName "B" (66), this gives (65*31 + 66)*31 = 2081*31 =
        // 64511.
        int serviceNameHash = ((this.imageUrl.hashCode() * 31) + this.serviceName.hashCode()) * 31;
        String appInstalledUrl = this.appInstalledUrl;
        int appInstalledUrlHash = (serviceNameHash + (appInstalledUrl == null ? 0 : appInstalledUrl.hashCode())) * 31;
        String appNotInstalledUrl = this.appNotInstalledUrl;
        int appNotInstalledUrlHash = (appInstalledUrlHash + (appNotInstalledUrl == null ? 0 : appNotInstalledUrl.hashCode())) * 31;
        String trackingEventName = this.trackingEventName;
        int trackingEventNameHash = (appNotInstalledUrlHash + (trackingEventName == null ? 0 : trackingEventName.hashCode())) * 31;
        String openStoreLinkFlag = this.openStoreLinkFlag;
        int openStoreLinkFlagHash = (trackingEventNameHash + (openStoreLinkFlag == null ? 0 : openStoreLinkFlag.hashCode())) * 31;
        String downloadPageSubTitle = this.downloadPageSubTitle;
        int downloadPageSubTitleHash = (openStoreLinkFlagHash + (downloadPageSubTitle == null ? 0 : downloadPageSubTitle.hashCode())) * 31;
        String downloadPageMessage = this.downloadPageMessage;
        // Each of the six optional fields adds 0 when null, and the last one is added without a
        // trailing multiply.
        return downloadPageSubTitleHash + (downloadPageMessage != null ? downloadPageMessage.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Lists all eight fields, including the download page texts, with null printed as the word
        // null.
        return "HomeGroupServiceDescription(imageUrl=" + this.imageUrl + ", serviceName=" + this.serviceName
                + ", appInstalledUrl=" + this.appInstalledUrl + ", appNotInstalledUrl=" + this.appNotInstalledUrl
                + ", trackingEventName=" + this.trackingEventName + ", openStoreLinkFlag=" + this.openStoreLinkFlag
                + ", downloadPageSubTitle=" + this.downloadPageSubTitle + ", downloadPageMessage=" + this.downloadPageMessage
                + ")";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HomeGroupServiceDescription)) {
            return false;
        }
        HomeGroupServiceDescription homeGroupServiceDescription = (HomeGroupServiceDescription) other;
        // Checks the same eight fields as hashCode with null-safe comparison, so equal instances
        // hash alike.
        return Intrinsics.areEqual(this.imageUrl, homeGroupServiceDescription.imageUrl) && Intrinsics.areEqual(this.serviceName, homeGroupServiceDescription.serviceName) && Intrinsics.areEqual(this.appInstalledUrl, homeGroupServiceDescription.appInstalledUrl) && Intrinsics.areEqual(this.appNotInstalledUrl, homeGroupServiceDescription.appNotInstalledUrl) && Intrinsics.areEqual(this.trackingEventName, homeGroupServiceDescription.trackingEventName) && Intrinsics.areEqual(this.openStoreLinkFlag, homeGroupServiceDescription.openStoreLinkFlag) && Intrinsics.areEqual(this.downloadPageSubTitle, homeGroupServiceDescription.downloadPageSubTitle) && Intrinsics.areEqual(this.downloadPageMessage, homeGroupServiceDescription.downloadPageMessage);
    }
}
