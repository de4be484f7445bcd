/*
 * A sealed-style hierarchy that describes how an error is shown. A banner carries a message
 * resource name, a dialog carries a full DialogResource, and the special case carries only the
 * error code and leaves its handling to the caller. ResultDialogs.toDialogState chooses the
 * subclass, and callers branch on the concrete type. All three nested classes are immutable values
 * with field equality.
 */
package app.resultdialog;

import errors.ErrorMessage;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 错误显示方式 sealed class
 */
public abstract class DialogState {
    /**
     * The marker is ignored; this overload only forwards to the private no-argument constructor.
     */
    public DialogState(DefaultConstructorMarker marker) {
        this();
    }

    private DialogState() {
    }

    public static final class DialogStateBanner extends DialogState {
        /**
         * This is a string resource name, not display text: toDialogState builds it as
         * ResultCodeMessage_ followed by the code, so code 100 gives ResultCodeMessage_100.
         */
        private final String messageResource;
        private final ErrorMessage resultCode;

        /**
         * @param messageResource  string resource 名称，以此区分此banner显示内容
         * @param resultCode 原error code，以此区分此banner显示内容
         * Banner显示的实际讯息
         * <p>
         */
        public DialogStateBanner(String messageResource, ErrorMessage resultCode) {
            this.messageResource = messageResource;
            this.resultCode = resultCode;
        }

        public String getMessageResource() {
            return messageResource;
        }

        public ErrorMessage getResultCode() {
            return resultCode;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof DialogStateBanner)) return false;
            if ((!Intrinsics.areEqual(messageResource, ((DialogStateBanner) other).messageResource))) return false;
            if ((!Intrinsics.areEqual(resultCode, ((DialogStateBanner) other).resultCode))) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Both fields are dereferenced here, so neither may be null when a banner is hashed.
            int result = messageResource.hashCode();
            return result * 31 + resultCode.hashCode();
        }

        @Override
        public String toString() {
            return "Banner(messageResource=" + messageResource + ", resultCode=" + resultCode + ")";
        }
    }

    public static final class DialogStateDialog extends DialogState {
        private final DialogResource dialogResource;

        public DialogStateDialog(DialogResource dialogResource) {
            this.dialogResource = dialogResource;
        }

        public DialogResource getDialogResource() {
            return dialogResource;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof DialogStateDialog)) return false;
            if ((!Intrinsics.areEqual(dialogResource, ((DialogStateDialog) other).dialogResource))) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Delegates to DialogResource.hashCode, which needs a non-null resultCode, title and
            // message.
            return dialogResource.hashCode();
        }

        @Override
        public String toString() {
            return "Dialog(dialogResource=" + dialogResource + ")";
        }
    }

    /**
     * Chosen for every code that appears in neither the banner list nor the dialog list; it
     * carries only the error, for the caller to handle in its own way.
     */
    public static final class DialogStateSpecial extends DialogState {
        private final ErrorMessage resultCode;

        /**
         * @param resultCode 原error code，以此区分此dialog显示内容
         * <p>
         */
        public DialogStateSpecial(ErrorMessage resultCode) {
            this.resultCode = resultCode;
        }

        public ErrorMessage getResultCode() {
            return resultCode;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof DialogStateSpecial)) return false;
            if ((!Intrinsics.areEqual(resultCode, ((DialogStateSpecial) other).resultCode))) return false;
            return true;
        }

        @Override
        public int hashCode() {
            return resultCode.hashCode();
        }

        @Override
        public String toString() {
            return "Special(resultCode=" + resultCode + ")";
        }
    }
}
