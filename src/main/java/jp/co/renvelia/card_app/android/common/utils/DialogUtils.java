/*
 * Shows the app's modal dialogs on behalf of a BaseActivity. Most public show methods turn
 * resource IDs into strings and pass everything to CustomDialogFragment.showInternal. That method
 * drops requests inside the throttle window. While the activity is not active, it parks the
 * request as a DialogParams. Otherwise it registers the button and list actions with the activity
 * under int keys and shows a fragment whose arguments hold only texts, flags and those keys.
 * Clicks reach the actions through ActivityClickListener and the activity's dispatch, and the keys
 * are released on a final dismiss. DialogAction2 subclasses supply each button's label and the
 * work its perform does.
 */
package jp.co.renvelia.card_app.android.common.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Locale;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.renvelia.card_app.android.common.conditionalbuild.LogFacade;
import jp.co.renvelia.card_app.android.data.ErrorDialogFactory;
import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.data.ValidationResult;
import jp.co.renvelia.card_app.android.models.errorInformation.ErrorInformation;
import jp.co.renvelia.card_app.android.services.analytics.AnalyticsConstants;
import jp.co.renvelia.card_app.android.views.base.BaseActivity;

/**
 * ダイアログを表示するユーティリティクラス
 */
public final class DialogUtils {

    /**
     * Updated by every CustomDialogFragment request and read by isTimeout(). While
     * checkTimeout(IF_TIMEOUT) returns false, showInternal drops the request and returns false, so
     * show calls arriving close together do not stack dialogs.
     */
    private static final Throttle throttle = new Throttle(500L);

    // フラグメント引数で使用するキー
    private static final String KEY_TITLE = "title";
    private static final String KEY_MESSAGE = "message";
    private static final String KEY_CANCELABLE = "cancelable";
    private static final String KEY_IS_RED_BUTTON = "isRedButton";
    private static final String KEY_POSITIVE_TITLE = "positiveTitle";
    private static final String KEY_NEGATIVE_TITLE = "negativeTitle";
    private static final String KEY_TITLE_LIST = "titleList";
    /**
     * The ints stored under these two keys are the registry keys returned by
     * registerDialogListener; onCreateDialog reads them to route clicks and onDismiss reads them
     * again to release the entries.
     */
    private static final String KEY_LISTENER_KEY = "buttonListenerKey";
    private static final String KEY_LIST_ITEM_KEY = "listItemListenerKey";

    //アクションボタン普遍性が高い種別はこの定数を利用する
    public static final DialogAction2 okButton = new NoOpAction(R.string.common_ok);
    public static final DialogAction2 cancelButton = new NoOpAction(R.string.common_cancel);
    public static final DialogAction2 yesButton = new NoOpAction(R.string.common_yes);
    public static final DialogAction2 noButton = new NoOpAction(R.string.common_no);

    /**
     * ユーティリティクラスなのでprivateで作成させない
     */
    private DialogUtils() {
        // do nothing.
    }

    /**
     * アクションを選択させるダイアログを表示する.
     *
     * @param activity      呼出し元Activity
     * @param titleRes      ダイアログのtitle
     * @param message       ダイアログのメッセージ
     * @param cancelable    ダイアログのExtra以外のエリアをタッチしたらキャンセルするかどうか
     * @param redPositive   OKボタンが赤色かどうか
     * @param negative     キャンセルのリスナーメソッド
     * @param positive     OKボタンのリスナーメソッド
     * @param extra          OKまたはキャンセル以外のボタン
     */
    public static void showOptionsDialog(BaseActivity activity,
                                         int titleRes,
                                         String message,
                                         boolean cancelable,
                                         boolean redPositive,
                                         DialogAction2 negative,
                                         DialogAction2 positive,
                                         DialogAction2... extra) {
        // A titleRes of 0 or below means no title: the null is passed through and onCreateDialog
        // then skips setTitle.
        String title = titleRes > 0 ? ResourceUtils.getString2(activity, titleRes) : null;
        CustomDialogFragment.showInternal(activity, title, message, cancelable, redPositive, negative, positive, extra);
    }

    /**
     * メッセージを表示するダイアログ(OKボタンのみ）を表示する.
     *
     * @param activity  呼出し元Activity
     * @param message   ダイアログのメッセージ
     */
    public static void showMessageDialog(BaseActivity activity, String message) {
        // The message is wrapped in a ServiceErrorResult and okButton becomes the error listener.
        // The dialog therefore follows the showErrorWithButtons rules, including its early return
        // when that result reports no result code.
        showErrorMessage(activity, message, okButton, null);
    }

    /**
     * カスタムViewのダイアログを表示する
     */
    public static void showCustomViewDialog(BaseActivity activity, String title, View view) {
        // Built directly with AlertDialog.Builder instead of CustomDialogFragment. It skips the
        // throttle and the pending queue, isDialogShowing does not find it, and the
        // FragmentManager does not recreate it after a configuration change.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(title);
        builder.setView(view);

        // The only button is a negative one that just dismisses; any other interaction has to come
        // from the caller's view.
        builder.setNegativeButton(R.string.common_cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * アクションを選択させるダイアログを表示する(タイトル文字列版).
     *
     * @param activity      呼出し元Activity
     * @param cancelable    ダイアログのExtra以外のエリアをタッチしたらキャンセルするかどうか
     * @param cancel        キャンセルのリスナーメソッド
     * @param positive     OKボタンのリスナーメソッド
     * @param extra          OK、Cancel以外のボタン
     */
    public static void showOptionsDialogTitled(BaseActivity activity,
                                               String title,
                                               String message,
                                               boolean cancelable,
                                               DialogAction2 cancel,
                                               DialogAction2 positive,
                                               DialogAction2... extra) {

        // Same path as showOptionsDialog, but the title is already a string and the positive
        // button is never red.
        CustomDialogFragment.showInternal(activity, title, message, cancelable, false, cancel, positive, extra);
    }

    /**
     * エラーメッセージを表示するダイアログを表示する.
     *
     * @param activity      呼出し元Activity
     * @param message       ダイアログのメッセージ
     * @param errorListener  OKボタンのリスナーメソッド
     * @param cancelListener  キャンセルボタンのリスナーメソッド
     */
    public static void showErrorMessage(BaseActivity activity, String message, DialogAction2 errorListener, DialogAction2 cancelListener){
        showErrorWithButtons(activity, new ServiceErrorResult(message), errorListener, cancelListener);
    }

    /**
     * エラーデータを表示するダイアログを表示する.
     *
     * @param activity      呼出し元Activity
     * @param errorData     ServiceErrorResult クラス
     */
    public static void showErrorData(BaseActivity activity, ServiceErrorResult errorData){
        // okButton is the error listener and there is no cancel listener, so only what
        // ErrorDialogFactory builds from okButton and null decides the buttons.
        showErrorWithButtons(activity, errorData, okButton, null);
    }

    /**
     * エラーダイアログを表示する.
     *
     * @param activity       呼出し元Activity
     * @param errorData      ServiceErrorResult クラス
     * @param errorListener   OKボタンのリスナーメソッド
     * @param cancelListener   キャンセルボタンのリスナーメソッド
     */
    public static void showErrorWithButtons(BaseActivity activity, ServiceErrorResult errorData,
                                            DialogAction2 errorListener, DialogAction2 cancelListener){
        // A null result or a null result code shows nothing and returns, and callers get no signal
        // that the dialog was skipped.
        if ((errorData == null) || (errorData.getResultCode() == null)) {
            return;
        }

        // Title and message come from the result first. Either may be null, and the branches below
        // replace or fill them in.
        String title = errorData.getDialogTitle(activity);
        String message = errorData.getDialogMessage(activity);
        // The special codes below override the title or message. A code with no text of its own
        // already has the common error title and message from ServiceErrorResult.
        if (errorData.isEZZ10()) {
            //取得できなかった場合は元のメッセージを使う
            try {
                // Only this branch sits inside try/catch. If reading the remote text throws, the
                // message from ServiceErrorResult stays in place and the dialog is still shown.
                String temp = activity.getAnalyticsValue(AnalyticsConstants.AnalyticsEvent3.load_balancer_maintenance_text);
                String def = message;
                // A null or empty remote value also keeps the original message, so only a
                // non-empty remote text replaces it.
                message = StringUtils.isEmpty(temp) ? def : temp;
            } catch (Exception e) {
                // Ignore
            }
        } else if (errorData.isE0008()) {
            // タイトルを表示しない
            title = null;
        } else if (errorData.isEZZ12()) {
            //エラーをアナリティクスに送信
            activity.logAnalyticsEvent(AnalyticsConstants.AnalyticsEvent2.sslHandshakeException, AnalyticsConstants.AnalyticsCategory.error);
            //取得できなかった場合は元のメッセージを使う
            String temp = activity.getAnalyticsValue(AnalyticsConstants.AnalyticsEvent3.android_ssl_handshake_exception_text);
            // This read is not inside try/catch, so an exception from getAnalyticsValue here
            // leaves the method before any dialog is shown. The analytics event above is logged
            // before the read in every case.
            String def = message;
            message = StringUtils.isEmpty(temp) ? def : temp;
        } else if (title == null && message == null) {
            // Reached only for a result with no special code that gave neither text. A result with
            // a title but no message keeps its title and gets the common message on the next line.
            title = ResourceUtils.getString2(activity, R.string.common_error_title);
        }
        // Runs after every branch. For example, an E0008 result without a message ends up with no
        // title and the common error message.
        message = message == null ? ResourceUtils.getString2(activity, R.string.common_error_message) : message;

        // The factory turns the caller's two listeners into the pair used for the buttons. This
        // method relies only on the dismissListener and errorListener fields of what it returns.
        ErrorDialogFactory.DialogListeners listeners = ErrorDialogFactory.createErrorDialog(activity, errorData, errorListener, cancelListener);

        // Error dialogs from here are never cancelable, never red and have no list items.
        // dismissListener becomes the negative button and errorListener the positive one. The
        // boolean from showInternal is ignored, so a throttled request disappears without notice.
        CustomDialogFragment.showInternal(activity, title, message, false, false, listeners.dismissListener, listeners.errorListener, null);
    }

    /**
     * 入力チェック・処理結果のダイアログを表示する. 結果コードが無い場合は共通のエラー文言で表示する.
     */
    public static void showDialog(BaseActivity activity, ValidationResult result, DialogButton positive, DialogButton negative) {
        // A result with a code goes through the error path, with positive as the error listener
        // and negative as the cancel listener.
        if (result != null && result.getResultCode() != null) {
            showErrorWithButtons(activity, result, positive, negative);
            return;
        }
        // Without a result code, the common error title and message are shown directly with the
        // caller's buttons as given, skipping ErrorDialogFactory.
        CustomDialogFragment.showInternal(activity, ResourceUtils.getString2(activity, R.string.common_error_title),
                ResourceUtils.getString2(activity, R.string.common_error_message), false, false, negative, positive, null);
    }

    /**
     * 保留中ダイアログを表示する.
     *
     * @return ダイアログ表示した場合、true
     */
    public static boolean showPendingDialog(DialogParams params) {
        // Replays a request parked by showInternal while the activity was not active. Returns
        // false when params is null or showInternal declines again.
        return CustomDialogFragment.showFromParams(params);
    }

    /**
     * エラーダイアログを表示する
     */
    public static void showErrorInformationDialog(BaseActivity activity, ServiceErrorResult errorData,
                                            DialogAction2 errorListener, boolean deleteMessage){
        // The activity's error-information registry is searched for this result. Three outcomes
        // follow: no entry, an entry missing its button text or URL, or a full entry.
        ErrorInformation errorInformation = activity.getErrorInformation().getErrorInformation(errorData);
        if (errorInformation == null) {
            //エラーと一致する情報がない場合。通常のエラーを表示する
            showErrorWithButtons(activity, errorData, errorListener, null);
            return;
        }

        //エラーはあるがボタンの文言かURLが準備されていない場合
        if (StringUtils.isEmpty(errorInformation.getButtonText()) || StringUtils.isEmpty(errorInformation.getUrl())) {
            // An entry without button text or URL shows only its message, with no title and
            // errorListener as the only button.
            showDialogFragment(activity, 0, errorInformation.getMessage(), false, errorListener, null);
            return;
        }

        String url = errorInformation.getUrl();
        // With deleteMessage set, the URL is removed from the registry and cleared here. The
        // button built below then opens nothing and only runs errorListener.
        if (deleteMessage) {
            //URLは開かないので抹消する
            activity.getErrorInformation().removeUrl(url);
            url = null;
        }

        // Both buttons wrap errorListener in a MessageAction. cancel has no URL and only runs the
        // listener; ok opens url when it is non-empty and then runs the listener. For example,
        // with a URL present and deleteMessage false, tapping ok opens the page and then calls
        // errorListener.
        DialogUtils.MessageAction cancel = new DialogUtils.MessageAction(R.string.common_cancel, activity, null, errorListener);
        DialogUtils.MessageAction ok = new DialogUtils.MessageAction(errorInformation.getButtonText(), activity, url, errorListener);
        // cancel is the negative button and ok the positive one, and the dialog is not cancelable.
        showDialogFragment(activity, 0, errorInformation.getMessage(), false, cancel, ok);
    }

    /**
     * 指定したアクティビティでダイアログが表示されているかを取得する
     */
    public static boolean isDialogShowing(BaseActivity activity) {
        // A null activity counts as no dialog shown, so no exception is raised.
        if (activity == null) {
            return false;
        }
        FragmentManager manager = activity.getSupportFragmentManager();
        // Searches for the same tag showInternal passes to show(), so only CustomDialogFragment
        // dialogs are seen, not those from showCustomViewDialog.
        return manager.findFragmentByTag(CustomDialogFragment.class.getSimpleName()) != null;
    }

    public static boolean isTimeout() {
        // Reads, without updating, the same throttle that showInternal consults before showing a
        // dialog, so a dialog shown right after this check is not dropped.
        return throttle.checkTimeout(Throttle.UpdatePolicy.NONE);
    }

    /**
     * アラートダイアログを表示する
     */
    public static void showAlertRes(BaseActivity activity, int titleRes, int textMessage, int cancelTitle) {
        // cancelTitle is passed as actionTitle and urlString is null. The text of that resource
        // therefore becomes the address the positive button opens, and the button label falls back
        // to common_ok.
        showAlertFull(activity, titleRes, textMessage, cancelTitle, null, cancelButton, 0);
    }

    public static void showAlertResWithButton(BaseActivity activity, int titleRes, int textMessage, int actionTitle, int cancelTitle) {
        // cancelTitle arrives as showAlertFull's cancelTitle, so when non-zero it labels the
        // positive RunnableAction. The text of actionTitle is the address that button opens.
        showAlertFull(activity, titleRes, textMessage, actionTitle, null, cancelButton, cancelTitle);
    }

    /**
     * urlString defaults to the text of actionTitle, the label to common_ok when cancelTitle is 0,
     * and cancelAction to cancelButton when null. The positive RunnableAction opens urlString in
     * the external browser. For example, showAlertFull(a, t, m, R.string.x, null, null, 0) shows
     * an OK button that opens the text of R.string.x, next to a Cancel button.
     */
    public static void showAlertFull(BaseActivity activity, int titleRes, int textMessage, int actionTitle, String urlString, DialogAction2 cancelAction, int cancelTitle) {
        urlString = (urlString == null) ? ResourceUtils.getString2(activity, actionTitle) : urlString;
        cancelAction = (cancelAction == null) ? cancelButton : cancelAction;
        cancelTitle = (cancelTitle == 0) ? R.string.common_ok : cancelTitle;
        DialogAction2 webView = new RunnableAction( cancelTitle, activity, urlString);

        // Shown cancelable, so touching outside closes it without running either action.
        showAlertDialog(activity, titleRes, textMessage, true, cancelAction, webView);
    }

    public static void showAlertResWithListener(BaseActivity activity, int titleRes, int textMessage, int cancelTitle, DialogAction2 cancelAction) {
        // cancelTitle becomes actionTitle, so its text is the address opened, under a common_ok
        // label, and cancelAction is the negative button.
        showAlertFull(activity, titleRes, textMessage, cancelTitle, null, cancelAction, 0);
    }

    public static void showAlertStringMessage(BaseActivity activity, int titleRes, int textMessage, String cancelTitle) {
        // The string is used directly as the address to open; the button label is common_ok.
        showAlertFull(activity, titleRes, textMessage, 0, cancelTitle, cancelButton, 0);
    }

    public static void showAlertStringWithButton(BaseActivity activity, int titleRes, int textMessage, String cancelTitle, int actionTitle) {
        // The string is the address to open, and actionTitle labels the positive button, or
        // common_ok when it is 0.
        showAlertFull(activity, titleRes, textMessage, 0, cancelTitle, cancelButton, actionTitle);
    }

    public static void showAlertRunnable(BaseActivity activity, int titleRes, int textMessage, String cancelTitle, Runnable runable) {
        // This RunnableAction constructor labels the button common_ok and stores cancelTitle as
        // args[1], the address perform opens before running runable.
        DialogAction2 custom = new RunnableAction(activity, cancelTitle, runable);
        showAlertDialog(activity, titleRes, textMessage, true, cancelButton, custom);
    }

    public static void showAlertWithListener(BaseActivity activity, int titleRes, int textMessage, String cancelTitle, DialogAction2 cancelAction) {
        // The string is the address to open; cancelAction, or cancelButton when null, is the
        // negative button.
        showAlertFull(activity, titleRes, textMessage, 0, cancelTitle, cancelAction, 0);
    }

    public static void showErrorInfoOk(BaseActivity activity, ServiceErrorResult errorData, int textMessage) {
        // No string is given, so showErrorInfoWithRunnable uses the text of textMessage as the
        // address its RunnableAction opens.
        showErrorInfoFull(activity, errorData, textMessage, null, cancelButton, 0);
    }

    public static void showErrorInfoFull(BaseActivity activity, ServiceErrorResult errorData, int textMessage, String cancelTitle, DialogAction2 cancelAction, int actionTitle) {
        showErrorInfoWithRunnable(activity, errorData, textMessage, cancelTitle, cancelAction, actionTitle, null);
    }

    public static void showErrorInfoWithRunnable(BaseActivity activity, ServiceErrorResult errorData, int textMessage, String cancelTitle, DialogAction2 cancelAction, int actionTitle, Runnable runable) {
        // cancelTitle defaults to the text of textMessage and actionTitle to common_ok. The
        // RunnableAction opens cancelTitle and then runs runable. It is handed to
        // showErrorWithButtons as the cancel listener, while cancelAction, or cancelButton when
        // null, is the error listener.
        cancelTitle = (cancelTitle == null) ? ResourceUtils.getString2(activity, textMessage) : cancelTitle;
        cancelAction = (cancelAction == null) ? cancelButton : cancelAction;
        actionTitle = (actionTitle == 0) ? R.string.common_ok : actionTitle;
        DialogAction2 custom = new RunnableAction(actionTitle, activity, cancelTitle, runable);

        showErrorWithButtons(activity, errorData, cancelAction, custom);
    }

    public static void showErrorInfoWithListener(BaseActivity activity, ServiceErrorResult errorData, int textMessage, DialogAction2 cancelAction) {
        showErrorInfoFull(activity, errorData, textMessage, null, cancelAction, 0);
    }

    public static void showErrorInfoMessage(BaseActivity activity, ServiceErrorResult errorData, String cancelTitle) {
        // cancelTitle is the address the RunnableAction opens, under a common_ok label, with
        // cancelButton as the error listener.
        showErrorInfoFull(activity, errorData, 0, cancelTitle, cancelButton, 0);
    }

    public static void showErrorInfoWithCode(BaseActivity activity, ServiceErrorResult errorData, String cancelTitle, int actionTitle) {
        // A null cancelAction falls back to cancelButton, and actionTitle labels the
        // RunnableAction that opens cancelTitle.
        showErrorInfoFull(activity, errorData, 0, cancelTitle, null, actionTitle);
    }

    public static void showErrorInfoWithRunnableCode(BaseActivity activity, ServiceErrorResult errorData, String cancelTitle, int actionTitle, Runnable runable) {
        // Like showErrorInfoWithCode, but runable also runs after the address is opened.
        showErrorInfoWithRunnable(activity, errorData, 0, cancelTitle, null, actionTitle, runable);
    }

    public static void showErrorInfoWithListenerMessage(BaseActivity activity, ServiceErrorResult errorData, String cancelTitle, DialogAction2 cancelAction) {
        // cancelTitle is the address to open and cancelAction the error listener, or cancelButton
        // when null.
        showErrorInfoFull(activity, errorData, 0, cancelTitle, cancelAction, 0);
    }

    public static void showSimpleAlert(BaseActivity activity, int titleRes, int textMessage) {
        // okButton goes into the cancel slot, so the single OK shows as the negative button and
        // there is no positive button.
        showAlertDialog(activity, titleRes, textMessage, true, okButton, null);
    }

    public static void showAlertCancelable(BaseActivity activity, int titleRes, int textMessage, boolean cancelable, DialogAction2 okAction) {
        // okAction is likewise the single negative button, and cancelable decides whether back or
        // an outside touch closes it.
        showAlertDialog(activity, titleRes, textMessage, cancelable, okAction, null);
    }

    /**
     * アラートダイアログを表示する(メッセージをリソースとしてIDで指定する場合)
     */
    public static void showAlertDialog(BaseActivity activity, int titleRes, int messageRes, boolean cancelable, DialogAction2 cancel, DialogAction2 positive, DialogAction2... extra) {
        // A messageRes of 0 or below gives a null message, and onCreateDialog then passes null to
        // setMessage.
        String message = messageRes > 0 ? ResourceUtils.getString2(activity, messageRes) : null;
        showDialogFragment(activity, titleRes, message, cancelable, cancel, positive, extra);
    }

    public static void showAlertDialogFull(BaseActivity activity, int titleRes, int messageRes, boolean cancelable, boolean redButton, DialogAction2 cancel, DialogAction2 positive, DialogAction2... extra) {
        String message = messageRes > 0 ? ResourceUtils.getString2(activity, messageRes) : null;
        // Unlike showAlertDialog, this goes through showOptionsDialog, so redButton reaches
        // showInternal.
        showOptionsDialog(activity, titleRes, message, cancelable, redButton, cancel, positive, extra);
    }

    /**
     * アラートダイアログを表示する(メッセージ自身を文字列として扱う場合)
     */
    public static void showAlertMessage(BaseActivity activity, int titleRes, String message) {
        // Cancelable, with okButton as its only button, shown as the negative button.
        showDialogFragment(activity, titleRes, message, true, okButton, null);
    }

    public static void showAlertMessageCancelable(BaseActivity activity, int titleRes, String message, boolean cancelable, DialogAction2 okAction) {
        showDialogFragment(activity, titleRes, message, cancelable, okAction, null);
    }

    /**
     * アラートダイアログを表示する(タイトルをリソースID、メッセージを文字列で指定する場合)
     */
    public static void showDialogFragment(BaseActivity activity, int titleRes, String message, boolean cancelable, DialogAction2 cancel, DialogAction2 positive, DialogAction2... extra) {
        String title = titleRes > 0 ? ResourceUtils.getString2(activity, titleRes) : null;
        // redButton is always false on this path; use showOptionsDialog for a red positive button.
        CustomDialogFragment.showInternal(activity, title, message, cancelable, false, cancel, positive, extra);
    }

    // 画面から呼ばれる表示メソッド: ボタンの並び(キャンセル・OK)ごとに上の表示処理へ渡す
    public static final DialogAction2 CANCEL_BUTTON = cancelButton;
    /**
     * These aliases all point at the same cancelButton instance, so each shows common_cancel and
     * does nothing on press beyond the dismiss.
     */
    public static final DialogAction2 DEFAULT_CANCEL_BUTTON = cancelButton;
    public static final DialogAction2 DEFAULT_LISTENER = cancelButton;
    public static final DialogAction2 DEFAULT_STYLE = cancelButton;
    public static final DialogAction2 defaultStyle = cancelButton;
    /**
     * A separate NoOpAction labelled common_close, with the same dismiss-only behaviour.
     */
    public static final DialogAction2 DISMISS_BUTTON = new NoOpAction(R.string.common_close);

    /** ダイアログを表示できる(連続表示の抑止期間外) */
    public static boolean canShowDialog() {
        // Only reads the throttle, as isTimeout does; a true result does not show or queue
        // anything by itself.
        return isTimeout();
    }

    public static void showError(BaseActivity activity, ServiceErrorResult result) {
        // These four names are plain aliases of showErrorData: okButton as error listener and no
        // cancel listener.
        showErrorData(activity, result);
    }

    public static void showErrorDialog(BaseActivity activity, ServiceErrorResult result) {
        showErrorData(activity, result);
    }

    public static void showValidationError(BaseActivity activity, ServiceErrorResult result) {
        showErrorData(activity, result);
    }

    public static void showResultError(BaseActivity activity, ServiceErrorResult result) {
        showErrorData(activity, result);
    }

    /** 結果コードのエラーダイアログ */
    public static void showErrorDialog(BaseActivity activity, String resultCode) {
        // The code string is wrapped in a ServiceErrorResult and then follows the
        // showErrorWithButtons rules, including its early return on a null code.
        showErrorData(activity, new ServiceErrorResult(resultCode));
    }

    public static void showErrorDialog(BaseActivity activity, int titleRes, int messageRes) {
        // A resource-based alert with a single okButton; no ServiceErrorResult is involved.
        showSimpleAlert(activity, titleRes, messageRes);
    }

    /**
     * エラーダイアログ. ボタンが二つの場合は (キャンセル, OK)、一つの場合はそれを OK として扱う.
     */
    public static void showErrorDialog(BaseActivity activity, ServiceErrorResult result, DialogAction2 first, DialogAction2 second) {
        // With two buttons, second becomes the error listener and first the cancel listener. With
        // one, first is the error listener. For example, (cancelButton, retry) and (retry, null)
        // both make retry the error listener.
        if (second != null) {
            showErrorWithButtons(activity, result, second, first);
        } else {
            showErrorWithButtons(activity, result, first, null);
        }
    }

    public static void showErrorDialogWithAction(BaseActivity activity, ServiceErrorResult result, DialogAction2 first, DialogAction2 second) {
        // This and the next four methods are plain aliases of the two-action showErrorDialog and
        // keep its (first, second) meaning.
        showErrorDialog(activity, result, first, second);
    }

    public static void showErrorDialogWithChoice(BaseActivity activity, ServiceErrorResult result, DialogAction2 first, DialogAction2 second) {
        showErrorDialog(activity, result, first, second);
    }

    public static void showResultDialog(BaseActivity activity, ServiceErrorResult result, DialogAction2 first, DialogAction2 second) {
        showErrorDialog(activity, result, first, second);
    }

    public static void show(BaseActivity activity, ServiceErrorResult result, DialogAction2 first, DialogAction2 second) {
        showErrorDialog(activity, result, first, second);
    }

    public static void showConfirmation(BaseActivity activity, ServiceErrorResult result, DialogAction2 first, DialogAction2 second) {
        showErrorDialog(activity, result, first, second);
    }

    public static void showErrorWithButton(BaseActivity activity, ServiceErrorResult result, DialogAction2 button, boolean cancelable) {
        showErrorWithButtons(activity, result, button, null);
    }

    /** リンクのボタン付きエラーダイアログ: ボタンで URL を外部ブラウザで開き、runnable を実行する */
    public static void showErrorDialogWithLink(BaseActivity activity, ServiceErrorResult result, String url, int linkTitle, Runnable runnable) {
        // The link action is the error listener and opens url before running runnable, under the
        // linkTitle label; cancelButton is the cancel listener.
        showErrorWithButtons(activity, result, new RunnableAction(linkTitle, activity, url, runnable), cancelButton);
    }

    public static void showAlert(BaseActivity activity, int titleRes, int messageRes) {
        showSimpleAlert(activity, titleRes, messageRes);
    }

    public static void showActionDialog(BaseActivity activity, int titleRes, int messageRes, boolean cancelable, DialogAction2 action) {
        showAlertCancelable(activity, titleRes, messageRes, cancelable, action);
    }

    public static void showConfirm(BaseActivity activity, int titleRes, int messageRes, boolean cancelable, DialogAction2 cancel, DialogAction2 positive) {
        // cancel is the negative button and positive the positive one. The following overloads
        // differ only in whether the message is a resource ID or a string, and whether redButton
        // is taken.
        showAlertDialog(activity, titleRes, messageRes, cancelable, cancel, positive);
    }

    public static void showConfirmDialog(BaseActivity activity, int titleRes, int messageRes, boolean cancelable, DialogAction2 cancel, DialogAction2 positive) {
        showAlertDialog(activity, titleRes, messageRes, cancelable, cancel, positive);
    }

    public static void showConfirmDialog(BaseActivity activity, int titleRes, String message, boolean cancelable, DialogAction2 cancel, DialogAction2 positive) {
        showDialogFragment(activity, titleRes, message, cancelable, cancel, positive);
    }

    public static void showConfirmDialog(BaseActivity activity, int titleRes, int messageRes, boolean cancelable, boolean redButton, DialogAction2 cancel, DialogAction2 positive) {
        showAlertDialogFull(activity, titleRes, messageRes, cancelable, redButton, cancel, positive);
    }

    public static void showConfirmDialog(BaseActivity activity, int titleRes, String message, boolean cancelable, boolean redButton, DialogAction2 cancel, DialogAction2 positive) {
        showOptionsDialog(activity, titleRes, message, cancelable, redButton, cancel, positive);
    }

    public static void showConfirmMessageDialog(BaseActivity activity, int titleRes, String message, boolean cancelable, boolean redButton, DialogAction2 cancel, DialogAction2 positive) {
        showOptionsDialog(activity, titleRes, message, cancelable, redButton, cancel, positive);
    }

    public static void showDialog(BaseActivity activity, int titleRes, int messageRes, boolean cancelable, DialogAction2 cancel, DialogAction2 positive) {
        showAlertDialog(activity, titleRes, messageRes, cancelable, cancel, positive);
    }

    /** 選択肢のダイアログ(項目の並び順に表示) */
    public static void showChoiceDialog(BaseActivity activity, int titleRes, int messageRes, boolean cancelable, DialogAction2 positive, DialogAction2 cancel, DialogAction2... items) {
        // This signature takes positive before cancel, the opposite order to showAlertDialog.
        // items become list rows after null entries are dropped.
        showAlertDialog(activity, titleRes, messageRes, cancelable, cancel, positive, items);
    }

    public static void showListDialog(BaseActivity activity, int titleRes, int messageRes, boolean cancelable, DialogAction2 cancel, DialogAction2 positive, DialogAction2... items) {
        showAlertDialog(activity, titleRes, messageRes, cancelable, cancel, positive, items);
    }

    public static void showSingleChoiceDialog(BaseActivity activity, String title, String message, boolean cancelable, DialogAction2 cancel, DialogAction2 positive, DialogAction2... items) {
        // Strings are used as given; a null title shows no title, and the positive button is not
        // red.
        CustomDialogFragment.showInternal(activity, title, message, cancelable, false, cancel, positive, items);
    }

    public static void showTitledDialog(BaseActivity activity, int titleRes, String message) {
        showAlertMessage(activity, titleRes, message);
    }

    /** メッセージだけのダイアログ(OKボタンのみ) */
    public static void showMessage(BaseActivity activity, String message) {
        // Title 0 means no title, and okButton is the only button, shown as negative.
        showDialogFragment(activity, 0, message, true, okButton, null);
    }

    /** メッセージのダイアログ. ボタンが一つの場合はそれだけを表示する */
    public static void showMessageDialog(BaseActivity activity, String message, DialogAction2 cancel, DialogAction2 positive) {
        // When cancel is null, positive moves into the cancel slot and becomes the only button,
        // shown as negative; otherwise both keep their places. For example, (null, ok) shows one
        // button that runs ok.
        showDialogFragment(activity, 0, message, false, cancel != null ? cancel : positive, cancel != null ? positive : null);
    }

    /**
     * ダイアログフラグメント.
     *
     */
    public static class CustomDialogFragment extends DialogFragment {
        private static final String TAG = "CustomDialogFragment";

        public static boolean showFromParams(DialogParams params) {
            if (params != null) {
                // Reset right before the replay, so the throttle check at the top of showInternal
                // runs against a reset throttle for this request.
                throttle.reset();
                // If the activity is still not active, showInternal parks the same parameters
                // again and returns false.
                return showInternal(params.activity, params.title, params.message,
                        params.cancelable, params.redButton, params.negativeAction,
                        params.positiveAction, params.listActions);
            }
            return false;
        }

        /**
         * アクションを選択させるダイアログを表示する.
         *
         * @param activity      　呼出し元Activity
         * @param title         　ダイアログのtitle
         * @param message       　ダイアログのメッセージ
         * @param cancelable    　ダイアログのExtra以外のエリアをタッチしたらキャンセルするかどうか
         * @param redButton     　positiveボタンが赤色かどうか
         * @param negative     　キャンセルのリスナーメソッド
         * @param positive     　OKボタンのリスナーメソッド
         * @param extra         　OKまたはキャンセル以外のボタン
         */
        public static boolean showInternal(BaseActivity activity,
                                           String title,
                                           String message,
                                           boolean cancelable,
                                           boolean redButton,
                                           DialogAction2 negative,
                                           DialogAction2 positive,
                                           DialogAction2[] extra) {
            // Checked before the activity state, so a request refused here is neither shown nor
            // parked; it is lost, and false is returned.
            if (!throttle.checkTimeout(Throttle.UpdatePolicy.IF_TIMEOUT)) {
                return false;
            }

            // While the activity is not active, every argument is copied into a DialogParams held
            // by the activity, which showPendingDialog can replay later.
            if (!activity.isActive()) {
                // activity非表示中はダイアログ表示処理を保留する.
                activity.addDialogParams(
                        new DialogParams(
                                activity,
                                title,
                                message,
                                cancelable,
                                redButton,
                                negative,
                                positive,
                                extra));
                return false;
            }

            // リスナーをアクティビティに登録する.
            int buttonListenerKey = activity.registerDialogListener(
                    new ButtonClickListener(positive, negative));

            // Actions are objects the arguments Bundle cannot carry, so they stay in the
            // activity's registry and the fragment keeps only the two int keys. A list listener is
            // registered even when extra is null; its items are then null and taps are ignored.
            int listItemListenerKey = activity.registerDialogListener(
                    new ListItemClickListener(extra));

            // リストの表題を作成する
            ArrayList<String> titles = new ArrayList<>();
            // Null entries are skipped here and in ListItemClickListener alike, so row i always
            // maps to the i-th non-null action. For example, {A, null, B} gives rows [A, B], and a
            // tap on row 1 runs B.
            if (extra != null) {
                for (DialogAction2 extra1 : extra) {
                    if (extra1 != null) {
                        titles.add(extra1.getText(activity));
                    }
                }
            }

           // 引数を作成
           Bundle arguments = new Bundle();
           arguments.putString(KEY_TITLE, title);
           arguments.putString(KEY_MESSAGE, message);
           arguments.putBoolean(KEY_CANCELABLE, cancelable);
           arguments.putBoolean(KEY_IS_RED_BUTTON, redButton);
           // A title is stored only for a non-null action, and onCreateDialog adds a button only
           // when its title is present, so a null action means no button.
           if (positive != null) {
               arguments.putString(KEY_POSITIVE_TITLE, positive.getText(activity));
           }
           if (negative != null) {
               arguments.putString(KEY_NEGATIVE_TITLE, negative.getText(activity));
           }
           // An empty list is not stored, so onCreateDialog reads null and adds no items.
           if (titles.size() > 0) {
               arguments.putStringArrayList(KEY_TITLE_LIST, titles);
           }

           arguments.putInt(KEY_LISTENER_KEY, buttonListenerKey);
           arguments.putInt(KEY_LIST_ITEM_KEY, listItemListenerKey);

           // ダイアログを表示
           FragmentManager manager = activity.getSupportFragmentManager();
           CustomDialogFragment fragment = new CustomDialogFragment();
           fragment.setArguments(arguments);

           // This tag is the one isDialogShowing searches for.
           fragment.show(manager, CustomDialogFragment.class.getSimpleName());

           // true means the fragment show was requested; the dialog appears once the
           // FragmentManager runs the transaction.
           return true;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            LogFacade.verboseTagged(TAG, "onCreateDialog");
            // 引数から値を取得
            final String title = getArguments().getString(KEY_TITLE);
            final String message = getArguments().getString(KEY_MESSAGE);
            final boolean cancelable = getArguments().getBoolean(KEY_CANCELABLE);
            final boolean redButton = getArguments().getBoolean(KEY_IS_RED_BUTTON);
            final String positiveTitle = getArguments().getString(KEY_POSITIVE_TITLE);
            final String negativeTitle = getArguments().getString(KEY_NEGATIVE_TITLE);
            final ArrayList<String> titleList = getArguments().getStringArrayList(KEY_TITLE_LIST);
            // Both keys come from the arguments, so a fragment recreated after a configuration
            // change still reaches the registry entries that onDismiss kept in that case.
            final int buttonListenerKey = getArguments().getInt(KEY_LISTENER_KEY);
            final int listItemListenerKey = getArguments().getInt(KEY_LIST_ITEM_KEY);

            final BaseActivity activity = (BaseActivity) getActivity();
            // Clicks are not bound to the actions directly. Each ActivityClickListener forwards
            // the key and which to activity.dispatchDialogClick, using the keys registered in
            // showInternal.
            ActivityClickListener buttonListener = new ActivityClickListener(activity, buttonListenerKey);
            ActivityClickListener listItemListener = new ActivityClickListener(activity, listItemListenerKey);

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage(message);
            builder.setCancelable(cancelable);

            if (title != null) {
                builder.setTitle(title);
            }

            if (positiveTitle != null) {
                // Both buttons share one listener, and ButtonClickListener tells them apart by the
                // which value.
                builder.setPositiveButton(positiveTitle, buttonListener);
            }
            if (negativeTitle != null) {
                builder.setNegativeButton(negativeTitle, buttonListener);
            }

            // A list and a message can appear in the same dialog, since both are set on one
            // builder.
            if (!CollectionUtils.isEmpty(titleList)) {
                builder.setItems(titleList.toArray(new String[titleList.size()]), listItemListener);
            }

            // cancelable goes to the builder, to the fragment's own flag and, below, to
            // touch-outside handling. DialogFragment applies its own flag to the dialog it
            // manages, so the builder setting alone would not hold.
            setCancelable(cancelable);

            final AlertDialog alertDialog = builder.create();
            // Button views can only be reached once the dialog is shown, so colour and case are
            // set in onShow.
            alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    // Red is applied only when there is a positive button and redButton was
                    // requested.
                    if (positiveTitle != null && redButton) {
                        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.rc_red_1));
                    }
                    // All-caps is turned off so button labels keep the case of their strings.
                    alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setAllCaps(false);
                    alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setAllCaps(false);
                }
            });

            alertDialog.setCanceledOnTouchOutside(cancelable);

            return alertDialog;
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            LogFacade.verboseTagged(TAG, "onDismiss");
            // activityの状態に応じてリスナーを削除する.
            BaseActivity activity = (BaseActivity) getActivity();
            // After the fragment is detached there is no activity, and the registry is left
            // untouched. A recreated activity shows the dialog again with the same keys.
            if (activity != null && !activity.isChangingConfigurations()) {
                // Both registry entries are released, so the action objects are not kept after the
                // dialog closes for good.
                activity.removeDialogListener(getArguments().getInt(KEY_LISTENER_KEY));
                activity.removeDialogListener(getArguments().getInt(KEY_LIST_ITEM_KEY));
            }
            super.onDismiss(dialog);
        }
    }

    /**
     * ダイアログ内ボタン押下リスナー.
     */
    private static class ButtonClickListener implements DialogInterface.OnClickListener {
        private DialogAction2 positiveAction = null;
        private DialogAction2 negativeAction = null;

        public ButtonClickListener(DialogAction2 positive, DialogAction2 negative) {
            this.positiveAction = positive;
            this.negativeAction = negative;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            try {
                // Other which values run nothing. Every path dismisses in finally, even when
                // perform throws, and the exception then continues to the caller.
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    if (negativeAction != null) {
                        // Each action receives the args stored at its construction, not data from
                        // the dialog.
                        negativeAction.perform(dialog, negativeAction.getArgs());
                    }
                } else if (which == DialogInterface.BUTTON_POSITIVE) {
                    if (positiveAction != null) {
                        positiveAction.perform(dialog, positiveAction.getArgs());
                    }
                }
            } finally {
                dialog.dismiss();
            }
        }
    }

    /**
     * ダイアログ内リストタップリスナー.
     */
    private static class ListItemClickListener implements DialogInterface.OnClickListener {
        private DialogAction2[] items = null;

        public ListItemClickListener(DialogAction2[] items) {
            // Null entries are dropped so indices match the row titles built in showInternal; a
            // null array stays null.
            if (items != null) {
                ArrayList<DialogAction2> rows = new ArrayList<>();
                for (DialogAction2 item : items) {
                    if (item != null) {
                        rows.add(item);
                    }
                }
                items = rows.toArray(new DialogAction2[0]);
            }
            this.items = items;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // A listener without items, or a negative or out-of-range position, returns without
            // running anything or dismissing.
            if (items == null || which < 0 || items.length <= which) {
                return;
            }
            try {
                // which is the row position and is matched against the non-null actions given to
                // showInternal, in order. The dialog is dismissed even if perform throws.
                items[which].perform(dialog, items[which].getArgs());
            }finally {
                dialog.dismiss();
            }
        }
    }

    /**
     * アクティビティのリスナーを取得して呼び出す.
     */
    private static class ActivityClickListener implements DialogInterface.OnClickListener {
        private BaseActivity activity;
        private int key;

        public ActivityClickListener(BaseActivity activity, int key) {
            this.activity = activity;
            this.key = key;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Looks up key in the activity captured in onCreateDialog and hands it the click.
            activity.dispatchDialogClick(key, dialog, which);
        }
    }

    /**
     * ダイアログの遅延表示リクエスト情報.
     */
    public static class DialogParams {
        private BaseActivity activity;
        private String title;
        private String message;
        private boolean cancelable;
        private boolean redButton;
        private DialogAction2 negativeAction;
        private DialogAction2 positiveAction;
        private DialogAction2[] listActions;

        /**
         * Only showInternal creates these. Each holds every argument, including the activity,
         * until it is replayed through showFromParams.
         */
        private DialogParams(
                BaseActivity activity,
                String title,
                String message,
                boolean cancelable,
                boolean redButton,
                DialogAction2 negativeAction,
                DialogAction2 positiveAction,
                DialogAction2[] listActions) {

            this.activity = activity;
            this.title = title;
            this.message = message;
            this.cancelable = cancelable;
            this.redButton = redButton;
            this.negativeAction = negativeAction;
            this.positiveAction = positiveAction;
            this.listActions = listActions;
        }
    }

    /**
     * アクションボタン押下時処理
     */
    public static abstract class DialogAction2 {
        /**
         * Passed to perform on every click; with no varargs given they are an empty array.
         */
        private Object[] args;
        private String text = null;
        private int textResId = 0;

        public DialogAction2(String text, Object... args) {
            this.text = text;
            this.args = args;
        }

        public Object[] getArgs() {
            return args;
        }

        public abstract void perform(DialogInterface dialog, Object[] args);

        public String getText(Context context) {

            // A literal text wins over the resource ID. The ID is used only when positive, and
            // otherwise the label is empty. For example, NoOpAction(R.string.common_ok) has a null
            // text, so the resource string is returned.
            if (text != null) {
                return text;
            }

            if (textResId > 0) {
                return ResourceUtils.getString2(context, textResId);
            }

            return "";
        }

        public int getTextResId() {
            return textResId;
        }

        public DialogAction2(int textResId, Object... args) {
            // Setting only textResId leaves text null, which lets getText fall through to the
            // resource.
            this.textResId = textResId;
            this.args = args;
        }
    }

    /**
     * 押下時処理を onButtonClick で受け取るボタン
     */
    public static abstract class DialogButton extends DialogAction2 {

        public DialogButton(int textResId, Object... args) {
            super(textResId, args);
        }

        public DialogButton(String text, Object... args) {
            super(text, args);
        }

        public abstract void onButtonClick(DialogInterface dialog, Object[] args);

        @Override
        public void perform(DialogInterface dialog, Object[] args) {
            // The args passed in are the ones stored at construction.
            onButtonClick(dialog, args);
        }
    }

    /**
     * 押下時処理を onClick で受け取るボタン
     */
    public static abstract class ButtonAction extends DialogAction2 {

        public ButtonAction(int textResId, Object... args) {
            super(textResId, args);
        }

        /**
         * Same dispatch as DialogButton, under the name onClick.
         */
        public abstract void onClick(DialogInterface dialog, Object[] args);

        @Override
        public void perform(DialogInterface dialog, Object[] args) {
            onClick(dialog, args);
        }
    }

    /**
     * 押下時処理を onAction で受け取るボタン
     */
    public static abstract class DialogAction extends DialogAction2 {

        public DialogAction(int textResId, Object... args) {
            super(textResId, args);
        }

        /**
         * Same dispatch as DialogButton, under the name onAction.
         */
        public abstract void onAction(DialogInterface dialog, Object[] args);

        @Override
        public void perform(DialogInterface dialog, Object[] args) {
            onAction(dialog, args);
        }
    }

    /**
     * 押下時処理を onButtonClick で受け取るボタン(DialogButton と同じ)
     */
    public static abstract class DialogutilButton extends DialogButton {

        public DialogutilButton(int textResId, Object... args) {
            super(textResId, args);
        }
    }

    public static class PlayStoreAction extends DialogAction2 {

        public PlayStoreAction(int titleRes, Object... args) {
            super(titleRes, args);
        }

        @Override
        public void perform(DialogInterface dialog, Object[] args) {
            // args[0] must be a BaseActivity passed at construction; with no args this line
            // throws. The dialog is dismissed here and then again by the click listener.
            BaseActivity activity = (BaseActivity) args[0];
            String url = String.format(Locale.ENGLISH, "https://play.google.com/store/apps/details?id=%s&hl=ja", activity.getPackageName());
            activity.openExternalBrowser(Uri.parse(url).toString());
            dialog.dismiss();
        }
    }

    public static class StoreLinkAction extends DialogAction2 {

        public StoreLinkAction(String text, Object... args) {
            super(text, args);
        }

        @Override
        public void perform(DialogInterface dialog, Object[] args) {
            BaseActivity activity = (BaseActivity) args[0];
            // 取得できなければストアのURLを開く
            String temp = activity.getAnalyticsValue(AnalyticsConstants.AnalyticsEvent3.android_ssl_handshake_exception_url);
            String def = String.format(Locale.ENGLISH, "https://play.google.com/store/apps/details?id=%s&hl=ja", activity.getPackageName());
            String url = StringUtils.isEmpty(temp) ? def : temp;
            activity.openExternalBrowser(Uri.parse(url).toString());
            // The application's SSL handshake state is reset after the link is opened.
            activity.getApplication2().resetSslHandshakeState();
            dialog.dismiss();
        }
    }

    /**
     * Noop action.
     */
    public static class NoOpAction extends DialogAction2 {
        public NoOpAction(String title, Object... args) {
            super(title, args);
        }

        public NoOpAction(int titleRes, Object... args) {
            super(titleRes, args);
        }

        /**
         * Nothing to do: the click listeners dismiss the dialog after perform returns.
         */
        @Override
        public void perform(DialogInterface dialog, Object[] args) {
            // NO OP
        }
    }

    private static class RunnableAction extends DialogAction2 {

        /**
         * Args are stored in the order activity, urlString, runnable, and perform reads them by
         * these positions. This constructor labels the button common_ok.
         */
        public RunnableAction(BaseActivity activity, String urlString, Runnable runable) {
            this(R.string.common_ok, activity, urlString, runable);
        }

        public RunnableAction(int titleRes, BaseActivity activity, String urlString) {
            this(titleRes, activity, urlString, null);
        }

        public RunnableAction(int titleRes, BaseActivity activity, String urlString, Runnable runable) {
            super(titleRes, activity, urlString, runable);
        }

        @Override
        public void perform(DialogInterface dialog, Object[] args) {
            // The address is opened first, then runable runs if it was given.
            BaseActivity activity = (BaseActivity) args[0];
            String urlString = (String) args[1];
            Runnable runable = (Runnable) args[2];

            // リンクへジャンプ
            activity.openExternalBrowser(urlString);

            //ランナブルを持っていれば実行する
            if (runable != null) {
                runable.run();
            }
        }
    }

    private static class MessageAction extends DialogAction2 {
        /**
         * Args are activity, an address, and an action; perform opens args[1] only when non-empty
         * and then runs args[2] with that action's own args.
         */
        public MessageAction(int titleRes, BaseActivity activity, String message, DialogAction2 action) {
            super(titleRes, activity, message, action);
        }

        public MessageAction(String title, BaseActivity activity, String message, DialogAction2 action) {
            super(title, activity, message, action);
        }

        @Override
        public void perform(DialogInterface dialog, Object[] args) {
            BaseActivity activity = (BaseActivity) args[0];
            String message = (String) args[1];
            DialogAction2 action = (DialogAction2) args[2];

            // リンクへジャンプ
            if (!StringUtils.isEmpty(message)) {
                activity.openExternalBrowser(message);
            }

            //アクションを持っていれば実行する
            if (action != null) {
                // The nested action receives its own getArgs().
                action.perform(dialog, action.getArgs());
            }
        }

    }
}
