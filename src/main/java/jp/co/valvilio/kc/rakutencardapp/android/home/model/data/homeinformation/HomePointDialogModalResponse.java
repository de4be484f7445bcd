/*
 * Holds a response of three Gson-mapped strings, extends BaseScreenName, and overrides
 * getScreenName to return the resultCode field. equals, hashCode and toString read every field
 * through getters rather than directly. As a result, resultCode is compared and hashed through
 * getScreenName, while toString still labels it resultCode.
 */
package jp.co.valvilio.kc.rakutencardapp.android.home.model.data.homeinformation;

import com.google.gson.annotations.SerializedName;

import app.screen2.BaseScreenName;

import kotlin.jvm.internal.Intrinsics;

public final class HomePointDialogModalResponse extends BaseScreenName {

    @SerializedName("resultCode")
    private final String resultCode;

    @SerializedName("webMemberIdHash")
    private final String webMemberIdHash;

    @SerializedName("content")
    private final String content;

    public HomePointDialogModalResponse(String resultCode, String webMemberIdHash, String content) {
        this.resultCode = resultCode;
        this.webMemberIdHash = webMemberIdHash;
        this.content = content;
    }

    /**
     * resultCode has no getter of its own, and this override is the only accessor for it in this
     * class.
     */
    @Override
    public String getScreenName() {
        return this.resultCode;
    }

    public String getContent() {
        return this.content;
    }

    public String getWebMemberIdHash() {
        return this.webMemberIdHash;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HomePointDialogModalResponse)) {
            return false;
        }
        HomePointDialogModalResponse homePointDialogModalResponse = (HomePointDialogModalResponse) other;
        // Goes through getters, but since the class is final no subclass can change what they
        // return, so this matches comparing the three fields directly.
        return Intrinsics.areEqual(getScreenName(), homePointDialogModalResponse.getScreenName()) && Intrinsics.areEqual(getWebMemberIdHash(), homePointDialogModalResponse.getWebMemberIdHash()) && Intrinsics.areEqual(getContent(), homePointDialogModalResponse.getContent());
    }

    public int hashCode() {
        // Calls each getter twice, once for the null test and once for the hash; all three values
        // may be null, and an instance with every field null hashes to 0.
        return ((((getScreenName() == null ? 0 : getScreenName().hashCode()) * 31) + (getWebMemberIdHash() == null ? 0 : getWebMemberIdHash().hashCode())) * 31) + (getContent() != null ? getContent().hashCode() : 0);
    }

    public String toString() {
        return "HomePointDialogModalResponse(resultCode=" + getScreenName() + ", webMemberIdHash=" + getWebMemberIdHash() + ", content=" + getContent() + ")";
    }
}
