package jp.co.renvelia.card_app.android.views.sp.authentication;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import app.session.LoginSession;
import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.renvelia.card_app.android.common.utils.DialogUtils;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.data.AsyncTaskState;
import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.data.ValidationResult;
import jp.co.renvelia.card_app.android.logic.authentication.AuthenticationCallback2;
import jp.co.renvelia.card_app.android.logic.authentication.AuthenticationResultCallback;
import jp.co.renvelia.card_app.android.logic.authentication.AuthenticationResultListener;
import jp.co.renvelia.card_app.android.logic.authentication.BiometricResultCallback;
import jp.co.renvelia.card_app.android.logic.task.LogicTask;
import jp.co.renvelia.card_app.android.logic.task.LogicTaskBase;
import jp.co.renvelia.card_app.android.logic.task.TaskListener;
import jp.co.renvelia.card_app.android.views.base.BaseActivity;
import v5.ActionCallback;

/**
 * 認証画面(セカンドパスワードの入力・設定)の基底画面。
 * <p/>
 * 入力されたセカンドパスワードで createTask を呼び、認証を始める。結果は onAuthResult で受け取る。
 */
public abstract class AuthenticationBaseActivity extends BaseActivity
        implements View.OnClickListener, TextView.OnEditorActionListener, TextWatcher {

    /** ログイン後に開くURL(ログイン前の画面から渡される) */
    public static final String EXTRA_REDIRECT_URL = "EXTRA_REDIRECT_URL";

    /** 入力したセカンドパスワード */
    private String authToken;

    /** 認証タスク */
    private final TaskHandle sessionTaskHandle = new TaskHandle();

    /** 設定タスク */
    private final TaskHandle setupTaskHandle = new TaskHandle();

    private final SecondPasswordState secondPasswordState = new SecondPasswordState();

    /** 表示中のダイアログを閉じたかどうかの状態(結果を受けたら消す) */
    private boolean dialogPending = false;

    /**
     * 認証タスクを作って始める.
     *
     * @param authToken 入力したセカンドパスワード
     * @return 開始したタスク
     */
    protected abstract LogicTask createTask(String authToken);

    /** 入力の準備ができた */
    protected abstract void onInputReady();

    /** 認証の結果 */
    public abstract void onAuthResult(ValidationResult result);

    /** 画面を作り終えたあとの処理 */
    protected void onAfterCreateHook() {
    }

    /** 戻る操作の後処理 */
    protected void onBackAction() {
    }

    /** 認証・設定の結果を画面の onAuthResult に渡す */
    public void onAuthenticationResult(ServiceErrorResult resultState) {
        onAuthResult(new ValidationResult(resultState.getResultCode()));
    }

    /**
     * 第2パスワードを求めたログインを、ログインしたIDのリクエストに第2パスワードを添えてやり直す。
     * 失敗は screen の onAuthResult に、成功(ログイン完了)は第2パスワード設定を勧めるかを onBiometricSkipChoice に返す。
     */
    protected LogicTask startSecondPasswordTask(String token, AuthenticationCallback2 screen) {
        return getAuthenticationLogic().startIdLogin(token, new SecondPasswordLoginForwarder(screen));
    }

    /**
     * セカンドパスワードで認証して生体認証ログインを有効にする(enable が false なら無効にする)。
     * 結果は listener の onAuthenticationResult に返す。
     */
    protected LogicTask startSecondPasswordSetting(final boolean enable, String token, final AuthenticationResultListener listener) {
        if (!enable) {
            getAuthStatusLogic().setBiometricEnabled(false);
            listener.onAuthenticationResult(ServiceErrorResult.createSuccess());
            return null;
        }
        return getAuthenticationLogic().startReauthTask(false, token, new ResultForwarder(listener) {
            @Override
            public void onBiometricResult(ServiceErrorResult errorResult) {
                if (errorResult.isSuccess()) {
                    getAuthStatusLogic().setBiometricEnabled(true);
                }
                super.onBiometricResult(errorResult);
            }
        });
    }

    /** 生体認証ログインが有効か */
    protected boolean isBiometricLoginEnabled() {
        return getAuthStatusLogic().isBiometricEnabledSetting();
    }

    /** 処理中の表示を切り替える */
    protected void setProgressVisible(boolean visible) {
        if (visible) {
            showProgressOverlay();
        } else {
            hideProgressOverlay();
        }
    }

    /** 確認ダイアログでの選択を、確認を求めた処理に返す */
    protected void handleDialogChoice(boolean accepted, ActionCallback callback) {
        callback.onAction(accepted);
    }

    private EditText getPasswordField() {
        return findViewById(R.id.second_pwd_value_textfield);
    }

    protected String getAuthToken() {
        return authToken;
    }

    protected TaskHandle getSessionTaskHandle() {
        return sessionTaskHandle;
    }

    protected TaskHandle getSetupTaskHandle() {
        return setupTaskHandle;
    }

    protected SecondPasswordState getSecondPasswordState() {
        return secondPasswordState;
    }

    /** 入力中のセッション(入力したセカンドパスワード) */
    protected SecondPasswordState getSessionManager() {
        return secondPasswordState;
    }

    protected void clearPendingDialog() {
        dialogPending = false;
        hideProgressOverlay();
    }

    protected void showError(ValidationResult result) {
        hideProgressOverlay();
        DialogUtils.showErrorData(this, result);
    }

    protected void launchScreen(Class<?> screen) {
        pushActivity(screen);
    }

    protected void finishActivity() {
        finishWithTransition();
    }

    /**
     * 認証後の次の画面へ: ログイン後に開くURLがあれば開き、無ければ呼び出し元へ結果を返して閉じる。
     */
    protected void proceedToNextStep() {
        String redirectUrl = secondPasswordState.getRedirectUrl();
        if (!StringUtils.isNullOrEmpty(redirectUrl) && !secondPasswordState.isRedirected()) {
            openExternalBrowser(redirectUrl);
        }
        setResult(Activity.RESULT_OK, new Intent());
        finishActivity();
    }

    private void submit() {
        String token = getPasswordField().getText().toString();
        if (StringUtils.isNullOrEmpty(token)) {
            return;
        }
        authToken = token;
        dialogPending = true;
        startProcessing();
        sessionTaskHandle.set(createTask(token));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.second_pwd_value_clear_button) {
            getPasswordField().setText("");
        }
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            submit();
            return true;
        }
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        findViewById(R.id.second_pwd_value_clear_button)
                .setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.second_pwd_sp);
        setTitle(R.string.string_rakuten_member_second_password);
        setBackButtonText(R.string.common_back);
        secondPasswordState.setRedirectUrl(getIntent().getStringExtra(EXTRA_REDIRECT_URL));

        EditText field = getPasswordField();
        field.setImeOptions(EditorInfo.IME_ACTION_DONE);
        field.setOnEditorActionListener(this);
        field.addTextChangedListener(this);
        findViewById(R.id.second_pwd_value_clear_button).setOnClickListener(this);
        findViewById(R.id.second_pwd_value_clear_button).setVisibility(View.GONE);
        onAfterCreateHook();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 認証後に開いたマイにゅ～ポイントの画面から戻ったら、画面に知らせる(入力を待つ間は知らせない)
        if (secondPasswordState.mynuPointFlag) {
            onInputReady();
        }
    }

    /**
     * 認証ロジックのタスクの進捗・エラーをこの画面に渡す。
     */
    private abstract class ScreenTaskForwarder implements TaskListener {
        @Override
        public void onProgress(AsyncTaskState state, float progress) {
            AuthenticationBaseActivity.this.onProgress(state, progress);
        }

        @Override
        public void onTaskComplete(LogicTaskBase task) {
            AuthenticationBaseActivity.this.onTaskComplete(task);
        }

        @Override
        public void onError(Exception e) {
            AuthenticationBaseActivity.this.onError(e);
        }
    }

    /**
     * 認証ロジックの結果を listener に渡す。進捗・エラーはこの画面に渡す。
     */
    private class ResultForwarder extends ScreenTaskForwarder implements BiometricResultCallback {
        private final AuthenticationResultListener listener;

        ResultForwarder(AuthenticationResultListener listener) {
            this.listener = listener;
        }

        @Override
        public void onBiometricResult(ServiceErrorResult errorResult) {
            listener.onAuthenticationResult(errorResult);
        }
    }

    /**
     * 第2パスワードを添えたログインの結果を screen に渡す。進捗・エラーはこの画面に渡す。
     */
    private class SecondPasswordLoginForwarder extends ScreenTaskForwarder implements AuthenticationResultCallback {
        private final AuthenticationCallback2 screen;

        SecondPasswordLoginForwarder(AuthenticationCallback2 screen) {
            this.screen = screen;
        }

        @Override
        public void onAuthResult(ServiceErrorResult errorResult) {
            screen.onAuthResult(new ValidationResult(errorResult.getResultCode()));
        }

        @Override
        public void onBiometricStateChanged(boolean isEnabled) {
            screen.onBiometricSkipChoice(isEnabled);
        }

        @Override
        public void onAuthDataResult(ServiceErrorResult errorResult, LoginSession loginSession) {
            screen.onAuthResult(new ValidationResult(errorResult.getResultCode()));
        }
    }

    /**
     * 実行中のタスク。画面を閉じるときに取り消す。
     */
    protected static class TaskHandle {
        private LogicTask task;

        void set(LogicTask task) {
            this.task = task;
        }

        public void cancel() {
            if (task != null) {
                task.cancel();
                task = null;
            }
        }
    }

    /**
     * セカンドパスワード認証の状態: ログイン後に開くURL、再試行する処理、マイにゅ～ポイントの連携。
     */
    protected class SecondPasswordState {
        private String redirectUrl;
        private boolean redirected = false;
        private boolean mynuPointFlag = false;

        public String getRedirectUrl() {
            return redirectUrl;
        }

        void setRedirectUrl(String redirectUrl) {
            this.redirectUrl = redirectUrl;
        }

        public boolean isRedirected() {
            return redirected;
        }

        public void setRedirected(boolean redirected) {
            this.redirected = redirected;
        }

        /** 再試行できる入力(入力済みのセカンドパスワード)がある */
        public boolean hasPendingRetry() {
            return authToken != null && sessionTaskHandle.task == null;
        }

        /** 入力済みのセカンドパスワードで認証をやり直す */
        public void retry(AuthenticationBaseActivity activity) {
            activity.sessionTaskHandle.set(activity.createTask(authToken));
        }

        /** マイにゅ～ポイントの第2ハブ画面で開く URL(無ければ null) */
        public String getMynuPointInfo() {
            return getMyNupointLogic().getMynuPointSecondHubUrl();
        }

        public void setMynuPointFlag(boolean mynuPointFlag) {
            this.mynuPointFlag = mynuPointFlag;
        }

        /** 入力したセカンドパスワードを消す */
        public void flush() {
            sessionTaskHandle.cancel();
        }

        public void clearSession() {
            authToken = null;
        }
    }
}
