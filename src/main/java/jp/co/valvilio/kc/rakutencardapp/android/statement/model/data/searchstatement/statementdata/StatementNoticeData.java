/*
 * Carries one notice attached to the statement data: a message text plus an action key, a target
 * URL and two flags, all read from JSON as strings through the names in each @SerializedName. The
 * class does not act on these values; deciding what the key and flags mean and opening the URL are
 * left to its callers. equals and hashCode both cover all five fields in declaration order and
 * treat null as an ordinary value, so two notices built from the same JSON compare equal and hash
 * alike.
 */
package jp.co.valvilio.kc.rakutencardapp.android.statement.model.data.searchstatement.statementdata;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 *　全体のデータのお知らせタグデータ
 */
public final class StatementNoticeData {
    /**
     * Any of these fields is null when its JSON key is missing, so callers must check before using
     * them.
     */
    @SerializedName("message")
    private final String message;
    @SerializedName("actionKey")
    private final String actionKey;
    /**
     * Stored as a plain string with no parsing or checking of its form.
     */
    @SerializedName("targetUrl")
    private final String targetUrl;
    /**
     * Flags are strings, not booleans; callers compare the text themselves, and null, an absent
     * key and any unexpected value reach them unchanged.
     */
    @SerializedName("openInternalBrowserFlag")
    private final String openInternalBrowserFlag;
    @SerializedName("ssoLoginFlag")
    private final String ssoLoginFlag;

    /**
     * Assigns the five values in field order with no checks or defaults.
     */
    public StatementNoticeData(String message, String actionKey, String targetUrl, String openInternalBrowserFlag, String ssoLoginFlag) {
        this.message = message;
        this.actionKey = actionKey;
        this.targetUrl = targetUrl;
        this.openInternalBrowserFlag = openInternalBrowserFlag;
        this.ssoLoginFlag = ssoLoginFlag;
    }

    public final String getActionKey() {
        return this.actionKey;
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getOpenInternalBrowserFlag() {
        return this.openInternalBrowserFlag;
    }

    public final String getSsoLoginFlag() {
        return this.ssoLoginFlag;
    }

    public final String getTargetUrl() {
        return this.targetUrl;
    }

    /**
     * Equal only when message, actionKey, targetUrl and both flags all match, nulls matching nulls
     * through Intrinsics.areEqual; the first mismatch returns false.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StatementNoticeData)) {
            return false;
        }
        StatementNoticeData statementNoticeData = (StatementNoticeData) obj;
        if (!Intrinsics.areEqual(this.message, statementNoticeData.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.actionKey, statementNoticeData.actionKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.targetUrl, statementNoticeData.targetUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.openInternalBrowserFlag, statementNoticeData.openInternalBrowserFlag)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ssoLoginFlag, statementNoticeData.ssoLoginFlag)) {
            return false;
        }
        return true;
    }

    /**
     * Uses the same multiply-by-31 chain as the other statement data classes, with null as 0; for
     * message "a" (97) and the rest null the result is 97*31*31*31*31 = 89,549,617, still within
     * int range.
     */
    @Override
    public int hashCode() {
        String message = this.message;
        int ssoLoginFlagHash = 0;
        int result = (message == null ? 0 : message.hashCode()) * 31;
        String actionKey = this.actionKey;
        result = (result + (actionKey == null ? 0 : actionKey.hashCode())) * 31;
        String targetUrl = this.targetUrl;
        result = (result + (targetUrl == null ? 0 : targetUrl.hashCode())) * 31;
        String openInternalBrowserFlag = this.openInternalBrowserFlag;
        result = (result + (openInternalBrowserFlag == null ? 0 : openInternalBrowserFlag.hashCode())) * 31;
        String ssoLoginFlag = this.ssoLoginFlag;
        if (ssoLoginFlag != null) {
            ssoLoginFlagHash = ssoLoginFlag.hashCode();
        }
        // ssoLoginFlag closes the chain without a final multiply; it must stay last here and in
        // equals if fields are added.
        return ssoLoginFlagHash + result;
    }

    @Override
    public String toString() {
        // Prints all five fields as name=value pairs; nulls show as "null".
        return "StatementNoticeData(message=" + this.message + ", actionKey=" + this.actionKey + ", targetUrl=" + this.targetUrl + ", openInternalBrowserFlag=" + this.openInternalBrowserFlag + ", ssoLoginFlag=" + this.ssoLoginFlag + ')';
    }
}
