package jp.co.valvilio.kc.rakutencardapp.android.home.model.data.homeinformation;

import d9.c_2;

import app.screen2.BaseScreenName;

import collections.l_2;

/**
 * All three fields may be null, and every member null-checks them before hashing.
 */
public final class HomePointDialogModalResponse extends BaseScreenName {

    @c_2("resultCode")
    private final String resultCode;

    @c_2("webMemberIdHash")
    private final String webMemberIdHash;

    @c_2("content")
    private final String content;

    public HomePointDialogModalResponse(String resultCode, String webMemberIdHash, String content) {
        this.resultCode = resultCode;
        this.webMemberIdHash = webMemberIdHash;
        this.content = content;
    }

    /**
     * resultCode has no getter of its own. This override returns it, and equals, hashCode and
     * toString read resultCode only through this method, so changing what it returns changes all
     * three.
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
        return l_2.a(getScreenName(), homePointDialogModalResponse.getScreenName()) && l_2.a(getWebMemberIdHash(), homePointDialogModalResponse.getWebMemberIdHash()) && l_2.a(getContent(), homePointDialogModalResponse.getContent());
    }

    public int hashCode() {
        return ((((getScreenName() == null ? 0 : getScreenName().hashCode()) * 31) + (getWebMemberIdHash() == null ? 0 : getWebMemberIdHash().hashCode())) * 31) + (getContent() != null ? getContent().hashCode() : 0);
    }

    /**
     * Labels the getScreenName() value as resultCode, the field it returns.
     */
    public String toString() {
        return "HomePointDialogModalResponse(resultCode=" + getScreenName() + ", webMemberIdHash=" + getWebMemberIdHash() + ", content=" + getContent() + ")";
    }
}
