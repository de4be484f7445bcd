package jp.co.valvilio.kc.rakutencardapp.android.common.model.data.commoncampaignbanner.request;

import d9.c_2;

import collections.l_2;

/**
 * Request payload with a single targetService value.
 */
public final class CommonCampaignBannerRequestBody {
    @c_2("targetService")
    private final String targetService;

    public CommonCampaignBannerRequestBody(String targetService) {
        l_2.f(targetService, "targetService");
        this.targetService = targetService;
    }

    @Override
    public String toString() {
        return "CommonCampaignBannerRequestBody(targetService=" + this.targetService + ')';
    }

    @Override
    public int hashCode() {
        // targetService is dereferenced without a null guard, so it must be non-null. It is the
        // only constructor argument and is handed to l_2.f before being stored.
        return this.targetService.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CommonCampaignBannerRequestBody) || !l_2.a(this.targetService, ((CommonCampaignBannerRequestBody) obj).targetService)) {
            return false;
        }
        return true;
    }
}
