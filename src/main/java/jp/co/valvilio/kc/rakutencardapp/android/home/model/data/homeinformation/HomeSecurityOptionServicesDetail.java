package jp.co.valvilio.kc.rakutencardapp.android.home.model.data.homeinformation;

import d9.JsonName;

import collections.g_2;
import collections.l_2;

/**
 * Immutable JSON-backed value type. actionKey and targetUrl may be null. The other nine fields are
 * dereferenced unguarded in hashCode and must be non-null.
 */
public final class HomeSecurityOptionServicesDetail {

    @JsonName("priority")
    private final String priority;

    @JsonName("imageUrl")
    private final String imageUrl;

    @JsonName("serviceName")
    private final String serviceName;

    @JsonName("serviceMessage")
    private final String serviceMessage;

    @JsonName("labelName")
    private final String labelName;

    @JsonName("buttonName")
    private final String buttonName;

    @JsonName("actionKey")
    private final String actionKey;

    @JsonName("targetUrl")
    private final String targetUrl;

    @JsonName("openInternalBrowserFlag")
    private final String openInternalBrowserFlag;

    @JsonName("ssoLoginFlag")
    private final String ssoLoginFlag;

    @JsonName("registeredFlag")
    private final String registeredFlag;

    /**
     * actionKey and targetUrl are the only arguments not passed to l_2.f. This matches their null
     * guards in hashCode.
     */
    public HomeSecurityOptionServicesDetail(String priority, String imageUrl, String serviceName, String serviceMessage, String labelName, String buttonName, String actionKey, String targetUrl, String openInternalBrowserFlag, String ssoLoginFlag, String registeredFlag) {
        l_2.f(priority, "priority");
        l_2.f(imageUrl, "imageUrl");
        l_2.f(serviceName, "serviceName");
        l_2.f(serviceMessage, "serviceMessage");
        l_2.f(labelName, "labelName");
        l_2.f(buttonName, "buttonName");
        l_2.f(openInternalBrowserFlag, "openInternalBrowserFlag");
        l_2.f(ssoLoginFlag, "ssoLoginFlag");
        l_2.f(registeredFlag, "registeredFlag");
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
     * Mask overload. Bit 64 replaces actionKey with null and bit 128 replaces targetUrl with null.
     * Every other argument passes through unchanged, and other bits have no effect. For example,
     * mask 192 nulls both, mask 64 nulls only actionKey, and mask 0 keeps both. The marker
     * argument is never read.
     */
    public HomeSecurityOptionServicesDetail(String priority, String imageUrl, String serviceName, String serviceMessage, String labelName, String buttonName, String actionKey, String targetUrl, String openInternalBrowserFlag, String ssoLoginFlag, String registeredFlag, int defaultsMask, g_2 marker) {
        this(priority, imageUrl, serviceName, serviceMessage, labelName, buttonName, (defaultsMask & 64) != 0 ? null : actionKey, (defaultsMask & 128) != 0 ? null : targetUrl, openInternalBrowserFlag, ssoLoginFlag, registeredFlag);
    }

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
        // equals compares all eleven fields. hashCode must use no field that equals skips, or two
        // equal objects could land in different hash buckets.
        return l_2.a(this.priority, homeSecurityOptionServicesDetail.priority) && l_2.a(this.imageUrl, homeSecurityOptionServicesDetail.imageUrl) && l_2.a(this.serviceName, homeSecurityOptionServicesDetail.serviceName) && l_2.a(this.serviceMessage, homeSecurityOptionServicesDetail.serviceMessage) && l_2.a(this.labelName, homeSecurityOptionServicesDetail.labelName) && l_2.a(this.buttonName, homeSecurityOptionServicesDetail.buttonName) && l_2.a(this.actionKey, homeSecurityOptionServicesDetail.actionKey) && l_2.a(this.targetUrl, homeSecurityOptionServicesDetail.targetUrl) && l_2.a(this.openInternalBrowserFlag, homeSecurityOptionServicesDetail.openInternalBrowserFlag) && l_2.a(this.ssoLoginFlag, homeSecurityOptionServicesDetail.ssoLoginFlag) && l_2.a(this.registeredFlag, homeSecurityOptionServicesDetail.registeredFlag);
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
        // Fold of the six non-null leading fields, pre-multiplied by 31 so the actionKey term can
        // be added next.
        int upToButtonName = ((((((((((this.priority.hashCode() * 31) + this.imageUrl.hashCode()) * 31) + this.serviceName.hashCode()) * 31) + this.serviceMessage.hashCode()) * 31) + this.labelName.hashCode()) * 31) + this.buttonName.hashCode()) * 31;
        String actionKey = this.actionKey;
        // A null actionKey adds 0 here instead of throwing.
        int upToActionKey = (upToButtonName + (actionKey == null ? 0 : actionKey.hashCode())) * 31;
        String targetUrl = this.targetUrl;
        // A null targetUrl is handled the same way. The last three flags are dereferenced directly
        // and must be non-null.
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
        return "HomeSecurityOptionServicesDetail(priority=" + priority + ", imageUrl=" + imageUrl + ", serviceName=" + serviceName + ", serviceMessage=" + serviceMessage + ", labelName=" + labelName + ", buttonName=" + buttonName + ", actionKey=" + actionKey + ", targetUrl=" + targetUrl + ", openInternalBrowserFlag=" + openInternalBrowserFlag + ", ssoLoginFlag=" + ssoLoginFlag + ", registeredFlag=" + registeredFlag + ")";
    }
}
