/*
 * Holds a message with optional action and link values plus two flags, which Gson parses, and
 * compares instances by value. The constructor checks message and the two flags for null, while
 * actionKey and targetUrl may be null. The mask constructor can blank those two values before
 * forwarding to the main constructor. hashCode guards exactly those two optional fields and reads
 * the rest directly.
 */
package jp.co.valvilio.kc.rakutencardapp.android.home.model.data.homeinformation;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HomeStatementNotice {

    @SerializedName("message")
    private final String message;

    @SerializedName("actionKey")
    private final String actionKey;

    @SerializedName("targetUrl")
    private final String targetUrl;

    @SerializedName("openInternalBrowserFlag")
    private final String openInternalBrowserFlag;

    @SerializedName("ssoLoginFlag")
    private final String ssoLoginFlag;

    /**
     * Only message and the two flags are checked, and a null one throws before any field is
     * assigned.
     */
    public HomeStatementNotice(String message, String actionKey, String targetUrl, String openInternalBrowserFlag, String ssoLoginFlag) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(openInternalBrowserFlag, "openInternalBrowserFlag");
        Intrinsics.checkNotNullParameter(ssoLoginFlag, "ssoLoginFlag");
        this.message = message;
        this.actionKey = actionKey;
        this.targetUrl = targetUrl;
        this.openInternalBrowserFlag = openInternalBrowserFlag;
        this.ssoLoginFlag = ssoLoginFlag;
    }

    public HomeStatementNotice(String message, String actionKey, String targetUrl, String openInternalBrowserFlag, String ssoLoginFlag, int defaultsMask, DefaultConstructorMarker marker) {
        // Bit 2 nulls actionKey and bit 4 nulls targetUrl, the 2nd and 3rd parameters. Bit 1 is
        // not read, so message always passes through to the null check. Example: mask 6 nulls both
        // optional values, and mask 0 keeps every argument.
        this(message, (defaultsMask & 2) != 0 ? null : actionKey, (defaultsMask & 4) != 0 ? null : targetUrl, openInternalBrowserFlag, ssoLoginFlag);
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

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeStatementNotice)) {
            return false;
        }
        HomeStatementNotice homeStatementNotice = (HomeStatementNotice) obj;
        return Intrinsics.areEqual(this.message, homeStatementNotice.message) && Intrinsics.areEqual(this.actionKey, homeStatementNotice.actionKey) && Intrinsics.areEqual(this.targetUrl, homeStatementNotice.targetUrl) && Intrinsics.areEqual(this.openInternalBrowserFlag, homeStatementNotice.openInternalBrowserFlag) && Intrinsics.areEqual(this.ssoLoginFlag, homeStatementNotice.ssoLoginFlag);
    }

    @Override
    public int hashCode() {
        // message is dereferenced with no guard, relying on the constructor check.
        int upToMessage = this.message.hashCode() * 31;
        String actionKey = this.actionKey;
        // Starts at 0, so a null targetUrl adds nothing to the chain.
        int targetUrlHash = 0;
        int upToActionKey = (upToMessage + (actionKey == null ? 0 : actionKey.hashCode())) * 31;
        String targetUrl = this.targetUrl;
        if (targetUrl != null) {
            targetUrlHash = targetUrl.hashCode();
        }
        // Finishes the chain (((m*31+a)*31+t)*31+o)*31+s. message's hash is therefore multiplied
        // by 31 four times, a factor of 923521, and int overflow wraps.
        return ((((upToActionKey + targetUrlHash) * 31) + this.openInternalBrowserFlag.hashCode()) * 31) + this.ssoLoginFlag.hashCode();
    }

    @Override
    public String toString() {
        String message = this.message;
        String actionKey = this.actionKey;
        String targetUrl = this.targetUrl;
        String openInternalBrowserFlag = this.openInternalBrowserFlag;
        String ssoLoginFlag = this.ssoLoginFlag;
        return "HomeStatementNotice(message=" + message + ", actionKey=" + actionKey + ", targetUrl=" + targetUrl + ", openInternalBrowserFlag=" + openInternalBrowserFlag + ", ssoLoginFlag=" + ssoLoginFlag + ")";
    }
}
