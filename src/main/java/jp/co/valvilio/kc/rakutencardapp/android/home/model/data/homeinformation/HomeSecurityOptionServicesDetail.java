/*
 * Holds one detail entry of eleven strings, which Gson parses, with value-based equals and
 * hashCode. The second constructor takes a bitmask, may blank actionKey and targetUrl, and then
 * forwards to the first constructor, where the required fields are checked. equals and hashCode
 * both cover all eleven fields, and hashCode dereferences the nine checked fields directly.
 */
package jp.co.valvilio.kc.rakutencardapp.android.home.model.data.homeinformation;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HomeSecurityOptionServicesDetail {

    /**
     * Kept as a string; nothing in this class parses it or orders entries by it.
     */
    @SerializedName("priority")
    private final String priority;

    @SerializedName("imageUrl")
    private final String imageUrl;

    @SerializedName("serviceName")
    private final String serviceName;

    @SerializedName("serviceMessage")
    private final String serviceMessage;

    @SerializedName("labelName")
    private final String labelName;

    @SerializedName("buttonName")
    private final String buttonName;

    @SerializedName("actionKey")
    private final String actionKey;

    @SerializedName("targetUrl")
    private final String targetUrl;

    @SerializedName("openInternalBrowserFlag")
    private final String openInternalBrowserFlag;

    @SerializedName("ssoLoginFlag")
    private final String ssoLoginFlag;

    @SerializedName("registeredFlag")
    private final String registeredFlag;

    /**
     * actionKey and targetUrl are the only arguments not passed to Intrinsics.checkNotNullParameter. This matches their null
     * guards in hashCode.
     */
    public HomeSecurityOptionServicesDetail(String priority, String imageUrl, String serviceName, String serviceMessage, String labelName, String buttonName, String actionKey, String targetUrl, String openInternalBrowserFlag, String ssoLoginFlag, String registeredFlag) {
        Intrinsics.checkNotNullParameter(priority, "priority");
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        Intrinsics.checkNotNullParameter(serviceName, "serviceName");
        Intrinsics.checkNotNullParameter(serviceMessage, "serviceMessage");
        Intrinsics.checkNotNullParameter(labelName, "labelName");
        Intrinsics.checkNotNullParameter(buttonName, "buttonName");
        Intrinsics.checkNotNullParameter(openInternalBrowserFlag, "openInternalBrowserFlag");
        Intrinsics.checkNotNullParameter(ssoLoginFlag, "ssoLoginFlag");
        Intrinsics.checkNotNullParameter(registeredFlag, "registeredFlag");
        this.priority = priority;
        this.imageUrl = imageUrl;
        this.serviceName = serviceName;
        this.serviceMessage = serviceMessage;
        this.labelName = labelName;
        this.buttonName = buttonName;
        this.actionKey = actionKey;
        this.targetUrl = targetUrl;
        this.openInternalBrowserFlag = openInternalBrowserFlag;
        this.ssoLoginFlag = ssoLoginFlag;
        this.registeredFlag = registeredFlag;
    }

    /**
     * Bit 64 of defaultsMask replaces actionKey with null and bit 128 replaces targetUrl, matching
     * their places as the 7th and 8th parameters (1<<6 and 1<<7). Other bits and the marker are
     * ignored, and the remaining arguments still face the main constructor's checks. Example: mask
     * 192 nulls both values, while mask 64 nulls only actionKey and discards the value passed for
     * it.
     */
    public HomeSecurityOptionServicesDetail(String priority, String imageUrl, String serviceName, String serviceMessage, String labelName, String buttonName, String actionKey, String targetUrl, String openInternalBrowserFlag, String ssoLoginFlag, String registeredFlag, int defaultsMask, DefaultConstructorMarker marker) {
        this(priority, imageUrl, serviceName, serviceMessage, labelName, buttonName, (defaultsMask & 64) != 0 ? null : actionKey, (defaultsMask & 128) != 0 ? null : targetUrl, openInternalBrowserFlag, ssoLoginFlag, registeredFlag);
    }

    /**
     * Returns null when the entry was built without an actionKey, including any construction with
     * mask bit 64 set.
     */
    public final String getActionKey() {
        return this.actionKey;
    }

    public final String getButtonName() {
        return this.buttonName;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final String getLabelName() {
        return this.labelName;
    }

    public final String getOpenInternalBrowserFlag() {
        return this.openInternalBrowserFlag;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeSecurityOptionServicesDetail)) {
            return false;
        }
        HomeSecurityOptionServicesDetail homeSecurityOptionServicesDetail = (HomeSecurityOptionServicesDetail) obj;
        // Compares all eleven fields in declaration order with null-tolerant Intrinsics.areEqual
        // and returns false at the first mismatch.
        return Intrinsics.areEqual(this.priority, homeSecurityOptionServicesDetail.priority) && Intrinsics.areEqual(this.imageUrl, homeSecurityOptionServicesDetail.imageUrl) && Intrinsics.areEqual(this.serviceName, homeSecurityOptionServicesDetail.serviceName) && Intrinsics.areEqual(this.serviceMessage, homeSecurityOptionServicesDetail.serviceMessage) && Intrinsics.areEqual(this.labelName, homeSecurityOptionServicesDetail.labelName) && Intrinsics.areEqual(this.buttonName, homeSecurityOptionServicesDetail.buttonName) && Intrinsics.areEqual(this.actionKey, homeSecurityOptionServicesDetail.actionKey) && Intrinsics.areEqual(this.targetUrl, homeSecurityOptionServicesDetail.targetUrl) && Intrinsics.areEqual(this.openInternalBrowserFlag, homeSecurityOptionServicesDetail.openInternalBrowserFlag) && Intrinsics.areEqual(this.ssoLoginFlag, homeSecurityOptionServicesDetail.ssoLoginFlag) && Intrinsics.areEqual(this.registeredFlag, homeSecurityOptionServicesDetail.registeredFlag);
    }

    public final String getRegisteredFlag() {
        return this.registeredFlag;
    }

    public final String getServiceMessage() {
        return this.serviceMessage;
    }

    public final String getServiceName() {
        return this.serviceName;
    }

    @Override
    public int hashCode() {
        // Six-field prefix of the 31 chain, ending with a trailing *31 so the next term can be
        // added. These six fields are dereferenced directly because the constructor guarantees
        // they are non-null.
        int upToButtonName = ((((((((((this.priority.hashCode() * 31) + this.imageUrl.hashCode()) * 31) + this.serviceName.hashCode()) * 31) + this.serviceMessage.hashCode()) * 31) + this.labelName.hashCode()) * 31) + this.buttonName.hashCode()) * 31;
        String actionKey = this.actionKey;
        // A null actionKey contributes 0 before the next multiply, so the chain always has eleven
        // terms whether or not the optional fields are present.
        int upToActionKey = (upToButtonName + (actionKey == null ? 0 : actionKey.hashCode())) * 31;
        String targetUrl = this.targetUrl;
        // A null targetUrl likewise adds 0, and the three checked flags then close the chain. In
        // full, priority's hash is multiplied by 31 ten times, and int overflow wraps silently.
        return ((((((upToActionKey + (targetUrl != null ? targetUrl.hashCode() : 0)) * 31) + this.openInternalBrowserFlag.hashCode()) * 31) + this.ssoLoginFlag.hashCode()) * 31) + this.registeredFlag.hashCode();
    }

    public final String getSsoLoginFlag() {
        return this.ssoLoginFlag;
    }

    public final String getTargetUrl() {
        return this.targetUrl;
    }

    @Override
    public String toString() {
        String priority = this.priority;
        String imageUrl = this.imageUrl;
        String serviceName = this.serviceName;
        String serviceMessage = this.serviceMessage;
        String labelName = this.labelName;
        String buttonName = this.buttonName;
        String actionKey = this.actionKey;
        String targetUrl = this.targetUrl;
        String openInternalBrowserFlag = this.openInternalBrowserFlag;
        String ssoLoginFlag = this.ssoLoginFlag;
        String registeredFlag = this.registeredFlag;
        // A null actionKey or targetUrl appears as null in the text.
        return "HomeSecurityOptionServicesDetail(priority=" + priority + ", imageUrl=" + imageUrl + ", serviceName=" + serviceName + ", serviceMessage=" + serviceMessage + ", labelName=" + labelName + ", buttonName=" + buttonName + ", actionKey=" + actionKey + ", targetUrl=" + targetUrl + ", openInternalBrowserFlag=" + openInternalBrowserFlag + ", ssoLoginFlag=" + ssoLoginFlag + ", registeredFlag=" + registeredFlag + ")";
    }
}
