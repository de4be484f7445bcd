/*
 * Holds session values as nullable boxed fields whose getters treat a maximum value as unset:
 * Integer.MAX_VALUE for the int fields, Long.MAX_VALUE for the timestamp, and the text of
 * Integer.MAX_VALUE for the strings all read back as null. Setters store values unchanged, so the
 * mapping happens on every read, and getSessionKey builds its key from those filtered getters.
 */
package com.valvilio.tech.mobile.analytics.rat;

public final class RatSessionInfo {
    private Long timestamp;
    private Integer pageId;
    private Integer ratAccountId;
    private String appName;
    private String appVersion;
    private Integer sdkVersion;
    private Integer appId;
    private Integer sessionId;
    private Integer batchSize;
    private Integer retryCount;

    /**
     * Goes through the getters, so a sentinel name or version counts as missing.
     */
    private boolean hasAppIdentity() {
        return getAppName() != null && getAppVersion() != null;
    }


    /**
     * The null check comes first because comparing with Integer.MAX_VALUE unboxes the value.
     */
    private Integer nullIfMaxInt(Integer value) {
        return value != null && value == Integer.MAX_VALUE ? null : value;
    }

    private Long nullIfMaxLong(Long value) {
        return value != null && value == Long.MAX_VALUE ? null : value;
    }

    private String nullIfUnset(String value) {
        // For example "2147483647" reads back as null, while "2147483646" is returned as is.
        return value == null || value.equals(String.valueOf(Integer.MAX_VALUE)) ? null : value;
    }

    public Long getTimestamp() {
        return nullIfMaxLong(timestamp);
    }

    public String getSessionKey() {
        // With name "shop", version "1.2", account 5 and timestamp 1000 the key is
        // "shop-1.2-5-1000"; if any of the four is null or a sentinel the key is null.
        return !(hasAppIdentity() && getRatAccountId() != null && getTimestamp() != null) ? null :
            getAppName() + "-" + getAppVersion() + "-" + getRatAccountId() + "-" + getTimestamp();
    }

    public Integer getPageId() {
        return nullIfMaxInt(pageId);
    }

    public Integer getRatAccountId() {
        return nullIfMaxInt(ratAccountId);
    }

    public String getAppName() {
        return nullIfUnset(appName);
    }

    public String getAppVersion() {
        return nullIfUnset(appVersion);
    }

    public Integer getSdkVersion() {
        return nullIfMaxInt(sdkVersion);
    }

    public Integer getSessionId() {
        return nullIfMaxInt(sessionId);
    }

    public Integer getAppId() {
        return nullIfMaxInt(appId);
    }

    public Integer getBatchSize() {
        return nullIfMaxInt(batchSize);
    }

    public Integer getRetryCount() {
        return nullIfMaxInt(retryCount);
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public void setPageId(Integer pageId) {
        this.pageId = pageId;
    }

    public void setRatAccountId(Integer ratAccountId) {
        this.ratAccountId = ratAccountId;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setSdkVersion(Integer sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public void setSessionId(Integer sessionId) {
        this.sessionId = sessionId;
    }

    public void setAppId(Integer appId) {
        this.appId = appId;
    }

    public void setBatchSize(Integer batchSize) {
        this.batchSize = batchSize;
    }

    public void setRetryCount(Integer retryCount) {
        this.retryCount = retryCount;
    }

}
