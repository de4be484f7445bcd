package jp.co.valvilio.pointpartner.barcode.api.io;

import android.content.Context;

import androidx.annotation.Nullable;

import com.android.volley.Response;

import jp.co.valvilio.api.core.BaseRequest;
import jp.co.valvilio.pointpartner.barcode.api.model.CompatibilityResponse;
import jp.co.valvilio.pointpartner.barcode.api.model.MailMagazineResponse;
import jp.co.valvilio.pointpartner.barcode.api.model.OTBNumberInfo;
import jp.co.valvilio.pointpartner.barcode.api.model.UserInfo;

/**
 * Client class for making request to Barcode API
 */
public class BarcodeClient {
    /**
     * Path for getting barcode number
     */
    static final String PATH_GET_BARCODE = "engine/api/PointPartner/OneTimeBarcode/20170515";

    /**
     * Path for getting compatibility status
     */
    static final String PATH_GET_COMPATIBILITY = "engine/api/PointPartner/CompatibilityCheck/20150525";

    /**
     * Path for getting mail magazine status
     */
    static final String PATH_GET_MAIL_MAGAZINE = "engine/api/PointPartner/MailMagazinePermission/20140701";

    /**
     * Path for getting user's member info
     */
    static final String PATH_GET_MEMBER_INFO = "engine/api/MemberInformation/GetUserInfoSafe/20170926";

    /**
     * All settings are final and copied once from the Builder, so a client does not change after
     * build.
     */
    private final String mAccessToken;
    private final String mAppId;
    private final String mAppInstallationId;
    private final String mAppKey;
    private final int mAppVersion;
    private final String mClientType;
    private final String mDomain;
    private final boolean mStaging;

    /**
     * Prepare an instance of this class for setting parameters
     *
     * @return Builder object to build this class
     */
    public static Builder builder() {
        // The Builder constructor is private, so this is the only way to get one.
        return new Builder();
    }

    /**
     * Returns the access token, set by application via Builder
     *
     * @return Access token
     */
    String getAccessToken() {
        return mAccessToken;
    }

    /**
     * Returns the App ID, set by application via Builder
     *
     * @return App ID
     */
    String getAppId() {
        return mAppId;
    }

    /**
     * May be null; the Builder does not require it.
     */
    String getAppInstallationId() {
        return mAppInstallationId;
    }

    /**
     * Returns the App Key, set by application via Builder
     *
     * @return App Key
     */
    String getAppKey() {
        return mAppKey;
    }

    /**
     * Returns the App Version, set by application via Builder
     */
    int getAppVersion() {
        // Defaults to 0 when the Builder never set it.
        return mAppVersion;
    }

    /**
     * Returns a request for getting the barcode number
     *
     * @param listener Listener to receive the response
     * @param errorListener Listener to receive the error. Null to ignore errors
     * @return Request to get the barcode number
     */
    public BaseRequest getBarcodeNumber(Response.Listener<OTBNumberInfo> listener,
        Response.ErrorListener errorListener) {
        return new BarcodeRequest(this, listener, errorListener);
    }

    /**
     * Returns the client type set by the application via Builder
     *
     * @return Client type
     */
    String getClientType() {
        return mClientType;
    }

    /**
     * Returns a base request instance for retrieving compatibility of an app version with Point
     * APIs.
     *
     * @param listener Listener to receive the response
     * @param errorListener Listener to receive the error. Null to ignore errors
     * @return An instance of base request.
     */
    public BaseRequest getCompatibility(Context context,
        Response.Listener<CompatibilityResponse> listener,
        Response.ErrorListener errorListener) {
        // Unlike the other requests, this one needs a Context, passed through a
        // CompatibilityRequest.Builder.
        return new CompatibilityRequest.Builder(context).build(this,
            listener,
            errorListener);
    }

    /**
     * Returns the Domain, set by application via Builder
     *
     * @return Domain
     */
    String getDomain() {
        return mDomain;
    }

    /**
     * Retrieve user's mail magazine status
     *
     * @param listener Listener to receive the response
     * @param errorListener Listener to receive the error. Null to ignore errors
     * @return Request to get mail magazine status
     */
    public BaseRequest getMailMagazine(Response.Listener<MailMagazineResponse> listener,
        Response.ErrorListener errorListener) {
        return new MailMagazineRequest(this, listener, errorListener);
    }

    /**
     * Retrieve user's member info
     *
     * @param listener Listener to receive the response
     * @param errorListener Listener to receive the error. Null to ignore errors
     * @return Request to get user's member info
     */
    public BaseRequest<UserInfo> getMemberInfo(Response.Listener<UserInfo> listener,
        Response.ErrorListener errorListener) {
        return new GetMemberInfoRequest(this, listener, errorListener);
    }

    /**
     * Returns the Staging, set by application via Builder
     *
     * @return Staging flag
     */
    boolean getStaging() {
        return mStaging;
    }

    /**
     * Private constructor. Only open to Builder
     *
     * @param builder Builder
     */
    private BarcodeClient(Builder builder) {
        mStaging = builder.mStaging;
        mDomain = builder.mDomain;
        mAccessToken = builder.mAccessToken;
        mAppId = builder.mAppId;
        mAppVersion = builder.mAppVersion;
        mAppKey = builder.mAppKey;
        mClientType = builder.mClientType;
        mAppInstallationId = builder.mAppInstallationId;
    }

    /**
     * Builder class for {@link BarcodeClient}
     */
    public static class Builder {

        /**
         * Access token, installation ID, client type, app version and staging are optional. Only
         * domain, App ID and App Key are checked in build.
         */
        private String mAccessToken = null;
        private String mAppId = null;
        private String mAppInstallationId;
        private String mAppKey = null;
        private int mAppVersion;
        private String mClientType = null;
        private String mDomain = null;
        private boolean mStaging = false;

        /**
         * Provide access token
         *
         * @param token Access token
         * @return this object, for chaining
         */
        public Builder accessToken(@Nullable String token) {
            mAccessToken = token;
            return this;
        }

        /**
         * Set App ID, default is null
         *
         * @param appId App ID
         * @return this
         */
        public Builder appId(String appId) {
            mAppId = appId;
            return this;
        }

        public Builder appInstallationId(String instanceId) {
            mAppInstallationId = instanceId;
            return this;
        }

        /**
         * Set App Key, default is null
         *
         * @param appKey App Key
         * @return this object, for chaining
         */
        public Builder appKey(String appKey) {
            mAppKey = appKey;
            return this;
        }

        /**
         * Set the App Version
         *
         * @param appVersion App Version
         * @return this object, for chaining
         */
        public Builder appVersion(int appVersion) {
            mAppVersion = appVersion;
            return this;
        }

        /**
         * Create an instance of {@link BarcodeClient} with configured parameters
         *
         * @return Created instance
         */
        public BarcodeClient build() {
            // Checked in this order, so the first missing value named in the exception is the
            // domain, then App ID, then App Key.
            if (mDomain == null) {
                throw new IllegalArgumentException("Domain not set");
            }
            if (mAppId == null) {
                throw new IllegalArgumentException("App ID not set");
            }
            if (mAppKey == null) {
                throw new IllegalArgumentException("App Key not set");
            }
            return new BarcodeClient(this);
        }

        /**
         * Client can set their client type if they get specific config
         *
         * @param type Client Type
         * @return this object, for chaining
         */
        public Builder clientType(String type) {
            mClientType = type;
            return this;
        }

        /**
         * Set domain that this SDK connects to. Required
         *
         * @param domain The domain to send request
         * @return this object, for chaining
         */
        public Builder domain(String domain) {
            mDomain = domain;
            return this;
        }

        private Builder() {
        }

        /**
         * Set staging mode
         *
         * @param staging True to enable staging mode
         * @return this object, for chaining
         */
        public Builder staging(boolean staging) {
            mStaging = staging;
            return this;
        }
    }
}
