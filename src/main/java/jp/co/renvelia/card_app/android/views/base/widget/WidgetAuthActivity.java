/*
 * Drives widget sign-in on top of the base settings screen. startLogin claims the single task slot
 * and starts a WidgetLoadTask. Its listener shows a cancellable progress overlay on start; on
 * result it clears the slot, hides the overlay and dispatches by status to success, cancel,
 * second-password or error handling. Error dialogs are tagged with ErrorType keys, and the dialog
 * callbacks map those tags back to open a reset page or the store listing, or to restore the
 * keyboard. Success and cancel action names are read from intent extras in onCreate and later
 * broadcast to the widget.
 */
package jp.co.renvelia.card_app.android.views.base.widget;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.annotation.Nullable;

import java.util.Locale;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.renvelia.card_app.android.common.conditionalbuild.core.BelrifenUrlBuilder;
import jp.co.renvelia.card_app.android.common.utils.EnumKeyUtil;
import jp.co.renvelia.card_app.android.common.utils.ViewUtil;
import jp.co.renvelia.card_app.android.common.utils.WidgetUtils;
import jp.co.renvelia.card_app.android.data.widget.WidgetLaunch;
import jp.co.renvelia.card_app.android.logic.widget.WidgetLoadTask;
import jp.co.renvelia.card_app.android.views.common.dialog.SingleButtonDialog;
import jp.co.renvelia.card_app.android.views.common.dialog.TwoButtonDialog;

/**
 * ウィジェットの認証Base
 * <p>
 * widgetLoadTaskを扱う
 * ダイアログの処理
 * <p>
 * ログインTaskを行う
 */
public abstract class WidgetAuthActivity extends WidgetBaseActivity implements TextWatcher,
        SingleButtonDialog.SingleButtonListener, TwoButtonDialog.TwoButtonListener {

    public static final String SUCCESS_ACTION_EXTRA = "EXTRA_SUCCESS_ACTION";
    public static final String CANCEL_ACTION_EXTRA = "EXTRA_CANCEL_ACTION";

    /**
     * Guards currentTask inside cancelPendingTask, setCurrentTask and tryAcquireTask, so claiming,
     * clearing and cancelling the slot do not interleave.
     */
    private final Object lock = new Object();
    /**
     * The task now running, or null when the slot is free; tryAcquireTask only fills an empty
     * slot, so at most one task is held at a time.
     */
    private WidgetLoadTask currentTask = null;
    /**
     * 成功した後の行動
     */
    private String successAction = null;
    /**
     * キャンセルした後の行動
     */
    private String cancelAction = null;

    // Runnable for Cancel button handling
    private Runnable cancelRunnable = new Runnable() {
        @Override
        public void run() {
            // Attached to the overlay's cancel button through showCancelOverlay; it asks the
            // running task, if any, to cancel.
            cancelPendingTask();
        }
    };

    // Task listener
    private WidgetLoadTask.WidgetLoadListener taskListener = new WidgetLoadTask.WidgetLoadListener() {
        @Override
        public void onStart() {
            showCancelOverlay();
        }

        @Override
        public void onResult(WidgetLaunch widgetLaunch) {
            // The slot is cleared before dispatching so that any handler below, or the user after
            // closing an error dialog, can start a new login.
            setCurrentTask(null);
            hideOverlay();

            // Any status other than the three named ones falls through to the error dialog chosen
            // from the launch data.
            switch (widgetLaunch.getStatus()) {
                case SUCCESS:
                    onAuthSuccess();
                    break;
                case CANCELED:
                    onRequestCancelled();
                    break;
                case NEED_SECOND_PWD:
                    onSecondPasswordRequired(widgetLaunch);
                    break;
                default:
                    // showErrorDialog checks the second password flag before the update flag, so a
                    // launch carrying both shows the second password dialog.
                    showErrorDialog(widgetLaunch);
                    break;
            }
        }
    };

    // Update button status when input field is changed.
    @Override
    public void afterTextChanged(Editable s) {
        // Runs on every edit of a watched field, so the button states always match the current
        // field contents.
        updateButtonStates();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // We don't need to do anything here.
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // We don't need to do anything here.
    }

    // Dialog listener
    @Override
    public void onButtonClick(String tag, DialogInterface dialog) {
        // Only the plain error dialog brings the keyboard back here; any other single-button tag
        // is ignored.
        if (!EnumKeyUtil.equalsEnumName(tag, ErrorType.OTHER_ERROR)) {
            // do nothing
            return;
        }

        // Set focus to the field which is selected
        ViewUtil.KeyboardUtil.showKeyboard(this, getCurrentFocus());
    }

    @Override
    public void onPositiveClick(String tag, DialogInterface dialog) {
        ErrorType type = ErrorType.fromName(tag);

        // The second password failure dialog's positive button opens the reset page, and the
        // update dialog's opens the store listing; other tags do nothing.
        if (type == ErrorType.SECOND_PWD_FAILURE) {
            // 2nd Pwd
            openWebPage(BelrifenUrlBuilder.getSecondPasswordResetUrl());
        } else if (type == ErrorType.MUST_UPDATE_ERROR) {
            // Builds the store page URL from this app's package name; formatting with a fixed
            // locale keeps the result independent of the device locale.
            final String playStoreUrl =
                    String.format(Locale.ENGLISH, "https://play.google.com/store/apps/details?id=%s&hl=ja", getPackageName());
            openWebPage(playStoreUrl);
        }
    }

    @Override
    public void onNegativeClick(String tag, DialogInterface dialog) {
        ErrorType type = ErrorType.fromName(tag);

        // Only the two two-button error dialogs restore the keyboard on cancel; other tags, such
        // as a subclass's own dialog, are left alone.
        if (type != ErrorType.SECOND_PWD_FAILURE && type != ErrorType.MUST_UPDATE_ERROR) {
            // do nothing
            return;
        }

        // Set focus to the field which is selected
        ViewUtil.KeyboardUtil.showKeyboard(this, getCurrentFocus());
    }

    /**
     * 進行中のWidgetタスクをキャンセルする
     */
    protected void cancelPendingTask() {
        synchronized (lock) {
            if (currentTask != null) {
                // A null slot means nothing is running, so the call does nothing.
                currentTask.cancelLogic();
            }
        }
    }

    /**
     * 認証に成功した時に呼び出される。
     */
    protected abstract void onAuthSuccess();

    /**
     * タスクがキャンセルされた時に呼び出される。
     */
    protected void onRequestCancelled() {
        // Brings the keyboard back and, when a cancel action was supplied, tells the widget the
        // request was cancelled.
        ViewUtil.KeyboardUtil.showKeyboard(this, getCurrentFocus());
        sendWidgetBroadcast(getCancelAction());
    }

    /**
     * Widget用のupdate Buttonの状態
     * Input validation = true?
     * then 点灯
     * else 消灯
     */
    protected abstract void updateButtonStates();

    /**
     * 	エラーの種類に応じたダイアログを表示する
     * @param laun
     */
    protected void showErrorDialog(WidgetLaunch laun) {
        // Show error dialog
        if (laun.getData().isSecondPasswordError()) {
            // 2番目のパスワードのエラー
            new TwoButtonDialog()
                    .withTag(ErrorType.SECOND_PWD_FAILURE.getKey())
                    .showError(this, laun.getData());
        } else if (laun.getData().isMustUpdate()) {
            // バージョンアップが必要
            new TwoButtonDialog()
                    .withTagAndButtons(ErrorType.MUST_UPDATE_ERROR.getKey(),
                            R.string.must_update_app,
                            R.string.common_cancel)
                    .showMessageOnly(this, laun.getData());
        } else {
            // 通常のエラー
            SingleButtonDialog dlg = new SingleButtonDialog()
                    .withTag(ErrorType.OTHER_ERROR.getKey());
            // The fallback is a single-button dialog tagged OTHER_ERROR, whose button restores the
            // keyboard in onButtonClick.
            dlg.showError(this, laun.getData());
        }
    }

    /**
     * 	キャンセル時のアクション
     * @return
     */
    protected String getCancelAction() {
        return cancelAction;
    }

    protected String getSuccessAction() {
        return successAction;
    }

    /**
     * 	キャンセルボタン付きのオーバーレイを表示する
     */
    private void showCancelOverlay() {
        // Passing cancelRunnable wires the overlay's cancel button to cancelPendingTask.
        super.showOverlay(cancelRunnable);
    }

    /**
     * 	2番目のパスワードが必要な場合に呼び出される
     * @param laun
     */
    protected void onSecondPasswordRequired(WidgetLaunch laun) {
        // By default a second password request is shown like an error dialog; subclasses may
        // replace this with their own screen.
        showErrorDialog(laun);
    }

    /**
     * 	widgetの行動
     * @param action
     */
    protected void sendWidgetBroadcast(String action) {
        // A null action, as when the activity was opened without action extras, sends nothing.
        if (action == null) {
            return;
        }
        WidgetUtils.sendWidgetAction(this, getWidgetId(), action, 0);
    }

    /**
     * 	Widgetタスクを設定する
     * @param task
     */
    protected void setCurrentTask(WidgetLoadTask task) {
        synchronized (lock) {
            // Called with null from onResult to free the slot for the next login.
            currentTask = task;
        }
    }

    /**
     * 	実行中のタスクがなければ、タスクを設定する
     * @param newTask
     * @return
     */
    protected boolean tryAcquireTask(WidgetLoadTask newTask) {
        synchronized (lock) {
            // A login started while another is in flight is refused and its task dropped; for
            // example, a double tap on the login button starts only one request.
            if (currentTask != null) {
                return false;
            } else {
                currentTask = newTask;
                return true;
            }
        }
    }

    /**
     * ログイン処理を実行
     *
     * @param userId       ユーザID
     * @param pwd          パスワード
     * @param secondPasswd 2番目のパスワード
     */
    protected void startLogin(String userId, String pwd, String secondPasswd) {
        if (tryAcquireTask(new WidgetLoadTask(taskListener))) {
            // Runs only when this task won the slot; the second password is passed through and may
            // be null for a first-step login.
            currentTask.startLoad(this, getWidgetId(), userId, pwd, secondPasswd);
        }
    }

    /**
     * 	新規追加の場合true
     * @return
     */
    protected boolean isNewWidgetSetup() {
        // True when neither action extra was present, or both were null, which callers use to tell
        // a fresh widget addition from a launch that supplied actions.
        return successAction == null && cancelAction == null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // super.onCreate checks the widget id and builds the header; the action extras are read
        // only after it returns, so subclasses must call isNewWidgetSetup after their own
        // super.onCreate.
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if (intent != null) {
            successAction = intent.getStringExtra(SUCCESS_ACTION_EXTRA);
            cancelAction = intent.getStringExtra(CANCEL_ACTION_EXTRA);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes button states on each return to the screen, since field contents may have
        // changed while it was hidden.
        updateButtonStates();
    }

    /**
     * Dialog tags: each dialog is tagged with its constant's key, which fromName turns back into
     * the constant in the click callbacks.
     */
    private enum ErrorType {
        SECOND_PWD_FAILURE,
        MUST_UPDATE_ERROR,
        OTHER_ERROR;

        public static ErrorType fromName(String name) {
            return EnumKeyUtil.enumFromName(ErrorType.class, name);
        }

        public String getKey() {
            return EnumKeyUtil.enumKey(this);
        }
    }
}
