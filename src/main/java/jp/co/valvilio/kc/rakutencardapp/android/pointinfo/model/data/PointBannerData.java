/*
 * Immutable holder for six JSON string values: an image URL, a target URL, two flags kept as raw
 * strings, and dark and light message texts. PointBanner and PointAdvertiseCollectData hold it in
 * lists, so its equals and hashCode decide whether those whole lists compare equal. The fields are
 * final and only the constructor sets them.
 */
package jp.co.valvilio.kc.rakutencardapp.android.pointinfo.model.data;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class PointBannerData {
    @SerializedName("imageUrl")
    private final String imageUrl;
    @SerializedName("targetUrl")
    private final String targetUrl;
    /**
     * Both flags stay raw strings, and no parsing happens in this class.
     */
    @SerializedName("openInternalBrowserFlag")
    private final String openInternalBrowserFlag;
    @SerializedName("ssoLoginFlag")
    private final String ssoLoginFlag;
    /**
     * messageDark is declared before messageLight, the reverse of CashCpnData. The constructor and
     * hashCode follow this order.
     */
    @SerializedName("messageDark")
    private final String messageDark;
    @SerializedName("messageLight")
    private final String messageLight;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PointBannerData)) {
            return false;
        }
        PointBannerData pointBannerData = (PointBannerData) other;
        // Fields are compared in declaration order through null-safe Intrinsics.areEqual, and the
        // first mismatch returns false.
        if (!Intrinsics.areEqual(this.imageUrl, pointBannerData.imageUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.targetUrl, pointBannerData.targetUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.openInternalBrowserFlag, pointBannerData.openInternalBrowserFlag)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ssoLoginFlag, pointBannerData.ssoLoginFlag)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.messageDark, pointBannerData.messageDark)) {
            return false;
        }
        return Intrinsics.areEqual(this.messageLight, pointBannerData.messageLight);
    }

    @Override
    public int hashCode() {
        String imageUrl = this.imageUrl;
        int messageLightHash = 0;
        // The running total is multiplied by 31 before each field after the first is added, with
        // null counted as 0. If only imageUrl is "A", the result is 65 * 31^5, which wraps in int
        // arithmetic.
        int hashCode = (imageUrl == null ? 0 : imageUrl.hashCode()) * 31;
        String targetUrl = this.targetUrl;
        int hashCode2 = (hashCode + (targetUrl == null ? 0 : targetUrl.hashCode())) * 31;
        String openInternalBrowserFlag = this.openInternalBrowserFlag;
        int hashCode3 = (hashCode2 + (openInternalBrowserFlag == null ? 0 : openInternalBrowserFlag.hashCode())) * 31;
        String ssoLoginFlag = this.ssoLoginFlag;
        int hashCode4 = (hashCode3 + (ssoLoginFlag == null ? 0 : ssoLoginFlag.hashCode())) * 31;
        String messageDark = this.messageDark;
        int hashCode5 = (hashCode4 + (messageDark == null ? 0 : messageDark.hashCode())) * 31;
        String messageLight = this.messageLight;
        // messageLight is the last term and gets no multiply, so if it alone is "A" the hash is
        // 65.
        if (messageLight != null) {
            messageLightHash = messageLight.hashCode();
        }
        return hashCode5 + messageLightHash;
    }

    @Override
    public String toString() {
        return "PointBannerData(imageUrl=" + this.imageUrl + ", targetUrl=" + this.targetUrl + ", openInternalBrowserFlag=" + this.openInternalBrowserFlag + ", ssoLoginFlag=" + this.ssoLoginFlag + ", messageDark=" + this.messageDark + ", messageLight=" + this.messageLight + ')';
    }

    /**
     * Arguments are stored unchecked in the order imageUrl, targetUrl, openInternalBrowserFlag,
     * ssoLoginFlag, messageDark, messageLight. All six are Strings, so a swap compiles silently.
     */
    public PointBannerData(String imageUrl, String targetUrl, String openInternalBrowserFlag, String ssoLoginFlag, String messageDark, String messageLight) {
        this.imageUrl = imageUrl;
        this.targetUrl = targetUrl;
        this.openInternalBrowserFlag = openInternalBrowserFlag;
        this.ssoLoginFlag = ssoLoginFlag;
        this.messageDark = messageDark;
        this.messageLight = messageLight;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final String getMessageDark() {
        return this.messageDark;
    }

    public final String getMessageLight() {
        return this.messageLight;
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
}
