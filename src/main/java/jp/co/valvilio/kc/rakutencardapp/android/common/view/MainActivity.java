package jp.co.valvilio.kc.rakutencardapp.android.common.view;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.FloatingWindow;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import androidcontext.ImageViewExtensionsKt;
import announcement.ui.AnnouncementDialogFragment;
import app.applink.AppLinkHandler;
import app.databinding.CardPointHeaderBinding;
import app.databinding.MainActivityBinding;
import app.home.header.QuickAccessAdapter;
import app.home2.IconSettingsPopup;
import app.home2.ItemGridFragment;
import app.quickaccess.LoadState;
import app.quickaccess.QuickAccessType;
import app.nav.MainTab;
import app.notification.PushNotifier;
import push.message.PushMessage;
import app.remoteconfig.EventTracker;
import app.remoteconfig.ReAppealMessageListener;
import app.remoteconfig.RemoteConfigManager;
import app.revolving2.RevolvingReappealScheduler;
import app.screen.Screen;
import app.util.InAppReviewHelper;
import auth.AuthState;
import state.NavigationTarget;
import card.token.TokenStorage;
import cashing.reappeal.CashingReappealManager;
import deviceinfo.BelnoNorTracker;
import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.header.HeaderData;
import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.header.PointData;
import jp.co.valvilio.kc.rakutencardapp.android.common.util.appupgrade.AppUpgradeHelper;
import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.CardData;
import jp.co.valvilio.kc.rakutencardapp.android.common.util.pushnotification.PermissionHelper;
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.SharedViewModel;
import jp.co.valvilio.kc.rakutencardapp.android.home.util.HomeTrackingService;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import openview.deeplink.DeepLinkHandler;
import ui.binding2.BindingAdapters;

/**
 * The app's one activity. It hosts the tab and flow fragments of the navigation graphs, opens
 * screens by their Screen flag, and drives the shared header, the bottom tabs and the loading view
 * that the fragments show and hide. At start it opens the first-launch tutorial or the launch tab,
 * fetches the announcement, and then opens what a deep link, app link or push tap asks for.
 */
public final class MainActivity extends BaseActivity {
    /** Set by MainActivityInjections before onCreate runs. */
    public AppUpgradeHelper appUpgradeHelper;
    public AppLinkHandler appLinkHandler;
    public DeepLinkHandler deepLinkHandler;
    public EventTracker eventTracker;
    public ReAppealMessageListener reAppealMessageListener;
    public RemoteConfigManager remoteConfigManager;
    public CashingReappealManager cashingReappealManager;
    public BelnoNorTracker belnoNorTracker;
    public RevolvingReappealScheduler revolvingReappealScheduler;
    public TokenStorage tokenStorage;
    public PushNotifier pushNotifier;
    public PermissionHelper permissionHelper;
    public HomeTrackingService homeTrackingService;

    private final Lazy sharedViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SharedViewModel.class),
            new MainActivityViewModelStore(this), new MainActivityDefaultFactory(this), new MainActivityCreationExtras(null, this));
    private MainActivityBinding binding;
    private NavController navController;
    /** A screen's own back, close and touch handling; null leaves the default. */
    private Function0 backAction;
    private Function0 closeAction;
    private Function1 touchEventListener;
    private Function0 screenTrackingAction;
    private String pendingUrl;
    private Integer pendingNavigation;
    /** Net cashing was asked for: its entry opens once the shared net-cashing state it reads has loaded. */
    private boolean netCashingRequested;
    /** The last destination that is no dialog. */
    private int screenDestinationId;

    /**
     * The destination (or graph) id of a Screen flag, or 0 for a flag that names no screen of the
     * graphs. Resource ids passed instead of flags are used as they are.
     */
    static int destinationOf(int flag) {
        if (flag >= 0x7f000000) {
            return flag;
        }
        switch (flag) {
            case 1: case 67: return R.id.navigation_login;
            case 2: case 60: case 66: return R.id.navigation_statement;
            case 3: case 63: case 69: return R.id.navigation_home;
            case 4: case 39: return R.id.message_box_graph;
            case 5: return R.id.navigation_campaign;
            case 6: return R.id.navigation_point_up;
            case 7: return R.id.navigation_menu;
            case 8: return R.id.navigation_settings;
            case 9: return R.id.revolving_graph;
            case 10: return R.id.navigation_second_password;
            case 11: return R.id.navigation_theme_color_change;
            case 16: return R.id.navigation_statement_summary;
            case 17: return R.id.navigation_bank_info_modal;
            case 18: return R.id.navigation_statement_detail;
            case 20: return R.id.navigation_select_card;
            case 23: case 29: return R.id.navigation_auto_revolving;
            case 24: return R.id.navigation_auto_revolving_entry_confirm;
            case 25: return R.id.navigation_auto_revolving_entry_completed;
            case 26: return R.id.navigation_auto_revolving_exit_input;
            case 27: return R.id.navigation_auto_revolving_exit_confirm;
            case 28: return R.id.navigation_auto_revolving_exit_completed;
            case 30: return R.id.navigation_payment_support;
            case 31: return R.id.net_cashing_graph;
            case 32: return R.id.navigation_net_cashing_confirm;
            case 33: return R.id.navigation_net_cashing_complete;
            case 34: return R.id.navigation_net_cashing_pass_code_input;
            case 35: return R.id.navigation_notification_appeal_dialog;
            case 37: return R.id.navigation_reduction_point_dialog;
            case 38: return R.id.navigation_tutorial;
            case 43: return R.id.navigation_point_information;
            case 44: case 59: case 88: return R.id.google_pay_graph;
            case 46: case 58: case 87: return R.id.navigation_google_pay_registered;
            case 47: return R.id.navigation_google_pay_otp_generate;
            case 48: return R.id.navigation_google_pay_otp_validate;
            case 49: return R.id.navigation_google_pay_cvv_validate;
            case 50: return R.id.pan_graph;
            case 51: return R.id.navigation_pan_date_of_birth_and_sms_input;
            case 52: return R.id.navigation_pan_registration_completed;
            case 54: case 72: case 74: return R.id.navigation_login_method_settings;
            case 55: return R.id.navigation_push_notification_settings;
            case 56: return R.id.navigation_revolving_confirm;
            case 57: return R.id.navigation_revolving_complete;
            case 70: return R.id.navigation_app_info;
            case 71: return R.id.navigation_launch_preference_screen;
            default: return 0;
        }
    }

    /** The screens' slide-in and slide-out transition. */
    private static final NavOptions TRANSITION_OPTIONS = new NavOptions.Builder()
            .setEnterAnim(R.anim.activity_slide_right_in)
            .setExitAnim(R.anim.activity_slide_left_out)
            .setPopEnterAnim(R.anim.activity_slide_left_in)
            .setPopExitAnim(R.anim.activity_slide_right_out)
            .build();

    private void navigateWithAnim(int destinationId, Bundle bundle) {
        this.navController.navigate(destinationId, bundle, TRANSITION_OPTIONS);
    }

    public final SharedViewModel getSharedViewModel() {
        return (SharedViewModel) this.sharedViewModel.getValue();
    }

    public final MainActivityBinding getBinding() {
        return this.binding;
    }

    public final MainActivityBinding activityBinding() {
        return this.binding;
    }

    /**
     * The dialogs that the screens show over this activity: closes them all at once.
     */
    public static final class DialogManager {
        public void dismissDialogs(FragmentActivity activity) {
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof DialogFragment) {
                    ((DialogFragment) fragment).dismissAllowingStateLoss();
                }
            }
        }
    }

    private final DialogManager dialogManager = new DialogManager();

    public final DialogManager getDialogManager() {
        return this.dialogManager;
    }

    public final HomeTrackingService homeTracker() {
        return this.homeTrackingService;
    }

    public final PushNotifier getPushNotifier() {
        return this.pushNotifier;
    }

    public final PermissionHelper getPermissionHelper() {
        return this.permissionHelper;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(getSharedViewModel().getThemeSetting().getStyleRes());
        getLifecycle().addObserver(this.appUpgradeHelper);
        getLifecycle().addObserver(this.permissionHelper);
        this.binding = MainActivityBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        this.binding.setLifecycleOwner(this);
        this.binding.setViewModel(getSharedViewModel());
        this.binding.navigationButton.setOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
        // The header's close button is its Close text (closeTextView); closeIcon is the image that
        // the binding fills with the theme's header background.
        this.binding.badgeText.setOnClickListener(v -> {
            if (this.closeAction != null) {
                this.closeAction.invoke();
            } else {
                getOnBackPressedDispatcher().onBackPressed();
            }
        });
        this.binding.bottomNavigation.setOnItemSelectedListener(this::onTabSelected);

        NavHostFragment host = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        this.navController = host.getNavController();
        this.navController.addOnDestinationChangedListener((controller, destination, arguments) -> onDestinationChanged(destination));
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                onBack();
            }
        });
        if (savedInstanceState == null) {
            // The graph starts at the tutorial on the first launch, else at the launch tab.
            NavGraph graph = this.navController.getNavInflater().inflate(R.navigation.mobile_navigation);
            graph.setStartDestination(getSharedViewModel().isTutorialRequired() ? R.id.navigation_tutorial : launchTab());
            this.navController.setGraph(graph, null);
        }
        // The card header (card, points, quick-access icons) loads once the member is logged in,
        // by the login screen or automatically at the start.
        getSharedViewModel().getLoginState().observe(this, state -> {
            AuthState authState = state.peekContent();
            if (authState == AuthState.LOGIN_SUCCESSFULLY || authState == AuthState.LOGIN_BIOMETRIC_SUCCESSFULLY
                    || authState == AuthState.CAN_AUTO_LOGIN) {
                getSharedViewModel().fetchCardInfo();
                getSharedViewModel().loadBanners();
            }
        });
        this.binding.includedCardLayout.quickAccessIconList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        getSharedViewModel().getBannerLive().observe(this, items ->
                this.binding.includedCardLayout.quickAccessIconList.setAdapter(new QuickAccessAdapter(items, 0, this::onQuickAccess)));
        // A member with several cards and none chosen yet picks one first.
        getSharedViewModel().getNeedCardSelectionLive().observe(this, need -> {
            if (Boolean.TRUE.equals(need.getContentIfNotHandled())) {
                navigateToScreen(new Screen.SelectCard(0, null, 3, null).getFlag(), null);
            }
        });
        getSharedViewModel().getAnnouncementLive().observe(this, announcement -> showAnnouncement());
        // The net cashing state fetched on the way in (again after a sign-in it asked for) opens the net cashing entry.
        getSharedViewModel().getBelnoNorLive().observe(this, state -> {
            if (netCashingRequested) {
                netCashingRequested = false;
                navigateWithAnim(R.id.net_cashing_graph, null);
            }
        });
        getSharedViewModel().fetchAnnouncements();
        // The campaign tab shows a badge while the member has new campaigns and a card of the type it is shown for,
        // checked once the header has loaded and again when the card changes (the card choice after the login).
        getSharedViewModel().getScreenStateLive().observe(this, state -> {
            if (state.peekContent() == LoadState.LOADED) {
                getSharedViewModel().checkCampaignBadge();
            }
        });
        getSharedViewModel().getCardData().observe(this, card -> {
            getSharedViewModel().checkCampaignBadge();
            fillCardHeader();
        });
        getSharedViewModel().getHeaderDataLive().observe(this, header -> fillCardHeader());
        getSharedViewModel().getCampaignBadgeLive().observe(this, shown ->
                this.binding.bottomNavigation.getOrCreateBadge(MainTab.TAB_CAMPAIGN.getResId()).setVisible(Boolean.TRUE.equals(shown)));
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    /**
     * The tab the user chose to start on (app/launch/LaunchType), the home tab by default; the
     * login screen when the member cannot be logged in automatically.
     */
    private int launchTab() {
        if (getSharedViewModel().resolveLaunchScreen() == NavigationTarget.NAVIGATE_LOGIN) {
            return R.id.navigation_login;
        }
        Integer id = getSharedViewModel().resolveNavigationId();
        return id != null ? id : R.id.navigation_home;
    }

    private boolean isTutorialShown() {
        NavDestination current = this.navController.getCurrentDestination();
        return current != null && current.getId() == R.id.navigation_tutorial;
    }

    /**
     * A deep link, an app link or a push tap becomes the Screen flag that is opened. While the
     * tutorial is shown the link stays in the shared view model and opens when it closes.
     */
    private void handleIntent(Intent intent) {
        Bundle deepLink = this.deepLinkHandler.handleIntent(intent);
        Bundle appLink = deepLink == null ? this.appLinkHandler.handleIntent(intent) : null;
        if (deepLink != null || appLink != null || (intent != null && intent.hasExtra("go2page"))) {
            // A new link or push replaces a link whose screen has not taken it.
            getSharedViewModel().clearSavedBundle();
            if (appLink == null) {
                getSharedViewModel().clearAppLinkBundle();
            }
        }
        if (deepLink != null) {
            getSharedViewModel().setSavedBundle(deepLink);
        } else if (appLink != null) {
            getSharedViewModel().setAppLinkBundle(appLink);
        } else if (intent != null && intent.hasExtra("go2page")) {
            // A push's tap opens the screen it names; one that the notifier doesn't navigate by (no text)
            // goes where its message's destination code leads: home.
            PushNotifier.PushResult result = this.pushNotifier.handleIntent(intent, this);
            if (result == PushNotifier.PushResult.SUCCESS_NAVIGATE_TO_SCREEN) {
                getSharedViewModel().setSettings(this.pushNotifier.getPendingPush());
            } else if (result == PushNotifier.PushResult.OTHER) {
                getSharedViewModel().setSettings(new PushMessage(intent));
            }
        }
        if (!isTutorialShown()) {
            openPendingLink();
        }
    }

    private void openPendingLink() {
        SharedViewModel viewModel = getSharedViewModel();
        Bundle deepLink = viewModel.getSavedBundle();
        Bundle appLink = viewModel.getAppLinkBundle();
        if (deepLink != null && this.deepLinkHandler.getDestination(deepLink) != 0) {
            navigateToScreen(this.deepLinkHandler.getDestination(deepLink), deepLink);
        } else if (appLink != null && this.appLinkHandler.readDestination(appLink) != -1) {
            navigateToScreen(this.appLinkHandler.readDestination(appLink), appLink);
        } else if (viewModel.getSettings() != null) {
            navigateToScreen(viewModel.getSettings().getDestinationCode(), getIntent().getExtras());
            viewModel.clearSettings();
        }
    }

    private void showAnnouncement() {
        if (getSharedViewModel().getAnnouncementLive().getValue() != null && getSharedViewModel().isAnnouncementPending()
                && !isTutorialShown()) {
            new AnnouncementDialogFragment().show(getSupportFragmentManager());
        }
    }

    public final void closeTutorial() {
        this.navController.navigate(launchTab(), null, new NavOptions.Builder().setPopUpTo(R.id.navigation_tutorial, true).build());
        openPendingLink();
        showAnnouncement();
    }

    private boolean onTabSelected(MenuItem item) {
        MainTab tab = MainTab.Companion.fromResId(item.getItemId());
        getSharedViewModel().saveTabType(tab);
        // Opening the campaign tab hides its badge and clears the stored new-campaign flag.
        getSharedViewModel().checkCampaignBadge();
        if (tab == MainTab.TAB_CAMPAIGN) {
            getSharedViewModel().saveCampaignFlag(false);
        }
        NavDestination current = this.navController.getCurrentDestination();
        if (current == null || !isInTab(current, tab.getResId())) {
            this.navController.navigate(tab.getResId(), null,
                    new NavOptions.Builder().setPopUpTo(R.id.mobile_navigation, false).setLaunchSingleTop(true).build());
        }
        return true;
    }

    private static boolean isInTab(NavDestination destination, int tabId) {
        for (NavDestination d = destination; d != null; d = d.getParent()) {
            if (d.getId() == tabId) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks the tab that the new destination belongs to, and shows the bottom tabs on the tabs'
     * own screens only; the other screens set the header themselves.
     */
    private void onDestinationChanged(NavDestination destination) {
        // A dialog keeps the header and tabs of the screen under it.
        if (destination instanceof FloatingWindow) {
            return;
        }
        this.backAction = null;
        // The card header shows on the screens that show it themselves as they resume, and the back button
        // on those that don't hide it; a dialog closing keeps both.
        if (destination.getId() != this.screenDestinationId) {
            this.screenDestinationId = destination.getId();
            setHeaderVisible(false);
            setBackButtonVisible(true);
        }
        boolean inTab = false;
        for (MainTab tab : MainTab.values()) {
            if (isInTab(destination, tab.getResId())) {
                MenuItem item = this.binding.bottomNavigation.getMenu().findItem(tab.getResId());
                item.setChecked(true);
                inTab = true;
            }
        }
        setBottomNavigationVisible(inTab);
        setToolbarVisible(!inTab && destination.getId() != R.id.navigation_tutorial);
    }

    private void onBack() {
        if (this.backAction != null) {
            this.backAction.invoke();
        } else if (this.screenTrackingAction != null) {
            // A browser page's action (WebViewFragment.trackScreen) tracks its campaign and pops the page: its back.
            this.screenTrackingAction.invoke();
        } else {
            handleBack();
        }
    }

    /** The plain back, for a screen's back callback: pops the screen, or ends the activity at the root. */
    public final void handleBack() {
        if (!this.navController.popBackStack()) {
            finish();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (this.touchEventListener != null) {
            this.touchEventListener.invoke(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    // Navigation by Screen flag. The flag 0 (Start) opens the launch tab with a cleared back stack.

    public final boolean navigateToScreen(int flag, Bundle bundle) {
        if (flag == new Screen.Start(0, 1, null).getFlag()) {
            this.navController.navigate(launchTab(), bundle, new NavOptions.Builder().setPopUpTo(R.id.mobile_navigation, false).build());
            return true;
        }
        int destination = destinationOf(flag);
        if (destination == 0) {
            return false;
        }
        if (destination == R.id.net_cashing_graph) {
            netCashingRequested = true;
            getSharedViewModel().fetchBelnoNorState();
            return true;
        }
        // Home opens as its tab does, as the root: back on it leaves the app, not to the sign-in or card choice before it.
        if (destination == R.id.navigation_home) {
            this.navController.navigate(destination, bundle, new NavOptions.Builder().setPopUpTo(R.id.mobile_navigation, false).build());
            return true;
        }
        navigateWithAnim(destination, bundle);
        return true;
    }

    /**
     * Opens the flag's screen in place of the current one when popCurrent is true.
     */
    public final void navigateToScreen(int flag, boolean popCurrent) {
        navigateWithBundle(flag, popCurrent, null);
    }

    public final void navigateWithBundle(int flag, boolean popCurrent, Bundle bundle) {
        NavDestination current = this.navController.getCurrentDestination();
        if (popCurrent && current != null) {
            this.navController.popBackStack(current.getId(), true);
        }
        navigateToScreen(flag, bundle);
    }

    public final void navigateWithBundle(int flag, Bundle bundle) {
        navigateToScreen(flag, bundle);
    }

    public final void navigate(int flag) {
        navigateToScreen(flag, null);
    }

    public final void navigate(int flag, Bundle bundle) {
        navigateToScreen(flag, bundle);
    }

    public final void navigateTo(int flag) {
        navigateToScreen(flag, null);
    }

    public final void navigateTo(int flag, Bundle bundle) {
        navigateToScreen(flag, bundle);
    }

    /**
     * Goes back to the destination or graph with this id; inclusive leaves it too.
     */
    public final void navigateTo(int destinationId, boolean inclusive) {
        popBackStack(destinationId, inclusive);
    }

    public final void navigateToDestination(int destinationId, boolean inclusive) {
        popBackStack(destinationId, inclusive);
    }

    public final void navigateToGraph(int graphId, boolean inclusive) {
        popBackStack(graphId, inclusive);
    }

    public final void navigateToHome() {
        navigateToScreen(new Screen.Home().getFlag(), null);
    }

    public final void navigateToLogin() {
        navigateToScreen(new Screen.Login().getFlag(), null);
    }

    public final void launchFragment(int flag) {
        navigateToScreen(flag, null);
    }

    public final void openScreen(int flag) {
        navigateToScreen(flag, null);
    }

    /**
     * The string is put in the screen's arguments under "data" when it is not null.
     */
    public final void openScreen(int flag, String data) {
        Bundle bundle = null;
        if (data != null) {
            bundle = new Bundle();
            bundle.putString("data", data);
        }
        navigateToScreen(flag, bundle);
    }

    public final void openScreenWithBundle(int flag, Bundle bundle) {
        navigateToScreen(flag, bundle);
    }

    public final void showScreen(int flag) {
        navigateToScreen(flag, null);
    }

    public final void showScreenWithBundle(int flag, Bundle bundle) {
        navigateToScreen(flag, bundle);
    }

    public final void showPendingScreen(int flag, Bundle bundle) {
        navigateToScreen(flag, bundle);
    }

    public final void pushBackStack(int flag, Bundle bundle) {
        navigateToScreen(flag, bundle);
    }

    public final void setPendingNavigation(Integer flag) {
        this.pendingNavigation = flag;
    }

    public final void clearNavigationState() {
        this.pendingNavigation = null;
        this.pendingUrl = null;
        this.backAction = null;
    }

    public final void resetNavigation() {
        clearNavigationState();
    }

    public final boolean popBackStack() {
        return this.navController.popBackStack();
    }

    public final boolean popBackStack(int destinationId, boolean inclusive) {
        return this.navController.popBackStack(destinationId, inclusive);
    }

    /**
     * Closes the fragment of this class name: the back stack is popped while it is shown.
     */
    public final void popFragment(String fragmentClassName) {
        Object shown = getCurrentScreen();
        if (shown != null && shown.getClass().getName().equals(fragmentClassName)) {
            this.navController.popBackStack();
        }
    }

    public final void popBackStackTo(String fragmentClassName) {
        popFragment(fragmentClassName);
    }

    public final void closeFragment(String fragmentClassName) {
        popFragment(fragmentClassName);
    }

    public final void navigateBackToFragment(String fragmentClassName) {
        popFragment(fragmentClassName);
    }

    private Object getCurrentScreen() {
        NavHostFragment host = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    public final void updateBottomNavigation() {
        NavDestination current = this.navController.getCurrentDestination();
        if (current != null) {
            onDestinationChanged(current);
        }
    }

    // Kotlin callers' default arguments: the mask's bit 2 leaves the second argument out.

    public static void navigate$default(MainActivity activity, int flag, Bundle bundle, int mask, Object unused) {
        activity.navigate(flag, (mask & 2) != 0 ? null : bundle);
    }

    public static void navigate(MainActivity activity, int flag, Bundle bundle, int mask, Object unused) {
        navigate$default(activity, flag, bundle, mask, unused);
    }

    public static void navigateTo$default(MainActivity activity, int flag, Bundle bundle, int mask, Object unused) {
        activity.navigateTo(flag, (mask & 2) != 0 ? null : bundle);
    }

    public static void navigateTo(MainActivity activity, int flag, Bundle bundle, int mask, Object unused) {
        navigateTo$default(activity, flag, bundle, mask, unused);
    }

    public static void navigateToScreen$default(MainActivity activity, int flag, Bundle bundle, int mask, Object unused) {
        activity.navigateToScreen(flag, (mask & 2) != 0 ? null : bundle);
    }

    public static void navigateWithBundle$default(MainActivity activity, int flag, Bundle bundle, int mask, Object unused) {
        activity.navigateWithBundle(flag, (mask & 2) != 0 ? null : bundle);
    }

    public static void openScreen$default(MainActivity activity, int flag, String data, int mask, Object unused) {
        activity.openScreen(flag, (mask & 2) != 0 ? null : data);
    }

    public static void showPendingScreen$default(MainActivity activity, int flag, Bundle bundle, int mask, Object unused) {
        activity.showPendingScreen(flag, (mask & 2) != 0 ? null : bundle);
    }

    public static void pushBackStack$default(MainActivity activity, int flag, Bundle bundle, int mask, Object unused) {
        activity.pushBackStack(flag, (mask & 2) != 0 ? null : bundle);
    }

    public static void openUrl$default(MainActivity activity, String url, String internalBrowserFlag, int mask, Object unused) {
        activity.openUrl(url, (mask & 2) != 0 ? null : internalBrowserFlag);
    }

    public static void openWebPage$default(MainActivity activity, String url, String internalBrowserFlag, int mask, Object unused) {
        activity.openWebPage(url, (mask & 2) != 0 ? null : internalBrowserFlag);
    }

    public static void openBrowser$default(MainActivity activity, String url, String internalBrowserFlag, int mask, Object unused) {
        activity.openBrowser(url, (mask & 2) != 0 ? null : internalBrowserFlag);
    }

    public static void openCustomUrl$default(MainActivity activity, String url, String fallbackUrl, int mask, Object unused) {
        activity.openCustomUrl(url, (mask & 2) != 0 ? null : fallbackUrl);
    }

    public static void openExternalUrl(MainActivity activity, String url, String fallbackUrl, int mask, Object unused) {
        activity.openExternalUrl(url, (mask & 2) != 0 ? null : fallbackUrl);
    }

    // URLs. An internal browser flag of "1" opens the page in the app's web view, any other value
    // in the browser; an SSO flag of "1" adds the member's card id and tokens to the URL.

    public final void openBrowser(String url, String internalBrowserFlag, String ssoLoginFlag) {
        if (url == null || url.length() == 0) {
            return;
        }
        boolean internal = "1".equals(internalBrowserFlag);
        String target = "1".equals(ssoLoginFlag) ? getSharedViewModel().buildCardUrl(url, internal ? "1" : "0") : url;
        if (internal) {
            Bundle bundle = new Bundle();
            // The web view screen's argument keys, WebViewFragment.ArgumentKey's names.
            bundle.putString("WEB_URL", target);
            bundle.putBoolean("IS_SHOW_TITLE", true);
            navigateWithAnim(R.id.navigation_web_view, bundle);
        } else {
            openExternalUrl(target, null);
        }
    }

    public final void openBrowser(String url, String internalBrowserFlag) {
        openBrowser(url, internalBrowserFlag, "0");
    }

    public final void openUrl(String url) {
        openBrowser(url, null, "0");
    }

    public final void openUrl(String url, String internalBrowserFlag) {
        openBrowser(url, internalBrowserFlag, "0");
    }

    public final void openUrl(String url, String internalBrowserFlag, String ssoLoginFlag) {
        openBrowser(url, internalBrowserFlag, ssoLoginFlag);
    }

    public final void openWebPage(String url) {
        openBrowser(url, "1", "0");
    }

    public final void openWebPage(String url, String internalBrowserFlag) {
        openBrowser(url, internalBrowserFlag == null ? "1" : internalBrowserFlag, "0");
    }

    public final void openWebPage(String url, String internalBrowserFlag, String ssoLoginFlag) {
        openBrowser(url, internalBrowserFlag, ssoLoginFlag);
    }

    /**
     * A URL with the ##CARDID## placeholders is a member page, opened with the member's tokens.
     */
    public final void openWebView(String url) {
        openBrowser(url, "1", url != null && url.contains("##CARDID##") ? "1" : "0");
    }

    public final void openWebView(String url, String internalBrowserFlag, String ssoLoginFlag) {
        openBrowser(url, internalBrowserFlag, ssoLoginFlag);
    }

    public final void openLink(String url, String internalBrowserFlag, String ssoLoginFlag) {
        openBrowser(url, internalBrowserFlag, ssoLoginFlag);
    }

    public final void openUrlWithParams(String url, String internalBrowserFlag, String ssoLoginFlag) {
        openBrowser(url, internalBrowserFlag, ssoLoginFlag);
    }

    public final void openInternalBrowser(String url, String internalBrowserFlag, String ssoLoginFlag) {
        openBrowser(url, internalBrowserFlag, ssoLoginFlag);
    }

    public final void openInternalLink(String url, String internalBrowserFlag, String ssoLoginFlag) {
        openBrowser(url, internalBrowserFlag, ssoLoginFlag);
    }

    public final void openInternalUrl(String url, String internalBrowserFlag, String ssoLoginFlag) {
        openBrowser(url, internalBrowserFlag, ssoLoginFlag);
    }

    public final void openMemberPage(String url, String internalBrowserFlag, String ssoLoginFlag) {
        openBrowser(url, internalBrowserFlag, ssoLoginFlag);
    }

    public final void openEmergencyLink(String url, String internalBrowserFlag, String ssoLoginFlag) {
        openBrowser(url, internalBrowserFlag, ssoLoginFlag);
    }

    public final void openTargetUrl(String url, String internalBrowserFlag, String ssoLoginFlag) {
        openBrowser(url, internalBrowserFlag, ssoLoginFlag);
    }

    public final void openBanner(String url, String internalBrowserFlag, String ssoLoginFlag) {
        openBrowser(url, internalBrowserFlag, ssoLoginFlag);
    }

    public final void openCampaignLink(String url, String internalBrowserFlag, String ssoLoginFlag) {
        openBrowser(url, internalBrowserFlag, ssoLoginFlag);
    }

    /**
     * Opens the URL outside the app; when nothing handles it, the fallback URL instead.
     */
    public final void openExternalUrl(String url, String fallbackUrl) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            if (fallbackUrl != null) {
                openExternalUrl(fallbackUrl, null);
            }
        }
    }

    public final void openCustomUrl(String url, String fallbackUrl) {
        openExternalUrl(url, fallbackUrl);
    }

    public final void openStoreLink(String url) {
        openExternalUrl(url, null);
    }

    /**
     * Opens another app by its URL, or runs orElse when no app handles it.
     */
    public final void openIfInstalled(String url, Function0 orElse) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            orElse.invoke();
        }
    }

    public final void launchAppOrElse(String packageName, Function0 orElse) {
        Intent launch = getPackageManager().getLaunchIntentForPackage(packageName);
        if (launch != null) {
            startActivity(launch);
        } else {
            orElse.invoke();
        }
    }

    /**
     * An app deep link met inside a web page opens its screen here.
     */
    public final void openDeepLink(String url) {
        handleIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public final void setPendingUrl(String url) {
        this.pendingUrl = url;
    }

    public final void showInAppReview() {
        new InAppReviewHelper(this, this.homeTrackingService).requestInAppReview();
    }

    /**
     * A card header quick-access icon: the message box, the card choice, or the add icon, which opens
     * the icon settings pop-up with a page per group of icons.
     */
    private void onQuickAccess(View view, QuickAccessType type) {
        if (type == QuickAccessType.ADD) {
            List<Fragment> pages = new ArrayList<>();
            for (int i = 0; i < getSharedViewModel().getBannerGroups().size(); i++) {
                pages.add(ItemGridFragment.Companion.newInstance(i));
            }
            new IconSettingsPopup(this, pages).show();
        } else if (type == QuickAccessType.MESSAGE) {
            this.eventTracker.trackHeaderMessageBoxClick();
            navigateTo(new Screen.MessageBoxScreen(0, null, 3, null).getFlag());
        } else if (type == QuickAccessType.CARD_SELECT) {
            navigateTo(new Screen.SelectCard(0, null, 3, null).getFlag());
        }
    }

    /**
     * The card and point header: the chosen card's name, number (as the home's card shows it) and
     * image, and the header data's points and rank image; a card or rank without an image shows the
     * no-image placeholder.
     */
    private void fillCardHeader() {
        CardPointHeaderBinding header = this.binding.includedCardLayout;
        HeaderData data = getSharedViewModel().getHeaderDataLive().getValue();
        CardData card = getSharedViewModel().getCardData().getValue();
        if (card == null && data != null) {
            card = data.getCardData();
        }
        header.cardHeaderCardName.setText(card != null ? card.getCardName() : null);
        header.cardHeaderCardNumber.setText(card != null ? getString(R.string.home_card_info_card_number_mask_format, card.getCardDigit()) : null);
        BindingAdapters.setCardImage(header.cardHeaderCardThumbnail, card);
        PointData points = data != null ? data.getPointData() : null;
        header.headerPointText.setText(points == null ? getString(R.string.settingNothingAllPoint)
                : getString(R.string.settingAllPointValue, points.getAllPoint()));
        header.headerRankImg.setImageResource(R.drawable.icon_no_image_small);
        if (points != null) {
            ImageViewExtensionsKt.loadImage(header.headerRankImg, points.getRankImageURL(), false, R.drawable.icon_no_image_small, false);
        }
    }

    /**
     * A screen that cannot show its content after an error is closed.
     */
    public final void handleError(String fragmentClassName) {
        popFragment(fragmentClassName);
    }

    public final void applyTheme() {
        recreate();
    }

    // After applyTheme: the recreated screens take the theme; the tabs are brought up to date.
    public final void refreshViews() {
        updateBottomNavigation();
    }

    // Back, close and touch handling that a screen sets for itself; null restores the default.

    public final void setBackPressedListener(Function0 action) {
        this.backAction = action;
    }

    public final void setBackHandler(Function0 action) {
        this.backAction = action;
    }

    public final void setBackPressedAction(Function0 action) {
        this.backAction = action;
    }

    public final void setOnBackAction(Function0 action) {
        this.backAction = action;
    }

    public final void setBackCallback(Function0 action) {
        this.backAction = action;
    }

    public final void setOnCloseListener(Function0 action) {
        this.closeAction = action;
    }

    public final void setOnTouchEventListener(Function1 listener) {
        this.touchEventListener = listener;
    }

    public final void setScreenTrackingAction(Function0 action) {
        this.screenTrackingAction = action;
    }

    // The header: its title, back, close, help and settings buttons, the web page controls and the
    // statement month controls; the card header above the tabs; the bottom tabs and the loading view.

    private static void show(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The plain header: title and back button, no other buttons.
     */
    public final void resetToolbar() {
        setToolbarVisible(true);
        setToolbarTitle("");
        setBackButtonVisible(true);
        setCloseButtonVisible(false);
        setHelpButtonVisible(false);
        setSettingsButtonVisible(false);
        show(this.binding.actionContainer, false);
        show(this.binding.tabContainer, false);
    }

    public final void resetActionBar() {
        resetToolbar();
    }

    public final void resetAppBar() {
        resetToolbar();
    }

    public final void resetHeader() {
        resetToolbar();
    }

    /** The card header's state, filled again from the shared header data and the chosen card (a tab's header: no toolbar). */
    public final void resetHeaderState() {
        fillCardHeader();
    }

    public final void refreshHeader() {
        updateBottomNavigation();
    }

    public final void refreshToolbar() {
        updateBottomNavigation();
    }

    public final void showToolbar() {
        setToolbarVisible(true);
    }

    public final void setToolbarVisible(boolean visible) {
        show(this.binding.homeContainer, visible);
        show(this.binding.divider, visible);
    }

    public final void setActionBarVisible(boolean visible) {
        setToolbarVisible(visible);
    }

    /** The header's navigation (back) button, as in setNavigationEnabled. */
    public final void setNavigationVisible(boolean visible) {
        setBackButtonVisible(visible);
    }

    public final void setToolbarTitle(String title) {
        this.binding.tabTitle.setText(title);
    }

    public final void setHeaderTitle(String title) {
        setToolbarTitle(title);
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        if (this.binding != null) {
            this.binding.tabTitle.setText(title);
        }
    }

    /**
     * The card and point header shown above the tabs' screens.
     */
    public final void setHeaderVisible(boolean visible) {
        if (this.binding.includedCardLayout != null) {
            show(this.binding.includedCardLayout.getRoot(), visible);
        }
    }

    public final void setTopPanelVisible(boolean visible) {
        show(this.binding.includedNavBar.getRoot(), visible);
    }

    public final void setBackButtonVisible(boolean visible) {
        show(this.binding.navigationButton, visible);
    }

    public final void setBackVisible(boolean visible) {
        setBackButtonVisible(visible);
    }

    public final void setHomeIconVisible(boolean visible) {
        setBackButtonVisible(visible);
    }

    public final void setNavigationEnabled(boolean enabled) {
        this.binding.navigationButton.setEnabled(enabled);
    }

    public final void setCloseButtonVisible(boolean visible) {
        show(this.binding.badgeText, visible);
    }

    public final void setCloseVisible(boolean visible) {
        setCloseButtonVisible(visible);
    }

    public final void setHelpButtonVisible(boolean visible) {
        show(this.binding.searchButton, visible);
    }

    public final void setHelpVisible(boolean visible) {
        setHelpButtonVisible(visible);
    }

    public final void setSettingsButtonVisible(boolean visible) {
        show(this.binding.notificationButton, visible);
    }

    public final void setSettingsIconVisible(boolean visible) {
        setSettingsButtonVisible(visible);
    }

    public final void setShadowVisible(boolean visible) {
        show(this.binding.divider, visible);
    }

    /**
     * The web page's back and forward buttons, shown while the web view screen is open.
     */
    public final void setBackEnabled(boolean enabled) {
        show(this.binding.actionContainer, true);
        this.binding.helpButton.setEnabled(enabled);
    }

    public final void setForwardEnabled(boolean enabled) {
        show(this.binding.actionContainer, true);
        this.binding.settingsButton.setEnabled(enabled);
    }

    public final void setStatementNavigationVisible(boolean visible) {
        show(this.binding.tabContainer, visible);
    }

    public final void setBottomNavigationVisible(boolean visible) {
        show(this.binding.bottomNavigation, visible);
    }

    public final void setBottomNavVisible(boolean visible) {
        setBottomNavigationVisible(visible);
    }

    public final void setBottomBarVisible(boolean visible) {
        setBottomNavigationVisible(visible);
    }

    // The tab bar is the header's, not the bottom navigation: the net cashing entry shows the bottom
    // navigation and hides the tab bar.
    public final void setTabBarVisible(boolean visible) {
        show(this.binding.tabContainer, visible);
    }

    public final void setFooterVisible(boolean visible) {
        setBottomNavigationVisible(visible);
    }

    // The header of this layout has no menu, notification, search, share, logo, cart, banner,
    // reload or floating button and no drawer, so these leave it as it is.

    public final void setMenuButtonVisible(boolean visible) {
    }

    public final void setMenuVisible(boolean visible) {
    }

    public final void setNotificationButtonVisible(boolean visible) {
    }

    public final void setNotificationVisible(boolean visible) {
    }

    public final void setNotificationIconVisible(boolean visible) {
    }

    public final void setSearchVisible(boolean visible) {
    }

    public final void setSearchButtonVisible(boolean visible) {
    }

    public final void setShareButtonVisible(boolean visible) {
    }

    public final void setShareVisible(boolean visible) {
    }

    public final void setShareIconVisible(boolean visible) {
    }

    public final void setLogoVisible(boolean visible) {
    }

    public final void setFabVisible(boolean visible) {
    }

    public final void setCartVisible(boolean visible) {
    }

    public final void setBannerVisible(boolean visible) {
    }

    public final void setReloadButtonVisible(boolean visible) {
    }

    public final void setHomeVisible(boolean visible) {
    }

    public final void setDrawerEnabled(boolean enabled) {
    }

    public final void setRippleEffectEnabled(boolean enabled) {
    }

    public final void setKeepScreenOnSetting(Object cardStatusCode, boolean hasMessageBanners) {
    }

    public final void setCardExpiryStatus(int status) {
    }

    public final void setLoginState(boolean loggedIn) {
        getSharedViewModel().setLoggedIn(loggedIn);
    }

    public final void setBiometricLogin(boolean ready) {
        getSharedViewModel().setBiometricReady(ready);
    }

    // The loading view over the whole screen.

    public final void showLoading(boolean visible) {
        show(this.binding.emptyLayout, visible);
    }

    public final void setLoading(boolean visible) {
        showLoading(visible);
    }

    public final void setLoadingVisible(boolean visible) {
        showLoading(visible);
    }

    public final void setProgressVisible(boolean visible) {
        showLoading(visible);
    }

    public final void showProgress(boolean visible) {
        showLoading(visible);
    }

    public final void setLoadingIndicator(boolean visible) {
        showLoading(visible);
    }

    public final void dismissLoading(Function0 onDismissed) {
        showLoading(false);
        if (onDismissed != null) {
            onDismissed.invoke();
        }
    }
}
