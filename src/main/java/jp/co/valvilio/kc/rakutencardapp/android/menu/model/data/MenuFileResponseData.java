/*
 * Response model extending BaseResponse that carries a result code, a member id hash and a single
 * content string. getResultCode overrides the superclass accessor to return this class's own
 * field. equals, hashCode and toString read all three values through the getters. The content
 * string is returned as received, and nothing here decodes it.
 */
package jp.co.valvilio.kc.rakutencardapp.android.menu.model.data;

import com.google.gson.annotations.SerializedName;

import app.screen2.BaseResponse;

import kotlin.jvm.internal.Intrinsics;

public final class MenuFileResponseData extends BaseResponse {
    @SerializedName("content")
    private final String content;
    @SerializedName("resultCode")
    private final String resultCode;
    @SerializedName("webMemberIdHash")
    private final String webMemberIdHash;

    public MenuFileResponseData(String resultCode, String webMemberIdHash, String content) {
        this.resultCode = resultCode;
        this.webMemberIdHash = webMemberIdHash;
        this.content = content;
    }

    /**
     * Callers typed as BaseResponse get this class's field, not any superclass value.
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
        // Compares the result code, hash and content with null-safe equality, in that order.
        // super.equals is not called.
        return !Intrinsics.areEqual(getResultCode(), menuFileResponseData.getResultCode()) ? false : !Intrinsics.areEqual(getWebMemberIdHash(), menuFileResponseData.getWebMemberIdHash()) ? false : !Intrinsics.areEqual(getContent(), menuFileResponseData.getContent()) ? false : true;
    }

    @Override
    public int hashCode() {
        // Folds the three getter values with the 31 multiplier, using 0 for nulls. If all three
        // are null the hash is 0.
        return (((((getResultCode() == null ? 0 : getResultCode().hashCode()) * 31) + (getWebMemberIdHash() == null ? 0 : getWebMemberIdHash().hashCode())) * 31) + (getContent() == null ? 0 : getContent().hashCode()));
    }

    @Override
    public String toString() {
        return "MenuFileResponseData(resultCode=" + getResultCode() + ", webMemberIdHash=" + getWebMemberIdHash() + ", content=" + getContent() + ")";
    }
}
