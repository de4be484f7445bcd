/*
 * Describes the banner advertised at the bottom of the message box: an image URL, a target URL and
 * two flag strings, each mapped from a JSON key by @SerializedName. The three constructors chain
 * together. The no-arg one calls the masked one with every bit set, which nulls each argument and
 * passes them to the four-argument constructor, the only one that assigns fields. Equality,
 * hashing and text form all cover the four fields in declaration order.
 */
package jp.co.valvilio.kc.rakutencardapp.android.messagebox.model.data;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MessageBoxAdvertisementData {

    @SerializedName("imageUrl")
    private final String imageUrl;

    @SerializedName("targetUrl")
    private final String targetUrl;

    @SerializedName("openInternalBrowserFlag")
    private final String openInternalBrowserFlag;

    @SerializedName("ssoLoginFlag")
    private final String ssoLoginFlag;

    /**
     * Mask 15 is binary 1111, which sets bits 1, 2, 4 and 8, so all four fields start out null.
     */
    public MessageBoxAdvertisementData() {
        this(null, null, null, null, 15, null);
    }

    public MessageBoxAdvertisementData(final String imageUrl, final String targetUrl, final String openInternalBrowserFlag, final String ssoLoginFlag) {
        this.imageUrl = imageUrl;
        this.targetUrl = targetUrl;
        this.openInternalBrowserFlag = openInternalBrowserFlag;
        this.ssoLoginFlag = ssoLoginFlag;
    }

    /**
     * Each set mask bit replaces its argument with null, in parameter order: bit 1 is imageUrl, 2
     * is targetUrl, 4 is openInternalBrowserFlag and 8 is ssoLoginFlag. For example, mask 6 keeps
     * imageUrl and ssoLoginFlag and nulls the two fields between them. The marker parameter is
     * never read.
     */
    public MessageBoxAdvertisementData(String imageUrl, String targetUrl, String openInternalBrowserFlag, String ssoLoginFlag, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : imageUrl, (mask & 2) != 0 ? null : targetUrl, (mask & 4) != 0 ? null : openInternalBrowserFlag, (mask & 8) != 0 ? null : ssoLoginFlag);
    }

    public final String getImageUrl() {
        return this.imageUrl;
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
     * As the class is final, instanceof accepts only this type. Each field is compared
     * null-safely, and the method stops at the first difference.
     */
    public boolean equals(final Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof MessageBoxAdvertisementData)) {
            return false;
        }
        MessageBoxAdvertisementData data = (MessageBoxAdvertisementData) object;
        if (!Intrinsics.areEqual(this.imageUrl, data.imageUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.targetUrl, data.targetUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.openInternalBrowserFlag, data.openInternalBrowserFlag)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ssoLoginFlag, data.ssoLoginFlag)) {
            return false;
        }
        return true;
    }

    /**
     * A 31-based fold over the four fields in declaration order, with null adding 0. Two instances
     * built by the no-arg constructor therefore both hash to 0 and are also equal.
     */
    public int hashCode() {
        String imageUrl = this.imageUrl;
        int ssoLoginFlagHash = 0;
        int hash = (imageUrl == null ? 0 : imageUrl.hashCode()) * 31;
        String targetUrl = this.targetUrl;
        int hash2 = (hash + (targetUrl == null ? 0 : targetUrl.hashCode())) * 31;
        String openInternalBrowserFlag = this.openInternalBrowserFlag;
        int hash3 = (hash2 + (openInternalBrowserFlag == null ? 0 : openInternalBrowserFlag.hashCode())) * 31;
        String ssoLoginFlag = this.ssoLoginFlag;
        if (ssoLoginFlag != null) {
            ssoLoginFlagHash = ssoLoginFlag.hashCode();
        }
        return hash3 + ssoLoginFlagHash;
    }

    /**
     * Null fields print as the text "null", so an empty instance still shows all four keys.
     */
    public String toString() {
        return "MessageBoxAdvertisementData(imageUrl=" + this.imageUrl + ", targetUrl=" + this.targetUrl + ", openInternalBrowserFlag=" + this.openInternalBrowserFlag + ", ssoLoginFlag=" + this.ssoLoginFlag + ")";
    }
}
