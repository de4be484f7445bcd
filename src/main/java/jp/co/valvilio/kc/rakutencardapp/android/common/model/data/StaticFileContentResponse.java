package jp.co.valvilio.kc.rakutencardapp.android.common.model.data;

import com.google.gson.annotations.SerializedName;

import app.screen2.BaseResponse;

import kotlin.jvm.internal.Intrinsics;

/**
 * Every field may be null, and equals, hashCode and toString all accept that.
 */
public final class StaticFileContentResponse extends BaseResponse {
    @SerializedName("resultCode")
    private final String resultCode;

    @SerializedName("webMemberIdHash")
    private final String webMemberIdHash;

    @SerializedName("content")
    private final String content;

    public StaticFileContentResponse(String resultCode, String webMemberIdHash, String content) {
        this.resultCode = resultCode;
        this.webMemberIdHash = webMemberIdHash;
        this.content = content;
    }

    /**
     * This overrides the BaseResponse accessor, so equals and hashCode read this class's field.
     */
    @Override
    public String getResultCode() {
        return resultCode;
    }

    public String getContent() {
        return content;
    }

    public String getWebMemberIdHash() {
        return webMemberIdHash;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof StaticFileContentResponse)) return false;

        StaticFileContentResponse that = (StaticFileContentResponse) other;

        // The comparison goes through the getters, so an override of getResultCode changes
        // equality too.
        if (!Intrinsics.areEqual(getResultCode(), that.getResultCode())) return false;
        if (!Intrinsics.areEqual(getWebMemberIdHash(), that.getWebMemberIdHash())) return false;
        return Intrinsics.areEqual(getContent(), that.getContent());
    }

    @Override
    public int hashCode() {
        // The seed is 0, so the first field's hash stands alone. A null field adds 0.
        int result = 0;
        result = 31 * result + (getResultCode() != null ? getResultCode().hashCode() : 0);
        result = 31 * result + (getWebMemberIdHash() != null ? getWebMemberIdHash().hashCode() : 0);
        result = 31 * result + (getContent() != null ? getContent().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The output includes the content and the member id hash as they are.
        return "StaticFileContentResponse(resultCode=" + getResultCode() + ", webMemberIdHash=" + getWebMemberIdHash() + ", content=" + getContent() + ")";
    }
}
