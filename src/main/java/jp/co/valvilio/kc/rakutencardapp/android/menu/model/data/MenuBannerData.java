/*
 * Immutable JSON model for a menu banner. Gson fills the three string fields from the keys named
 * in their annotations. The two getters expose the image and target URLs. The tracking event name
 * is read only by equals, hashCode and toString.
 */
package jp.co.valvilio.kc.rakutencardapp.android.menu.model.data;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class MenuBannerData {
    @SerializedName("imageUrl")
    private final String imageUrl;
    @SerializedName("targetUrl")
    private final String targetUrl;
    @SerializedName("trackingEventName")
    private final String trackingEventName;

    public MenuBannerData(String imageUrl, String targetUrl, String trackingEventName) {
        this.imageUrl = imageUrl;
        this.targetUrl = targetUrl;
        this.trackingEventName = trackingEventName;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final String getTargetUrl() {
        return this.targetUrl;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MenuBannerData)) {
            return false;
        }
        MenuBannerData menuBannerData = (MenuBannerData) obj;
        // Each field is compared with null-safe Intrinsics.areEqual in declaration order. The
        // first mismatch returns false, and two nulls count as equal.
        return !Intrinsics.areEqual(this.imageUrl, menuBannerData.imageUrl) ? false : !Intrinsics.areEqual(this.targetUrl, menuBannerData.targetUrl) ? false : !Intrinsics.areEqual(this.trackingEventName, menuBannerData.trackingEventName) ? false : true;
    }

    @Override
    public int hashCode() {
        // The fields are folded with the 31 multiplier, and a null field adds 0. With only
        // imageUrl set to "a" (hash 97), the result is 97*31*31 = 93217.
        return (((((this.imageUrl == null ? 0 : this.imageUrl.hashCode()) * 31) + (this.targetUrl == null ? 0 : this.targetUrl.hashCode())) * 31) + (this.trackingEventName == null ? 0 : this.trackingEventName.hashCode()));
    }

    @Override
    public String toString() {
        return "MenuBannerData(imageUrl=" + this.imageUrl + ", targetUrl=" + this.targetUrl + ", trackingEventName=" + this.trackingEventName + ")";
    }
}
