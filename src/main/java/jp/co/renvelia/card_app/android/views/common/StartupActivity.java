/*
 * Runs app startup. It first shows a permission layout and starts a deep link helper, which can
 * reveal an open button. On reset it shows the splash and hands the intent to the startup manager,
 * whose result arrives in onDataEvent. That result either picks the start page for push, shortcut,
 * widget, message or statement launches, opens a push redirect URL, or shows an error dialog.
 * Launcher intents that carry data first query Firebase Dynamic Links. Moves to the next screen
 * wait out the rest of a one-second splash and pass through the app lock screen when it is
 * enabled.
 */
package jp.co.renvelia.card_app.android.views.common;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

import java.util.Date;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.renvelia.card_app.android.common.utils.DelayedTask;
import jp.co.renvelia.card_app.android.common.utils.DialogUtils;
import jp.co.renvelia.card_app.android.common.utils.PackageUtils;
import jp.co.renvelia.card_app.android.data.ValidationResult;
import jp.co.renvelia.card_app.android.logic.StartupListener;
import jp.co.renvelia.card_app.android.logic.common.AppScreen;
import jp.co.renvelia.card_app.android.logic.pushnotification.PushPermissionLogic;
import jp.co.renvelia.card_app.android.services.analytics.Analytics;
import jp.co.renvelia.card_app.android.views.base.BaseActivity;
import jp.co.renvelia.card_app.android.views.sp.authentication.applicationlock.ApplicationLockSpActivity;

/**
 * アプリのスタートアップアクティビティ.
 */
public class StartupActivity extends BaseActivity
        implements View.OnClickListener,
        StartupListener,
        DeepLinkHelper.DeepLinkListener,
        OnSuccessListener<PendingDynamicLinkData>,
        OnFailureListener {
    /*------------------------------------------------------------*
     * メンバ定数
     *------------------------------------------------------------*/

    /** スプラッシュ表示時間. **/
    private static final long SPLASH_DELAY_MS = 1000L;

    /** ログ出力タグ. **/
    public static final String TAG = StartupActivity.class.getSimpleName();

    /*------------------------------------------------------------*
     * メンバグローバル変数
     *------------------------------------------------------------*/
    /**
     * OnStopにて処理を制御するためのフラグ
     */
    private boolean finishOnStop = false;

    /*------------------------------------------------------------*
     * メンバ変数
     *------------------------------------------------------------*/
    /** スタートアップ開始日時. **/
    private Date startTime = null;

    /*------------------------------------------------------------*
     * privateメソッド
     *------------------------------------------------------------*/

    /**
     * dynamic link からランチデータプロセス.
     */
    private void fetchDynamicLink() {
        // Passing the activity as the first argument scopes each listener to it, so the Tasks API
        // removes them when the activity stops.
        FirebaseDynamicLinks.getInstance().getDynamicLink(getIntent()).addOnSuccessListener(this, this)
                .addOnFailureListener(this, this);
    }

    /**
     * ホーム画面のディープリンクの有無.
     *
     * @return getIntent() が null 以外 Intent.CATEGORY_LAUNCHER が含まれる場合 getIntent().getData() は
     * null 以外の場合、true を戻り
     */
    private boolean hasLauncherLink() {
        // Only an intent with the launcher category that also carries data passes; a launch
        // without data skips the dynamic link query.
        return (
                (getIntent() != null)
                        && getIntent().hasCategory(Intent.CATEGORY_LAUNCHER)
                        && (getIntent().getData() != null)
        );
    }

    /**
     * 次画面へ遷移.
     */
    private void proceedToNextScreen() {
        if (getStartupManager().isAppLockEnabled()) {
            if (ApplicationLockSpActivity.isShown()) {
                finishWithTransition();
            } else {
                startRootActivity(ApplicationLockSpActivity.class, TransitionType.FADE);
            }
        } else {
            SecurityGate.open(this);
        }
    }

    /**
     * スプラッシュ表示時間経過後に次画面へ遷移.
     */
    private void proceedAfterDelay() {
        Date now = new Date();
        // The delay is what is left of one second since showSplash set startTime. For example, a
        // start at 5000 ms with now at 5400 ms schedules the move after 600 ms. startTime must
        // already be set, which showSplash does.
        long remainingDelay = (startTime.getTime() + SPLASH_DELAY_MS) - now.getTime();
        DelayedTask.scheduleDelayed(remainingDelay, new Runnable() {
            @Override
            public void run() {
                proceedToNextScreen();
            }
        });
    }
	
	/**
     * URLをブラウザで開け.
     *
     * @param url 開くURL
     */
    public void openUrl(String url) {
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // If no activity can handle the URL, startActivity throws ActivityNotFoundException, which
        // handleDynamicLinkData catches to fall back.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i, null);
    }

    /**
     * ダイナミック・リンク・データ処理.
     *
     * @param dynamicLinkData dynamicLinkData
     */
    private void handleDynamicLinkData(PendingDynamicLinkData dynamicLinkData) {
        Uri deepLink = dynamicLinkData.getLink();
        String playStoreUrl = null;
        if (deepLink != null) {
            playStoreUrl = deepLink.getQueryParameter("playstore");
        }
        String webUrl = null;
        if (deepLink != null) {
            webUrl = deepLink.getQueryParameter("link");
        }

        // ディープリンクにwebURLとPlayStoreのURL両方設定されている場合、
        // webURLを開き、開けない場合はPlayStoreのURLを開きます。
        // それ以外の場合、ディープリンクのURLを表示します。
        if (webUrl == null || playStoreUrl == null) {
            openExternalBrowser(
                    String.valueOf(deepLink)
            );
            finishWithTransition();

        } else {
            try {
                openUrl(webUrl);
                finishWithTransition();
            } catch (ActivityNotFoundException e) {
                // The play store URL opens only when no app can handle the web URL; either way
                // this activity then finishes.
                openUrl(playStoreUrl);
                finishWithTransition();
            }
        }
    }

    /**
     * Show splash screen.
     */
    private void showSplash() {
        getAuthenticationLogic().setLoading(false);
        setActionBarVisibility(View.GONE);
        setContentView(R.layout.splash);
        // startTime marks the splash start that proceedAfterDelay measures from. Once it is set,
        // onResume no longer resets the open button.
        startTime = new Date();

        // The startup manager receives this activity as its listener along with the current
        // intent, so its result comes back through the listener callbacks.
        getStartupManager().startup(this, getIntent());

    }

    /**
     * Startup画面表示
     */
    private void showStartupWithPermission() {
        setContentView(R.layout.startup_with_permission);

        setTitle(R.string.app_name);
        setActionBarVisibility(View.GONE);
        setRightButtonsVisibility(View.GONE);

    }

    /**
     * ユーザがこのアプリケーションを開くときに使われたリンクをトラッキング.
     */
    private void recordReferrer() {
        try {
            // An external referrer host is logged, while a missing, empty or internal referrer is
            // logged as this app's package name. Exceptions are swallowed so logging does not
            // interrupt onCreate.
            if ((getReferrer() != null)
                    && (!getReferrer().equals(Uri.EMPTY))
                    && (!PackageUtils.isInternalHost(this, getReferrer().getHost()))) {
                getFirebaseService().logAppReferrer(getReferrer().getHost());
            } else {
                getFirebaseService().logAppReferrer(getPackageName());
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onDataEvent(ValidationResult result) {
        // Branches are tested in order and only the first matching flag is handled. For example, a
        // result flagged both as a shortcut and as a success follows the shortcut branch.
        hideProgressOverlay();

        if (result.isRedirect()) {
            PushPermissionLogic fcmTokenUpdater = getPushNotificationLogic();
            // The redirect proceeds only when push data exists and points at a URL, which is
            // opened externally before this activity finishes.
            if (fcmTokenUpdater.isPushDataPresent() && fcmTokenUpdater.getPushPermissionData().isUrl()) {
                openExternalBrowser(fcmTokenUpdater.getPushPermissionData().getGo2Url());
                finishWithTransition();
            }
        } else if (result.isPushNotification()) {
            if (getPushNotificationLogic().isPushDataPresent() && getPushNotificationLogic().getPushPermissionData() != null) {
                AppScreen page = getPushNotificationLogic().getPushPermissionData().getDestination();
                getStartupManager().setStartPage(page);
                proceedAfterDelay();
            }
        } else if (result.isPushRegistration()) {
            getPushNotificationLogic().showPlayServicesErrorDialog(this);
            // Makes the next onStop finish this activity instead of moving on to another screen.
            finishOnStop = true;
        } else if (result.isShortcut()) {
            AppScreen page = getSessionLogic().getScreen();
            getStartupManager().setStartPage(page);
            proceedAfterDelay();
        } else if (result.isWidget()) {
            AppScreen page = AppScreen.ENAVIMEISAI;
            getStartupManager().setStartPage(page);
            proceedAfterDelay();
        } else if (result.isMessage()) {
            AppScreen page = getMissionLogic().getCurrentNavType();
            getStartupManager().setStartPage(page);
            proceedAfterDelay();
        }  else if (result.isStatement()) {
            getStartupManager().setStartPage(AppScreen.ENAVIMEISAI);
            proceedAfterDelay();
        } else if (result.isSuccess()) {
            // A successful startup from a launcher intent with data first asks Firebase for a
            // dynamic link; onSuccess or onFailure then chooses the next step.
            if (hasLauncherLink()) {
                fetchDynamicLink();
            } else {
                proceedAfterDelay();
            }
        } else {
            // Any other result shows an error dialog whose OK button finishes the activity.
            DialogUtils.showErrorWithButtons(this, result, new DialogUtils.DialogAction2(R.string.common_ok, new Object[0]) {
                @Override
                public void perform(DialogInterface dialog, Object[] options) {
                    finishWithTransition();
                }
            }, null);
        }
    }

    @Override
    public void showDataMigration() {
        ProgressView dialog = getProgressOverlay();
        dialog.setProgressTitle(R.string.data_migration_screen_progress_title_label);
        dialog.setProgressMessage(R.string.data_migration_screen_progress_message_label);
        showProgressOverlay();
    }

    @Override
    public void showOpenButton() {
        // onResume leaves this button hidden and disabled; this callback reveals and enables it.
        Button open_button = (Button) findViewById(R.id.open_button);
        open_button.setVisibility(View.VISIBLE);
        open_button.setEnabled(true);
    }

    @Override
    public void onAppReset() {
        getAppHomeState().clear();
        showSplash();
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        // A failed dynamic link query falls back to the normal delayed move to the next screen.
        proceedAfterDelay();
    }

    @Override
    public void onSuccess(PendingDynamicLinkData dynamicLinkData) {
        Log.d(TAG, "onSuccess: Firebase Dynamic Link Instance Created.");
        // The app lock takes priority over the link, so with the lock on, the dynamic link data is
        // not handled at all.
        if (getStartupManager().isAppLockEnabled()) {
            if (ApplicationLockSpActivity.isShown()) {
                finishWithTransition();
            } else {
                startRootActivity(ApplicationLockSpActivity.class, TransitionType.FADE);
            }
        } else {
            if (dynamicLinkData != null) {
                handleDynamicLinkData(dynamicLinkData);
            } else {
                proceedAfterDelay();
            }
        }
    }

    /**
     * Invoked when a view is clicked.
     *
     * @param v The clicked view.
     */
    @Override
    public void onClick(View v) {
        // Hiding and disabling the button before restarting the helper stops a second tap from
        // starting it again; the helper can reveal the button once more through showOpenButton.
        if (v == findViewById(R.id.open_button)) {
            v.setVisibility(View.GONE);
            v.setEnabled(false);
            DeepLinkHelper.getInstance(this).start(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showStartupWithPermission();
        getFirebaseService().setUserInterfaceStyle(Analytics.ThemeMode.light);
        recordReferrer();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls, such as in hasLauncherLink, fetchDynamicLink and
        // showSplash, use the new intent instead of the one the activity was created with.
        setIntent(intent);
        showStartupWithPermission();
    }
	
	@Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        boolean hadPopup = getStartupManager().isPopupShown();
        super.onResume();
        getStartupManager().setPopupShown(hadPopup);
        // Until the splash screen has been shown, set up the open button.
        if (startTime == null) {
            Button open_button = (Button) findViewById(R.id.open_button);
            open_button.setVisibility(View.GONE);
            open_button.setEnabled(false);
            open_button.setOnClickListener(this);
            DeepLinkHelper.getInstance(this).start(this);
        }


    }

    @Override
    protected void onStop() {
        if (finishOnStop) {
            // The flag is cleared first so a later stop does not finish the activity a second
            // time.
            finishOnStop = false;
            finishWithTransition();
        }
        super.onStop();
    }

}
