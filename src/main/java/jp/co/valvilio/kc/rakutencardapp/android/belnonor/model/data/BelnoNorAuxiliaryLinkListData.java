/*
 * Describes one link entry as five strings: a title, a target URL, an action key and two flag
 * strings named for internal-browser use and single sign-on, all filled by Gson from the keyed
 * JSON. The class only stores, compares, hashes and prints these values; it never interprets the
 * flags or the URL.
 */
package jp.co.valvilio.kc.rakutencardapp.android.belnonor.model.data;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class BelnoNorAuxiliaryLinkListData {
    @SerializedName("actionKey")
    private final String actionKey;
    @SerializedName("linkTitle")
    private final String linkTitle;
    /**
     * The flags are plain strings, not booleans, and nothing here parses them, so the values they
     * take are set by the JSON and by whatever code reads them.
     */
    @SerializedName("openInternalBrowserFlag")
    private final String openInternalBrowserFlag;
    @SerializedName("ssoLoginFlag")
    private final String ssoLoginFlag;
    @SerializedName("targetUrl")
    private final String targetUrl;

    /**
     * The argument order (title, URL, action key, then the two flags) differs from the field
     * declaration order, and equals, hashCode and toString all follow this argument order.
     */
    public BelnoNorAuxiliaryLinkListData(String linkTitle, String targetUrl, String actionKey, String openInternalBrowserFlag, String ssoLoginFlag) {
        this.linkTitle = linkTitle;
        this.targetUrl = targetUrl;
        this.actionKey = actionKey;
        this.openInternalBrowserFlag = openInternalBrowserFlag;
        this.ssoLoginFlag = ssoLoginFlag;
    }

    public final String getActionKey() {
        return this.actionKey;
    }

    public final String getLinkTitle() {
        return this.linkTitle;
    }

    public final String getOpenInternalBrowserFlag() {
        return this.openInternalBrowserFlag;
    }

    public final String getSsoLoginFlag() {
        return this.ssoLoginFlag;
    }

    public final String getTargetUrl() {
        return this.targetUrl;
    }

    /**
     * Each field is compared null-safely via Intrinsics.areEqual, and the first mismatch returns
     * false without checking the rest.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BelnoNorAuxiliaryLinkListData)) {
            return false;
        }
        BelnoNorAuxiliaryLinkListData belnoNorAuxiliaryLinkListData = (BelnoNorAuxiliaryLinkListData) other;
        if (!Intrinsics.areEqual(this.linkTitle, belnoNorAuxiliaryLinkListData.linkTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.targetUrl, belnoNorAuxiliaryLinkListData.targetUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.actionKey, belnoNorAuxiliaryLinkListData.actionKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.openInternalBrowserFlag, belnoNorAuxiliaryLinkListData.openInternalBrowserFlag)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ssoLoginFlag, belnoNorAuxiliaryLinkListData.ssoLoginFlag)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        String linkTitle = this.linkTitle;
        int ssoLoginFlagHash = 0;
        // This is a 31-based fold in constructor order with null counted as 0. A link with only
        // targetUrl set, with hash h, yields h * 31^3 = h * 29791, while ssoLoginFlag, folded
        // last, adds its hash without being multiplied.
        int hashCode = (linkTitle == null ? 0 : linkTitle.hashCode()) * 31;
        String targetUrl = this.targetUrl;
        int hashCode2 = (hashCode + (targetUrl == null ? 0 : targetUrl.hashCode())) * 31;
        String actionKey = this.actionKey;
        int hashCode3 = (hashCode2 + (actionKey == null ? 0 : actionKey.hashCode())) * 31;
        String openInternalBrowserFlag = this.openInternalBrowserFlag;
        int hashCode4 = (hashCode3 + (openInternalBrowserFlag == null ? 0 : openInternalBrowserFlag.hashCode())) * 31;
        String ssoLoginFlag = this.ssoLoginFlag;
        if (ssoLoginFlag != null) {
            ssoLoginFlagHash = ssoLoginFlag.hashCode();
        }
        return hashCode4 + ssoLoginFlagHash;
    }

    public String toString() {
        return "BelnoNorAuxiliaryLinkListData(linkTitle=" + this.linkTitle + ", targetUrl=" + this.targetUrl + ", actionKey=" + this.actionKey + ", openInternalBrowserFlag=" + this.openInternalBrowserFlag + ", ssoLoginFlag=" + this.ssoLoginFlag + ")";
    }
}
