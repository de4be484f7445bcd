package jp.co.valvilio.kc.rakutencardapp.android.home.model.data.homeinformation;

import d9.JsonName;

import collections.l_2;

/**
 * Immutable JSON-backed value type. targetUrl is the only field allowed to be null. hashCode
 * dereferences the other seven fields unguarded.
 */
public final class HomeSecurityOptionService {

    @JsonName("imageUrl")
    private final String imageUrl;

    @JsonName("serviceName")
    private final String serviceName;

    @JsonName("description")
    private final String description;

    @JsonName("modalTitle")
    private final String modalTitle;

    @JsonName("linkName")
    private final String linkName;

    @JsonName("targetUrl")
    private final String targetUrl;

    @JsonName("openInternalBrowserFlag")
    private final String openInternalBrowserFlag;

    @JsonName("ssoLoginFlag")
    private final String ssoLoginFlag;

    /**
     * targetUrl is the one argument not passed to l_2.f, which matches its null guard in hashCode.
     * Every other argument must be non-null.
     */
    public HomeSecurityOptionService(String imageUrl, String serviceName, String description, String modalTitle, String linkName, String targetUrl, String openInternalBrowserFlag, String ssoLoginFlag) {
        l_2.f(imageUrl, "imageUrl");
        l_2.f(serviceName, "serviceName");
        l_2.f(description, "description");
        l_2.f(modalTitle, "modalTitle");
        l_2.f(linkName, "linkName");
        l_2.f(openInternalBrowserFlag, "openInternalBrowserFlag");
        l_2.f(ssoLoginFlag, "ssoLoginFlag");
        this.imageUrl = imageUrl;
        this.serviceName = serviceName;
        this.description = description;
        this.modalTitle = modalTitle;
        this.linkName = linkName;
        this.targetUrl = targetUrl;
        this.openInternalBrowserFlag = openInternalBrowserFlag;
        this.ssoLoginFlag = ssoLoginFlag;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final String getLinkName() {
        return this.linkName;
    }

    public final String getModalTitle() {
        return this.modalTitle;
    }

    public final String getOpenInternalBrowserFlag() {
        return this.openInternalBrowserFlag;
    }

    public final String getServiceName() {
        return this.serviceName;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeSecurityOptionService)) {
            return false;
        }
        HomeSecurityOptionService homeSecurityOptionService = (HomeSecurityOptionService) obj;
        // equals compares all eight fields, including description, which has no getter. hashCode
        // must not use any field that equals ignores, or equal objects could hash differently.
        return l_2.a(this.imageUrl, homeSecurityOptionService.imageUrl) && l_2.a(this.serviceName, homeSecurityOptionService.serviceName) && l_2.a(this.description, homeSecurityOptionService.description) && l_2.a(this.modalTitle, homeSecurityOptionService.modalTitle) && l_2.a(this.linkName, homeSecurityOptionService.linkName) && l_2.a(this.targetUrl, homeSecurityOptionService.targetUrl) && l_2.a(this.openInternalBrowserFlag, homeSecurityOptionService.openInternalBrowserFlag) && l_2.a(this.ssoLoginFlag, homeSecurityOptionService.ssoLoginFlag);
    }

    public final String getSsoLoginFlag() {
        return this.ssoLoginFlag;
    }

    public final String getTargetUrl() {
        return this.targetUrl;
    }

    @Override
    public int hashCode() {
        // Partial fold over the five leading non-null fields. It is already multiplied by 31, so
        // the targetUrl term can be added directly.
        int upToLinkName = ((((((((this.imageUrl.hashCode() * 31) + this.serviceName.hashCode()) * 31) + this.description.hashCode()) * 31) + this.modalTitle.hashCode()) * 31) + this.linkName.hashCode()) * 31;
        String targetUrl = this.targetUrl;
        // A null targetUrl contributes 0, so it hashes like a URL whose hash is 0. equals still
        // tells the two apart.
        return ((((upToLinkName + (targetUrl == null ? 0 : targetUrl.hashCode())) * 31) + this.openInternalBrowserFlag.hashCode()) * 31) + this.ssoLoginFlag.hashCode();
    }

    @Override
    public String toString() {
        String imageUrl = this.imageUrl;
        String serviceName = this.serviceName;
        String description = this.description;
        String modalTitle = this.modalTitle;
        String linkName = this.linkName;
        String targetUrl = this.targetUrl;
        String openInternalBrowserFlag = this.openInternalBrowserFlag;
        String ssoLoginFlag = this.ssoLoginFlag;
        return "HomeSecurityOptionService(imageUrl=" + imageUrl + ", serviceName=" + serviceName + ", description=" + description + ", modalTitle=" + modalTitle + ", linkName=" + linkName + ", targetUrl=" + targetUrl + ", openInternalBrowserFlag=" + openInternalBrowserFlag + ", ssoLoginFlag=" + ssoLoginFlag + ")";
    }
}
