/*
 * Shows a web page in a WebView and links it to the MainActivity toolbar, back and forward
 * controls, and navigation. Arguments supply the start URL, a show-title flag, a URL-checking flag
 * and an optional campaign code. WebViewViewModel reports page events and deeplink results through
 * LiveData. This fragment observes them to refresh the toolbar, show an error text, route
 * intercepted URLs or open native screens. SharedViewModel, held by the activity, receives the
 * login flag and screen name and builds card URLs. binding is created in onCreateView, and every
 * use before that throws UninitializedPropertyAccessException.
 */
package jp.co.valvilio.kc.rakutencardapp.android.common.view.webview.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidcontext.ActivityExtensionsKt;

import androidx.fragment.app.FragmentViewModelLazyKt;

import app.databinding.FragmentWebViewBinding;

import javax.inject.Inject;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.common.view.MainActivity;
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.SharedViewModel;
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.WebViewViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import deeplinkinfo.DeeplinkInfo;
import screen.ScreenType;
import screen.WebViewEvent;
import app.screen.Resource;
import app.screen.Screen;
import screen.NavigationMethod;

import tracking.WebViewTrackingService;

import app.util.ApiUtils;

/**
 * Lifecycle order matters: onCreateView creates the binding and reads the flags, onViewCreated
 * starts observing and pushes the URL, and onResume sets up the toolbar and registers tracking.
 * onDestroyView undoes the MainActivity changes.
 */
public class WebViewFragment extends WebViewBaseFragment {

    /**
     * The enum names double as Bundle keys, because an enum's toString returns its name unless
     * overridden. So IS_SHOW_TITLE and IS_ENABLE_URL_CHECKING match the literal keys read in
     * onCreateView.
     */
    public enum ArgumentKey {
        WEB_URL,
        IS_SHOW_TITLE,
        IS_ENABLE_URL_CHECKING,
        CAMPAIGN_CODE;
    }

    /**
     * Field injection; getWebViewTrackingService throws if this is read before injection has run.
     */
    @Inject
    public WebViewTrackingService webViewTrackingService;

    /**
     * Created in onCreateView and read by page events, toolbar updates, lifecycle callbacks and
     * goBack/goForward.
     */
    private FragmentWebViewBinding binding;
    private final Lazy webViewViewModel;
    private final Lazy sharedViewModel;
    /**
     * Copied from the arguments in onCreateView; decides whether updateToolbar shows the page
     * title or an empty one.
     */
    private boolean showTitle;
    /**
     * Copied from the arguments in onCreateView and handed to WebViewViewModel.setForceHandle on
     * every toolbar refresh.
     */
    private boolean enableUrlChecking;
    /**
     * The last title given to the toolbar. It stays empty until a page finishes with showTitle on,
     * and setupToolbar reapplies it on each resume.
     */
    private String title = "";

    public WebViewFragment() {
        // WebViewViewModel is scoped to this fragment, SharedViewModel to the hosting activity.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(new FragmentProvider(this)));
        // The store, extras and factory providers share one Lazy owner, so the owner is resolved
        // at most once. LazyThreadSafetyMode.NONE skips locking, so reads must stay on one thread.
        // Neither ViewModel exists until its Lazy is first read.
        this.webViewViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(WebViewViewModel.class), new ViewModelStoreFromOwner(owner), new CreationExtrasProvider(null, owner), new ViewModelFactoryFromOwner(this, owner));
        // These providers call requireActivity, so sharedViewModel must not be read before the
        // fragment is attached.
        this.sharedViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SharedViewModel.class), new ViewModelStoreProvider(this), new ViewModelCreationExtrasProvider(null, this), new ViewModelFactoryProvider(this));
    }

    private final SharedViewModel getSharedViewModel() {
        return (SharedViewModel) this.sharedViewModel.getValue();
    }

    private final WebViewViewModel getWebViewViewModel() {
        return (WebViewViewModel) this.webViewViewModel.getValue();
    }

    private final void observeNavigationEvents() {
        // Uses the view lifecycle owner, so observation stops when the view is destroyed and a
        // recreated view registers a new observer.
        getWebViewViewModel().getDeeplinkLiveData().observe(getViewLifecycleOwner(), new LiveDataObserverAdapter(resource -> onNavigationEvent(this, (Resource) resource)));
    }

    /**
     * Any deeplink result marks the user as logged in, even one with no data. The deeplink info's first
     * value picks the screen to open. Its second value is stored as the screen name before
     * navigating. Types with no case only update the name, and nothing opens without a
     * MainActivity host.
     */
    private static final Unit onNavigationEvent(WebViewFragment fragment, Resource resource) {
        fragment.getSharedViewModel().setLoggedIn(true);
        DeeplinkInfo deeplinkInfo = (DeeplinkInfo) resource.getContentIfNotHandled();
        if (deeplinkInfo != null) {
            ScreenType screenType = deeplinkInfo.getFirst();
            fragment.getSharedViewModel().setScreenName(deeplinkInfo.getSecond());
            // getFirst must not return null here, because switching on a null enum throws
            // NullPointerException.
            switch (screenType) {
                case CASH_ADVANCE:
                    MainActivity mainActivity2 = ActivityExtensionsKt.getMainActivity(fragment);
                    if (mainActivity2 != null) {
                        MainActivity.openScreen$default(mainActivity2, new Screen.BelnoNorEntryScreen(0, null, 3, null).getFlag(), null, 2, null);
                        break;
                    }
                    break;
                case AUT0_REVOLVING:
                    MainActivity mainActivity3 = ActivityExtensionsKt.getMainActivity(fragment);
                    if (mainActivity3 != null) {
                        MainActivity.openScreen$default(mainActivity3, new Screen.MiteVanInputScreen(0, null, 3, null).getFlag(), null, 2, null);
                        break;
                    }
                    break;
                case REVOLVING:
                    MainActivity mainActivity4 = ActivityExtensionsKt.getMainActivity(fragment);
                    if (mainActivity4 != null) {
                        MainActivity.openScreen$default(mainActivity4, new Screen.RevolvingScreen(0, 1, null).getFlag(), null, 2, null);
                        break;
                    }
                    break;
                default:
                    break;
            }
        }
        return Unit.INSTANCE;
    }

    private final void observePageEvents() {
        getWebViewViewModel().getPageEventLiveData().observe(getViewLifecycleOwner(), new LiveDataObserverAdapter(pageEvent -> onPageEvent(this, (WebViewEvent) pageEvent)));
    }

    /**
     * NONE and any event without a branch do nothing, which lets handleUrlAction reset the
     * LiveData to NONE without a second reaction.
     */
    private static final Unit onPageEvent(WebViewFragment fragment, WebViewEvent pageEvent) {
        if (pageEvent == WebViewEvent.PAGE_FINISHED) {
            fragment.updateToolbar();
        } else if (pageEvent == WebViewEvent.PAGE_RECEIVE_ERROR) {
            String string = fragment.getString(R.string.common_in_app_browser_error_text);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.commo…n_app_browser_error_text)");
            FragmentWebViewBinding fragmentWebViewBinding = fragment.binding;
            if (fragmentWebViewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                fragmentWebViewBinding = null;
            }
            // Replaces the failed page with the localized error string as plain UTF-8 text, using
            // the app's asset directory as its base URL.
            fragmentWebViewBinding.webView.loadDataWithBaseURL("file:///android_asset/", string, "text/plain", "utf-8", null);
        } else if (pageEvent == WebViewEvent.SHOULD_OVERRIDE_URL_LOADING) {
            fragment.handleUrlAction();
        }
        return Unit.INSTANCE;
    }

    /**
     * Acts on the navigation method the ViewModel set for the intercepted URL, then clears both
     * the page event and the method. When the method is null, the switch is skipped but the reset
     * still runs.
     */
    private final void handleUrlAction() {
        String targetUrl;
        NavigationMethod navigationMethod = getWebViewViewModel().getNavigationMethod();
        if (navigationMethod != null) {
            switch (navigationMethod) {
                case METHOD_RAKUTEN_APP_DEEPLINK:
                    // Hands the current URL to MainActivity.openDeepLink; with no MainActivity
                    // host, nothing happens.
                    MainActivity mainActivity2 = ActivityExtensionsKt.getMainActivity(this);
                    if (mainActivity2 != null) {
                        mainActivity2.openDeepLink(getWebViewViewModel().getCurrentUrl());
                        break;
                    }
                    break;
                case METHOD_APP_DEEPLINK:
                    // Opens the URL in whatever app handles ACTION_VIEW for it.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getWebViewViewModel().getCurrentUrl()));
                    Bundle bundle = new Bundle();
                    bundle.putString(ArgumentKey.WEB_URL.toString(), getWebViewViewModel().getCurrentUrl());
                    try {
                        // The Bundle is passed as startActivity's options argument, not as intent
                        // extras.
                        startActivity(intent, bundle);
                    } catch (ActivityNotFoundException e) {
                        // No installed app handles this URL, so nothing is opened.
                    }
                    break;
                case METHOD_SELF_HANDLING:
                    String currentUrl = getWebViewViewModel().getCurrentUrl();
                    // A null current URL skips both opening and loading; only the reset at the end
                    // runs.
                    if (currentUrl != null) {
                        // When isBelrifenPage() holds, the URL is rebuilt through buildCardUrl. Its
                        // second argument is "0" when opening externally and "1" when loading in
                        // place.
                        if (getWebViewViewModel().isBelrifenPage()) {
                            targetUrl = getSharedViewModel().buildCardUrl(currentUrl, getWebViewViewModel().isOpenExternally() ? "0" : "1");
                        } else {
                            targetUrl = currentUrl;
                        }
                        String requireUrl = ApiUtils.requireUrl(targetUrl);
                        // The external case goes through MainActivity.openUrl; with no
                        // MainActivity host, the URL is dropped.
                        if (getWebViewViewModel().isOpenExternally()) {
                            MainActivity mainActivity3 = ActivityExtensionsKt.getMainActivity(this);
                            if (mainActivity3 != null) {
                                MainActivity.openUrl$default(mainActivity3, requireUrl, null, 2, null);
                                break;
                            }
                        } else {
                            // The ViewModel's override flag is cleared before loadUrl, so it is
                            // already off when this load starts.
                            getWebViewViewModel().setHandleOverride(false);
                            FragmentWebViewBinding fragmentWebViewBinding = this.binding;
                            if (fragmentWebViewBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                fragmentWebViewBinding = null;
                            }
                            fragmentWebViewBinding.webView.loadUrl(requireUrl);
                            break;
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        // Resetting to NONE stops LiveData from delivering the last SHOULD_OVERRIDE_URL_LOADING
        // again to a later observer, such as one on a recreated view.
        getWebViewViewModel().getPageEventLiveData().setValue(WebViewEvent.NONE);
        // METHOD_NONE clears the choice, so the next intercepted URL does not act on a stale
        // method.
        getWebViewViewModel().setNavigationMethod(NavigationMethod.METHOD_NONE);
    }

    /**
     * Runs after each finished page. It copies the WebView's canGoBack and canGoForward into
     * MainActivity, sets the title, and passes enableUrlChecking on to the ViewModel.
     */
    private final void updateToolbar() {
        FragmentWebViewBinding fragmentWebViewBinding = null;
        MainActivity mainActivity = ActivityExtensionsKt.getMainActivity(this);
        if (mainActivity != null) {
            FragmentWebViewBinding fragmentWebViewBinding2 = this.binding;
            if (fragmentWebViewBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                fragmentWebViewBinding2 = null;
            }
            mainActivity.setBackEnabled(fragmentWebViewBinding2.webView.canGoBack());
        }
        MainActivity mainActivity2 = ActivityExtensionsKt.getMainActivity(this);
        if (mainActivity2 != null) {
            FragmentWebViewBinding fragmentWebViewBinding3 = this.binding;
            if (fragmentWebViewBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                fragmentWebViewBinding3 = null;
            }
            mainActivity2.setForwardEnabled(fragmentWebViewBinding3.webView.canGoForward());
        }
        if (this.showTitle) {
            FragmentWebViewBinding fragmentWebViewBinding4 = this.binding;
            if (fragmentWebViewBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                fragmentWebViewBinding = fragmentWebViewBinding4;
            }
            // A null page title becomes an empty string, so the toolbar never receives null.
            String title = fragmentWebViewBinding.webView.getTitle();
            if (title == null) {
                title = "";
            }
            this.title = title;
        } else {
            this.title = "";
        }
        MainActivity mainActivity3 = ActivityExtensionsKt.getMainActivity(this);
        if (mainActivity3 != null) {
            mainActivity3.setTitle(this.title);
        }
        getWebViewViewModel().setForceHandle(this.enableUrlChecking);
    }

    /**
     * Registers a tracking action on MainActivity instead of running it; the activity decides when
     * to call it, and onDestroyView clears it again.
     */
    private final void trackScreen() {
        MainActivity mainActivity = ActivityExtensionsKt.getMainActivity(this);
        if (mainActivity != null) {
            mainActivity.setScreenTrackingAction(new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    track();
                    return Unit.INSTANCE;
                }

                public final void track() {
                    Bundle arguments = WebViewFragment.this.getArguments();
                    // The campaign code is tracked only when present and non-empty. It is read a
                    // second time below, and checkNotNull there relies on the arguments not
                    // changing between the two reads.
                    String campaignCode = arguments == null ? null : arguments.getString(WebViewFragment.ArgumentKey.CAMPAIGN_CODE.toString());
                    if (campaignCode != null && campaignCode.length() != 0) {
                        WebViewTrackingService webViewTrackingService = WebViewFragment.this.getWebViewTrackingService();
                        Bundle arguments2 = WebViewFragment.this.getArguments();
                        String string2 = arguments2 == null ? null : arguments2.getString(WebViewFragment.ArgumentKey.CAMPAIGN_CODE.toString());
                        Intrinsics.checkNotNull(string2);
                        webViewTrackingService.trackCampaign(string2);
                    }
                    // Runs whether or not a campaign was tracked. getClass() makes a subclass pass
                    // its own class name, not WebViewFragment's.
                    MainActivity mainActivity2 = ActivityExtensionsKt.getMainActivity(WebViewFragment.this);
                    if (mainActivity2 != null) {
                        String name = WebViewFragment.this.getClass().getName();
                        mainActivity2.navigateBackToFragment(name);
                    }
                }
            });
        }
    }

    /**
     * Called from onResume with this as the argument. It needs a MainActivity host, because
     * checkNotNull throws NullPointerException otherwise.
     */
    private final void setupToolbar(WebViewFragment fragment) {
        MainActivity mainActivity = ActivityExtensionsKt.getMainActivity(this);
        Intrinsics.checkNotNull(mainActivity);
        MainActivity mainActivity2 = mainActivity;
        mainActivity2.resetActionBar();
        mainActivity2.setMenuVisible(false);
        mainActivity2.setSearchVisible(false);
        mainActivity2.setShareVisible(false);
        mainActivity2.setHomeVisible(false);
        mainActivity2.setHelpVisible(false);
        mainActivity2.setToolbarVisible(true);
        mainActivity2.setBottomNavigationVisible(false);
        mainActivity2.setDrawerEnabled(true);
        // Reapplies the last title, so on a return to this fragment the previous title shows
        // before any page finishes.
        mainActivity2.setTitle(this.title);
        // helpButton is wired to WebView back navigation and settingsButton to forward navigation.
        mainActivity2.getBinding().helpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                WebViewFragment.onBackButtonClick(fragment, view);
            }
        });
        mainActivity2.getBinding().settingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                WebViewFragment.onForwardButtonClick(fragment, view);
            }
        });
        // Both start disabled. A click calls goBack or goForward, which do nothing when the
        // WebView has no history in that direction.
        mainActivity2.getBinding().helpButton.setEnabled(false);
        mainActivity2.getBinding().settingsButton.setEnabled(false);
    }

    private static final void onBackButtonClick(WebViewFragment fragment, View view) {
        // The "$webView" label only appears in the exception message when the fragment is null.
        Intrinsics.checkNotNullParameter(fragment, "$webView");
        fragment.goBack();
    }

    private static final void onForwardButtonClick(WebViewFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "$webView");
        fragment.goForward();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with no parent and without attaching; the returned root is attached by the
        // fragment machinery.
        FragmentWebViewBinding binding = FragmentWebViewBinding.inflate(inflater, null, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, null, false)");
        this.binding = binding;
        FragmentWebViewBinding fragmentWebViewBinding = null;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        // Giving the binding the ViewModel and the view lifecycle owner lets layout expressions
        // read its LiveData and stop when the view is destroyed.
        binding.setViewModel(getWebViewViewModel());
        FragmentWebViewBinding fragmentWebViewBinding2 = this.binding;
        if (fragmentWebViewBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentWebViewBinding2 = null;
        }
        fragmentWebViewBinding2.setLifecycleOwner(getViewLifecycleOwner());
        Bundle arguments = getArguments();
        // Missing arguments make checkNotNull throw, so this fragment must be created with an
        // arguments Bundle. A missing key alone just yields false.
        Boolean showTitle = arguments == null ? null : Boolean.valueOf(arguments.getBoolean("IS_SHOW_TITLE", false));
        Intrinsics.checkNotNull(showTitle);
        this.showTitle = showTitle.booleanValue();
        Bundle arguments2 = getArguments();
        Boolean enableUrlChecking = arguments2 != null ? Boolean.valueOf(arguments2.getBoolean("IS_ENABLE_URL_CHECKING", false)) : null;
        Intrinsics.checkNotNull(enableUrlChecking);
        this.enableUrlChecking = enableUrlChecking.booleanValue();
        FragmentWebViewBinding fragmentWebViewBinding3 = this.binding;
        if (fragmentWebViewBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            fragmentWebViewBinding = fragmentWebViewBinding3;
        }
        View root = fragmentWebViewBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onDestroyView() {
        // Reverses what onViewCreated and trackScreen set on MainActivity: it clears the pending
        // URL, shows bottom navigation again and removes the tracking action.
        super.onDestroyView();
        MainActivity mainActivity = ActivityExtensionsKt.getMainActivity(this);
        if (mainActivity != null) {
            mainActivity.setPendingUrl(null);
        }
        MainActivity mainActivity2 = ActivityExtensionsKt.getMainActivity(this);
        if (mainActivity2 != null) {
            mainActivity2.setBottomNavigationVisible(true);
        }
        MainActivity mainActivity3 = ActivityExtensionsKt.getMainActivity(this);
        if (mainActivity3 != null) {
            mainActivity3.setScreenTrackingAction(null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        FragmentWebViewBinding fragmentWebViewBinding = this.binding;
        if (fragmentWebViewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentWebViewBinding = null;
        }
        // Pauses the WebView together with the fragment; onResume resumes it.
        fragmentWebViewBinding.webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Toolbar setup runs on every resume, before the WebView resumes and before the tracking
        // action is registered.
        setupToolbar(this);
        FragmentWebViewBinding fragmentWebViewBinding = this.binding;
        if (fragmentWebViewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentWebViewBinding = null;
        }
        fragmentWebViewBinding.webView.onResume();
        trackScreen();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Observers are registered before the URL is pushed.
        observePageEvents();
        observeNavigationEvents();
        Bundle arguments = getArguments();
        // webUrl is null when there are no arguments or no WEB_URL entry, and that null is still
        // passed to the ViewModel and to MainActivity.
        String webUrl = arguments == null ? null : arguments.getString(ArgumentKey.WEB_URL.toString());
        getWebViewViewModel().getUrlLiveData().setValue(webUrl);
        MainActivity mainActivity = ActivityExtensionsKt.getMainActivity(this);
        if (mainActivity != null) {
            // Cleared again in onDestroyView.
            mainActivity.setPendingUrl(webUrl);
        }
        MainActivity mainActivity2 = ActivityExtensionsKt.getMainActivity(this);
        if (mainActivity2 != null) {
            mainActivity2.setBottomNavigationVisible(false);
        }
    }

    public final WebViewTrackingService getWebViewTrackingService() {
        WebViewTrackingService webViewTrackingService = this.webViewTrackingService;
        if (webViewTrackingService != null) {
            return webViewTrackingService;
        }
        // Throws when injection has not run, so the return below is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("webViewTrackingService");
        return null;
    }

    public final void goBack() {
        FragmentWebViewBinding fragmentWebViewBinding = this.binding;
        FragmentWebViewBinding fragmentWebViewBinding2 = null;
        if (fragmentWebViewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentWebViewBinding = null;
        }
        // Does nothing when the WebView has no earlier page.
        if (fragmentWebViewBinding.webView.canGoBack()) {
            FragmentWebViewBinding fragmentWebViewBinding3 = this.binding;
            if (fragmentWebViewBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                fragmentWebViewBinding2 = fragmentWebViewBinding3;
            }
            fragmentWebViewBinding2.webView.goBack();
        }
    }

    public final void goForward() {
        FragmentWebViewBinding fragmentWebViewBinding = this.binding;
        FragmentWebViewBinding fragmentWebViewBinding2 = null;
        if (fragmentWebViewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentWebViewBinding = null;
        }
        // Does nothing when the WebView has no later page.
        if (fragmentWebViewBinding.webView.canGoForward()) {
            FragmentWebViewBinding fragmentWebViewBinding3 = this.binding;
            if (fragmentWebViewBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                fragmentWebViewBinding2 = fragmentWebViewBinding3;
            }
            fragmentWebViewBinding2.webView.goForward();
        }
    }
}
