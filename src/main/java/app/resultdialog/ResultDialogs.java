/*
 * Turns an ErrorMessage into display data and shows it. toDialogState chooses banner, dialog or
 * special handling from two lists of codes, and toDialogResource derives string resource names
 * from the error code. showDialog and showDialogWithCancel resolve those names through
 * ResourceHelper, put common strings in place of any that are missing, and open an Android alert
 * dialog. The static overloads that take a mask apply default arguments and then call the instance
 * methods.
 */
package app.resultdialog;

import android.content.Context;

import androidcontext.ContextUtilsKt;

import app.util.ResourceHelper;

import errors.ErrorMessage;

import java.util.List;

import jp.co.valvilio.kc.rakutencardapp.android.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * 结果弹窗相关的帮助类
 */
public final class ResultDialogs {
    /**
     * The class holds no state, so one shared instance serves every caller and the constructor
     * stays private.
     */
    public static final ResultDialogs instance = new ResultDialogs();

    private ResultDialogs() {
    }

    /**
     * 将 {@link ErrorMessage} 数据 转成 {@link DialogResource}
     *
     * @param resultCode {@link ErrorMessage} 错误代码
     * @return {@link DialogResource}
     */
    public DialogResource toDialogResource(ErrorMessage resultCode) {
        // Produces names only, not text: each one is a prefix plus the code, so code 100 gives
        // ResultCodeTitle_100, ResultCodeMessage_100, ResultCodeOkButton_100 and
        // ResultCodeCancelButton_100, which are looked up by name when the dialog is shown.
        return new DialogResource(resultCode, "ResultCodeTitle_" + resultCode.getCode(), "ResultCodeMessage_" + resultCode.getCode(), "ResultCodeOkButton_" + resultCode.getCode(), "ResultCodeCancelButton_" + resultCode.getCode());
    }

    /**
     * 根据 resultCode 来判断
     * 1. 是用 dialog 显示还是 banner 显示还是 special 规格显示
     * 2. 对应的显示文案
     *
     * @param resultCode  {@link ErrorMessage} 错误代码
     * @param dialogCodes 设置为以dialog显示UI错误码
     * @param bannerCodes 设置为以banner显示UI错误码
     * @return {@link DialogState}
     */
    public DialogState toDialogState(ErrorMessage resultCode, List dialogCodes, List bannerCodes) {
        // The banner list is tested first, so a code found in both lists becomes a banner, and a
        // null or empty list simply fails its test. contains relies on equals, so the lists must
        // hold values of the same type that getCode returns.
        if ((bannerCodes == null || bannerCodes.isEmpty()) != true && bannerCodes.contains(resultCode.getCode())) {
            return new DialogState.DialogStateBanner("ResultCodeMessage_" + resultCode.getCode(), resultCode);
        } else if ((dialogCodes == null || dialogCodes.isEmpty()) != true && dialogCodes.contains(resultCode.getCode())) {
            DialogResource dialogResource = toDialogResource(resultCode);
            return new DialogState.DialogStateDialog(dialogResource);
        } else {
            // Reached whenever neither list contains the code, including when both lists are null.
            return new DialogState.DialogStateSpecial(resultCode);
        }
    }

    /**
     * 显示只有确定键的弹窗，找不到的文案用通用文案代替
     */
    public void showDialog(Context context, DialogResource dialogResource, Function0 callback, float dimAmount) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(dialogResource, "dialogResource");
        // A null result means no string has that name, and the message then falls back to the
        // common error text with the code formatted into it.
        String message = ResourceHelper.INSTANCE.getStringByName(context, dialogResource.getMessage());
        if (message == null) {
            message = String.format(context.getString(R.string.commonErrorMessage), dialogResource.getResultCode().getCode());
        }
        // The title has no fallback and may be passed on to the dialog as null.
        String title = ResourceHelper.INSTANCE.getStringByName(context, dialogResource.getTitle());
        String posText = ResourceHelper.INSTANCE.getStringByName(context, dialogResource.getPositiveButtonText());
        if (posText == null) {
            posText = context.getString(R.string.commonOk);
        }
        // The dialog is not cancellable, the default
        ContextUtilsKt.showOkAlertDialog(context, title, message, posText, callback, false, dimAmount);
    }

    /**
     * 依 mask 的位元将未指定的参数换成预设值
     */
    public static void showDialog(ResultDialogs resultDialogs, Context context, DialogResource dialogResource, Function0 callback, float dimAmount, int mask, Object obj) {
        // Bit 4 clears the callback and bit 8 resets the dim amount to its default of 0.4f.
        if ((mask & 4) != 0) {
            callback = null;
        }
        if ((mask & 8) != 0) {
            dimAmount = 0.4f;
        }

        // Bits 1 and 2 are never tested, so context and dialogResource always pass through; mask
        // 12, for example, shows the dialog with no callback and a dim amount of 0.4f.
        resultDialogs.showDialog(context, dialogResource, callback, dimAmount);
    }

    /**
     * 显示有确定键与取消键的弹窗，找不到的文案用通用文案代替
     */
    public void showDialogWithCancel(Context context, DialogResource dialogResource, Function0 positiveCallback, Function0 negativeCallback) {
        // Only context and dialogResource are checked; either callback may be null, because each
        // is wrapped in an action that skips a missing callback when its button is pressed.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(dialogResource, "dialogResource");
        String message = ResourceHelper.INSTANCE.getStringByName(context, dialogResource.getMessage());
        if (message == null) {
            message = String.format(context.getString(R.string.commonErrorMessage), dialogResource.getResultCode().getCode());
        }
        String positiveButtonText = ResourceHelper.INSTANCE.getStringByName(context, dialogResource.getPositiveButtonText());
        if (positiveButtonText == null) {
            positiveButtonText = context.getString(R.string.commonOk);
        }
        // Unlike showDialog, this method also resolves a cancel text, falling back to the common
        // cancel string when it is missing.
        String negativeButtonText = ResourceHelper.INSTANCE.getStringByName(context, dialogResource.getNegativeButtonText());
        if (negativeButtonText == null) {
            negativeButtonText = context.getString(R.string.cancel);
        }
        // The cancellable flag and the dim amount keep their defaults, false and 0.4f
        ContextUtilsKt.showAlertDialog(context, ResourceHelper.INSTANCE.getStringByName(context, dialogResource.getTitle()), message, positiveButtonText, new ResultDialogsPositiveAction(positiveCallback), negativeButtonText, new ResultDialogsNegativeAction(negativeCallback), false, 0.4f);
    }

    /**
     * 依 mask 的位元将未指定的参数换成预设值
     */
    public static void showDialogWithCancel(ResultDialogs resultDialogs, Context context, DialogResource dialogResource, Function0 positiveCallback, Function0 negativeCallback, int mask, Object obj) {
        if ((mask & 4) != 0) {
            positiveCallback = null;
        }

        if ((mask & 8) != 0) {
            negativeCallback = null;
        }

        // Mask 4 drops only the positive callback, mask 12 drops both callbacks, and bits 1 and 2
        // are never tested.
        resultDialogs.showDialogWithCancel(context, dialogResource, positiveCallback, negativeCallback);
    }
}
