/*
 * Carries one entry of display and link data, which Gson parses from the JSON keys in the
 * annotations, with value equality over all eight fields. The constructor checks seven fields for
 * null, and targetUrl alone may be null, so hashCode treats it as the only optional value. equals
 * handles nulls for every field through Intrinsics.areEqual. Every field is final and there are no
 * setters, so an instance does not change after construction.
 */
package jp.co.valvilio.kc.rakutencardapp.android.home.model.data.homeinformation;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class HomeSecurityOptionService {

    @SerializedName("imageUrl")
    private final String imageUrl;

    @SerializedName("serviceName")
    private final String serviceName;

    @SerializedName("description")
    private final String description;

    @SerializedName("modalTitle")
    private final String modalTitle;

    @SerializedName("linkName")
    private final String linkName;

    /**
     * This is the only field that may hold null, and getTargetUrl passes that null straight to
     * callers, who must test it before use.
     */
    @SerializedName("targetUrl")
    private final String targetUrl;

    @SerializedName("openInternalBrowserFlag")
    private final String openInternalBrowserFlag;

    @SerializedName("ssoLoginFlag")
    private final String ssoLoginFlag;

    /**
     * targetUrl is the one argument not passed to Intrinsics.checkNotNullParameter, which matches its null guard in hashCode.
     * Every other argument must be non-null.
     */
    public HomeSecurityOptionService(String imageUrl, String serviceName, String description, String modalTitle, String linkName, String targetUrl, String openInternalBrowserFlag, String ssoLoginFlag) {
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        Intrinsics.checkNotNullParameter(serviceName, "serviceName");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(modalTitle, "modalTitle");
        Intrinsics.checkNotNullParameter(linkName, "linkName");
        Intrinsics.checkNotNullParameter(openInternalBrowserFlag, "openInternalBrowserFlag");
        Intrinsics.checkNotNullParameter(ssoLoginFlag, "ssoLoginFlag");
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
        // Compares all eight fields in declaration order. Intrinsics.areEqual counts two nulls as
        // equal, which can only arise for targetUrl because the constructor forbids null
        // elsewhere.
        return Intrinsics.areEqual(this.imageUrl, homeSecurityOptionService.imageUrl) && Intrinsics.areEqual(this.serviceName, homeSecurityOptionService.serviceName) && Intrinsics.areEqual(this.description, homeSecurityOptionService.description) && Intrinsics.areEqual(this.modalTitle, homeSecurityOptionService.modalTitle) && Intrinsics.areEqual(this.linkName, homeSecurityOptionService.linkName) && Intrinsics.areEqual(this.targetUrl, homeSecurityOptionService.targetUrl) && Intrinsics.areEqual(this.openInternalBrowserFlag, homeSecurityOptionService.openInternalBrowserFlag) && Intrinsics.areEqual(this.ssoLoginFlag, homeSecurityOptionService.ssoLoginFlag);
    }

    public final String getSsoLoginFlag() {
        return this.ssoLoginFlag;
    }

    public final String getTargetUrl() {
        return this.targetUrl;
    }

    @Override
    public int hashCode() {
        // Partial 31 chain over the five checked fields before targetUrl. It already ends with a
        // multiply by 31, so targetUrl's hash can be added next. These fields are dereferenced
        // with no null test.
        int upToLinkName = ((((((((this.imageUrl.hashCode() * 31) + this.serviceName.hashCode()) * 31) + this.description.hashCode()) * 31) + this.modalTitle.hashCode()) * 31) + this.linkName.hashCode()) * 31;
        String targetUrl = this.targetUrl;
        // A null targetUrl adds 0 in place of a hash, and the two flags then finish the chain. Any
        // field that hashCode reads must also be compared in equals, or equal objects could hash
        // differently.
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
        // A null targetUrl prints as the text null through string concatenation; the other fields
        // print as stored.
        return "HomeSecurityOptionService(imageUrl=" + imageUrl + ", serviceName=" + serviceName + ", description=" + description + ", modalTitle=" + modalTitle + ", linkName=" + linkName + ", targetUrl=" + targetUrl + ", openInternalBrowserFlag=" + openInternalBrowserFlag + ", ssoLoginFlag=" + ssoLoginFlag + ")";
    }
}
