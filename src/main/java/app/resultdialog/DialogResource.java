/*
 * Holds the resource names for one error dialog: the ErrorMessage it stands for, plus the names of
 * the title, message and button strings. ResultDialogs builds these names from the error code and
 * resolves them later through ResourceHelper. It is an immutable value type with field-by-field
 * equality.
 */
package app.resultdialog;

import errors.ErrorMessage;

import kotlin.jvm.internal.Intrinsics;

/**
 * @param resultCode          原error code，以此区分此dialog显示内容
 * @param title               弹窗的标题
 * @param message             弹窗的讯息
 * @param positiveButtonText  弹窗确定键文字
 * @param negativeButtonText  弹窗取消键文字
 * <p>
 * 错误码对应的弹窗显示资料
 */
public final class DialogResource {
    /**
     * The code serves twice: it is part of every resource name, and ResultDialogs formats it into
     * the generic fallback message when the named message string does not exist.
     */
    private final ErrorMessage resultCode;
    private final String title;
    private final String message;
    private final String positiveButtonText;
    private final String negativeButtonText;

    public DialogResource(ErrorMessage resultCode, String title, String message, String positiveButtonText, String negativeButtonText) {
        this.resultCode = resultCode;
        this.title = title;
        this.message = message;
        this.positiveButtonText = positiveButtonText;
        this.negativeButtonText = negativeButtonText;
    }

    public String getMessage() {
        return message;
    }

    public String getNegativeButtonText() {
        return negativeButtonText;
    }

    public String getPositiveButtonText() {
        return positiveButtonText;
    }

    public ErrorMessage getResultCode() {
        return resultCode;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DialogResource)) return false;
        if ((!Intrinsics.areEqual(resultCode, ((DialogResource) other).resultCode))) return false;
        if ((!Intrinsics.areEqual(title, ((DialogResource) other).title))) return false;
        if ((!Intrinsics.areEqual(message, ((DialogResource) other).message))) return false;
        if ((!Intrinsics.areEqual(positiveButtonText, ((DialogResource) other).positiveButtonText))) return false;
        if ((!Intrinsics.areEqual(negativeButtonText, ((DialogResource) other).negativeButtonText))) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // resultCode, title and message are dereferenced directly, so they must be non-null when
        // the instance is hashed, while null button texts count as 0; toDialogResource always
        // supplies all five values.
        int result = resultCode.hashCode();
        result = 31 * result + title.hashCode();
        result = 31 * result + message.hashCode();
        result = 31 * result + (positiveButtonText != null ? positiveButtonText.hashCode() : 0);
        result = 31 * result + (negativeButtonText != null ? negativeButtonText.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "DialogResource(resultCode=" + resultCode + ", title=" + title + ", message=" + message + ", positiveButtonText=" + positiveButtonText + ", negativeButtonText=" + negativeButtonText + ")";
    }
}
