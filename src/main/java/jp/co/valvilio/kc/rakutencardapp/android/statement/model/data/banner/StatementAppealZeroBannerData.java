/*
 * Immutable holder for a zero banner's image, link target and the two link-handling flags, bound
 * to JSON keys by @SerializedName for Gson. equals, hashCode and toString cover all four string
 * fields in declaration order.
 */
package jp.co.valvilio.kc.rakutencardapp.android.statement.model.data.banner;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class StatementAppealZeroBannerData {
    @SerializedName("imageUrl")
    private final java.lang.String imageUrl;
    @SerializedName("targetUrl")
    private final java.lang.String targetUrl;
    /**
     * The flags are kept as raw strings; their accepted values are not defined here.
     */
    @SerializedName("openInternalBrowserFlag")
    private final java.lang.String openInternalBrowserFlag;
    @SerializedName("ssoLoginFlag")
    private final java.lang.String ssoLoginFlag;
    
    public StatementAppealZeroBannerData(java.lang.String imageUrl,
    java.lang.String targetUrl,
    java.lang.String openInternalBrowserFlag,
    java.lang.String ssoLoginFlag) {
        super();
        this.imageUrl = imageUrl;
        this.targetUrl = targetUrl;
        this.openInternalBrowserFlag = openInternalBrowserFlag;
        this.ssoLoginFlag = ssoLoginFlag;
    }
    
    public final java.lang.String getImageUrl() {
        return imageUrl;
    }
    
    public final java.lang.String getOpenInternalBrowserFlag() {
        return openInternalBrowserFlag;
    }
    
    public final java.lang.String getSsoLoginFlag() {
        return ssoLoginFlag;
    }
    
    public final java.lang.String getTargetUrl() {
        return targetUrl;
    }
    
    /**
     * Null-tolerant comparison of all four fields; instanceof rejects null and any other type.
     */
    @java.lang.Override()
    public boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StatementAppealZeroBannerData)) {
            return false;
        }
        StatementAppealZeroBannerData data = (StatementAppealZeroBannerData) other;
        return Objects.equals(imageUrl, data.imageUrl)
                && Objects.equals(targetUrl, data.targetUrl)
                && Objects.equals(openInternalBrowserFlag, data.openInternalBrowserFlag)
                && Objects.equals(ssoLoginFlag, data.ssoLoginFlag);
    }
    
    @java.lang.Override()
    public int hashCode() {
        // Null fields add 0. For example, with only imageUrl set to a hash of 1, the result goes
        // 1, then 31, 961 and finally 29791 after the last step.
        int result = imageUrl == null ? 0 : imageUrl.hashCode();
        result = result * 31 + (targetUrl == null ? 0 : targetUrl.hashCode());
        result = result * 31 + (openInternalBrowserFlag == null ? 0 : openInternalBrowserFlag.hashCode());
        return result * 31 + (ssoLoginFlag == null ? 0 : ssoLoginFlag.hashCode());
    }
    
    @java.lang.Override()
    public java.lang.String toString() {
        // Lists all four fields by name; null fields print as "null".
        return "StatementAppealZeroBannerData(imageUrl=" + imageUrl + ", targetUrl=" + targetUrl
                + ", openInternalBrowserFlag=" + openInternalBrowserFlag + ", ssoLoginFlag=" + ssoLoginFlag + ")";
    }
}
