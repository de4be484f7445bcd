/*
 * Entry point that holds the API domain, the access token and the staging flag, and builds request
 * objects for points, limited-time points, banners, campaigns and the dynamic configuration;
 * callers queue the requests. Point requests are built against the configured domain and send the
 * token as an OAuth2 header, while banner, campaign and configuration requests use fixed full
 * URLs. The staging flag switches the configuration URL and replaces the banner and campaign
 * requests with stub requests. Instances come only from the Builder, whose values are copied once
 * into the client.
 */
package jp.co.valvilio.sdtd.pointcard.sdk.api.io;

import androidx.annotation.CheckResult;

import com.android.volley.Response;

import jp.co.valvilio.api.core.BaseRequest;
import jp.co.valvilio.sdtd.pointcard.sdk.api.io.stagingstub.TTBannerRequest;
import jp.co.valvilio.sdtd.pointcard.sdk.api.io.stagingstub.TTCampaignRequest;
import jp.co.valvilio.sdtd.pointcard.sdk.api.model.BannerListResponse;
import jp.co.valvilio.sdtd.pointcard.sdk.api.model.GetLimitedTimePointResult;
import jp.co.valvilio.sdtd.pointcard.sdk.api.model.GetPointResult;
import jp.co.valvilio.sdtd.pointcard.sdk.api.model.MOSConfigResponse;
import jp.co.valvilio.sdtd.pointcard.sdk.api.model.RPCServiceCampaignResponse;

/**
 * SDK main class to access
 */
public class RPCSDKClient {


    public static final String DOMAIN_RAE_PROD_24x7 = "https://24x7.api.shop.example";
    public static final String DOMAIN_RAE_PROD_REGULAR = "https://api.shop.example";

    public static final String DOMAIN_RAE_STG_24x7 = "https://stg.24x7.api.shop.example";
    public static final String DOMAIN_RAE_STG_REGULAR = "https://stg.api.shop.example";

    /**
     * These are relative paths that GetPointRequest and GetLimitedTimePointRequest combine with
     * the client domain, unlike the full URLs that follow.
     */
    static final String PATH_GET_POINT = "engine/api/MemberInformation/GetPoint/20160519";
    static final String PATH_GET_LIMITED_TIME_POINT = "engine/api/MemberInformation/GetLimitedTimePoint/20170516";

    static final String DYNAMIC_CONFIGS_URL_STG = "https://mosjeast.blob.core.windows.net/properties/rpointcard/staging";
    static final String DYNAMIC_CONFIGS_URL_PROD = "https://mosjeast.blob.core.windows.net/properties/rpointcard/production";

    static final String BANNER_URL_PROD = "https://pointcard.shop.example/sp/inc/app_sdk/banner/pointpartner_appli_banner.json?scid=su_2312";

    static final String CAMPAIGNS_URL_PROD = "https://pointcard.shop.example/sp/inc/output/app/pointpartner_appli_new_campaign.json?";

    public static final String CONTENT_ID="content_id";
    public static final String CONTENT_DATA="content_data";

    public static final String STATUS="status";

    public static final String TARGETING_TOOL_LIST_CONTENT= "/engine/api/PointPartner/ListContent/20180525";

    public static final String STG_BANNER = "bsdk_banner";
    public static final String STG_CAMPAIGN = "bsdk_campaign";

    /**
     * Only requests that extend RPCSDKBaseRequest receive this domain; the banner, campaign and
     * configuration requests are not given it.
     */
    private final String mDomain;

    /**
     * Each RPCSDKBaseRequest constructor reads this once, so a request keeps the token the client
     * held when the request was built.
     */
    private String mAccessToken;

    /**
     * Chooses the configuration URL and decides whether getBanner and getCampaign return the
     * stagingstub requests.
     */
    private final boolean mStaging;

    public static Builder builder() {
        return new Builder();
    }

    String getAccessToken() {
        return mAccessToken;
    }

    /**
     * Returns the stub banner request when staging is set and the production BannerListRequest
     * otherwise; both are built from this client with the same listeners.
     */
    public BaseRequest getBanner(final Response.Listener<BannerListResponse> response,
                                         final Response.ErrorListener error) {
        if (!getStaging()) {
            return new BannerListRequest.Builder().build(this, response, error);
        } else {
            return new TTBannerRequest.Builder().build(this, response, error);
        }

    }

    public BaseRequest getCampaign(final Response.Listener<RPCServiceCampaignResponse> response,
                                          final Response.ErrorListener error) {
        if (!getStaging()) {
            return new RPCServiceCampaignRequest.Builder().build(this,response,error);
        } else {
            return new TTCampaignRequest.Builder().build(this,response,error);
        }
    }

    String getDomain() {
        return mDomain;
    }

    /**
     * Builds a new request on each call. CheckResult flags callers that drop the returned request,
     * and its suggestion names queue(RequestQueue) as the call that should follow.
     */
    @CheckResult(suggest = "#queue(com.android.volley.RequestQueue)")
    public BaseRequest<GetLimitedTimePointResult> getLimitedTimePoint(final Response.Listener<GetLimitedTimePointResult> response,
                                                                    final Response.ErrorListener error) {
        return new GetLimitedTimePointRequest(this, response, error);
    }

    public BaseRequest getMOSConfig(final Response.Listener<MOSConfigResponse> response,
                                          final Response.ErrorListener error) {
        return new MOSConfigRequest.Builder().build(this, response, error);
    }

    @CheckResult(suggest = "#queue(com.android.volley.RequestQueue)")
    public BaseRequest<GetPointResult> getPoint(final Response.Listener<GetPointResult> response,
                                                           final Response.ErrorListener error) {
        return new GetPointRequest(this, response, error);
    }

    boolean getStaging() {
        return mStaging;
    }

    private RPCSDKClient(final Builder builder) {
        mDomain = builder.mDomain;
        mAccessToken = builder.mAccessToken;
        mStaging = builder.mStaging;
    }

    public static class Builder {
        private Builder() {
        }

        /**
         * The defaults are the production 24x7 domain, no token and production mode, and build()
         * accepts the defaults alone.
         */
        private String mDomain = DOMAIN_RAE_PROD_24x7;
        private String mAccessToken = null;
        private boolean mStaging = false;

        public Builder domain(final String domain) {
            mDomain = domain;
            return this;
        }

        public Builder accessToken(final String accessToken) {
            mAccessToken = accessToken;
            return this;
        }

        public Builder staging(final boolean staging) {
            mStaging = staging;
            return this;
        }

        public RPCSDKClient build() {
            // This fails only when domain(null) was called, because mDomain starts non-null. No
            // token check is made, and an empty domain string passes.
            if (mDomain == null) {
                throw new IllegalArgumentException("Domain not set");
            }
            return new RPCSDKClient(this);
        }
    }
}
