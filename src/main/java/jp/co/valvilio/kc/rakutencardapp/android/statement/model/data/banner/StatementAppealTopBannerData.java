/*
 * Immutable value holder for a statement top banner. It carries an icon, a message and an action
 * key, plus a link target with its browser and login flags and three rat-prefixed strings. Gson
 * binds each field to the JSON key named in its @SerializedName. All nine fields are strings, and
 * all nine take part in equals, hashCode and toString in declaration order.
 */
package jp.co.valvilio.kc.rakutencardapp.android.statement.model.data.banner;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class StatementAppealTopBannerData {
    @SerializedName("iconUrl")
    private final java.lang.String iconUrl;
    @SerializedName("message")
    private final java.lang.String message;
    /**
     * Plain string; the values it may take are not checked here.
     */
    @SerializedName("actionKey")
    private final java.lang.String actionKey;
    @SerializedName("targetUrl")
    private final java.lang.String targetUrl;
    @SerializedName("openInternalBrowserFlag")
    private final java.lang.String openInternalBrowserFlag;
    @SerializedName("ssoLoginFlag")
    private final java.lang.String ssoLoginFlag;
    /**
     * The three rat-prefixed fields are stored as given, with no validation.
     */
    @SerializedName("ratSiteSection")
    private final java.lang.String ratSiteSection;
    @SerializedName("ratPageName")
    private final java.lang.String ratPageName;
    /**
     * ratId has no getter in this class, but it still counts in equals, hashCode and toString.
     */
    @SerializedName("ratId")
    private final java.lang.String ratId;
    
    public StatementAppealTopBannerData(java.lang.String iconUrl,
    java.lang.String message,
    java.lang.String actionKey,
    java.lang.String targetUrl,
    java.lang.String openInternalBrowserFlag,
    java.lang.String ssoLoginFlag,
    java.lang.String ratSiteSection,
    java.lang.String ratPageName,
    java.lang.String ratId) {
        super();
        this.iconUrl = iconUrl;
        this.message = message;
        this.actionKey = actionKey;
        this.targetUrl = targetUrl;
        this.openInternalBrowserFlag = openInternalBrowserFlag;
        this.ssoLoginFlag = ssoLoginFlag;
        this.ratSiteSection = ratSiteSection;
        this.ratPageName = ratPageName;
        this.ratId = ratId;
    }
    
    /**
     * Getters return the stored strings as they are, nulls included.
     */
    public final java.lang.String getIconUrl() {
        return iconUrl;
    }
    
    public final java.lang.String getMessage() {
        return message;
    }
    
    public final java.lang.String getActionKey() {
        return actionKey;
    }
    
    public final java.lang.String getOpenInternalBrowserFlag() {
        return openInternalBrowserFlag;
    }
    
    public final java.lang.String getRatPageName() {
        return ratPageName;
    }
    
    public final java.lang.String getRatSiteSection() {
        return ratSiteSection;
    }
    
    public final java.lang.String getSsoLoginFlag() {
        return ssoLoginFlag;
    }
    
    public final java.lang.String getTargetUrl() {
        return targetUrl;
    }
    
    @java.lang.Override()
    public boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StatementAppealTopBannerData)) {
            return false;
        }
        StatementAppealTopBannerData data = (StatementAppealTopBannerData) other;
        // Stops at the first differing field; Objects.equals treats two nulls as equal.
        return Objects.equals(iconUrl, data.iconUrl)
                && Objects.equals(message, data.message)
                && Objects.equals(actionKey, data.actionKey)
                && Objects.equals(targetUrl, data.targetUrl)
                && Objects.equals(openInternalBrowserFlag, data.openInternalBrowserFlag)
                && Objects.equals(ssoLoginFlag, data.ssoLoginFlag)
                && Objects.equals(ratSiteSection, data.ratSiteSection)
                && Objects.equals(ratPageName, data.ratPageName)
                && Objects.equals(ratId, data.ratId);
    }
    
    @java.lang.Override()
    public int hashCode() {
        // Position matters: a field's hash is multiplied by 31 once for each later field. With
        // only ratPageName set to a hash of 1 the result is 31, while only ratId with a hash of 1
        // gives 1.
        int result = iconUrl == null ? 0 : iconUrl.hashCode();
        result = result * 31 + (message == null ? 0 : message.hashCode());
        result = result * 31 + (actionKey == null ? 0 : actionKey.hashCode());
        result = result * 31 + (targetUrl == null ? 0 : targetUrl.hashCode());
        result = result * 31 + (openInternalBrowserFlag == null ? 0 : openInternalBrowserFlag.hashCode());
        result = result * 31 + (ssoLoginFlag == null ? 0 : ssoLoginFlag.hashCode());
        result = result * 31 + (ratSiteSection == null ? 0 : ratSiteSection.hashCode());
        result = result * 31 + (ratPageName == null ? 0 : ratPageName.hashCode());
        return result * 31 + (ratId == null ? 0 : ratId.hashCode());
    }
    
    @java.lang.Override()
    public java.lang.String toString() {
        // Includes every field, ratId and URLs too; null fields print as "null".
        return "StatementAppealTopBannerData(iconUrl=" + iconUrl + ", message=" + message + ", actionKey=" + actionKey
                + ", targetUrl=" + targetUrl + ", openInternalBrowserFlag=" + openInternalBrowserFlag
                + ", ssoLoginFlag=" + ssoLoginFlag + ", ratSiteSection=" + ratSiteSection + ", ratPageName="
                + ratPageName + ", ratId=" + ratId + ")";
    }
}
