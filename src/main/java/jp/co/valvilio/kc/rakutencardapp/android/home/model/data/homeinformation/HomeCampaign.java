/*
 * Gson-mapped campaign entry with a code, an image URL and a target URL, all nullable. The
 * no-argument constructor yields an all-null campaign by delegating through the mask constructor.
 * Its equals, hashCode and toString treat the three fields as a value.
 */
package jp.co.valvilio.kc.rakutencardapp.android.home.model.data.homeinformation;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HomeCampaign {

    @SerializedName("campaignCode")
    private final String campaignCode;

    @SerializedName("imageUrl")
    private final String imageUrl;

    @SerializedName("targetUrl")
    private final String targetUrl;

    public HomeCampaign() {
        // 7 is binary 111 and sets the bits for all three parameters, so every field ends up null
        // whatever arguments are passed.
        this(null, null, null, 7, null);
    }

    public HomeCampaign(String campaignCode, String imageUrl, String targetUrl) {
        this.campaignCode = campaignCode;
        this.imageUrl = imageUrl;
        this.targetUrl = targetUrl;
    }

    public final String getCampaignCode() {
        return this.campaignCode;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final String getTargetUrl() {
        return this.targetUrl;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeCampaign)) {
            return false;
        }
        HomeCampaign homeCampaign = (HomeCampaign) obj;
        // Null-safe comparison in field order, in which two null codes count as equal.
        if (!Intrinsics.areEqual(this.campaignCode, homeCampaign.campaignCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageUrl, homeCampaign.imageUrl)) {
            return false;
        }
        return Intrinsics.areEqual(this.targetUrl, homeCampaign.targetUrl);
    }

    public int hashCode() {
        String campaignCode = this.campaignCode;
        // Null counts as 0. With hashes c, i and t the result is 961c + 31i + t, so an instance
        // with only campaignCode set hashes to 961 times that code's hash.
        int result = (campaignCode == null ? 0 : campaignCode.hashCode()) * 31;
        String imageUrl = this.imageUrl;
        int result2 = (result + (imageUrl == null ? 0 : imageUrl.hashCode())) * 31;
        String targetUrl = this.targetUrl;
        return result2 + (targetUrl != null ? targetUrl.hashCode() : 0);
    }

    public String toString() {
        String campaignCode = this.campaignCode;
        String imageUrl = this.imageUrl;
        return "HomeCampaign(campaignCode=" + campaignCode + ", imageUrl=" + imageUrl + ", targetUrl=" + this.targetUrl + ")";
    }

    // Each set bit in mask replaces the matching argument with null.
    public /* synthetic */ HomeCampaign(String campaignCode, String imageUrl, String targetUrl, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 1 maps to campaignCode, 2 to imageUrl and 4 to targetUrl; for example, mask 5 nulls
        // the code and the target URL and keeps imageUrl.
        this((mask & 1) != 0 ? null : campaignCode, (mask & 2) != 0 ? null : imageUrl, (mask & 4) != 0 ? null : targetUrl);
    }
}
