package jp.co.valvilio.kc.rakutencardapp.android.menu.model.data;

import d9.c_2;

import app.screen2.BaseResponse;

import collections.l_2;

/**
 * Response that carries file content as a single string, together with resultCode and
 * webMemberIdHash.
 */
public final class MenuFileResponseData extends BaseResponse {
    @c_2("content")
    private final String content;
    @c_2("resultCode")
    private final String resultCode;
    @c_2("webMemberIdHash")
    private final String webMemberIdHash;

    public MenuFileResponseData(String resultCode, String webMemberIdHash, String content) {
        this.resultCode = resultCode;
        this.webMemberIdHash = webMemberIdHash;
        this.content = content;
    }

    /**
     * Overrides the base response accessor, so generic code reading BaseResponse sees this class's
     * own resultCode.
     */
    @Override
    public String getResultCode() {
        return this.resultCode;
    }

    public String getContent() {
        return this.content;
    }

    public String getWebMemberIdHash() {
        return this.webMemberIdHash;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MenuFileResponseData)) {
            return false;
        }
        MenuFileResponseData menuFileResponseData = (MenuFileResponseData) obj;
        // Equality covers resultCode, webMemberIdHash and content. Two responses with the same
        // content but different result codes are not equal.
        return !l_2.a(getResultCode(), menuFileResponseData.getResultCode()) ? false : !l_2.a(getWebMemberIdHash(), menuFileResponseData.getWebMemberIdHash()) ? false : !l_2.a(getContent(), menuFileResponseData.getContent()) ? false : true;
    }

    @Override
    public int hashCode() {
        return (((((getResultCode() == null ? 0 : getResultCode().hashCode()) * 31) + (getWebMemberIdHash() == null ? 0 : getWebMemberIdHash().hashCode())) * 31) + (getContent() == null ? 0 : getContent().hashCode()));
    }

    @Override
    public String toString() {
        return "MenuFileResponseData(resultCode=" + getResultCode() + ", webMemberIdHash=" + getWebMemberIdHash() + ", content=" + getContent() + ")";
    }
}
