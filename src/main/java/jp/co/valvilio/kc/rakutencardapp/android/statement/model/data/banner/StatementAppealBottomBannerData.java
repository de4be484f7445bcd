/*
 * Immutable value holder for a bottom banner's settings, with JSON keys fixed by @SerializedName
 * so Gson keeps the same keys if a Java field is renamed. All six values, including the count and
 * both flags, are kept as strings, and parsing is left to callers. equals, hashCode and toString
 * each cover all six fields in the same order. Two instances with equal field values therefore act
 * as the same key in sets and maps.
 */
package jp.co.valvilio.kc.rakutencardapp.android.statement.model.data.banner;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class StatementAppealBottomBannerData {
    /**
     * Held as a String, so any numeric use needs parsing by the caller, including handling of null
     * or non-numeric text.
     */
    @SerializedName("numberOfStatementToDisplay")
    private final java.lang.String numberOfStatementToDisplay;
    @SerializedName("title")
    private final java.lang.String title;
    @SerializedName("imageUrl")
    private final java.lang.String imageUrl;
    @SerializedName("targetUrl")
    private final java.lang.String targetUrl;
    /**
     * Both flags are raw strings; this class does not define which values count as on.
     */
    @SerializedName("openInternalBrowserFlag")
    private final java.lang.String openInternalBrowserFlag;
    @SerializedName("ssoLoginFlag")
    private final java.lang.String ssoLoginFlag;
    
    public StatementAppealBottomBannerData(java.lang.String numberOfStatementToDisplay,
    java.lang.String title,
    java.lang.String imageUrl,
    java.lang.String targetUrl,
    java.lang.String openInternalBrowserFlag,
    java.lang.String ssoLoginFlag) {
        super();
        this.numberOfStatementToDisplay = numberOfStatementToDisplay;
        this.title = title;
        this.imageUrl = imageUrl;
        this.targetUrl = targetUrl;
        this.openInternalBrowserFlag = openInternalBrowserFlag;
        this.ssoLoginFlag = ssoLoginFlag;
    }
    
    public final java.lang.String getTitle() {
        return title;
    }
    
    public final java.lang.String getImageUrl() {
        return imageUrl;
    }
    
    public final java.lang.String getTargetUrl() {
        return targetUrl;
    }
    
    public final java.lang.String getNumberOfStatementToDisplay() {
        return numberOfStatementToDisplay;
    }
    
    public final java.lang.String getOpenInternalBrowserFlag() {
        return openInternalBrowserFlag;
    }
    
    public final java.lang.String getSsoLoginFlag() {
        return ssoLoginFlag;
    }
    
    /**
     * Compares every field with Objects.equals, so two nulls count as equal; instanceof also
     * rejects a null argument.
     */
    @java.lang.Override()
    public boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StatementAppealBottomBannerData)) {
            return false;
        }
        StatementAppealBottomBannerData data = (StatementAppealBottomBannerData) other;
        return Objects.equals(numberOfStatementToDisplay, data.numberOfStatementToDisplay)
                && Objects.equals(title, data.title)
                && Objects.equals(imageUrl, data.imageUrl)
                && Objects.equals(targetUrl, data.targetUrl)
                && Objects.equals(openInternalBrowserFlag, data.openInternalBrowserFlag)
                && Objects.equals(ssoLoginFlag, data.ssoLoginFlag);
    }
    
    @java.lang.Override()
    public int hashCode() {
        // Null fields add 0. For example, with only ssoLoginFlag set, the zeros stay zero through
        // each multiply by 31 and the result equals ssoLoginFlag.hashCode(). Larger values
        // overflow and wrap as plain int arithmetic.
        int result = numberOfStatementToDisplay == null ? 0 : numberOfStatementToDisplay.hashCode();
        result = result * 31 + (title == null ? 0 : title.hashCode());
        result = result * 31 + (imageUrl == null ? 0 : imageUrl.hashCode());
        result = result * 31 + (targetUrl == null ? 0 : targetUrl.hashCode());
        result = result * 31 + (openInternalBrowserFlag == null ? 0 : openInternalBrowserFlag.hashCode());
        return result * 31 + (ssoLoginFlag == null ? 0 : ssoLoginFlag.hashCode());
    }
    
    @java.lang.Override()
    public java.lang.String toString() {
        // Prints every field with its name, URLs included; null fields appear as "null".
        return "StatementAppealBottomBannerData(numberOfStatementToDisplay=" + numberOfStatementToDisplay + ", title="
                + title + ", imageUrl=" + imageUrl + ", targetUrl=" + targetUrl + ", openInternalBrowserFlag="
                + openInternalBrowserFlag + ", ssoLoginFlag=" + ssoLoginFlag + ")";
    }
}
