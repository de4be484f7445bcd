package jp.co.valvilio.kc.rakutencardapp.android.common.model.data.commoncampaignbanner.request;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * Request payload with a single targetService value.
 */
public final class CommonCampaignBannerRequestBody {
    @SerializedName("targetService")
    private final String targetService;

    public CommonCampaignBannerRequestBody(String targetService) {
        Intrinsics.checkNotNullParameter(targetService, "targetService");
        this.targetService = targetService;
    }

    @Override
    public String toString() {
        return "CommonCampaignBannerRequestBody(targetService=" + this.targetService + ')';
    }

    @Override
    public int hashCode() {
        // targetService is dereferenced without a null guard, so it must be non-null. It is the
        // only constructor argument and is handed to Intrinsics.checkNotNullParameter before being stored.
        return this.targetService.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CommonCampaignBannerRequestBody) || !Intrinsics.areEqual(this.targetService, ((CommonCampaignBannerRequestBody) obj).targetService)) {
            return false;
        }
        return true;
    }
}
