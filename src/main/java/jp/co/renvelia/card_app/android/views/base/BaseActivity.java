/*
 * Base screen that every activity in the app extends. In onCreate it reads a screen stack and an
 * exit animation from the launching Intent, builds a custom action-bar header with left and right
 * buttons, and passes the grown stack on in each Intent it starts. Navigation goes through
 * startActivityInternal, startActivityWithBundle or startRootActivity, and all three are gated by
 * one static throttle. Popping back works because each screen finishes itself in onActivityResult
 * until the named class is reached. The class also owns a progress overlay, static dialog-listener
 * registries, getters that forward to the application object, analytics helpers, and a
 * second-password and auto-login flow that ends by opening a barcode screen through RPCManager.
 */
package jp.co.renvelia.card_app.android.views.base;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.sdtd.pointcard.sdk.RPCManager;
import jp.co.valvilio.sdtd.pointcard.sdk.utility.RPCListener;
import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication;
import jp.co.renvelia.card_app.android.common.component.ArgsTask;
import jp.co.renvelia.card_app.android.common.component.EventBus;
import jp.co.renvelia.card_app.android.common.component.NamedEvent;
import jp.co.renvelia.card_app.android.common.conditionalbuild.LogFacade;
import jp.co.renvelia.card_app.android.common.conditionalbuild.core.BelrifenUrlBuilder;
import jp.co.renvelia.card_app.android.common.conditionalbuild.core.SettingKey;
import jp.co.renvelia.card_app.android.common.conditionalbuild.core.SettingsManager;
import jp.co.renvelia.card_app.android.common.utils.DelayedTask;
import jp.co.renvelia.card_app.android.common.utils.DialogUtils;
import jp.co.renvelia.card_app.android.common.utils.Throttle;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.data.AsyncTaskState;
import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.logic.authentication.LockScreenCallback;
import jp.co.renvelia.card_app.android.logic.authentication.LoginType;
import jp.co.renvelia.card_app.android.logic.common.AppScreen;
import jp.co.renvelia.card_app.android.logic.task.LogicTaskBase;
import jp.co.renvelia.card_app.android.logic.task.TaskListener;
import jp.co.renvelia.card_app.android.services.analytics.AnalyticsConstants;
import jp.co.renvelia.card_app.android.services.analytics.firebaseservice.FirebaseAnalyticsTracker;
import jp.co.renvelia.card_app.android.views.common.HomeTabSpActivity;
import jp.co.renvelia.card_app.android.views.common.ActivityComponent;
import jp.co.renvelia.card_app.android.views.common.PermissionRequester;
import jp.co.renvelia.card_app.android.views.common.ProgressView;
import jp.co.renvelia.card_app.android.views.sp.authentication.rialogin.secoundpassword.SecondPasswordSpActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_card.revolving.mitevan.MiteVanEntrySettingSpActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_card.revolving.mitevan.MiteVanEntrySettingSpActivityPatternB;
import jp.co.renvelia.card_app.android.views.sp.tab_card.revolving.mitevan.MiteVanExitSettingSpActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_card.revolving.mitevan.MiteVanExitSettingSpActivityPatternB;
import jp.co.renvelia.card_app.android.views.sp.tab_card.revolving.done.RevolvingDoneSpActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_card.revolving.done.RevolvingDoneSpActivityPatternB;

import app.session.LoginSession;

/**
 * 全ての画面のベースとなる画面クラスです。
 */
public abstract class BaseActivity
        extends AppCompatActivity
        implements TaskListener, ActivityComponent, RPCListener {

    /**
     * Log tag passed to LogFacade for lifecycle, navigation-throttle and background-thread
     * messages.
     */
    private static final String TAG = "a";

    /**
     * Threshold compared with getAuthenticationLogic().getAttemptCount() in openBarcodeScreen. A
     * count below it triggers autoLogin, and a count at or above it goes straight to the barcode
     * screen.
     */
    private static final int MIN_BARCODE_VERSION = 138;
    /**
     * Remote-config values compared in resolveActivityClass. Only an exact match with PATTERN_B
     * swaps in a PatternB screen, and getAnalyticsPattern falls back to PATTERN_A when the remote
     * value is null or empty.
     */
    private static final String PATTERN_B = "pattern_b";
    private static final String PATTERN_A = "pattern_a";

    // 戻り値なし
    protected static final int NO_RESULT = 0;

    /**
     * Delay that showProgress waits between showing its message and hiding the overlay, so the
     * message stays on screen for one second before the cleanup task runs.
     */
    private static final long DELAY_MS = 1000;

    private static final float SCALE_LARGE = 1.2f;

    /**
     * ボタンの文字サイズに対するアイコン余白の比率
     */
    private static final float ICON_PADDING_RATIO = 0.2f;

    /**
     * 保留中のバーコード表示を再開するリクエストコード
     */
    private static final int PENDING_BARCODE_REQUEST = 1;

    // アクティビティへのIntentExtra
    public enum IntentExtra {
        PREV_ACTIVITY_TITLE, // 前画面のタイトル表示用
        FINISH_TRANSITION, // finish開始時のトランジション種別
        ACTIVITY_STACK, // Activityのスタック（戻るの対象確認用）
        FINISH_TRANSITION_STACK, // Activityのトランジションのスタック（戻るの逆遷移確認用）
        CLASS_POP_TO; // 戻り先Activityを表すクラス名(一致しないActivityはfinishする）

        @Override
        public String toString() {
            // Keys are the enum's fully qualified class name plus the constant name, for example
            // ending in BaseActivity$IntentExtra.ACTIVITY_STACK. That keeps them from clashing
            // with short extra keys other screens put in the same Intent. Writers and readers must
            // both use toString(), not name().
            return IntentExtra.class.getName() + "." + name();
        }
    }

    // 画面遷移のトランジション種別
    public enum TransitionType {
        /**
         * These constants travel between screens as ordinals inside Intents and inside
         * FINISH_TRANSITION_STACK. Reordering or inserting constants changes the meaning of values
         * already stored in a running task.
         */
        NONE,
        PUSH_FROM_RIGHT,
        POP_TO_RIGHT,
        RISE_FROM_BOTTOM,
        SET_TO_BOTTOM,
        FADE;

        /**
         * 数値からトランジション種別を取得します。
         *
         * @param value 数値
         * @return TransitionType 種別
         */
        public static TransitionType fromOrdinal(int value) {
            // Any value outside 0..5 maps to NONE instead of throwing. For example, fromOrdinal(6)
            // and fromOrdinal(-1) both give NONE, so a corrupt or missing extra cannot crash a
            // finish.
            TransitionType[] values = TransitionType.values();
            if (value < 0 || values.length <= value) {
                return TransitionType.NONE;
            }
            return values[value];
        }
    }

    /** キーで参照されるダイアログ・リスナ */
    private final static SparseArray<DialogInterface.OnClickListener> DEFAULT_DIALOG_LISTENERS =
            new SparseArray<>();

    /** DIALOG_LISTENERS用キー。重複させないようインクリメントする。 */
    private static int dialogIdCounter = 0;

    /** onResume()時に呼ばれるパラメータ付きダイアログ */
    private final static HashMap<Class<? extends BaseActivity>, List<DialogUtils.DialogParams>>
            DIALOG_LISTENERS_BY_CLASS = new HashMap<>();

    /** startActivity()用タイマー。重複呼び出しを防ぐ。*/
    private static final Throttle preventStartActivityTimer = new Throttle(500L);

    /**
     * Threads started by runInBackground that have not finished yet. Each thread removes itself in
     * a finally block, and every access is synchronized on this set because workers touch it off
     * the main thread.
     */
    private HashSet<Thread> runningThreads = new HashSet<>();
    /**
     * Exit animation for this screen, read from FINISH_TRANSITION in readTransitionExtras and
     * replayed by finishWithTransition. It stays null until onCreate has run.
     */
    private TransitionType transitionType = null;
    /**
     * Title of the screen that launched this one. Null means the screen was opened without the
     * stack extras, and setupButtons then hides both header sides.
     */
    private String prevActivityTitle = null;
    /**
     * Static, so it is computed once when the class loads, and a setSharedValue call from any
     * screen changes what every other screen reads.
     */
    private static String sharedValue = BelrifenUrlBuilder.getRpayAppStoreForIconUrl();
    /**
     * Class names of the screens below this one plus this screen itself, oldest first. Each screen
     * appends its own name in readTransitionExtras, and popBackTo searches the list with
     * lastIndexOf.
     */
    private List<String> activityStack = null;
    /**
     * Exit-transition ordinals kept parallel to activityStack: entry i is the transition that the
     * screen at activityStack index i uses when it finishes.
     */
    private List<Integer> finishTransitionStack = null;
    /**
     * Header views are cached lazily by their getters. A lookup that returns null is not cached,
     * so it is retried on the next call.
     */
    private Button leftButton = null;
    private Button rightButton = null;
    private ImageButton leftImageButton = null;
    private ImageButton rightImageButton = null;
    /**
     * Points at the static registry, so listeners registered from one screen are visible to every
     * BaseActivity instance and keys stay unique across screens.
     */
    private final SparseArray<DialogInterface.OnClickListener> dialogListeners =
            DEFAULT_DIALOG_LISTENERS;
    /**
     * Also points at the static map, so DialogParams queued for a class outlive the instance that
     * queued them. They are shown by whichever instance of that class resumes next.
     */
    private final HashMap<Class<? extends BaseActivity>, List<DialogUtils.DialogParams>> dialogListenersByClass =
            DIALOG_LISTENERS_BY_CLASS;
    /**
     * Created on demand by getProgressOverlay and reset to null by hideProgressOverlay, so each
     * show starts from a new ProgressView without handlers left from an earlier one.
     */
    private ProgressView progressOverlay = null;
    private AppScreen commonLogic = null;
    /**
     * Registered in onResume and removed in onPause, so only the screen in the foreground reacts
     * to the push-permission notification.
     */
    private EventBus.Observer pushPermissionListener = new EventBus.Observer() {
        @Override
        public void onEvent(NamedEvent event) {
            showPushPermissionDialog();
        }
    };
    /**
     * True from onSaveInstanceState until the next onResume or onRestoreInstanceState. isActive
     * returns its inverse.
     */
    private boolean stateSaved = false;
    /**
     * Single receiver for onRequestPermissionsResult. Setting a new one replaces the old one, and
     * results are dropped while this is null.
     */
    private PermissionRequester permissionListener = null;
    /**
     * Barcode-screen task returned by RPCManager. It is kept so that onAsyncTaskFinished and
     * onBarcodeScreenClosed can cancel it and drop the reference.
     */
    private AsyncTask<?,?,?> asyncTask = null;
    /**
     * Set by checkBarcodeAfterRevolving when authentication is not in progress.
     * handlePendingResult consumes it on its next call, whatever the result.
     */
    private boolean barcodePending = false;

    /**
     * 第2パスワード入力画面から結果を受け取るためのコールバック処理。
     */
    protected class SecondPasswordCallback implements LockScreenCallback {
        /**
         * Records the current screen class as the post-authentication destination, then opens the
         * second-password screen from the bottom with SECOND_PASSWORD_REQUEST. onActivityResult
         * opens the barcode screen when that request returns RESULT_OK. resetAuthentication, which
         * runs in every BaseActivity's onResume, clears this destination again.
         */
        @Override
        public void onLockScreenShown() {
            /// 画面遷移
            getAuthenticationLogic().setNextScreen(BaseActivity.this.getClass());
            startActivityWithRequest(SecondPasswordSpActivity.class, SECOND_PASSWORD_REQUEST);
        }

        @Override
        public void onProgress(AsyncTaskState state, float percentage) {
            // noop
        }

        /**
         * A task error and a lock-screen error result both end in the same logout dialog, and
         * either button of that dialog sends the user to the home tab.
         */
        @Override
        public void onError(Exception e) {
            showLogoutDialog();
        }

        /**
         * Runs when the auto-login task started by autoLogin finishes. A non-null user id means
         * login succeeded, so the stored credentials are cleared before openBarcodeScreen runs
         * again. A null id leaves the screen unchanged and shows no dialog.
         */
        @Override
        public void onTaskComplete(LogicTaskBase task) {
            // ログインTaskCompleteでuserIdがnullか否かで判断される。
            if (getAuthenticationLogic().getUserId() != null) {
                getCardApplication().getCredentialStore().clear();
                openBarcodeScreen();
            }
        }

        @Override
        public void onLockScreenResult(ServiceErrorResult errorResult) {
            showLogoutDialog();
        }

        /**
         * Data results, cancellation and unlock are ignored in this flow; only errors and
         * completion change what the user sees.
         */
        @Override
        public void onLockScreenDataResult(ServiceErrorResult errorResult,
                                           LoginSession loginSession) {
        }

        @Override
        public void onLockScreenCancelled() {
        }

        @Override
        public void onLockScreenUnlocked() {
        }
    }

    /**
     * Reached after second-password success, after a successful auto login, from
     * checkBarcodeAfterRevolving and from handlePendingResult. Example: an attempt count of 137 is
     * below the threshold, so autoLogin runs; a count of 138 or more goes to RPCManager instead.
     */
    private void openBarcodeScreen() {
        int attemptCount = getAuthenticationLogic().getAttemptCount();
        if (attemptCount < MIN_BARCODE_VERSION) {
            autoLogin();
        } else {
            /// RPoint 認証タイプが設定されていない場合は何もしない
            if (SettingsManager.getSettingValue(SettingKey.RPOINT_AUTHTYPE_RAE) == null) {
                return;
            }

            // The returned task is kept so it can be cancelled later. This activity is passed both
            // as the context and as the RPCListener that receives onAsyncTaskFinished and
            // onBarcodeScreenClosed.
            asyncTask = RPCManager.INSTANCE.validateAndOpenBarcodeScreen(
                    BaseActivity.this,
                    getAuthenticationLogic().getStoredUserKey(),
                    getAuthenticationLogic().getUserId(),
                    BaseActivity.this,
                    true
            );
        }
    }

    /**
     * 保存済みの認証情報で自動ログインを行います。
     * <p>
     * 認証情報がない場合はエラーダイアログを表示します。
     * </p>
     */
    private void autoLogin() {
        // Both the user id and the secret must be stored. If either is null, no login task starts
        // and the logout dialog is shown instead. The saved privacy-policy version is passed as
        // is.
        String userId = getCardApplication().getCredentialStore().getUserId();
        String password = getCardApplication().getCredentialStore().getSecretValue();
        String privacyVersion = getPrivacyPolicy().getSavedVersion();

        if (userId != null && password != null) {
            // A new SecondPasswordCallback receives the outcome, so success loops back through its
            // onTaskComplete into openBarcodeScreen.
            getAuthenticationLogic().startLoginTask(
                    userId,
                    password,
                    LoginType.AUTO_LOGIN,
                    privacyVersion,
                    new SecondPasswordCallback());
        } else {
            showLogoutDialog();
        }
    }

    /**
     * Rポイントのログインエラーダイアログを表示します。
     * {@link SecondPasswordCallback}と{@link BaseActivity#autoLogin()}から使用される。
     */
    private void showLogoutDialog() {
        // Logout resets all authentication state before replacing the task with the home tab.
        // Cancel only replaces the task. Either choice therefore drops the current screen stack.
        DialogUtils.DialogAction2 logoutAction = new DialogUtils.DialogAction2(R.string.string_button_logout, new Object[0]) {
            @Override
            public void perform(DialogInterface dialog, Object[] args) {
                getAuthenticationLogic().resetAll();
                startRootActivity(HomeTabSpActivity.class, TransitionType.SET_TO_BOTTOM);
            }
        };

        DialogUtils.DialogAction2 cancelAction = new DialogUtils.DialogAction2(R.string.common_cancel, new Object[0]) {
            @Override
            public void perform(DialogInterface dialog, Object[] args) {
                startRootActivity(HomeTabSpActivity.class, TransitionType.SET_TO_BOTTOM);
            }
        };

        // ログアウトダイアログを表示する
        DialogUtils.showOptionsDialogTitled(
                this,
                this.getString(R.string.r_point_login_error_title),
                this.getString(R.string.r_point_login_error_message),
                false,
                cancelAction,
                logoutAction);
    }

    /**
     * リクエストコード 2nd パスワード入力画面用
     */
    private static final int SECOND_PASSWORD_REQUEST = 30;

    /**
     * Intentにて渡された遷移用の情報をフィールドに読み取ります。
     *
     * @param intent インテント
     */
    private void readTransitionExtras(Intent intent) {
        // A null Intent returns early and leaves transitionType and both stacks unset.
        if (intent == null) {
            return;
        }
        // A missing FINISH_TRANSITION extra defaults to NONE, so a screen started by a plain
        // Intent finishes without an animation override.
        int transitionOrdinal =
                intent.getIntExtra(IntentExtra.FINISH_TRANSITION.toString(),
                        TransitionType.NONE.ordinal());
        prevActivityTitle = intent.getStringExtra(IntentExtra.PREV_ACTIVITY_TITLE.toString());
        // Example of how the stacks grow. Screen A started by a plain Intent ends up with [A] and
        // [NONE]. When A pushes B, B receives [A] and [NONE] and appends itself, giving [A, B] and
        // [NONE, POP_TO_RIGHT]. Both lists always gain one entry per screen.
        activityStack = intent.getStringArrayListExtra(IntentExtra.ACTIVITY_STACK.toString());
        finishTransitionStack =
                intent.getIntegerArrayListExtra(IntentExtra.FINISH_TRANSITION_STACK.toString());

        transitionType = TransitionType.fromOrdinal(transitionOrdinal);

        // スタックがない場合は作成
        if (activityStack == null) {
            activityStack = new ArrayList<>();
        }

        // 自クラス名を積む
        activityStack.add(getClass().getName());

        if (finishTransitionStack == null) {
            finishTransitionStack = new ArrayList<>();
        }
        // The ordinal appended here is this screen's own exit transition, so index i of both lists
        // always describes the same screen.
        finishTransitionStack.add(transitionType.ordinal());
    }

    /**
     * トランジションの設定をします。
     * finish時にも使用されます
     *
     * @param type トランジションの種別
     */
    private void applyTransition(TransitionType type) {
        // Must run right after finish or a start call, because overridePendingTransition affects
        // only the pending window transition. NONE and any unlisted value keep the system default.
        switch (type) {
            case PUSH_FROM_RIGHT:
                // 右からアニメーション
                overridePendingTransition(R.anim.activity_slide_right_in,
                        R.anim.activity_slide_left_out);
                break;
            case POP_TO_RIGHT:
                // 戻り処理：右へアニメーション
                overridePendingTransition(R.anim.activity_slide_left_in,
                        R.anim.activity_slide_right_out);
                break;
            case RISE_FROM_BOTTOM:
                // 下からアニメーション
                overridePendingTransition(R.anim.activity_slide_up_in,
                        R.anim.activity_nothing);
                break;
            case SET_TO_BOTTOM:
                // 戻るだが下へのアニメーション
                overridePendingTransition(R.anim.activity_nothing,
                        R.anim.activity_slide_down_out);
                break;
            // startRootActivity records FADE as the finish transition of the new root screen.
            case FADE:
                // フェードアウト
                overridePendingTransition(R.anim.activity_nothing,
                        R.anim.activity_fade_out);
                break;
            case NONE:
                // No operation
            default:
                break;
        }
    }

    /**
     * ABテストのパターンに応じて遷移先のActivityクラスを差し替えます。
     *
     * @param cls 遷移先のクラス
     * @return 実際に遷移するクラス
     */
    private Class<?> resolveActivityClass(Class<?> cls) {

        // Only the three listed classes can be swapped, each by its own remote-config key; any
        // other class is returned unchanged. Example: MiteVanExitSettingSpActivity with a remote
        // value of pattern_b becomes MiteVanExitSettingSpActivityPatternB. A null or empty value
        // reads as pattern_a and keeps the original class.
        Class<?> activityClass = cls;

        // パターンBのときは分岐する
        if (activityClass == MiteVanEntrySettingSpActivity.class) {
            String value = getAnalyticsPattern(
                    AnalyticsConstants.AnalyticsEvent3.auto_revolving_entry_screen);
            // getAnalyticsPattern never returns null, so this equals call cannot throw.
            if (value.equals(PATTERN_B)) {
                activityClass = MiteVanEntrySettingSpActivityPatternB.class;
            }
        }

        if (activityClass == MiteVanExitSettingSpActivity.class) {
            String value = getAnalyticsPattern(
                    AnalyticsConstants.AnalyticsEvent3.auto_revolving_exit_screen);
            if (value.equals(PATTERN_B)) {
                activityClass = MiteVanExitSettingSpActivityPatternB.class;
            }
        }

        if (activityClass == RevolvingDoneSpActivity.class) {
            String value = getAnalyticsPattern(
                    AnalyticsConstants.AnalyticsEvent3.ato_revolving_complete_screen);
            if (value.equals(PATTERN_B)) {
                activityClass = RevolvingDoneSpActivityPatternB.class;
            }
        }

        return activityClass;
    }

    /**
     * Shared body of pushActivity, pushActivityForResult, startActivityWithRequest and
     * openActivity. The to flag picks between the push-from-right and rise-from-bottom animation
     * pairs. A throttled call returns silently without starting anything.
     */
    private void startActivityInternal(Class<?> pcls, int requestCode, boolean to) {

        if (!canNavigate()) {
            return;
        }

        // パターンBのときは分岐する
        pcls = resolveActivityClass(pcls);

        Intent intent = new Intent(this, pcls);

        // トランジション設定
        TransitionType type = to ? TransitionType.POP_TO_RIGHT : TransitionType.SET_TO_BOTTOM;
        // The child stores this as its exit transition: POP_TO_RIGHT undoes a push, and
        // SET_TO_BOTTOM undoes a rise.
        intent.putExtra(IntentExtra.FINISH_TRANSITION.toString(), type.ordinal());

        // finishに使用：タイトル引継ぎ / アクティビティページのスタック / アクティビティトランジションのスタック
        intent.putExtra(IntentExtra.PREV_ACTIVITY_TITLE.toString(), this.getTitle());
        // The stacks are passed as they stand, ending with this screen; the child appends its own
        // entry when it reads them.
        intent.putExtra(IntentExtra.ACTIVITY_STACK.toString(), (ArrayList<String>) activityStack);
        intent.putExtra(IntentExtra.FINISH_TRANSITION_STACK.toString(),
                (ArrayList<Integer>) finishTransitionStack);

        // SINGLE_TOP stops a second copy of a screen from being created when that screen is
        // already on top. In that case onCreate does not run again, so readTransitionExtras does
        // not either.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // A result is always requested, even with NO_RESULT (0), because any non-negative request
        // code makes the platform deliver onActivityResult. The pop-to chain in onActivityResult
        // depends on this.
        super.startActivityForResult(intent, requestCode);

        // The enter animation is the partner of the exit transition stored above. It has to follow
        // the start call to take effect.
        type = to ? TransitionType.PUSH_FROM_RIGHT : TransitionType.RISE_FROM_BOTTOM;
        applyTransition(type);
    }

    /**
     * Same as startActivityInternal, except that resolveActivityClass is not applied and the
     * caller's bundle is merged last. A key in the bundle therefore overrides an extra of the same
     * name set here.
     */
    private void startActivityWithBundle(Class<?> pcls, int requestCode, boolean to, Bundle bundle) {
        if (!canNavigate()) {
            return;
        }

        Intent i = new Intent(this, pcls);

        // トランジション設定
        TransitionType type = to ? TransitionType.POP_TO_RIGHT : TransitionType.SET_TO_BOTTOM;
        i.putExtra(IntentExtra.FINISH_TRANSITION.toString(), type.ordinal());

        // finishに使用：タイトル引継ぎ / アクティビティページのスタック / アクティビティトランジションのスタック
        i.putExtra(IntentExtra.PREV_ACTIVITY_TITLE.toString(), this.getTitle());
        i.putExtra(IntentExtra.ACTIVITY_STACK.toString(), (ArrayList<String>) activityStack);
        i.putExtra(IntentExtra.FINISH_TRANSITION_STACK.toString(),
                (ArrayList<Integer>) finishTransitionStack);

        i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // bundle追加
        i.putExtras(bundle);

        super.startActivityForResult(i, requestCode);

        type = to ? TransitionType.PUSH_FROM_RIGHT : TransitionType.RISE_FROM_BOTTOM;
        applyTransition(type);
    }

    /**
     * アクションバーを適用する。
     *
     * @see #getHeaderLayoutRes()
     */
    private void setupHeader() {
        // Without a support action bar nothing is set up, and the header getters later return
        // null. A header layout id of zero or less hides the bar instead of showing a custom view.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar == null) {
            return;
        }
        int layoutId = getHeaderLayoutRes();
        if (layoutId <= 0) {
            actionBar.hide();
            return;
        }
        // The drawable from getHeaderBackgroundRes is set as the home-as-up indicator, so
        // subclasses change it by overriding that method.
        Drawable drawable = ContextCompat.getDrawable(this, getHeaderBackgroundRes());
        actionBar.setHomeAsUpIndicator(drawable);

        // show header
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        // Because a non-null root is passed, inflate attaches the layout to the new FrameLayout
        // and returns that FrameLayout. The custom view is therefore this wrapper, and
        // findActionBarView searches inside it.
        View headerView = getLayoutInflater().inflate(layoutId, new FrameLayout(this));
        actionBar.setCustomView(headerView,
                new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
                        ActionBar.LayoutParams.MATCH_PARENT));

        // The cast assumes the custom view's parent is the toolbar that hosts the action bar.
        // Zeroing its content insets lets the header span the full width with no leading gap.
        Toolbar toolbar = (Toolbar) headerView.getParent();
        toolbar.setContentInsetsAbsolute(0, 0);
    }

    /**
     * アクティビティボタンの設定
     */
    private void setupButtons() {

        // 戻るボタン
        View[] leftButtons = new View[]{getLeftButton(), getLeftImageButton()};
        // The text and image variants of each side get the same listener, because the image
        // setters show one variant and hide the other. Left buttons close the screen as cancelled;
        // right buttons call onRightButtonClick, which subclasses can override.
        for (View button : leftButtons) {
            if (button != null) {
                button.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        finishCanceled();
                    }
                });
            }
        }

        // 右ボタンが押されたときの処理
        View[] rightButtons = new View[]{getRightButton(), getRightImageButton()};
        for (View button : rightButtons) {
            if (button != null) {
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onRightButtonClick();
                    }
                });
            }
        }

        // 前画面の情報がない場合、戻るボタンを非表示
        if (prevActivityTitle == null) {
            // No previous title means no stack information, so both sides are hidden. INVISIBLE
            // keeps their space, so the title stays centred.
            setLeftButtonsVisibility(View.INVISIBLE);
            setRightButtonsVisibility(View.INVISIBLE);
        }
        /// 右へ戻るトランジションで開かれた時
        else if (transitionType == TransitionType.POP_TO_RIGHT) {
            // Only pushed screens show the previous title and the back arrow. Screens opened from
            // the bottom keep whatever the header layout defines.
            restoreTitle();
        }
    }

    /**
     * 戻るボタンが押されたときの処理
     */
    protected void finishCanceled() {
        // An empty Intent rather than null is set, so the caller's onActivityResult gets non-null
        // data without CLASS_POP_TO, and shouldFinishForPopTo returns false.
        setResult(RESULT_CANCELED, new Intent());
        finishWithTransition();
    }

    /**
     * 右ボタンが押されたときの処理。結果OKで画面を閉じます(画面ごとに上書きします)。
     */
    protected void onRightButtonClick() {
        // Default for screens that do not override it: finish with RESULT_OK and the recorded exit
        // transition.
        finishOk();
    }

    /**
     * 右ボタンが押されたときの処理
     */
    protected void finishOk() {
        setResult(RESULT_OK, new Intent());
        finishWithTransition();
    }

    /**
     * Finish the activity with appropriated transition
     */
    public void finishWithTransition() {
        // The isFinishing check makes repeated taps or back presses finish and animate only once.
        // The animation is the exit transition chosen by the screen that opened this one.
        if (!isFinishing()) {

            super.finish();
            applyTransition(transitionType);
        }
    }

    /**
     * 遷移スタックに保存されているActivityまで戻る途中の画面かを判定します。
     *
     * @param data 派生Activity#onActivityResult()#dataをそのまま渡してください。
     *             nullを渡した場合はfalseを返します。
     * @return true クラス名が一致しない場合
     */
    protected final boolean shouldFinishForPopTo(Intent data) {
        // Example: with stack [A, B, C], C calls popToActivity(A). B receives data whose
        // CLASS_POP_TO is A's name; that differs from B's, so B returns true and finishes. A
        // receives the same data, the names match, A returns false and stays.
        if (data == null) {
            return false;
        }

        String clsName = data.getStringExtra(IntentExtra.CLASS_POP_TO.toString());
        if (clsName == null) {
            return false;
        }

        return !getClass().getName().equals(clsName);
    }

    /**
     * トランジションを適用せずにfinishします。
     *
     * @deprecated Use {@link BaseActivity#finishWithTransition()} instead.
     */
    @Override
    @Deprecated
    public void finish() {
        // Plain finish with no animation override. popBackTo and the pop-to chain call
        // super.finish() directly for the same effect.
        super.finish();
    }

    /**
     * 指定されたActivityまで戻ります。
     *
     * @param pcls 戻り先Activityのクラス
     */
    public void popToActivity(Class<? extends BaseActivity> pcls) {
        String pclsname = pcls.getName();
        popBackTo(pclsname);
    }

    /**
     * スタックの先頭の画面まで戻ります。
     */
    public void popToPrevious() {
        // Index 0 is the oldest entry, the first screen that recorded itself, not the one directly
        // below this screen. Because every screen appends itself in onCreate, the list is never
        // empty here.
        String name = activityStack.get(0);
        popBackTo(name);
    }

    /**
     * 指定されたActivityまで戻ります。
     *
     * @param pclsname クラス名
     */
    private void popBackTo(String pclsname) {
        // 指定されたActivityまでのindexを取得
        int idx = activityStack.lastIndexOf(pclsname);

        // 指定された画面まで戻ることをResultに伝える
        Intent intent = new Intent();
        // Every screen between this one and the target receives this extra in onActivityResult and
        // finishes itself, passing the same data down until it reaches a screen whose class name
        // matches.
        intent.putExtra(IntentExtra.CLASS_POP_TO.toString(), pclsname);
        setResult(RESULT_OK, intent);

        // super.finish skips the deprecated override. The animation is chosen below rather than
        // taken from this screen's own transitionType.
        super.finish();

        // 遷移設定
        int nextTransition = TransitionType.NONE.ordinal();
        // The transition used is the one recorded by the screen directly above the target, because
        // that is the exit the user sees. Example: with stacks [A, B, C] and [NONE, POP_TO_RIGHT,
        // SET_TO_BOTTOM], popping from C to A gives idx 0 and uses entry 1, POP_TO_RIGHT. A name
        // that is not found gives -1 and NONE.
        if (idx != -1 && (idx + 1) < finishTransitionStack.size()) {
            nextTransition = finishTransitionStack.get(idx + 1);
        }

        applyTransition(TransitionType.fromOrdinal(nextTransition));
    }

    /**
     * トップ画面に戻ります。
     */
    private void popToRoot() {
        // idx is -1 here, so popBackTo applies NONE and leaves in place any animation set just
        // before, which is what startRootActivity relies on.
        popBackTo(""); // 該当なしの場合、全てのActivityがfinish
    }

    /**
     * 画面遷移してよいタイミングの場合にtrueを返します。
     * {@link Throttle.UpdatePolicy#IF_TIMEOUT}を利用しています。
     *
     * @return true 遷移してよい場合
     */
    private boolean canNavigate() {

        // 連続起動したときの処理
        if (preventStartActivityTimer.checkTimeout(Throttle.UpdatePolicy.IF_TIMEOUT)) {
            return true;
        }

        // The throttle is static, so a navigation from any screen blocks navigation from every
        // screen until it expires. A blocked call is only logged, never queued or retried.
        LogFacade.warnTagged(TAG, "Activity navigation is prevented " +
                "because preventStartActivityTimer is not expired.");
        return false;
    }

    /**
     * 左側ボタンの有効状態を設定します
     *
     * @param enable 有効状態
     */
    public void setButtonsEnabled(boolean enable) {
        // Only the left text and image buttons are affected; null views from a missing header are
        // skipped.
        setViewEnabled(getLeftButton(), enable);
        setViewEnabled(getLeftImageButton(), enable);
    }

    /**
     * 左側ボタンのVisibilityを設定します。
     *
     * @param visibility 表示状態
     */
    public void setLeftButtonsVisibility(int visibility) {
        setViewVisibility(getLeftButton(), visibility);
        setViewVisibility(getLeftImageButton(), visibility);
    }

    /**
     * 左側ボタンのテキストを設定します。
     *
     * @param resId 表示テキスト
     */
    public void setLeftButtonText(int resId) {
        setTextResource(getLeftButton(), resId);
    }

    /**
     * 左側ボタンの画像を設定します。
     * resIdが0以下の場合は文字ボタンを表示します。
     *
     * @param resId 画像
     */
    public void setLeftButtonImage(int resId) {

        // 画像を設定しない場合
        if (resId <= 0) {
            // The text and image buttons are alternatives in the same slot. Zero or a negative id
            // shows the text button and removes the image button from layout; a positive id does
            // the reverse. Unlike the other setters, this one does not null-check the getters, so
            // the header layout needs both views.
            getLeftButton().setVisibility(View.VISIBLE);
            getLeftImageButton().setVisibility(View.GONE);
            return;
        }

        getLeftButton().setVisibility(View.GONE);
        ImageButton imgBtn = getLeftImageButton();
        imgBtn.setVisibility(View.VISIBLE);
        imgBtn.setImageResource(resId);
    }

    /**
     * 左側ボタンの戻る矢印アイコンを設定します。
     * VISIBLEの場合はアイコンと余白、INVISIBLEの場合は余白のみ、それ以外はどちらもなしにします。
     *
     * @param visibility 表示状態
     */
    public void setBackButtonStyle(int visibility) {

        Button btn = this.getLeftButton();
        if (btn == null) {
            return;
        }

        // Padding is 20% of the button's text size, rounded to the nearest pixel by adding 0.5
        // before truncating. Example: 43 px gives 8.6 + 0.5 = 9.1, so 9 px; 42 px gives 8.4 + 0.5
        // = 8.9, so 8 px. INVISIBLE keeps that gap without an icon, so the text lines up with
        // screens that show the arrow.
        int padding = 0;
        Drawable background = null;

        /// 余白のみ
        if (visibility == View.INVISIBLE) {
            padding = (int) ((btn.getTextSize() * ICON_PADDING_RATIO) + 0.5);
        }
        /// 表示
        else if (visibility == View.VISIBLE) {
            padding = (int) ((btn.getTextSize() * ICON_PADDING_RATIO) + 0.5);
            // The arrow is tinted with common_tint_black. GONE, or any value other than VISIBLE
            // and INVISIBLE, passes a null drawable and zero padding, which removes the icon.
            background = this.getDrawable(R.drawable.icon_arrow_back);
            int tint = ContextCompat.getColor(this, R.color.common_tint_black);
            background.setTint(tint);
        }

        btn.setCompoundDrawablePadding(padding);
        btn.setCompoundDrawablesWithIntrinsicBounds(background, null, null, null);
    }

    /**
     * 右側ボタンのEnabledを設定します。
     *
     * @param enable 有効状態
     */
    public void setRightButtonsEnabled(boolean enable) {
        setViewEnabled(getRightButton(), enable);
        setViewEnabled(getRightImageButton(), enable);
    }

    /**
     * 右側ボタンのテキストを設定します。
     *
     * @param resId 表示テキスト
     */
    public void setRightButtonText(int resId) {
        setTextResource(getRightButton(), resId);
    }

    /**
     * 右側ボタンのテキストを設定し、表示します。
     *
     * @param title タイトル
     */
    public void setRightButtonTitle(CharSequence title) {
        setTextAndShow(getRightButton(), title);
    }

    /**
     * 右側ボタンの画像を設定します。
     * resIdが0以下の場合は文字ボタンを表示します。
     *
     * @param resId 画像
     */
    public void setRightButtonImage(int resId) {

        // ID指定がない場合
        if (resId <= 0) {
            // Same switch as the left side: zero or a negative id shows the text button; a
            // positive id shows only the image button.
            getRightButton().setVisibility(View.VISIBLE);
            getRightImageButton().setVisibility(View.GONE);
            return;
        }

        getRightButton().setVisibility(View.GONE);
        ImageButton imgBtn = getRightImageButton();
        imgBtn.setVisibility(View.VISIBLE);
        imgBtn.setImageResource(resId);
    }

    /**
     * 右ボタンのVisibilityを設定します。
     *
     * @param visibility 表示状態
     */
    public void setRightButtonsVisibility(int visibility) {
        setViewVisibility(getRightButton(), visibility);
        setViewVisibility(getRightImageButton(), visibility);
    }

    /**
     * 左側ボタンのテキストを設定し、表示します。
     *
     * @param title タイトル
     */
    public void setTitleText(CharSequence title) {
        // Writes to the left button, not to the title view. restoreTitle uses it to show the
        // previous screen's title as the back label.
        setTextAndShow(getLeftButton(), title);
    }

    /**
     * アクションバーの表示状態を設定します。
     *
     * @param visibility 表示状態
     */
    public void setActionBarVisibility(int visibility) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar == null) {
            return;
        }
        // Only VISIBLE, INVISIBLE and GONE are handled; any other value leaves the bar as it is.
        switch (visibility) {
            case View.VISIBLE:
                actionBar.show();
                break;
            case View.INVISIBLE:
            case View.GONE:
                actionBar.hide();
                break;
        }
    }

    /**
     * 右パネルを取得します。
     *
     * @return ViewGroup
     */
    public ViewGroup getRightView() {
        // The panel getters return null when there is no custom header, and the cast fails if the
        // id names a view that is not a ViewGroup.
        return (ViewGroup) findActionBarView(R.id.rightView);
    }

    /**
     * 中央パネルを取得します。
     *
     * @return ViewGroup
     */
    public ViewGroup getCenterView() {
        return (ViewGroup) findActionBarView(R.id.centerView);
    }

    /**
     * 左パネルを取得します。
     *
     * @return ViewGroup
     */
    public ViewGroup getLeftView() {
        return (ViewGroup) findActionBarView(R.id.leftView);
    }

    /**
     * 左ボタンを取得します。
     *
     * @return Button
     */
    public Button getLeftButton() {
        // The view is looked up once and cached; if the header is not yet set up, the getter
        // returns null and tries again on the next call.
        if (leftButton == null) {
            leftButton = (Button) findActionBarView(R.id.leftButton);
        }
        return leftButton;
    }

    /**
     * 左ボタンを取得します。
     *
     * @return ImageButton
     */
    public ImageButton getLeftImageButton() {
        if (leftImageButton == null) {
            leftImageButton = (ImageButton) findActionBarView(R.id.leftImageButton);
        }
        return leftImageButton;
    }

    /**
     * 右ボタンを取得します。
     *
     * @return Button
     */
    public Button getRightButton() {
        if (rightButton == null) {
            rightButton = (Button) findActionBarView(R.id.rightButton);
        }
        return rightButton;
    }

    /**
     * 右ボタンを取得します。
     *
     * @return ImageButton
     */
    public ImageButton getRightImageButton() {
        if (rightImageButton == null) {
            rightImageButton = (ImageButton) findActionBarView(R.id.rightImageButton);
        }
        return rightImageButton;
    }

    /**
     * アクションバーのカスタムビューから指定IDのViewを取得します。
     */
    protected final View findActionBarView(int id) {
        // Returns null when there is no action bar, or when setupHeader hid the bar without
        // setting a custom view. That is why the button helpers check their views for null.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar == null) {
            return null;
        }
        View customView = actionBar.getCustomView();
        if (customView == null) {
            return null;
        }
        return customView.findViewById(id);
    }

    /**
     * 対象Viewにテキストを設定し、表示します。
     * nullが渡された場合は何も処理しません。
     *
     * @param text TextView Button
     */
    private void setTextAndShow(TextView text, CharSequence charsequence) {
        // Null means the header lacks this view, so both the text and the visibility change are
        // skipped.
        if (text == null) return;

        text.setText(charsequence);
        text.setVisibility(View.VISIBLE);
    }

    /**
     * 対象Viewのtext属性をリソースIDで指し示された文字列に変更します。
     * nullが渡された場合は何も処理しません。
     *
     * @param text  対象View
     * @param resId strings.xmlでのリソースID
     */
    private void setTextResource(TextView text, int resId) {
        if (text == null) return;
        text.setText(resId);
    }

    /**
     * 対象Viewの有効状態を設定します。
     * nullが渡された場合は何も処理しません。
     *
     * @param v  対象View
     * @param isEnabled 有効状態
     */
    private void setViewEnabled(View v, boolean isEnabled) {
        if (v == null) return;
        v.setEnabled(isEnabled);
    }

    /**
     * 対象Viewの表示状態を設定します。
     * nullが渡された場合は何も処理しません。
     *
     * @param v          対象View
     * @param visibility 表示状態
     */
    private void setViewVisibility(View v, int visibility) {
        if (v == null) return;
        v.setVisibility(visibility);
    }

    /**
     * 前画面のタイトルを戻るボタンに設定します。
     */
    private void restoreTitle() {
        // Run only for pushed screens: the previous title becomes the back label, with the arrow
        // icon and its padding.
        setTitleText(prevActivityTitle);
        setBackButtonStyle(View.VISIBLE);
    }

    // ----------------------------------------------------------------------------
    /** startActivity関連メソッド */
    // ----------------------------------------------------------------------------

    /**
     * 次の画面に遷移(右からのアニメーション)します。
     *
     * @param act 遷移先のActivityクラス
     */
    public void pushActivity(Class<?> act) {
        // NO_RESULT is still sent as a request code, so this screen receives an onActivityResult
        // when the pushed screen finishes.
        startActivityInternal(act, NO_RESULT, true);
    }

    /**
     * Pushed from the right like pushActivity, but the caller chooses the request code that its
     * onActivityResult will see.
     */
    public void pushActivityForResult(
            Class<?> act, int requestCode) {
        startActivityInternal(act, requestCode, true);
    }

    /**
     * 次の画面に遷移(下からのアニメーション)します。結果はrequestCodeで受け取ります。
     *
     * @param act 遷移先のActivityクラス
     */
    public void startActivityWithRequest(
            Class<?> act, int requestCode) {
        // Opens from the bottom; the opened screen slides down on finish because SET_TO_BOTTOM is
        // stored as its exit transition.
        startActivityInternal(act, requestCode, false);
    }

    /**
     * 次の画面に遷移(下からのアニメーション)します。
     *
     * @param act 遷移先のActivityクラス
     */
    public void openActivity(Class<?> act) {
        startActivityInternal(act, NO_RESULT, false);
    }

    /**
     * 指定のwebViewActivityに遷移(右からのアニメーション)します。
     *
     * @param act 遷移先のActivityクラス
     */
    public void openWebView(Class<? extends WebViewActivity> act, String url) {
        // The URL travels under the WebViewExtra.WEB_URL key, and the target class is not passed
        // through resolveActivityClass.
        Bundle extras = new Bundle();
        extras.putString(WebViewActivity.WebViewExtra.WEB_URL.toString(), url);

        startActivityWithBundle(act, BaseActivity.NO_RESULT, true, extras);
    }

    /**
     * 外部ブラウザでURLを開きます。
     */
    public void openExternalBrowser(String url) {
        // Bypasses the navigation throttle and the screen stacks, since the browser is outside
        // this app. The URL is written to the log before it is parsed.
        LogFacade.infoTagged(getClass().getSimpleName(),
                "pushExternalBrowserActivity(" + url + ")");
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        super.startActivity(intent);
        applyTransition(TransitionType.PUSH_FROM_RIGHT);
    }

    /**
     * スタックを空にしてrootActivityを起動します。
     *
     * @param act        起動対象のクラス
     * @param transition アニメーション種類
     */
    public void startRootActivity(Class<?> act, TransitionType transition) {

        if (!canNavigate()) {
            return;
        }

        Intent intent = new Intent(this, act);

        // The new root finishes with FADE and starts with empty stacks, so it becomes index 0 of a
        // new history.
        intent.putExtra(
                IntentExtra.FINISH_TRANSITION.toString(),
                TransitionType.FADE.ordinal());

        // スタックを空にする
        intent.putExtra(
                IntentExtra.ACTIVITY_STACK.toString(),
                new ArrayList<String>());
        intent.putExtra(
                IntentExtra.FINISH_TRANSITION_STACK.toString(),
                new ArrayList<Integer>());

        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // NEW_TASK together with CLEAR_TASK removes every existing screen in the task before the
        // new root starts.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        super.startActivity(intent);
        // The caller's transition is applied to this start. popToRoot then finishes this screen
        // with NONE, which leaves that animation in place.
        applyTransition(transition);

        // Also sets a CLASS_POP_TO result of an empty string, which matches no class name.
        popToRoot();
    }

    /**
     * Intentに画面スタックの情報を設定します。
     *
     * @param intent スタックのIntent
     */
    public void putStackExtras(Intent intent) {
        // For Intents built outside this class, so the target still receives both stacks and can
        // pop back. The exit transition and previous title are not written, so the target finishes
        // with NONE and hides its header buttons.
        intent.putExtra(IntentExtra.ACTIVITY_STACK.toString(),
                (ArrayList<String>) activityStack);
        intent.putExtra(IntentExtra.FINISH_TRANSITION_STACK.toString(),
                (ArrayList<Integer>) finishTransitionStack);
    }

    /**
     * The deprecated overrides pass straight through, with no throttling, stack extras or
     * animation. The navigation helpers above call super directly instead.
     */
    @Override
    @Deprecated
    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }

    @Override
    @Deprecated
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
    }

    // ----------------------------------------------------------------------------
    /** Observer Methods */
    // ----------------------------------------------------------------------------

    /**
     * 実行中のバーコード画面のタスクをキャンセルします。
     */
    @Override
    public void onAsyncTaskFinished() {
        // Called through RPCListener; cancels the stored barcode task and clears the reference, so
        // a second call does nothing.
        if (asyncTask != null) {
            asyncTask.cancel(true);
            asyncTask = null;
        }
    }

    @Override
    public void onTaskComplete(LogicTaskBase task) {
    }

    // 進捗度合確認時
    @Override
    public void onProgress(AsyncTaskState state, float percentage) {
        // Progress reports can arrive when no overlay is shown; they are ignored then instead of
        // creating one.
        if (isProgressShowing()) {
            getProgressOverlay().setProgressPercentage(percentage);
        }
    }

    @Override
    public void onError(Exception e) {
        // Shows the fatal-error text on the existing overlay, which showProgress hides after
        // DELAY_MS. With no overlay on screen the error is not displayed.
        if (isProgressShowing()) {
            showErrorMessage(R.string.progress_message_label_fatalerror);
        }
    }

    /**
     * 指定のタイトルを設定します。
     *
     * @param resId タイトルのリソースID
     */
    @Override
    public void setTitle(int resId) {
        // Besides setting the window title, the text is copied into titleTextView in the custom
        // header when that view exists.
        super.setTitle(resId);
        TextView tv = (TextView) findActionBarView(R.id.titleTextView);
        if (tv != null) {
            tv.setText(resId);
        }
    }

    /**
     * 指定のタイトルを設定します。
     *
     * @param title タイトル
     */
    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        TextView tv = (TextView) findActionBarView(R.id.titleTextView);
        if (tv != null) {
            tv.setText(title);
        }
    }

    /**
     * Casts the Application to the app's own application class; every logic getter below goes
     * through this cast.
     */
    @Override
    public final RakutenCardApplication getApplication2() {
        return (RakutenCardApplication) getApplication();
    }

    public final RakutenCardApplication getCardApplication() {
        return getApplication2();
    }

    /**
     * アプリ全体のロジックを提供するオブジェクト(LogicProvider を実装するアプリケーション)を取得します。
     */
    public RakutenCardApplication getLogicProvider() {
        // This getter and those that follow forward to the application object. The activity keeps
        // no references of its own, so each call returns whatever the application holds at that
        // moment.
        return getCardApplication();
    }

    /**
     * 起動処理と起動後に表示するページを管理するオブジェクトを取得します。
     */
    public final jp.co.renvelia.card_app.android.views.common.StartupManager getStartupManager() {
        return getCardApplication().getStartupManager();
    }

    @Override
    public final jp.co.renvelia.card_app.android.logic.pushnotification.PushPermissionLogic getPushNotificationLogic() {
        return getCardApplication().getPushNotificationLogic();
    }

    @Override
    public final jp.co.renvelia.card_app.android.logic.authentication.BiometricLogic getAuthStatusLogic() {
        return getCardApplication().getAuthConfigLogic();
    }

    @Override
    public final jp.co.renvelia.card_app.android.logic.authentication.AuthenticationLogic getAuthenticationLogic() {
        return getCardApplication().getAuthenticationLogic();
    }

    @Override
    public final jp.co.renvelia.card_app.android.logic.raldevex.cloud.RaldeVexLogic getHouseholdCloudLogic() {
        return getCardApplication().getRaldeVexCloudLogic();
    }

    @Override
    public final jp.co.renvelia.card_app.android.logic.raldevex.cloud.FavoriteListSync getHouseholdCloudRecord() {
        return getCardApplication().getHouseholdCloudSyncLogic();
    }

    @Override
    public final jp.co.renvelia.card_app.android.logic.raldevex.cloud.RaldeVexCloudManager getHouseholdCloudSync() {
        return getCardApplication().getHouseholdCloudInfoLogic();
    }

    @Override
    public final jp.co.renvelia.card_app.android.logic.MiteVanLogic getUserLogic() {
        return getCardApplication().getStatementLogic();
    }

    @Override
    public final jp.co.renvelia.card_app.android.logic.AppStartLogic getGeneralLogic() {
        return getCardApplication().getRaldeVexLogic();
    }

    @Override
    public final jp.co.renvelia.card_app.android.logic.DataSyncLogic getPrivacyPolicyLogic() {
        return getCardApplication().getDataSyncLogic();
    }

    public final jp.co.renvelia.card_app.android.logic.privacypolicy.PrivacyPolicyLogic getPrivacyPolicy() {
        return getCardApplication().getPrivacyPolicyLogic();
    }

    @Override
    public final jp.co.renvelia.card_app.android.logic.banner.BannerLogic getBannerLogic() {
        return getCardApplication().getBannerLogic();
    }

    public final jp.co.renvelia.card_app.android.logic.revolving.RevolvingLogic2 getRevolvingLogic() {
        return getCardApplication().getRevolvingDataLogic();
    }

    @Override
    public final jp.co.renvelia.card_app.android.logic.DeepLinkLogic getSessionLogic() {
        return getCardApplication().getDeepLinkLogic();
    }

    @Override
    public final jp.co.renvelia.card_app.android.logic.cashadvance.CashAdvanceLogic getCashAdvanceLogic() {
        return getCardApplication().getCashAdvanceLogic();
    }

    @Override
    public jp.co.renvelia.card_app.android.logic.MenuScreenLogic getStatementLogic() {
        return getCardApplication().getSettingsLogic();
    }

    @Override
    public final jp.co.renvelia.card_app.android.logic.card.CardLogic getCardLogic() {
        return getCardApplication().getCardLogic();
    }

    @Override
    public final jp.co.renvelia.card_app.android.logic.RaldeVexListLogic getFeatureLogic() {
        return getCardApplication().getRaldeVexListLogic();
    }

    @Override
    public final jp.co.renvelia.card_app.android.logic.enaviregistration.BelriFenRegistrationLogic getBelrifenRegistrationLogic() {
        return getCardApplication().getBelrifenRegistrationLogic();
    }

    @Override
    public final jp.co.renvelia.card_app.android.logic.mynupoint.MynupointLogic getMyNupointLogic() {
        return getCardApplication().getMyNuPointLogic();
    }

    @Override
    public final jp.co.renvelia.card_app.android.logic.mission.MissionStartupHandler getMissionLogic() {
        return getCardApplication().getMissionLogic();
    }

    @Override
    public final jp.co.renvelia.card_app.android.logic.storepoint.StorePointLogic getStorePointLogic() {
        return getCardApplication().getStorePointLogic();
    }

    protected final jp.co.renvelia.card_app.android.services.inappmessaging.InAppMessagingService getInAppMessaging() {
        return getCardApplication().getInAppMessagingService();
    }

    protected final jp.co.renvelia.card_app.android.logic.datamigration.LegacyDataMigrator getDataMigration() {
        return getCardApplication().getDataMigrationHelper();
    }

    @Override
    public final jp.co.renvelia.card_app.android.logic.app_home.AppHomeLogic getAppHomeLogic() {
        return getCardApplication().getAppHomeLogic();
    }

    @Override
    public final jp.co.renvelia.card_app.android.logic.app_home.AppHomeDataLogic getAppHomeState() {
        return getCardApplication().getAppHomeStateLogic();
    }

    public final jp.co.renvelia.card_app.android.logic.announcementtool.AnnouncementToolLogic getAnnouncementTool() {
        return getCardApplication().getAnnouncementToolLogic();
    }

    public final jp.co.renvelia.card_app.android.logic.errorInformation.ErrorInformationLogic getErrorInformation() {
        return getCardApplication().getErrorInformationLogic();
    }

    public final jp.co.renvelia.card_app.android.logic.raldevex.cloud.CategoryLogic getHouseholdCloudData() {
        return getCardApplication().getHouseholdCloudLogic();
    }

    public final jp.co.renvelia.card_app.android.logic.raldevex.cloud.CategoryDefaultLogic getHouseholdPlan() {
        return getCardApplication().getCategoryDefaultLogic();
    }

    public final jp.co.renvelia.card_app.android.logic.revolving.RevolvingLogic getRevolvingLogic2() {
        return getCardApplication().getRevolvingLogic();
    }

    public final jp.co.renvelia.card_app.android.logic.raldevex.cloud.RaldeVexGraphLogic getHouseholdSync() {
        return getCardApplication().getRaldeVexGraphLogic();
    }

    public final jp.co.renvelia.card_app.android.logic.raldevex.cloud.HouseholdBillingLogic getHouseholdBilling() {
        return getCardApplication().getHouseholdBillingLogic();
    }

    public final jp.co.renvelia.card_app.android.logic.advertisementpoint.AdvertisementPointLogic getAdvertisementPoint() {
        return getCardApplication().getAdvertisementPointLogic();
    }

    protected final jp.co.renvelia.card_app.android.services.analytics.ratservice.RatService getRatService() {
        return getCardApplication().getRatService();
    }

    protected final jp.co.renvelia.card_app.android.services.analytics.firebaseservice.FirebaseAnalyticsTracker getFirebaseService() {
        return getCardApplication().getFirebaseAnalyticsTracker();
    }

    /**
     * DialogListener を登録し、参照用のキーを発行します。
     *
     * @return 登録したキー
     */
    public int registerDialogListener(DialogInterface.OnClickListener listener) {
        // The pre-increment makes the first key 1 and never reuses a key, even after removal.
        // Listeners stay in the static registry, across screens, until removeDialogListener is
        // called.
        final int key = ++dialogIdCounter;
        dialogListeners.append(key, listener);
        return key;
    }

    /**
     * ステートレス DialogListener を解除します。
     *
     * @param key 解除したい ID
     */
    public void removeDialogListener(int key) {
        dialogListeners.remove(key);
    }

    /**
     * Unknown or already removed keys are ignored, so a click on a dialog whose listener was
     * removed does nothing.
     */
    public void dispatchDialogClick(int key, DialogInterface dialog, int buttonId) {
        DialogInterface.OnClickListener listener = dialogListeners.get(key);
        if (listener != null) {
            listener.onClick(dialog, buttonId);
        }
    }

    /**
     * パラメータ付きダイアログのリスナーを登録します。
     */
    public void addDialogParams(DialogUtils.DialogParams params) {
        // Queued under the concrete class, so only an instance of the same subclass shows these
        // params, at its next onResume.
        List<DialogUtils.DialogParams> list = dialogListenersByClass.get(getClass());
        if (list == null) {
            list = new ArrayList<>();
            dialogListenersByClass.put(getClass(), list);
        }
        list.add(params);
    }

    /**
     * 処理中表示中の場合、メッセージを表示して一定時間後に処理中表示を閉じ、
     * 終了処理を実行します。
     *
     * @param prompt       画面に表示する文字列（リソースID）、0の場合は変更しない
     * @param cleanupTasks 処理終了後の終了処理のタスク
     */
    public void showProgress(int prompt, Runnable cleanupTasks) {
        // Without a visible overlay nothing happens, and cleanupTasks is never run either.
        // Otherwise the message changes unless prompt is 0, and after DELAY_MS the overlay is
        // hidden before cleanupTasks runs.
        if (isProgressShowing()) {
            // すでに表示されている
            if (prompt != 0) {
                getProgressOverlay().setProgressMessage(prompt);
            }
            DelayedTask.scheduleDelayed(DELAY_MS, new ArgsTask(cleanupTasks) {
                @Override
                public void execute(Object[] args) {
                    // 表示終了処理
                    hideProgressOverlay();

                    Runnable cleanupTasks = (Runnable) args[0];

                    if (cleanupTasks != null) {
                        cleanupTasks.run();
                    }
                }
            });
        }
    }

    /**
     * 処理中表示をオーバレイ表示します。
     */
    public void showProgressOverlay() {
        showProgressOverlay(null);
    }

    /**
     * 処理中表示をオーバレイ表示します。
     * コンテンツ入力やアクションを防ぎます。
     *
     * @param runnable setCancelButtonHandlerによるハンドラの登録
     */
    public void showProgressOverlay(Runnable runnable) {
        // The cancel handler is set even when an overlay is already up, so a second call can
        // replace it without adding another overlay.
        if (runnable != null) {
            getProgressOverlay().setCancelButtonHandler(runnable);
        }
        if (isProgressShowing()) {
            return;
        }

        Window window = this.getWindow();
        ViewGroup content = window.getDecorView().findViewById(android.R.id.content);
        // The overlay is added on top of the content view, so touches never reach the screen
        // underneath.
        content.addView(getProgressOverlay());

        ActionBar actionBar = getSupportActionBar();
        if (actionBar == null) {
            return;
        }
        ViewGroup customView = (ViewGroup) actionBar.getCustomView();
        if (customView == null) {
            return;
        }
        // 画面上部のナビゲーション表示を無効化
        View view = new View(this);
        // A clickable scrim over the header swallows taps, so the header buttons cannot navigate
        // while work is in progress. hideProgressOverlay removes it as the last child of the
        // custom view.
        view.setBackgroundResource(R.color.scrim);
        view.setClickable(true);
        customView.addView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public ProgressView getProgressOverlay() {
        if (progressOverlay == null) {
            progressOverlay = new ProgressView(this);
        }
        return progressOverlay;
    }

    /**
     * 処理中のオーバレイ表示を解除します。
     */
    public void hideProgressOverlay() {
        // When nothing is showing, the cached view is still dropped, so the next show starts from
        // a new view and any cancel handler set on the old one is discarded.
        if (!isProgressShowing()) {
            progressOverlay = null;
            return;
        }

        // オーバレイ除去
        Window window = getWindow();
        ViewGroup content = window.getDecorView().findViewById(android.R.id.content);
        content.removeView(getProgressOverlay());

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewGroup customView = (ViewGroup) actionBar.getCustomView();
            if (customView != null) {
                // Relies on the scrim added by showProgressOverlay still being the last child of
                // the header, so nothing else should be added to the header while the overlay is
                // up.
                customView.removeViewAt(customView.getChildCount() - 1);
            }
        }
        progressOverlay = null;
    }

    /**
     * 処理中状態になっているかを取得します。
     *
     * @return true：処理中状態である / false：処理中状態ではない
     */
    public boolean isProgressShowing() {
        // Showing means attached to a parent, not merely created; a view obtained through
        // getProgressOverlay alone does not count.
        return progressOverlay != null && progressOverlay.getParent() != null;
    }

    /**
     * 進捗表示と共にエラーメッセージを表示します。
     *
     * @param prompt       画面に表示する文字列（リソースID）
     */
    public void showErrorMessage(int prompt) {
        // With no overlay on screen the message is not shown at all, because showProgress does
        // nothing in that case.
        showProgress(prompt, null);
    }

    /**
     * 画面遷移防止用のタイマーが満了しているかを確認します。
     *
     * @return true 満了している場合
     */
    public boolean isTimedOut() {
        // Uses the same static throttle and update policy as canNavigate.
        return preventStartActivityTimer.checkTimeout(Throttle.UpdatePolicy.IF_TIMEOUT);
    }

    /**
     * 画面遷移防止用のタイマーをリセットします。
     */
    public void resetTimer() {
        preventStartActivityTimer.reset();
    }

    public boolean isActive() {
        return !stateSaved;
    }

    public void setLoadingState(boolean state) {
        // The flag is stored on the general logic rather than on the activity, and
        // onActivityResult sets it to false on every result.
        getGeneralLogic().setResumeRequired(state);
    }

    public String getAnalyticsPattern(AnalyticsConstants.AnalyticsEvent3 event) {
        // Example: a remote value of null or "" gives "pattern_a", and "pattern_b" is returned
        // unchanged.
        String pattern = getAnalyticsValue(event);
        pattern = StringUtils.isNullOrEmpty(pattern) ? PATTERN_A : pattern;
        return pattern;
    }

    public String getAnalyticsValue(AnalyticsConstants.AnalyticsEvent3 event) {
        // Any exception from the lookup or from the replace yields null. Each literal backslash
        // followed by n in the remote value becomes a real line break.
        try {
            return getFirebaseService().getRemoteConfigValue(
                    event).replace("\\n", "\n");
        } catch (Exception e) {
            return null;
        }
    }

    public void logAnalyticsEvent(AnalyticsConstants.AnalyticsEvent2 ga4, AnalyticsConstants.AnalyticsCategory bo) {
        // The same event goes to both services: getRatService() receives the enum itself, and the
        // Firebase tracker receives its string value.
        getRatService().logEvent(ga4, bo);

        FirebaseAnalyticsTracker firebaseService = getFirebaseService();
        firebaseService.trackEvent(ga4.getValue(), bo);
    }

    public void trackScreen(String pageName, AnalyticsConstants.AnalyticsCategory category) {
        // Page views are logged to both services with the same name and category.
        getRatService().logPageView(pageName, category);

        FirebaseAnalyticsTracker firebaseService = getFirebaseService();
        firebaseService.logPageView(pageName, category);
    }

    /**
     * パーミッション要求結果の通知先を設定します。
     *
     * @param listener 通知先
     */
    public void setPermissionListener(PermissionRequester listener) {
        this.permissionListener = listener;
    }

    public String getSharedValue() {
        return sharedValue;
    }

    public void setSharedValue(String value) {
        sharedValue = value;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Results go only to the listener set by setPermissionListener; with none set they are
        // dropped.
        if (permissionListener != null) {
            permissionListener.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    protected void setAppScreen(AppScreen commonLogic) {
        // Only stored here; onResume hands it to the general logic as the home screen each time
        // this screen resumes.
        this.commonLogic = commonLogic;
    }

    /**
     * プッシュ通知の許可を求めるダイアログを必要な場合に表示します。
     */
    public void showPushPermissionDialog() {
        // The flag is cleared before the dialog appears, so the event observer and onResume
        // together still show it only once per time the flag is set. Declining does nothing
        // further.
        if (getPushNotificationLogic().getShouldShowApproval()
                && !getPushNotificationLogic().isPermissionGranted()) {
            getPushNotificationLogic().setShouldShowApproval(false);
            DialogUtils.showOptionsDialog(
                    this,
                    R.string.dialog_message_title_app110,
                    getString(R.string.dialog_message_body_app110),
                    false,
                    false,
                    new DialogUtils.DialogAction2(R.string.common_permission_no, new Object[0]) {
                        @Override
                        public void perform(DialogInterface dialog, Object[] args) {
                            // 何もしない
                        }
                    },
                    new DialogUtils.DialogAction2(R.string.common_ok, new Object[0]) {
                        @Override
                        public void perform(DialogInterface dialog, Object[] args) {
                            getPushNotificationLogic().requestRegisterPushPermission2(true, true, getPushNotificationLogic());
                        }
                    });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LogFacade.verboseTagged(TAG,
                getClass().getSimpleName() + "#onCreate()");
        // Order matters. The transition extras must be read before setupButtons, which checks
        // prevActivityTitle and transitionType. The header must exist before the button getters
        // can find their views.
        super.onCreate(savedInstanceState);
        readTransitionExtras(getIntent());
        setupHeader();
        setupButtons();
    }

    @Override
    protected void onResume() {
        LogFacade.verboseTagged(TAG,
                getClass().getSimpleName() + "#onResume()");
        super.onResume();
        // Each resume clears the pending logout, marks the state as live and clears the
        // post-authentication destination before any observer or dialog work runs.
        getGeneralLogic().setPendingLogout(false);

        stateSaved = false;

        resetAuthentication();

        EventBus.getInstance().addObserver(
                "PUSH_PERMISSION_APPROVAL_SHOULD_SHOWN_NOTIFICATION", pushPermissionListener);
        showPushPermissionDialog();

        if (commonLogic != null) {
            getGeneralLogic().setHomeScreen(commonLogic);
        }

        // パラメータ付きダイアログのリスナーを呼び出します。
        List<DialogUtils.DialogParams> list = dialogListenersByClass.get(getClass());
        if (list != null) {
            // 逆順で走査して、表示できたダイアログ情報をリストから除去します。
            for (int i = list.size() - 1; 0 <= i; --i) {
                // Walking backwards lets list.remove(i) drop shown entries without shifting the
                // ones not yet visited. Entries that could not be shown stay queued for a later
                // resume.
                DialogUtils.DialogParams params = list.get(i);
                if (DialogUtils.CustomDialogFragment.showFromParams(params)) {
                    list.remove(i);
                }
            }
            // ダイアログ情報を失ったクラスをマップからも除去します。
            if (list.isEmpty()) {
                // Removing the empty list stops the static map from keeping a key for every class
                // that ever queued a dialog.
                dialogListenersByClass.remove(getClass());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogFacade.verboseTagged(TAG,
                getClass().getSimpleName() + "#" + "onActivityResult()");
        // These flags are cleared for every result, including results that only pass through on a
        // pop-to chain.
        getCardApplication().getAppState().setWaitingForResult(false);

        setLoadingState(false);
        super.onActivityResult(requestCode, resultCode, data);
        // Only the second-password request with RESULT_OK continues into the barcode flow; a
        // cancelled or failed entry stops here.
        if ((requestCode == SECOND_PASSWORD_REQUEST) && (resultCode == RESULT_OK)) {
            openBarcodeScreen();
        }

        // 戻り先が自画面でない場合は結果を引き継いで終了する
        if (shouldFinishForPopTo(data)) {
            // Forwards the same result code and data, so the next screen down makes the same
            // decision. super.finish skips animation, so only the screen that started the pop
            // animates.
            setResult(resultCode, data);
            super.finish();
        }
    }

    @Override
    protected void onPause() {
        LogFacade.verboseTagged(TAG,
                getClass().getSimpleName() + "#" + "onPause()");
        // Pairs with the registration in onResume, so a paused screen never shows the push dialog
        // in response to the event.
        EventBus.getInstance().removeObserver(
                "PUSH_PERMISSION_APPROVAL_SHOULD_SHOWN_NOTIFICATION", pushPermissionListener);
        super.onPause();
    }

    @Override
    protected void onRestart() {
        LogFacade.verboseTagged(TAG,
                getClass().getSimpleName() + "#" + "onRestart()");
        super.onRestart();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        stateSaved = false;
    }

    /**
     * アクティビティ状態の保存を行います。
     *
     * @param outState Bundle ActivityBundle
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        stateSaved = true;
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressed() {
        // Progressオーバーレイが表示されていない時だけ
        if (!isProgressShowing()) {
            // Back is ignored while the overlay is attached. Otherwise the screen finishes with
            // its exit transition without setting a result.
            finishWithTransition();
        }
    }

    @Override
    public void onBarcodeScreenClosed(boolean isCancelled) {
        // Cancels the stored task whether or not the user cancelled the barcode screen.
        if (asyncTask != null) {
            asyncTask.cancel(true);
            asyncTask = null;
        }
    }

    /**
     * バックグラウンドでタスク処理を行います。
     */
    protected final void runInBackground(final Runnable runnable) {
        // Exceptions from the Runnable are logged and swallowed, so callers get no failure signal.
        // The thread is added to the set before start, so its own removal in finally cannot run
        // first.
        Thread thread = new Thread(new ArgsTask(runnable) {
            @Override
            public void execute(Object[] args) {
                try {
                    Runnable runnable = (Runnable) args[0];
                    runnable.run();
                } catch (Exception e) {
                    LogFacade.errorTaggedThrowable(TAG,
                            e, "Unhandled exception:");
                } finally {
                    synchronized (runningThreads) {
                        runningThreads.remove(Thread.currentThread());
                    }
                }
            }
        });
        synchronized (runningThreads) {
            runningThreads.add(thread);
        }
        thread.start();
    }

    /**
     * 認証後に遷移する画面の設定をリセットします。
     */
    protected void resetAuthentication() {
        // Clears the destination that SecondPasswordCallback sets; called on every resume.
        getAuthenticationLogic().setNextScreen(null);
    }

    protected int getHeaderLayoutRes() {
        // Subclasses return 0 or a negative id to hide the action bar. A positive layout must
        // contain the ids that the header getters look up.
        return R.layout.activity_base_header_sp;
    }

    protected int getHeaderBackgroundRes() {
        return R.drawable.common_background_header_border;
    }

    /**
     * The overlay is shown and hidden within the same call, so it is not left up while the barcode
     * task runs. When authentication is not in progress, the request is only recorded, for
     * handlePendingResult to handle later.
     */
    public void checkBarcodeAfterRevolving() {
        showProgressOverlay();
        if (getAuthenticationLogic().isInProgress()) {
            openBarcodeScreen();
        } else {
            barcodePending = true;
        }
        hideProgressOverlay();
    }

    public boolean handlePendingResult(int requestCode, int resultCode) {
        // The pending flag is cleared on the first call after it is set, even when the codes do
        // not match. Only request code PENDING_BARCODE_REQUEST with RESULT_OK reopens the barcode
        // flow and returns true.
        if (barcodePending) {
            barcodePending = false;
            if (requestCode == PENDING_BARCODE_REQUEST && resultCode == RESULT_OK) {
                openBarcodeScreen();
                hideProgressOverlay();
                return true;
            }
        }
        return false;
    }

    // ----------------------------------------------------------------------------
    /** 各画面が呼ぶ名前での共通処理 */
    // ----------------------------------------------------------------------------

    /** 処理中のオーバレイ表示を解除します。 */
    public void hideProgress() {
        // Each method in this section is another name for one core method and delegates to it
        // directly, so behaviour changes belong in the core method.
        hideProgressOverlay();
    }

    public void hideLoading() {
        hideProgressOverlay();
    }

    public void dismissProgress() {
        hideProgressOverlay();
    }

    public void hideProgressDialog() {
        hideProgressOverlay();
    }

    /** 処理中表示をオーバレイ表示します。 */
    protected void showProgress() {
        showProgressOverlay();
    }

    /** 処理中表示をオーバレイ表示します。 */
    public void showLoading() {
        showProgressOverlay();
    }

    public void startProcessing() {
        showProgressOverlay();
    }

    /** スタックを空にして指定の画面を起動します。 */
    public void startActivityWithTransition(Class<?> act, TransitionType transition) {
        // Every alias in this group replaces the whole task through startRootActivity rather than
        // pushing a screen.
        startRootActivity(act, transition);
    }

    public void transitionTo(Class<?> act, TransitionType transition) {
        startRootActivity(act, transition);
    }

    public void startScreenWithTransition(Class<?> act, TransitionType transition) {
        startRootActivity(act, transition);
    }

    public void openActivityWithTransition(Class<?> act, TransitionType transition) {
        startRootActivity(act, transition);
    }

    public void navigateTo(Class<?> act, TransitionType transition) {
        startRootActivity(act, transition);
    }

    public void returnToScreen(Class<?> act, TransitionType transition) {
        startRootActivity(act, transition);
    }

    public void startScreenWithCallback(Class<?> act, TransitionType transition) {
        startRootActivity(act, transition);
    }

    public void startScreen(Class<?> act, TransitionType transition) {
        startRootActivity(act, transition);
    }

    /** 指定の画面まで戻ります。 */
    public void returnToScreen(Class<? extends BaseActivity> act) {
        // Unlike the two-argument returnToScreen, which starts a new root, this overload pops back
        // through the existing stack.
        popToActivity(act);
    }

    /** 次の画面に遷移(右からのアニメーション)します。 */
    public void startScreen(Class<?> act) {
        // Unlike startScreen(act, transition), which clears the task, this one-argument overload
        // pushes onto the stack.
        pushActivity(act);
    }

    public void launchActivity(Class<?> act) {
        pushActivity(act);
    }

    public void navigateTo(Class<?> act) {
        // Unlike navigateTo(act, transition), which clears the task, this overload pushes from the
        // right.
        pushActivity(act);
    }

    public void showScreen(Class<?> act) {
        pushActivity(act);
    }

    /**
     * The for-result aliases all push from the right with the caller's request code.
     */
    public void startScreenForResult(Class<?> act, int requestCode) {
        pushActivityForResult(act, requestCode);
    }

    public void launchForResult(Class<?> act, int requestCode) {
        pushActivityForResult(act, requestCode);
    }

    public void startForResult(Class<?> act, int requestCode) {
        pushActivityForResult(act, requestCode);
    }

    public void openScreenForResult(Class<?> act, int requestCode) {
        pushActivityForResult(act, requestCode);
    }

    /** トランジション付きで画面を閉じます。 */
    public void closeScreen() {
        // The close aliases finish without setting a result, using the exit transition recorded
        // for this screen.
        finishWithTransition();
    }

    public void finishScreen() {
        finishWithTransition();
    }

    public void goBack() {
        finishWithTransition();
    }

    /** 外部ブラウザでURLを開きます。 */
    public void openExternalUrl(String url) {
        openExternalBrowser(url);
    }

    /** ヘッダーの表示を切り替えます。 */
    public void setHeaderVisibility(int visibility) {
        setActionBarVisibility(visibility);
    }

    /** ヘッダー左ボタン */
    public void setBackButtonText(int resId) {
        setLeftButtonText(resId);
    }

    public void setBackButtonText(CharSequence text) {
        // Unlike the int overload, this one also makes the left button visible.
        setTextAndShow(getLeftButton(), text);
    }

    public void setBackButtonLabel(int resId) {
        setLeftButtonText(resId);
    }

    public void setHeaderLeftButtonText(int resId) {
        setLeftButtonText(resId);
    }

    /** 取消ボタンの文言。暗証番号の入力画面は左ボタンを隠すため、右ボタンに表示します。 */
    public void setCancelButtonLabel(int resId) {
        setRightButtonText(resId);
    }

    public void setBackButtonVisibility(int visibility) {
        setLeftButtonsVisibility(visibility);
    }

    public void setLeftButtonVisibility(int visibility) {
        setLeftButtonsVisibility(visibility);
    }

    public void setHeaderLeftButtonVisibility(int visibility) {
        setLeftButtonsVisibility(visibility);
    }

    /** ヘッダー右ボタン */
    public void setRightButtonEnabled(boolean enable) {
        // The right-button aliases for enabled state, text and visibility delegate to the
        // right-button methods; the enabled and visibility methods also cover the image button.
        setRightButtonsEnabled(enable);
    }

    public void setHeaderRightButtonEnabled(boolean enable) {
        setRightButtonsEnabled(enable);
    }

    public void setNextButtonEnabled(boolean enable) {
        setRightButtonsEnabled(enable);
    }

    public void setHeaderRightButtonText(int resId) {
        setRightButtonText(resId);
    }

    public void setNextButtonText(int resId) {
        setRightButtonText(resId);
    }

    public void setNextButtonLabel(int resId) {
        setRightButtonText(resId);
    }

    public void setRightButtonVisibility(int visibility) {
        setRightButtonsVisibility(visibility);
    }

    public void setNextButtonVisibility(int visibility) {
        setRightButtonsVisibility(visibility);
    }

    public void setActionButtonVisibility(int visibility) {
        setRightButtonsVisibility(visibility);
    }

    public void setHeaderRightButtonVisibility(int visibility) {
        setRightButtonsVisibility(visibility);
    }

    /** 画面表示を解析(RAT と Firebase)へ送ります。 */
    public void trackScreen(AnalyticsConstants.AnalyticsEvent event, AnalyticsConstants.AnalyticsCategory category) {
        // Converts the event to its string value and reuses the page-view path to both services.
        trackScreen(event.getValue(), category);
    }

    public void sendScreenAnalytics(AnalyticsConstants.AnalyticsEvent event, AnalyticsConstants.AnalyticsCategory category) {
        trackScreen(event.getValue(), category);
    }

    public void sendScreenView(AnalyticsConstants.AnalyticsEvent event, AnalyticsConstants.AnalyticsCategory category) {
        trackScreen(event.getValue(), category);
    }

    public void trackPageView(AnalyticsConstants.AnalyticsEvent event, AnalyticsConstants.AnalyticsCategory category) {
        trackScreen(event.getValue(), category);
    }

    /** 操作イベントを解析(RAT と Firebase)へ送ります。 */
    public void trackEvent(AnalyticsConstants.AnalyticsEvent event, AnalyticsConstants.AnalyticsCategory category) {
        // An AnalyticsEvent goes to trackEvent on both services, while an AnalyticsEvent2 goes
        // through logAnalyticsEvent and getRatService().logEvent. The overload chosen depends on
        // the static type of the argument.
        getRatService().trackEvent(event.getValue(), category);
        getFirebaseService().trackEvent(event.getValue(), category);
    }

    public void trackEvent(AnalyticsConstants.AnalyticsEvent2 event, AnalyticsConstants.AnalyticsCategory category) {
        logAnalyticsEvent(event, category);
    }

    public void sendAnalytics(AnalyticsConstants.AnalyticsEvent event, AnalyticsConstants.AnalyticsCategory category) {
        // Alias of trackEvent for AnalyticsEvent, so it takes the trackEvent path on both
        // services.
        trackEvent(event, category);
    }

    public void sendAnalyticsEvent(AnalyticsConstants.AnalyticsEvent event, AnalyticsConstants.AnalyticsCategory category) {
        trackEvent(event, category);
    }

    public void sendAnalyticsEvent(AnalyticsConstants.AnalyticsEvent2 event, AnalyticsConstants.AnalyticsCategory category) {
        logAnalyticsEvent(event, category);
    }

    /** 認証ロジック(ログイン状態・ログイン後の遷移先)。 */
    public final jp.co.renvelia.card_app.android.logic.authentication.AuthenticationLogic getAuthManager() {
        return getAuthenticationLogic();
    }

    public final jp.co.renvelia.card_app.android.logic.mynupoint.MynupointLogic getMynuPointLogic() {
        return getMyNupointLogic();
    }

    /** ソフトキーボードの表示・非表示に使う InputMethodManager。 */
    public android.view.inputmethod.InputMethodManager getInputMethodManager() {
        // Looked up from the system each call; nothing is cached on the activity.
        return (android.view.inputmethod.InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
    }

    /** URL を外部ブラウザで開きます。 */
    public void openUrl(String url) {
        openExternalBrowser(url);
    }

    /** 上部のバー(アクションバー)の表示を切り替えます。 */
    public void setTopBarVisibility(int visibility) {
        setActionBarVisibility(visibility);
    }

    /**
     * 下部のバーの表示を切り替えます。タブ画面以外の画面は下部のバーを持たないため、表示は変わりません。
     */
    public void setFooterVisibility(int visibility) {
    }
}
