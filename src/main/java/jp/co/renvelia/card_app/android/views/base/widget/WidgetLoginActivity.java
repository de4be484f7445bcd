/*
 * Login screen for widget configuration. It inflates the login layout, wires the user id and
 * password fields, their clear buttons and the login button, and keeps those buttons in step with
 * the fields through updateButtonStates. A login with both fields filled starts the inherited
 * WidgetLoadTask flow. On success it updates the widget, returns OK and sends the widget type's
 * show action to its provider; a second-password request hands the entered credentials to a
 * separate screen. Cancelling asks for confirmation when a new widget is being added, and
 * otherwise updates the widget and sends the cancel action.
 */
package jp.co.renvelia.card_app.android.views.base.widget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.renvelia.card_app.android.common.utils.ViewUtil;
import jp.co.renvelia.card_app.android.common.utils.WidgetUtils;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.data.widget.WidgetLaunch;
import jp.co.renvelia.card_app.android.views.common.dialog.TwoButtonDialog;
import jp.co.renvelia.card_app.android.views.sp.widget.WidgetSecondPasswordSpActivity;
import jp.co.renvelia.card_app.android.widget.AvailableAmountWidgetProvider;
import jp.co.renvelia.card_app.android.widget.ChargeAmountWidgetProvider;
import jp.co.renvelia.card_app.android.widget.WidgetType;

/**
 * ログインのActivityBase
 * WidgetAuthActivity		認証
 * View.OnClickListener
 * OnEditorActionListener	Click event
 * TextWatcher				（テキストボックス）
 * 全て設定
 */
public abstract class WidgetLoginActivity extends WidgetAuthActivity
        implements View.OnClickListener, TextView.OnEditorActionListener, TextWatcher,
        TwoButtonDialog.TwoButtonListener {
    /**
     * class name
     */
    private final String className = this.getClass().getName();
    /**
     * ユーザーID を入力していただく。
     * テキストフィールド
     */
    private EditText userIdField = null;
    /**
     * ユーザID を削除する。
     * ボタンクリック
     */
    private Button userIdClearButton = null;
    /**
     * パスワードフィールド
     */
    private EditText passwordField = null;
    /**
     * パスワードを削除する
     */
    private Button passwordClearButton = null;
    /**
     * ログインの注記
     */
    private TextView loginNoteView = null;
    /**
     * 　ログインボタン
     */
    private Button loginButton = null;
    /**
     * widgetの種類
     */
    private final WidgetType widgetType;

    /**
     * 拡張クラスのコンストラクター
     *
     * @param type ウィジェットのタイプを決める
     */
    protected WidgetLoginActivity(WidgetType type) {
        // The type selects the provider class, the analytics page names and the title text used
        // throughout.
        widgetType = type;
    }

    @Override
    public void onClick(View v) {
        // One listener serves the login button and both clear buttons; clearing a field also moves
        // focus to it.
        int id = v.getId();
        if (id == R.id.login_button) {
            attemptLogin();
        } else if (id == R.id.login_pwd_value_clear_button) {
            getPasswordField().setText("");
            getPasswordField().requestFocus();
        } else if (id == R.id.login_user_id_value_clear_button) {
            getUserIdField().setText("");
            getUserIdField().requestFocus();
        }
    }

    @Override
    public void onNegativeClick(String tag, DialogInterface dialog) {
        // The tag equals className, which the confirmation dialog from cancelAndFinish uses; its
        // negative button just finishes, keeping the RESULT_CANCELED set during onCreate.
        if (StringUtils.isEqual(tag, getClass().getName())) {
            // This method is called when Cancel is clicked in two buttons dialog
            finish();
        } else {
            super.onNegativeClick(tag, dialog);
        }
    }

    @Override
    public void onPositiveClick(String tag, DialogInterface dialog) {
        // The confirmation dialog's positive button still adds the widget: the success action is
        // sent to the provider and OK is returned with the widget id.
        if (StringUtils.isEqual(tag, getClass().getName())) {
            // This method is called when OK is clicked in two buttons dialog
            Class<?> widgetClass = null;

            // Only the two known types map to a provider; otherwise widgetClass remains null.
            switch (widgetType) {
                case AVAILABLE_AMOUNT:
                    widgetClass = AvailableAmountWidgetProvider.class;
                    break;
                case CHARGE_AMOUNT:
                    widgetClass = ChargeAmountWidgetProvider.class;
                    break;
            }

            Intent intent = new Intent(getBaseContext(), widgetClass);
            intent.setAction(getSuccessAction());
            WidgetUtils.sendWidgetIntent(getBaseContext(), getWidgetId(), intent, 0);

            // widget追加画面に対してResultを返す
            Intent widgetResult = new Intent();
            widgetResult.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, getWidgetId());
            setResult(RESULT_OK, widgetResult);
            finish();
        } else {
            super.onPositiveClick(tag, dialog);
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the Done key submits; returning false for other actions leaves them to the default
        // handling. Only the password field registers this listener.
        switch (actionId) {
            case EditorInfo.IME_ACTION_DONE:
                attemptLogin();
                return true;
            default:
                return false;
        }
    }

    protected static void startWidgetActivity(Context activity, final int widgetId,
                                              final String successAction, final String cancelAction, Class<?> contextClass) {
        Intent intent = new Intent(activity, contextClass);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        intent.putExtra(WidgetAuthActivity.SUCCESS_ACTION_EXTRA, successAction);
        intent.putExtra(WidgetAuthActivity.CANCEL_ACTION_EXTRA, cancelAction);
        // NOTE: Show login page as a new activity, outside Widget flow
        if (!FragmentActivity.class.isInstance(activity)) {
            // A context that is not an activity has no task for the new screen to join, so
            // NEW_TASK is needed; from Lollipop NEW_DOCUMENT is added, and before it MULTIPLE_TASK
            // and CLEAR_TASK.
            intent.addFlags(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                    ? (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
                    : (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        }
        activity.startActivity(intent);
    }

    @Override
    protected void onSecondPasswordRequired(WidgetLaunch widgetLaunch) {
        // Reads the fields as typed, so the second password screen can resend the same id and
        // password along with both action names.
        final String userId = getUserIdField().getText().toString();
        final String pwd = getPasswordField().getText().toString();
        WidgetSecondPasswordSpActivity.start(this, getWidgetId(), userId, pwd, getSuccessAction(), getCancelAction());
    }

    @Override
    protected void onAuthSuccess() {
        // updateWidgetAndFinish calls finish(), which does not stop this method, so the show
        // action below is still sent after OK is returned.
        updateWidgetAndFinish(widgetType);

        Class<?> widgetClass = null;
        String action = null;

        // Each type sends its own actionAmountShow to its own provider.
        switch (widgetType) {
            case AVAILABLE_AMOUNT:
                widgetClass = AvailableAmountWidgetProvider.class;
                action = WidgetType.AVAILABLE_AMOUNT.actionAmountShow;
                break;
            case CHARGE_AMOUNT:
                widgetClass = ChargeAmountWidgetProvider.class;
                action = WidgetType.CHARGE_AMOUNT.actionAmountShow;
                break;
        }

        Intent intent = new Intent(this, widgetClass);
        intent.setAction(action);
        WidgetUtils.sendWidgetIntent(getBaseContext(), getWidgetId(), intent, 0);
    }

    /**
     * ユーザID、パスワードが入力されていればログインする
     */
    private void attemptLogin() {
        String userId = getUserIdField().getText().toString();
        String pwd = getPasswordField().getText().toString();

        // Both fields must be non-empty. The login button is already disabled otherwise, but the
        // Done key can still reach here, and an empty field just returns without a message.
        if (StringUtils.isEmpty(userId) || StringUtils.isEmpty(pwd)) {
            // ユーザID、パスワードが入力されていない
            return;
        }
        // ユーザID、パスワードが入力されている
        ViewUtil.KeyboardUtil.hideKeyboard(this);

        // second pass word: null
        startLogin(userId, pwd, null);
    }

    /**
     * 　LoginButtonとクリアボタンを設定する
     */
    protected void updateButtonStates() {
        // Example: with a user id typed and the password empty, only the user id clear button
        // shows and the login button stays disabled.
        boolean userIdEntered = StringUtils.isEmpty(getUserIdField().getText().toString()) == false;
        boolean pwdEntered = StringUtils.isEmpty(getPasswordField().getText().toString()) == false;

        getUserIdClearButton().setVisibility(userIdEntered ? View.VISIBLE : View.GONE);
        getPasswordClearButton().setVisibility(pwdEntered ? View.VISIBLE : View.GONE);

        getLoginButton().setEnabled(userIdEntered && pwdEntered);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // super.onCreate has already read the action extras that isNewWidgetSetup depends on
        // below.
        super.onCreate(savedInstanceState);

        // The layout must be set before any field getter runs, since they look views up with
        // findViewById and would get null before it.
        setContentView(R.layout.widget_login_sp);

        // The login page name is resent on every resume by the base class, while the add-widget
        // page name is sent once here and only for a new setup.
        setPendingUrl(widgetType.analyticsLogin);
        if (isNewWidgetSetup()) {
            openExternalUrl(widgetType.analyticsAdd);
        }

        setTitle(R.string.string_rakuten_member_login);

        // The note text embeds the title of this widget type.
        String note = getString(R.string.widget_login_note,
                getString(widgetType.getTitleResId()));

        getUserIdField().addTextChangedListener(this);
        getUserIdClearButton().setOnClickListener(this);
        getPasswordField().addTextChangedListener(this);
        getPasswordField().setOnEditorActionListener(this);
        getPasswordClearButton().setOnClickListener(this);
        getLoginNoteView().setText(note);
        getLoginButton().setOnClickListener(this);

        // Shows the header's left button with the cancel label and no arrow; base onCreate already
        // wired it to cancelAndFinish.
        setLeftButtonTextRes(R.string.common_cancel, false);

        // Hides both right-side header controls, so this screen has no header confirm button.
        setRightButtonsVisibility(View.GONE);

        ViewUtil.KeyboardUtil.showKeyboard(this, getUserIdField());

        // Sets the initial button states for the fields' starting contents.
        updateButtonStates();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK result from a screen started for result updates the widget and finishes; any other
        // result leaves this screen open.
        if (resultCode == RESULT_OK) {
            updateWidgetAndFinish(widgetType);
        }
    }

    /**
     * ログインボタンを取得する
     *
     * @return
     */
    private Button getLoginButton() {
        if (loginButton == null) {
            // Views are looked up on first call and cached; a null result is retried next time.
            loginButton = findViewById(R.id.login_button);
        }

        return loginButton;
    }

    /**
     * ログインの注記のTextViewを取得する
     *
     * @return
     */
    private TextView getLoginNoteView() {
        if (loginNoteView == null) {
            loginNoteView = findViewById(R.id.login_note);
        }

        return loginNoteView;
    }

    /**
     * パスワードのクリアボタンを取得して
     *
     * @return
     */
    private Button getPasswordClearButton() {
        if (passwordClearButton == null) {
            passwordClearButton = findViewById(R.id.login_pwd_value_clear_button);
        }

        return passwordClearButton;
    }

    /**
     * テキスト
     * パスワードのテキストボックスを取得
     *
     * @return
     */
    private EditText getPasswordField() {
        if (passwordField == null) {
            passwordField = findViewById(R.id.login_pwd_value_textfield);
        }

        return passwordField;
    }

    /**
     * 　ユーザIDのクリアボタンを取得
     *
     * @return
     */
    private Button getUserIdClearButton() {
        if (userIdClearButton == null) {
            userIdClearButton = findViewById(R.id.login_user_id_value_clear_button);
        }

        return userIdClearButton;
    }

    /**
     * 新規追加の場合、キャンセル確認の二つボタンのダイアログを表示する。
     * それ以外は、Widgetを更新してキャンセルのアクションを送る。
     */
    @Override
    protected void cancelAndFinish() {
        // For a new widget, leaving is confirmed through a two-button dialog tagged with
        // className; its answers come back to onPositiveClick and onNegativeClick.
        if (isNewWidgetSetup()) {
            new TwoButtonDialog()
                    .withTagAndButtons(className, R.string.widget_configuration_login_later, R.string.widget_configuration_no_add_widget)
                    .showWithResources(this, 0, R.string.widget_configuration_cancel_confirmation);
        } else {
            // For an earlier setup the widget is refreshed and OK returned before the cancel
            // action is broadcast.
            updateWidgetAndFinish(widgetType);
            sendWidgetBroadcast(getCancelAction());
        }
    }

    /**
     * ユーザIDを取得する　EditText
     *
     * @return
     */
    private EditText getUserIdField() {
        if (userIdField == null) {
            userIdField = findViewById(R.id.login_user_id_value_textfield);
        }

        return userIdField;
    }
}
