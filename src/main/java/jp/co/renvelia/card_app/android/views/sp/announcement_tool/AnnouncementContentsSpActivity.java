/*
 * Shows the current announcement as a non-cancelable dialog over a blank screen and then leaves
 * for the next screen. Each onResume asks the announcement logic for content, and
 * onAnnouncementLoaded either builds the dialog or finishes at once. A link tap whose code needs
 * login runs a session check, then a status request, then opens a web view, an external browser or
 * an auth screen. Every way out records the "display only once" choice, marks the announcement
 * shown for the session and calls finishAndNavigate. Two static flags are shared with the static
 * entry point showIfNeeded and are reset on exit.
 */
package jp.co.renvelia.card_app.android.views.sp.announcement_tool;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import banner.BannerItem;
import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication;
import jp.co.renvelia.card_app.android.common.utils.ImageLoader;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.data.ValidationResult;
import jp.co.renvelia.card_app.android.data.mynupoint.MyNuPointStatus;
import jp.co.renvelia.card_app.android.logic.announcementtool.AnnouncementToolLogic;
import jp.co.renvelia.card_app.android.logic.announcementtool.AnnouncementCallback;
import jp.co.renvelia.card_app.android.logic.authentication.AuthCallback;
import jp.co.renvelia.card_app.android.logic.authentication.AuthenticationCallback;
import jp.co.renvelia.card_app.android.logic.authentication.AuthenticationListener;
import jp.co.renvelia.card_app.android.logic.mynupoint.MynuPointListener;
import jp.co.renvelia.card_app.android.logic.task.LogicTask;
import jp.co.renvelia.card_app.android.services.preferenceservice.AppPreferences;
import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.services.analytics.Analytics;
import jp.co.renvelia.card_app.android.views.base.BaseActivity;
import jp.co.renvelia.card_app.android.views.common.AuthNavigator;
import jp.co.renvelia.card_app.android.views.common.HomeNavigator;
import jp.co.renvelia.card_app.android.views.common.HomeTabSpActivity;
import jp.co.renvelia.card_app.android.views.common.AnnouncementNavigator;
import jp.co.renvelia.card_app.android.views.common.StartupActivity;
import jp.co.renvelia.card_app.android.views.sp.authentication.rialogin.login.LoginSpActivity;
import jp.co.renvelia.card_app.android.views.sp.authentication.rialogin.secoundpassword.SecondPasswordSpActivity;
import jp.co.renvelia.card_app.android.views.sp.mynupoint.MynuPointSecondWebView;

/**
 * Activity for announcement popup.
 */
public class AnnouncementContentsSpActivity extends BaseActivity
                                            implements AnnouncementCallback,
                                                       MynuPointListener,
                                                       AuthenticationCallback,
                                                       AuthCallback,
                                                       AuthenticationListener,
                                                       View.OnClickListener  {
    /**
     * ルートコード：ログイン
     */
    private static final int CODE_ROUTE_LOGIN = 26;
    /**
     * ログイン実施画面へ遷移可能範囲：開始
     */
    private static final int CODE_RANGE_START = 31;
    /**
     * ログイン実施画面へ遷移可能範囲：終了
     */
    private static final int CODE_RANGE_END = 35;
    /**
     * Set by showIfNeeded before the launch and read by isTaskRoot on KitKat and older; static, so
     * it is shared by every instance and cleared only in finishAndNavigate.
     */
    private static boolean launchedFromRedirect;
    /**
     * True from onCreate until finishAndNavigate; isCreated exposes it to other code.
     */
    private static boolean created;

    /**
     * Null until showDialog runs; the exit paths call dismiss on it, so they assume the dialog has
     * been shown.
     */
    private AlertDialog dialog = null;
    /**
     * Holds the session-check task started from the link button until onAuthenticationChecked
     * clears it.
     */
    private LogicTask pendingTask = null;

    private TextView titleView;
    private ImageView announcementImage;
    private TextView bodyView;
    private Button linkButton;
    private View displayOnceCheckbox;
    private View displayOnceLabel;
    private Button okButton;

    /**
     * Copied from the announcement in showDialog and read by the link button; it must hold a
     * decimal integer string for isLoginCode.
     */
    private String destinationCode;
    private String screenTitle;

    /**
     * The checkbox keeps its state as the view's selected flag, and both the box and its label
     * flip it.
     */
    private void toggleDisplayOnce() {
        boolean isChecked = displayOnceCheckbox.isSelected();
        displayOnceCheckbox.setSelected(!isChecked);
    }

    /**
     * Runs from an async callback, so it returns early when the activity is already finishing or
     * destroyed, where showing a dialog would fail.
     */
    private void showDialog() {
        if (isFinishing() || isDestroyed()) {
            return;
        }

        LayoutInflater inflater = LayoutInflater.from(this);
        ViewGroup rootViewGroup = new FrameLayout(this);
        // The throwaway FrameLayout only supplies layout params for inflation; attachToRoot is
        // false, and the view is handed to the dialog instead.
        View announcementContentsDialogView = inflater.inflate(R.layout.announcement_contents_dialog, rootViewGroup, false);

        titleView = (TextView) announcementContentsDialogView.findViewById(R.id.title_textview);
        announcementImage = (ImageView) announcementContentsDialogView.findViewById(R.id.announcement_imageview);
        bodyView = (TextView) announcementContentsDialogView.findViewById(R.id.body_textview);
        linkButton = (Button) announcementContentsDialogView.findViewById(R.id.link_button);
        displayOnceCheckbox = announcementContentsDialogView.findViewById(R.id.display_only_once_checkbox);
        displayOnceLabel = announcementContentsDialogView.findViewById(R.id.display_only_once_textview);
        okButton = (Button) announcementContentsDialogView.findViewById(R.id.ok_button);
        // ClickListener
        linkButton.setOnClickListener(this);
        displayOnceCheckbox.setOnClickListener(this);
        displayOnceLabel.setOnClickListener(this);
        okButton.setOnClickListener(this);

        BannerItem announcement = getAnnouncementTool().getAnnouncement();

        String title = announcement.getTitle();
        String imageURL = announcement.getImage();
        String body = announcement.getBody();
        String linkText = announcement.getLinkText();

        // store for use later if an onClick calls for it.
        screenTitle = title;
        destinationCode = announcement.getDestinationCode();

        // linkTextは存在しないことも
        if (linkText == null) {
            linkText = "";
        }

        // The image view becomes visible only for a non-empty URL; the progress bar is passed to
        // the loader along with it.
        if (!StringUtils.isEmpty(imageURL)) {
            ProgressBar progressBar = (ProgressBar) announcementContentsDialogView.findViewById(R.id.progress_bar);
            ImageLoader.getInstance().load(imageURL, announcementImage, progressBar);
            announcementImage.setVisibility(View.VISIBLE);
        }

        titleView.setText(title);
        bodyView.setText(toSpanned(body));
        linkButton.setText(linkText);

        // 表示
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = new AlertDialog.Builder(this).create();
        dialog.setView(announcementContentsDialogView);
        dialog.setCancelable(false); // 背面タップとBackキーで消えない
        dialog.show();

        // 画面表示の表示してコンバージョンを取る
        trackEvent(Analytics.AnalyticsEvent.popup, Analytics.AnalyticsCategory.popup);
    }

    public static boolean isCreated() {
        return created;
    }

    /**
     * ログイン実施画面へ遷移させるコードであるかチェック
     * @param code チェックするコード
     * @return true:ログイン実施画面へ遷移させるコード
     */
    private boolean isLoginCode(String code) {
        // Integer.parseInt throws NumberFormatException for null or non-numeric codes. Example:
        // "26" or "33" gives true, while "30" and "36" give false.
        int codeInt = Integer.parseInt(code);
        return codeInt == CODE_ROUTE_LOGIN || (CODE_RANGE_START <= codeInt && codeInt <= CODE_RANGE_END);
    }

    /**
     * Flags the flow as coming from the announcement before the check runs. A logged-in user goes
     * through checkSession, whose result comes back in onAuthenticationChecked. A logged-out user
     * is sent to the login screen and this screen closes.
     */
    private void onLinkButtonClicked() {
        getMynuPointLogic().setFromAnnouncement(true);
        getMynuPointLogic().setScreenTitle(screenTitle);

        // ログインの必要な画面へ飛ぶときはログインが必要
        if (isLoginCode(destinationCode)) {
            if (getAuthenticationLogic().isLoggedIn()) {
                pendingTask = getAuthenticationLogic().checkSession(this);
            } else {
                resetTimer();
                navigateTo(LoginSpActivity.class);
                saveDisplayPreferenceAndDismiss();
                dialog.dismiss();
                finishAndNavigate();
            }
        } else {
            // ログインの必要ない画面へ飛ぶときもただの画面遷移
            proceedToDestination();
        }
    }

    /**
     * Re-reads the announcement from the logic rather than a cached copy and opens its link URL
     * outside the app; the dialog stays up.
     */
    private void proceedToDestination() {
        BannerItem announcement = getAnnouncementTool().getAnnouncement();
        openExternalBrowser(announcement.getLinkUrl());
    }

    /**
     * Inside a stack, finishing returns to the activity below. As task root, it goes to a pending
     * AnnouncementNavigator target if there is one, otherwise home. The static flags are cleared
     * afterwards so the next launch starts fresh.
     */
    private void finishAndNavigate() {
        if (!isTaskRoot()) {
            finishScreen();
        } else if (AnnouncementNavigator.hasPending()) {
            transitionTo(AnnouncementNavigator.getTargetClass(), AnnouncementNavigator.getTransition());
        } else {
            HomeNavigator.navigateToHome(this);
        }
        launchedFromRedirect = false;
        created = false;
    }

    /**
     * Shows the global announcement dialog if one is available.
     * @param activity The launching activity.
     * @param displayIfAvailable Pass {@code true} if the dialog should be displayed if there is an announcement
     *                           to show.
     * @return {@code true} if the launching activity is already an announcement activity, or if
     *         {@code displayIfAvailable} is set and there IS an announcement to display.
     */
    public static boolean showIfNeeded(Activity activity, boolean displayIfAvailable) {
        // Example: with displayIfAvailable false the result is false, yet the announcement is
        // still marked shown for this session. If there is an announcement but the BaseActivity is
        // not active, the result is true and nothing is launched.
        if (activity instanceof AnnouncementContentsSpActivity) {
            // If we're already on an announcement activity, don't try to show something over it.
            return true;
        }

        BaseActivity baseActivity = (activity instanceof BaseActivity) ? (BaseActivity) activity : null;
        RakutenCardApplication app = (RakutenCardApplication) activity.getApplication();
        AppPreferences prefs = app.getPreferences();
        AnnouncementToolLogic announcementTool = app.getAnnouncementToolLogic();
        boolean result = false;

        if (displayIfAvailable && announcementTool.shouldShowAnnouncement()) {
            result = true;
            if ((baseActivity == null) || (baseActivity.isActive())) {
                // Launches from any screen other than StartupActivity drop the stored navigator
                // target, so finishAndNavigate at task root goes home.
                if (!StartupActivity.class.isInstance(activity)) {
                    AnnouncementNavigator.clearTarget();
                }
                // Set before the launch so isTaskRoot on KitKat and older treats the new screen as
                // not the task root.
                launchedFromRedirect = true;
                Intent intent = new Intent(activity, AnnouncementContentsSpActivity.class);
                if (baseActivity != null) {
                    baseActivity.putStackExtras(intent);
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                activity.startActivityForResult(intent, 0);
            }
        }
        announcementTool.markShownThisSession();

        return result;
    }

    /**
     * Stores the checkbox choice and marks the session as shown; it does not close the dialog, so
     * each caller dismisses the dialog itself.
     */
    private void saveDisplayPreferenceAndDismiss() {
        final boolean displayOnlyOnce = displayOnceCheckbox.isSelected();

        getAnnouncementTool().setAnnouncementShown(displayOnlyOnce);
        getAnnouncementTool().markShownThisSession();
    }

    @Override
    public void onLoginRequired() {
        navigateTo(LoginSpActivity.class);
        saveDisplayPreferenceAndDismiss();
        dialog.dismiss();
        finishAndNavigate();
    }

    @Override
    public void onAnnouncementLoaded(ServiceErrorResult validationResult) {
        hideLoading();
        if (validationResult.isSuccess() && getAnnouncementTool().shouldShowAnnouncement()) {
            showDialog();
        } else {
            resetTimer();
            finishAndNavigate();
        }
    }

    @Override
    public void onMynuPointResult(ValidationResult validationResult) {
        // Falls back to the link URL on any failure, error or missing redirect target; only a full
        // success opens the web view.
        if (!validationResult.isSuccess() || validationResult.hasError() || getMynuPointLogic().getRedirectTarget() == null) {
            proceedToDestination();
        } else {
            openWebView(MynuPointSecondWebView.class, null);
            saveDisplayPreferenceAndDismiss();
            dialog.dismiss();
            finishAndNavigate();
        }
    }

    @Override
    public void onSecondPasswordRequired() {
        navigateTo(SecondPasswordSpActivity.class);
        saveDisplayPreferenceAndDismiss();
        dialog.dismiss();
        finishAndNavigate();
    }

    @Override
    public void onAuthSuccess() {
        onSecondPasswordRequired();
    }

    @Override
    public void onAuthenticationChecked(ValidationResult validationResult) {
        pendingTask = null;
        if (getAuthenticationLogic().isApiError(validationResult)) {
            AuthNavigator.handleLoginResult(this, getCardApplication(), validationResult, this);
        } else if (validationResult.isSuccess()) {
            getMynuPointLogic().setScreenName(MyNuPointStatus.MyNuPointScreen.SCREEN_DISPLAY.getCode());
            getMynuPointLogic().requestStatus(this);
        } else {
            proceedToDestination();
        }
    }

    @Override
    public boolean isTaskRoot() {
        // On KitKat and older the launch flag replaces the platform answer, so a screen opened by
        // showIfNeeded counts as not being the task root.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            return !launchedFromRedirect;
        } else {
            return super.isTaskRoot();
        }
    }

    @SuppressWarnings("deprecation")
    public Spanned toSpanned(String body) {
        Spanned result;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // FROM_HTML_MODE_LEGACY matches the behaviour of the one-argument call used on older
            // versions.
            result = Html.fromHtml(body, Html.FROM_HTML_MODE_LEGACY);
        } else {
            result = Html.fromHtml(body);
        }

        return result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.announcement_contents_sp);
        setTitle(R.string.app_name);
        setHeaderVisibility(View.GONE);
        created = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (!getAuthenticationLogic().isTransitioning()) {
            getCardApplication().getPreferences().setAppInBackground(true);
        }
    }

    @Override
    protected void onResume() {
        // The background flag is read before super.onResume and written back after it, so a change
        // made during super.onResume does not last.
        boolean value = getCardApplication().getPreferences().isAppInBackground();

        super.onResume();

        getCardApplication().getPreferences().setAppInBackground(value);
        setFooterVisibility(View.GONE);

        // A white window background hides the blank screen behind the dialog only when no activity
        // lies below it.
        if (isTaskRoot()) {
            getWindow().setBackgroundDrawableResource(R.color.white);
        }

        setHeaderVisibility(View.GONE);
        getAnnouncementTool().requestAnnouncement(this);
    }

    @Override
    public void onAuthFailure() {
        transitionTo(HomeTabSpActivity.class, BaseActivity.TransitionType.FADE);
        saveDisplayPreferenceAndDismiss();
        dialog.dismiss();
        finishAndNavigate();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.link_button:
                onLinkButtonClicked();
                break;
            case R.id.ok_button:
                // OK clears the from-announcement flag that a link tap may have set, then closes
                // the screen the same way the other exits do.
                getMynuPointLogic().setFromAnnouncement(false);
                saveDisplayPreferenceAndDismiss();
                dialog.dismiss();
                finishAndNavigate();
                break;
            case R.id.display_only_once_checkbox:
            case R.id.display_only_once_textview:
                toggleDisplayOnce();
                break;
            default:
                break;
        }
    }

    // Back key is disabled while the announcement is shown.
    @Override
    public void onBackPressed() {
    }
}
