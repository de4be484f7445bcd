/*
 * Describes the dunning letter attached to a statement banner: a type, message text, target URL
 * and two further string flags, each read from the JSON key of the same name. All five values are
 * optional, and the constructor accepts nulls without checks. equals, hashCode and toString treat
 * a null field as an ordinary value.
 */
package jp.co.valvilio.kc.rakutencardapp.android.statement.model.data.banner;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class StatementDunningLetterData {
    @SerializedName("message")
    private final String message;
    @SerializedName("openInternalBrowserFlag")
    private final String openInternalBrowserFlag;
    @SerializedName("ssoLoginFlag")
    private final String ssoLoginFlag;
    @SerializedName("targetUrl")
    private final String targetUrl;
    @SerializedName("type")
    private final String type;

    /**
     * The parameter order (type, message, targetUrl, openInternalBrowserFlag, ssoLoginFlag)
     * differs from the alphabetical field order, and equals, hashCode and toString use this
     * parameter order.
     */
    public StatementDunningLetterData(String type, String message, String targetUrl, String openInternalBrowserFlag, String ssoLoginFlag) {
        this.type = type;
        this.message = message;
        this.targetUrl = targetUrl;
        this.openInternalBrowserFlag = openInternalBrowserFlag;
        this.ssoLoginFlag = ssoLoginFlag;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StatementDunningLetterData)) {
            return false;
        }
        StatementDunningLetterData statementDunningLetterData = (StatementDunningLetterData) obj;
        // Compares field by field with null-safe equality, so two letters whose fields are all
        // null are equal.
        return Intrinsics.areEqual(this.type, statementDunningLetterData.type) && Intrinsics.areEqual(this.message, statementDunningLetterData.message) && Intrinsics.areEqual(this.targetUrl, statementDunningLetterData.targetUrl) && Intrinsics.areEqual(this.openInternalBrowserFlag, statementDunningLetterData.openInternalBrowserFlag) && Intrinsics.areEqual(this.ssoLoginFlag, statementDunningLetterData.ssoLoginFlag);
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

    public final String getType() {
        return this.type;
    }

    /**
     * Uses a 31-multiplier fold in constructor order, with null counting as 0. Example: with only
     * type set to "A" (hash 65) the result is 65 × 31^4 = 60028865, while with only ssoLoginFlag
     * set to "A" it is just 65, so the same value in different fields hashes differently.
     */
    @Override
    public int hashCode() {
        String type = this.type;
        int hashCode = (type == null ? 0 : type.hashCode()) * 31;
        String message = this.message;
        int hashCode2 = (hashCode + (message == null ? 0 : message.hashCode())) * 31;
        String targetUrl = this.targetUrl;
        int hashCode3 = (hashCode2 + (targetUrl == null ? 0 : targetUrl.hashCode())) * 31;
        String openInternalBrowserFlag = this.openInternalBrowserFlag;
        int hashCode4 = (hashCode3 + (openInternalBrowserFlag == null ? 0 : openInternalBrowserFlag.hashCode())) * 31;
        String ssoLoginFlag = this.ssoLoginFlag;
        return hashCode4 + (ssoLoginFlag != null ? ssoLoginFlag.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Null fields print as "null", so in this output a missing message cannot be told apart
        // from a message whose text is "null".
        return "StatementDunningLetterData(type=" + this.type + ", message=" + this.message + ", targetUrl=" + this.targetUrl + ", openInternalBrowserFlag=" + this.openInternalBrowserFlag + ", ssoLoginFlag=" + this.ssoLoginFlag + ")";
    }
}
