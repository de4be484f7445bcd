/*
 * Nested response object that RegistrationStatus holds under paymentRegistrationScreen. It carries
 * a button action and text, title, body, page name and two flag strings, each read by Gson from
 * its annotated key and each nullable. Unlike OpcData and RegistrationStatus it has no base class,
 * and it exposes a getter for every field. The masked constructor nulls selected slots before
 * delegating to the all-args one, and the no-arg constructor uses that to start with every field
 * null. equals and hashCode cover all seven fields, treating null as a value of its own.
 */
package jp.co.valvilio.kc.rakutencardapp.android.googlepay.model.data.response;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

/**
 * Final with no declared supertype, so equals never has to consider subclasses.
 */
public final class PaymentRegistrationScreen {
    @SerializedName("buttonAction")
    private final String buttonAction;
    @SerializedName("title")
    private final String title;
    @SerializedName("body")
    private final String body;
    @SerializedName("buttonText")
    private final String buttonText;
    /**
     * openInternalBrowserFlag and ssoLoginFlag stay raw strings; this class never interprets any
     * of its fields.
     */
    @SerializedName("openInternalBrowserFlag")
    private final String openInternalBrowserFlag;
    @SerializedName("ssoLoginFlag")
    private final String ssoLoginFlag;
    @SerializedName("pageName")
    private final String pageName;

    public PaymentRegistrationScreen() {
        // 127 = 0b1111111 covers all seven mask bits, so every field becomes null regardless of
        // the arguments.
        this(null, null, null, null, null, null, null, 127, null);
    }

    public PaymentRegistrationScreen(
            String buttonAction,
            String title,
            String body,
            String buttonText,
            String openInternalBrowserFlag,
            String ssoLoginFlag,
            String pageName
    ) {
        // Values are stored without checks, and null is allowed for each field.
        this.buttonAction = buttonAction;
        this.title = title;
        this.body = body;
        this.buttonText = buttonText;
        this.openInternalBrowserFlag = openInternalBrowserFlag;
        this.ssoLoginFlag = ssoLoginFlag;
        this.pageName = pageName;
    }

    /**
     * Mask bits follow parameter order: 1 buttonAction, 2 title, 4 body, 8 buttonText, 16
     * openInternalBrowserFlag, 32 ssoLoginFlag, 64 pageName. A set bit forces null, e.g. mask = 6
     * nulls title and body.
     */
    public PaymentRegistrationScreen(String buttonAction, String title, String body, String buttonText, String openInternalBrowserFlag, String ssoLoginFlag, String pageName, int mask, DefaultConstructorMarker marker) {
        // Bits above 64 are never tested, so mask 128 keeps all seven arguments. The marker
        // argument is not used.
        this(
                (mask & 1) != 0 ? null : buttonAction,
                (mask & 2) != 0 ? null : title,
                (mask & 4) != 0 ? null : body,
                (mask & 8) != 0 ? null : buttonText,
                (mask & 16) != 0 ? null : openInternalBrowserFlag,
                (mask & 32) != 0 ? null : ssoLoginFlag,
                (mask & 64) != 0 ? null : pageName
        );
    }

    public final String getBody() {
        return body;
    }

    public final String getButtonAction() {
        return buttonAction;
    }

    public final String getButtonText() {
        return buttonText;
    }

    public final String getOpenInternalBrowserFlag() {
        return openInternalBrowserFlag;
    }

    public final String getPageName() {
        return pageName;
    }

    public final String getSsoLoginFlag() {
        return ssoLoginFlag;
    }

    public final String getTitle() {
        return title;
    }

    @Override // Object
    public boolean equals(Object obj) {
        if (this == obj) return true;    // 1. 完全同一
        if (!(obj instanceof PaymentRegistrationScreen)) return false; // 3. 類型判斷
        PaymentRegistrationScreen that = (PaymentRegistrationScreen) obj; // 4. 强轉
        // 5. 比較各屬性
        if (!Intrinsics.areEqual(buttonAction, that.buttonAction)) return false;
        if (!Intrinsics.areEqual(title, that.title)) return false;
        if (!Intrinsics.areEqual(body, that.body)) return false;
        if (!Intrinsics.areEqual(buttonText, that.buttonText)) return false;
        if (!Intrinsics.areEqual(openInternalBrowserFlag, that.openInternalBrowserFlag)) return false;
        if (!Intrinsics.areEqual(ssoLoginFlag, that.ssoLoginFlag)) return false;
        return Intrinsics.areEqual(pageName, that.pageName);
    }

    @Override // Object
    public int hashCode() {
        int result;
        // Null adds 0, so an all-null screen hashes to 0. A screen with only title "a" gives
        // 97*31^5 = 2777027647, because five more fields follow. That wraps past Integer.MAX_VALUE
        // to -1517939649.
        result = (buttonAction == null ? 0 : buttonAction.hashCode());
        result = 31 * result + (title == null ? 0 : title.hashCode());
        result = 31 * result + (body == null ? 0 : body.hashCode());
        result = 31 * result + (buttonText == null ? 0 : buttonText.hashCode());
        result = 31 * result + (openInternalBrowserFlag == null ? 0 : openInternalBrowserFlag.hashCode());
        result = 31 * result + (ssoLoginFlag == null ? 0 : ssoLoginFlag.hashCode());
        result = 31 * result + (pageName == null ? 0 : pageName.hashCode());
        return result;
    }

    @Override // Object
    public String toString() {
        // Prints each field as name=value in declaration order, with null spelled out for absent
        // values.
        return "PaymentRegistrationScreen(" +
                "buttonAction=" + buttonAction +
                ", title=" + title +
                ", body=" + body +
                ", buttonText=" + buttonText +
                ", openInternalBrowserFlag=" + openInternalBrowserFlag +
                ", ssoLoginFlag=" + ssoLoginFlag +
                ", pageName=" + pageName +
                ")";
    }
}
