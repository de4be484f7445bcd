/*
 * Base class for the app's tab-screen fragments. It reaches shared logic objects through an
 * ActivityComponent that must be supplied through setContainer before any logic getter runs, and
 * it reaches the host through getHostActivity, which expects a TabBaseActivity. The lifecycle
 * callbacks log the concrete subclass name. onCreate registers the fragment with the host and
 * copies its title, and onResume pushes this fragment's header view, title and pending screen back
 * onto the host and logic. Header helpers inflate a shared or custom header into a parent view,
 * find its buttons lazily and send their clicks through handleHeaderClick.
 */
package jp.co.renvelia.card_app.android.views.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication;
import jp.co.renvelia.card_app.android.common.conditionalbuild.LogFacade;
import jp.co.renvelia.card_app.android.common.conditionalbuild.core.BelrifenUrlBuilder;
import jp.co.renvelia.card_app.android.logic.AppStartLogic;
import jp.co.renvelia.card_app.android.logic.MiteVanLogic;
import jp.co.renvelia.card_app.android.logic.DataSyncLogic;
import jp.co.renvelia.card_app.android.logic.DeepLinkLogic;
import jp.co.renvelia.card_app.android.logic.MenuScreenLogic;
import jp.co.renvelia.card_app.android.logic.RaldeVexListLogic;
import jp.co.renvelia.card_app.android.logic.app_home.AppHomeDataLogic;
import jp.co.renvelia.card_app.android.logic.app_home.AppHomeLogic;
import jp.co.renvelia.card_app.android.logic.authentication.AuthenticationLogic;
import jp.co.renvelia.card_app.android.logic.authentication.BiometricLogic;
import jp.co.renvelia.card_app.android.logic.banner.BannerLogic;
import jp.co.renvelia.card_app.android.logic.card.CardLogic;
import jp.co.renvelia.card_app.android.logic.cashadvance.CashAdvanceLogic;
import jp.co.renvelia.card_app.android.logic.common.AppScreen;
import jp.co.renvelia.card_app.android.logic.enaviregistration.BelriFenRegistrationLogic;
import jp.co.renvelia.card_app.android.logic.raldevex.cloud.FavoriteListSync;
import jp.co.renvelia.card_app.android.logic.mission.MissionStartupHandler;
import jp.co.renvelia.card_app.android.logic.mynupoint.MynupointLogic;
import jp.co.renvelia.card_app.android.logic.pushnotification.PushPermissionLogic;
import jp.co.renvelia.card_app.android.logic.storepoint.StorePointLogic;
import jp.co.renvelia.card_app.android.logic.task.LogicTaskBase;
import jp.co.renvelia.card_app.android.logic.task.TaskListener;
import jp.co.renvelia.card_app.android.data.AsyncTaskState;
import jp.co.renvelia.card_app.android.services.analytics.AnalyticsConstants;
import jp.co.renvelia.card_app.android.services.analytics.firebaseservice.FirebaseAnalyticsTracker;
import jp.co.renvelia.card_app.android.services.analytics.ratservice.RatService;
import jp.co.renvelia.card_app.android.views.common.ActivityComponent;
import jp.co.renvelia.card_app.android.views.common.CardStatusHandler;
import jp.co.renvelia.card_app.android.views.sp.external.ExternalRPayDownloadSpActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_others.setting.SettingSpActivity;

/**
 * 全Fragmentの共通機能提供クラス
 *
 */
public abstract class BaseFragment extends Fragment implements TaskListener {
    /**
     * Used as the tag for every lifecycle trace; each message carries getClass().getSimpleName(),
     * so one tag covers every subclass.
     */
    private static final String TAG = BaseFragment.class.getSimpleName();

    /**
     * Null until setContainer is called. Every logic getter below dereferences it without a check,
     * so calling one earlier throws NullPointerException.
     */
    private ActivityComponent appContainer = null;
    /**
     * Starts as the host's title text in onCreate and is replaced by setTitle2. It is pushed to
     * the host again on each onResume, so the host shows this fragment's title when the fragment
     * returns to the front.
     */
    private CharSequence title = null;
    /**
     * When non-null it is passed to AppStartLogic.setHomeScreen on every onResume. Nothing here
     * clears it, so it is applied again on each resume until setPendingCallback(null) is called.
     */
    private AppScreen pendingCallback = null;

    // ヘッダーのViewを保持する変数
    private View customHeaderView = null;
    /**
     * Button caches filled lazily from customHeaderView by the matching getters. They keep their
     * first lookup until clearHeaderButtons nulls them.
     */
    private ImageButton cardChangeButton = null;
    private ImageButton settingButton = null;
    private ImageButton rpointButton = null;
    private ImageButton rpayButton = null;

    /**
     * @return ロジッククラス：AppStartLogic
     */
    protected final AppStartLogic getMainLogic() {
        // This and each logic getter below simply forward to the matching getter on appContainer,
        // so they share its precondition that setContainer has run.
        return this.appContainer.getGeneralLogic();
    }

    /**
     * @return ロジッククラス：MenuScreenLogic
     */
    protected final MenuScreenLogic getCoreLogic() {
        return this.appContainer.getStatementLogic();
    }

    /**
     * @return ロジッククラス：AppHomeDataLogic
     */
    protected final AppHomeDataLogic getAppHomeMenu() {
        return this.appContainer.getAppHomeState();
    }

    /**
     * @return ロジッククラス：AppHomeLogic
     */
    protected final AppHomeLogic getAppHomeLogic() {
        return this.appContainer.getAppHomeLogic();
    }

    /**
     * @return ロジッククラス：PushPermissionLogic
     */
    protected final PushPermissionLogic getPushLogic() {
        return this.appContainer.getPushNotificationLogic();
    }

    /**
     * @return ロジッククラス：BelriFenRegistrationLogic
     */
    protected final BelriFenRegistrationLogic getBelrifenRegistration() {
        return this.appContainer.getBelrifenRegistrationLogic();
    }

    /**
     * @return ロジッククラス：AuthenticationLogic
     */
    protected final AuthenticationLogic getAuthLogic() {
        return this.appContainer.getAuthenticationLogic();
    }

    /**
     * @return ロジッククラス：DataSyncLogic
     */
    protected final DataSyncLogic getStatusLogic() {
        return this.appContainer.getPrivacyPolicyLogic();
    }

    /**
     * @return ロジッククラス：RaldeVexListLogic
     */
    protected final RaldeVexListLogic getFundLogic() {
        return this.appContainer.getFeatureLogic();
    }

    /**
     * @return ロジッククラス：CashAdvanceLogic
     */
    public final CashAdvanceLogic getCashAdvanceLogic() {
        return this.appContainer.getCashAdvanceLogic();
    }
    /**
     * @return ロジッククラス：MiteVanLogic
     */
    public final MiteVanLogic getBalanceLogic() {
        return this.appContainer.getUserLogic();
    }

    /**
     * @return ロジッククラス：FavoriteListSync
     */
    public final FavoriteListSync getRaldeVex() {
        return this.appContainer.getHouseholdCloudRecord();
    }

    /**
     * @return ロジッククラス：MissionStartupHandler
     */
    public final MissionStartupHandler getMissionLogic() {
        return this.appContainer.getMissionLogic();
    }

    /**
     * @return ロジッククラス：DeepLinkLogic
     */
    public final DeepLinkLogic getFeedLogic() {
        return this.appContainer.getSessionLogic();
    }

    /**
     * @return ロジッククラス：BannerLogic
     */
    protected final BannerLogic getBannerLogic() {
        return this.appContainer.getBannerLogic();
    }

    /**
     * @return ロジッククラス：CardLogic
     */
    protected final CardLogic getCardLogic() {
        return this.appContainer.getCardLogic();
    }

    /**
     * @return ロジッククラス：BiometricLogic
     */
    protected final BiometricLogic getAuthentication() {
        return this.appContainer.getAuthStatusLogic();
    }

    /**
     * Get the StorePointLogic instance.
     *
     * @return the StorePointLogic instance.
     */
    public final StorePointLogic getStorePoint() {
        return this.appContainer.getStorePointLogic();
    }

    protected final MynupointLogic getMyNuPointLogic() {
        return this.appContainer.getMyNupointLogic();
    }

    /**
     * Applicationへのアクセスを提供する
     */
    protected final RakutenCardApplication getRakutenApplication() {
        // The RatService and Firebase getters go through this method, so they also depend on the
        // container being set.
        return this.appContainer.getApplication2();
    }

    /**
     * アナリティクスサービスへのアクセスを提供する
     *
     * @return ロジッククラス：RatService
     */
    protected final RatService getRatService() {
        // Handing out the application's RatService lets header actions such as clearing its cache
        // reach the same instance the rest of the app uses.
        return this.getRakutenApplication().getRatService();
    }

    /**
     * Firebase Analytics
     *
     * @return ロジッククラス：FirebaseAnalyticsTracker
     */
    protected final FirebaseAnalyticsTracker getFirebaseService() {
        return this.getRakutenApplication().getFirebaseAnalyticsTracker();
    }

    /**
     * ホストActivityにこのFragmentを登録し、タイトルを取得する
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // The trace is written before super.onCreate, so it appears even if the framework call
        // fails.
        LogFacade.verboseTagged(TAG, this.getClass().getSimpleName()
                + "#onCreate()");

        super.onCreate(savedInstanceState);
        // getHostActivity casts getActivity(), so a host that isn't a TabBaseActivity fails here
        // with ClassCastException before the fragment is registered.
        final TabBaseActivity activity = this.getHostActivity();
        activity.addFragment(this);
        // A subclass that never calls setTitle2 or setTitleResource keeps the title the host
        // showed when this fragment was created.
        this.title = activity.getTitleText();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
            final ViewGroup container, final Bundle savedInstanceState) {
        LogFacade.verboseTagged(TAG, this.getClass().getSimpleName()
                + "#onCreateView()");

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        LogFacade.verboseTagged(TAG, this.getClass().getSimpleName()
                + "#onResume()");
        // Clears the pending-logout flag on every resume, before the header, title and pending
        // screen are pushed.
        this.getMainLogic().setPendingLogout(false);
        final TabBaseActivity activity = this.getHostActivity();
        // Reapplies this fragment's header and title, replacing whatever another fragment set on
        // the same host. A null header is passed through when no header was set.
        activity.setCustomHeaderView(this.customHeaderView);
        activity.setTitle(this.title);
        // Only a non-null pending screen reaches setHomeScreen, so the last value set on the logic
        // object stays when none is pending.
        if (this.pendingCallback != null) {
            this.getMainLogic().setHomeScreen(this.pendingCallback);
        }
        // super.onResume runs last, after the host already shows this fragment's header and title.
        super.onResume();
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        LogFacade.verboseTagged(TAG, this.getClass().getSimpleName()
                + "#onActivityCreated()");

        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(final Context context) {
        LogFacade.verboseTagged(TAG, this.getClass().getSimpleName()
                + "#onAttach()");

        super.onAttach(context);

        try {
            // Screen tracking uses BaseActivity, while getHostActivity needs the stricter
            // TabBaseActivity.
            final BaseActivity activity = (BaseActivity) context;
            activity.getApplication2().getFirebaseAnalyticsTracker()
                    .trackFragmentScreen(this);
        } catch (final ClassCastException e) {
            // BaseActivity以外の場合は計測しない
        }
    }

    @Override
    public void onDestroy() {
        LogFacade.verboseTagged(TAG, this.getClass().getSimpleName()
                + "#onDestroy()");

        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        LogFacade.verboseTagged(TAG, this.getClass().getSimpleName()
                + "#onDestroyView()");

        super.onDestroyView();
    }

    @Override
    public void onPause() {
        LogFacade.verboseTagged(TAG, this.getClass().getSimpleName()
                + "#onPause()");

        super.onPause();
    }

    @Override
    public void onViewStateRestored(final Bundle savedInstanceState) {
        LogFacade.verboseTagged(TAG, this.getClass().getSimpleName()
                + "#onViewStateRestored()");

        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    public void onStop() {
        LogFacade.verboseTagged(TAG, this.getClass().getSimpleName()
                + "#onStop()");

        super.onStop();
    }

    @Override
    public void onStart() {
        LogFacade.verboseTagged(TAG, this.getClass().getSimpleName()
                + "#onStart()");

        super.onStart();
    }

    @Override
    public void onDetach() {
        LogFacade.verboseTagged(TAG, this.getClass().getSimpleName()
                + "#onDetach()");

        super.onDetach();
    }

    /**
     * ホストActivityを経由して画面を遷移する
     *
     * @param cls
     *            遷移先のクラス
     */
    public void openScreen(final Class<?> cls) {
        // This method and each navigation method below go through getHostActivity. getActivity()
        // is null while the fragment is detached, so calling them then throws
        // NullPointerException.
        this.getHostActivity().pushActivity(cls);
    }

    /**
     * ホストActivityを経由して、RequestCode付きで画面を遷移する
     *
     * @param cls
     *            遷移先のクラス
     * @param requestCode
     *            request code
     */
    public void openScreenWithCode(final Class<?> cls, final int requestCode) {
        this.getHostActivity().pushActivityForResult(cls, requestCode);
    }

    /**
     * 指定したWebViewActivityでURLを開く
     */
    public void openFragmentByName(
            Class<? extends WebViewActivity> fragmentClass, String url) {
        this.getHostActivity().openWebView(fragmentClass, url);
    }

    /**
     * 指定したURLを開く
     */
    public void openScreenByName(String url) {
        this.getHostActivity().openExternalBrowser(url);
    }

    /**
     * ホストActivityを経由して画面を開く
     *
     * @param cls
     *            遷移先のクラス
     */
    public void openActivity(Class<?> cls) {
        this.getHostActivity().openActivity(cls);
    }

    /**
     * ホストActivityを経由して、RequestCode付きで画面を開く
     *
     * @param fragmentClass
     *            遷移先のクラス
     * @param requestCode
     *            request code
     */
    public void openActivityForResult(Class<?> fragmentClass, int requestCode) {
        this.getHostActivity().startActivityWithRequest(fragmentClass, requestCode);
    }

    /**
     * ホストActivityの終了処理を呼び出す
     */
    public void refreshScreen() {
        // Finishes the host activity with its transition, just like reloadData and reloadContent
        // further down.
        this.getHostActivity().finishWithTransition();
    }

    /**
     * 遷移種別を指定して画面を開く
     *
     * @param fragment
     *            遷移先のクラス
     * @param transitionType
     *            遷移種別
     */
    public void openScreenWithCallback(final Class<?> fragment,
            final BaseActivity.TransitionType transitionType) {
        this.getHostActivity().startScreenWithCallback(fragment, transitionType);
    }

    /**
     * Click events from title bar is handled here
     *
     * @param pressedId
     *            value from button id
     * @param fragment
     *            fragment the header belongs to
     */
    protected void handleHeaderClick(final int pressedId, final BaseFragment fragment) {
        // Dispatches on the clicked view's id. Ids other than the four shared header buttons fall
        // to default and are ignored.
        switch (pressedId) {
        case R.id.shared_header_card_change_button:
            this.onCardChangeClicked(fragment);
            break;
        case R.id.shared_header_rpoint:
            this.onRpointClicked();
            break;
        case R.id.shared_header_setting_button:
            this.openSettings();
            break;
        case R.id.shared_header_rpay:
            this.openRpayDownload();
            break;
        default:
            break;
        }
    }

    /**
     * The RatService cache is cleared before CardStatusHandler starts. The start uses the fragment
     * argument, which may differ from this one.
     */
    private void onCardChangeClicked(final BaseFragment fragment) {
        this.getRatService().clearCache();
        CardStatusHandler.start(fragment);
    }

    private void openRpayDownload() {
        // downloadPage is opened in the external browser.
        final String downloadPage = BelrifenUrlBuilder.getRpayAppDefinitionUrl();
        final String toolbarTitle = BelrifenUrlBuilder.getRpayAppStoreForIconUrl();
        // The second URL is stored on the host before the attempt, so it is set on both the
        // browser path and the fallback path.
        this.getHostActivity().setSharedValue(toolbarTitle);
        try {
            this.openScreenByName(downloadPage);
        } catch (final Exception e) {
            // If opening the external browser throws anything, the in-app download screen is
            // opened instead.
            this.openScreen(ExternalRPayDownloadSpActivity.class);
        }
    }

    /**
     * Without a header button (no header set, or the view not yet created) the click does nothing.
     * Otherwise the button is disabled before the barcode check so repeated taps don't start it
     * again; setHeaderButtonsEnabled(true) turns it back on.
     */
    private void onRpointClicked() {
        if (this.getRpointButton() != null) {
            // Disable button
            this.getRpointButton().setEnabled(false);

            this.getHostActivity().checkBarcodeAfterRevolving();
        }
    }

    private void openSettings() {
        // Settings opens only when the header actually contains a setting button.
        if (this.getSettingButton() != null) {
            this.openScreen(SettingSpActivity.class);
        }
    }

    /**
     * タブバーの表示・非表示を切り替える
     *
     * @param visibility
     *            generic android VIEW state
     */
    public void updateTabBarVisibility(final int visibility) {
        // Every value except GONE and INVISIBLE shows the tab widget with its strip. INVISIBLE is
        // treated as GONE, so the widget never keeps its space while hidden.
        if ((visibility != View.GONE) && (visibility != View.INVISIBLE)) {
            this.getHostActivity().getTabHost().getTabWidget()
                    .setVisibility(View.VISIBLE);
            this.getHostActivity().getTabHost().getTabWidget()
                    .setStripEnabled(true);
        } else {
            this.getHostActivity().getTabHost().getTabWidget()
                    .setVisibility(View.GONE);
            this.getHostActivity().getTabHost().getTabWidget()
                    .setStripEnabled(false);
        }
    }

    /**
     * 指定レイアウトをヘッダーとして設定する
     *
     * @param layoutView
     *            header layout id
     * @param parent
     *            viewgroup to attach header view into
     */
    protected void setCustomHeader(final int layoutView, final ViewGroup parent) {
        final TabBaseActivity activity = this.getHostActivity();
        // Inflating with parent as the root attaches the header inside parent. parent is then
        // stretched to MATCH_PARENT and stored as the header view, so the button getters search
        // parent.
        activity.getLayoutInflater().inflate(layoutView, parent);
        parent.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Kept so that onResume can reinstall this header after another fragment replaced it.
        // Buttons cached from an earlier header remain until clearHeaderButtons.
        this.customHeaderView = parent;
        activity.setCustomHeaderView(parent);
    }

    /**
     * Method for inflating 共通ヘッダー
     *
     * @param resourceId
     *            title string id
     * @param parent
     *            viewgroup to attach header view into
     */
    protected void setTabHeader(final int resourceId, final ViewGroup parent) {
        // Put Shared Header
        final TabBaseActivity activity = this.getHostActivity();
        // Same attach-and-store steps as setCustomHeader, but with the shared header layout, whose
        // buttons handleHeaderClick knows.
        activity.getLayoutInflater().inflate(
                R.layout.tab_screen_shared_header, parent);
        parent.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        this.customHeaderView = parent;
        activity.setCustomHeaderView(parent);
        // Expects the shared layout to contain the title view; the text is set both in the header
        // and, through setTitleResource, on the host.
        final TextView titleView = (TextView) this.customHeaderView
                .findViewById(R.id.shared_header_title_text_view);
        titleView.setText(resourceId);
        this.setTitleResource(resourceId);
    }

    /**
     * Set the title of the Fragment via Resource String Id
     *
     * @param resourceId
     *            the title of the Fragment
     */
    protected void setTitleResource(final int resourceId) {
        // Resolves the string id through this fragment's resources, so it needs the fragment
        // attached.
        this.setTitle2(this.getResources().getString(resourceId));
    }

    /**
     * 各画面のタイトル部分のテキストを設定する
     *
     * @param title
     *            title text
     */
    protected void setTitle2(final CharSequence title) {
        // Stored as well as shown, so the next onResume shows this title again.
        this.title = title;
        this.getHostActivity().setTitle(this.title);
    }

    /**
     * Method for setting Button action in 共通ヘッダー
     *
     * @param listener
     *            get click handler to the header
     */
    protected void setHeaderClickListener(final View.OnClickListener listener) {
        // Visibility follows isLoginRequired. When it is true, the card-change and point buttons
        // show and settings hides; when false, the reverse.
        if (this.getCardChangeButton() != null) {
            this.getCardChangeButton().setOnClickListener(listener);
            if (this.getAuthLogic().isLoginRequired()) {
                this.getCardChangeButton().setVisibility(View.VISIBLE);
            } else {
                this.getCardChangeButton().setVisibility(View.GONE);
            }
        }
        if (this.getSettingButton() != null) {
            this.getSettingButton().setOnClickListener(listener);
            if (this.getAuthLogic().isLoginRequired()) {
                this.getSettingButton().setVisibility(View.GONE);
            } else {
                this.getSettingButton().setVisibility(View.VISIBLE);
            }
        }
        // The point button gets the listener only when login is required; otherwise it is hidden
        // and keeps whatever listener it had.
        if (this.getRpointButton() != null) {
            if (this.getAuthLogic().isLoginRequired()) {
                this.getRpointButton().setOnClickListener(listener);
                this.getRpointButton().setVisibility(View.VISIBLE);
            } else {
                this.getRpointButton().setVisibility(View.GONE);
            }
        }
        // The pay button always gets the listener, and its visibility is left as the layout set
        // it.
        if (this.getRpayButton() != null) {
            this.getRpayButton().setOnClickListener(listener);
        }
    }

    /**
     * 共通ヘッダーのボタンの有効・無効を切り替える
     *
     * @param enabled ボタンの有効状態
     */
    protected void setHeaderButtonsEnabled(final boolean enabled) {
        // Only the card-change and point buttons are toggled; the setting and pay buttons are left
        // unchanged.
        if (this.getCardChangeButton() != null) {
            this.getCardChangeButton().setEnabled(enabled);
        }
        if (this.getRpointButton() != null) {
            this.getRpointButton().setEnabled(enabled);
        }
    }

    /**
     * 保持している共通ヘッダーのボタンの参照をクリアする
     */
    protected void clearHeaderButtons() {
        // After this, each getter looks the button up again in the current header view. Without
        // it, buttons from an earlier header stay cached after a new header is inflated.
        this.cardChangeButton = null;
        this.settingButton = null;
        this.rpointButton = null;
        this.rpayButton = null;
    }

    /**
     * 設定済みのヘッダーViewを取得する
     */
    protected View getHeaderView() {
        return this.customHeaderView;
    }

    /**
     * 共通ヘッダーのカード切替ボタンを取得
     *
     * @see #getHeaderView()
     */
    protected View getCardChangeButton() {
        // Looks the button up only when the fragment view and a header both exist. Otherwise it
        // returns null without caching, so a later call tries again.
        if ((this.cardChangeButton == null) && (this.getView() != null)
                && (this.getHeaderView() != null)) {
            this.cardChangeButton = (ImageButton) this
                    .getHeaderView()
                    .findViewById(R.id.shared_header_card_change_button);
        }
        return this.cardChangeButton;
    }

    /**
     * Setting button view
     *
     * @see #getHeaderView()
     */
    protected View getSettingButton() {
        // Same lazy lookup as the card-change button: nothing is cached while the view or header
        // is missing.
        if ((this.settingButton == null) && (this.getView() != null)
                && (this.getHeaderView() != null)) {
            this.settingButton = (ImageButton) this.getHeaderView()
                    .findViewById(R.id.shared_header_setting_button);
        }
        return this.settingButton;
    }

    /**
     * 共通ヘッダーの設定ボタンを非表示
     *
     * @see #getHeaderView()
     */
    protected void hideSettingButton() {
        // Does nothing when the header has no setting button, so screens with a custom header can
        // call it safely.
        if (this.getSettingButton() != null) {
            this.getSettingButton().setVisibility(View.GONE);
        }
    }

    /**
     * 共通ヘッダーの設定ボタンを表示
     *
     * @see #getHeaderView()
     */
    protected void showSettingButton() {
        if (this.getSettingButton() != null) {
            this.getSettingButton().setVisibility(View.VISIBLE);
        }
    }

    /**
     * @see #getHeaderView()
     */
    protected View getRpointButton() {
        // The cached button is the one onRpointClicked disables and setHeaderButtonsEnabled turns
        // back on.
        if ((this.rpointButton == null) && (this.getView() != null)
                && (this.getHeaderView() != null)) {
            this.rpointButton = (ImageButton) this.getHeaderView()
                    .findViewById(R.id.shared_header_rpoint);
        }
        return this.rpointButton;
    }

    /**
     * @see #getHeaderView()
     */
    protected View getRpayButton() {
        // Found the same way; its only uses here are receiving the header listener and being
        // cleared.
        if ((this.rpayButton == null) && (this.getView() != null)
                && (this.getHeaderView() != null)) {
            this.rpayButton = (ImageButton) this.getHeaderView()
                    .findViewById(R.id.shared_header_rpay);
        }
        return this.rpayButton;
    }

    /**
     * ホストActivityの終了処理を呼び出す
     */
    protected void reloadData() {
        // Finishes the host activity, the same action as refreshScreen and reloadContent.
        this.getHostActivity().finishWithTransition();
    }

    protected void reloadContent() {
        this.getHostActivity().finishWithTransition();
    }

    /**
     * onResume時にロジックへ渡す画面を設定する
     */
    protected void setPendingCallback(AppScreen screen) {
        // Takes effect at the next onResume, not immediately.
        this.pendingCallback = screen;
    }

    /**
     * onResume時にロジックへ渡す画面を取得する
     */
    protected AppScreen getPendingCallback() {
        return this.pendingCallback;
    }

    /**
     * Container を各画面fragmentにセットする
     *
     * @param container
     *            instance of ActivityComponent
     * @see TabBaseActivity
     */
    public void setContainer(final ActivityComponent container) {
        // Must be called before any logic getter or getRakutenApplication. The field is simply
        // replaced, so a later call switches every getter to the new container.
        this.appContainer = container;
    }

    // Activityにdelegateされているメソッド
    /**
     * 各TRの実行後に呼出
     *
     * @param task
     *            logictask to submit
     */
    @Override
    public void onTaskComplete(final LogicTaskBase task) {
        try {
            // While the fragment is detached, getHostActivity returns null. The resulting
            // NullPointerException is logged and the completion is dropped. onError and onProgress
            // have no such catch and throw in the same situation.
            this.getHostActivity().onTaskComplete(task);
        } catch (final NullPointerException npe) {
            LogFacade.errorThrowable(this.getClass().getSimpleName(), npe);
        }
    }

    /**
     * TRエラー時の処理としてTabBaseActivity#onError()を引き続き実行
     *
     * @param exception
     *            thrown error
     */
    @Override
    public void onError(final Exception exception) {
        // Hands the exception to the host unchanged.
        this.getHostActivity().onError(exception);
    }

    /**
     * TabBaseActivity#onProgress()を引き続き実行
     *
     * @param state
     *            TR progress status
     * @param percentage
     *            TR progress progression
     */
    @Override
    public void onProgress(final AsyncTaskState state, final float percentage) {
        // Passes the state and percentage through unchanged.
        this.getHostActivity().onProgress(state, percentage);
    }

    /**
     * @return Container used for service locating
     */
    public ActivityComponent getContainer() {
        return this.appContainer;
    }

    /**
     * Event Analyticsの送信を担当するMethod<br>
     *
     * @param tracker
     *            トラッカー定数
     * @param category
     *            カテゴリ定数
     */
    public void trackEvent(AnalyticsConstants.AnalyticsEvent2 tracker,
            AnalyticsConstants.AnalyticsCategory category) {
        // Analytics calls are sent through the host, so they need the fragment to be attached.
        this.getHostActivity().logAnalyticsEvent(tracker, category);
    }

    /**
     * @see TabBaseActivity#trackScreen(String, AnalyticsConstants.AnalyticsCategory)
     *
     * @param screen
     *            画面名
     * @param category
     *            カテゴリ定数
     */
    public void trackScreen(final String screen,
            final AnalyticsConstants.AnalyticsCategory category) {
        this.getHostActivity().trackScreen(screen, category);
    }

    public final TabBaseActivity getHostActivity() {
        // getActivity() returns null while detached, which makes every caller that dereferences
        // this throw NullPointerException. A host that isn't a TabBaseActivity fails the cast with
        // ClassCastException.
        return (TabBaseActivity) this.getActivity();
    }
}
