/*
 * Hosts a full-screen web view for member registration and add-on service pages, and reports back
 * whether each was completed. On view creation it hides the host activity's chrome and wires the
 * web view listeners. It then copies three SSO values from the arguments into a fragment-scoped
 * view model and loads a single sign-on URL built by the activity-scoped SharedViewModel.
 * Completion pages set two flags, which reportResultAndClose publishes as navigation results
 * before closing. The close button, a back press, a /first-open app link and a true registration
 * result all lead there.
 */
package jp.co.valvilio.kc.rakutencardapp.android.login.view.ui;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import androidx.activity.OnBackPressedCallback;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;

import androidcontext.ActivityExtensionsKt;
import androidcontext.FragmentExtensionsKt;

import app.databinding.BelrifenMemberRegistrationBinding;

import kotlin.text.Regex;

import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.sso.SsoLoginData;
import jp.co.valvilio.kc.rakutencardapp.android.common.view.MainActivity;
import jp.co.valvilio.kc.rakutencardapp.android.common.view.custom.RCWebView;
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.SharedViewModel;
import jp.co.valvilio.kc.rakutencardapp.android.login.view.custom.BelrifenWebView;
import jp.co.valvilio.kc.rakutencardapp.android.login.viewmodel.BelrifenMemberRegistrationViewModel;

import app.login.AnalyticsTracker;

import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import app.screen.Resource;

import app.util.ApiUtils;
import app.util.Logger;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BelrifenMemberRegistrationFragment extends HiltFragment {
    public static final Companion Companion = new Companion();
    /**
     * Created once in onCreateView and reused when the view is recreated; every access while it is
     * still null throws UninitializedPropertyAccessException.
     */
    private BelrifenMemberRegistrationBinding binding;
    /**
     * Filled in by the Hilt injection that HiltFragment runs on attach, and read through
     * getLoginTrackingService.
     */
    public AnalyticsTracker loginTrackingService;
    /**
     * Set by onUrlChanged when the registration complete page loads and never cleared here; it is
     * reported as a navigation result on close.
     */
    private boolean memberRegistrationCompleted;
    /**
     * Fragment-scoped: built on first use from the fragment's own store, extras and Hilt factory.
     */
    private final Lazy belrifenViewModel;
    /**
     * Works like memberRegistrationCompleted, but for the add-on service complete page.
     */
    private boolean serviceRegistrationCompleted;

    /**
     * Activity-scoped: resolved against the activity's store, extras and factory, so it is shared
     * beyond this fragment.
     */
    private final Lazy sharedViewModel;

    public BelrifenMemberRegistrationFragment() {
        // FragmentProvider feeds OwnerProvider. The unsynchronized lazy resolves the fragment as
        // owner only when a view model is first requested, which happens in the lifecycle
        // callbacks below on the main thread.
        BelrifenMemberRegistrationFragment$FragmentProvider fragmentProvider = new BelrifenMemberRegistrationFragment$FragmentProvider(this);
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new BelrifenMemberRegistrationFragment$OwnerProvider(fragmentProvider));
        this.belrifenViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(BelrifenMemberRegistrationViewModel.class), new BelrifenMemberRegistrationFragment$OwnerViewModelStoreProvider(ownerLazy), new BelrifenMemberRegistrationFragment$OwnerExtrasProvider(null, ownerLazy), new BelrifenMemberRegistrationFragment$OwnerFactoryProvider(this, ownerLazy));
        this.sharedViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SharedViewModel.class), new BelrifenMemberRegistrationFragment$ViewModelStoreProvider(this), new BelrifenMemberRegistrationFragment$CreationExtrasProvider(null, this), new BelrifenMemberRegistrationFragment$FactoryProvider(this));
    }

    private final SharedViewModel getSharedViewModel() {
        return (SharedViewModel) this.sharedViewModel.getValue();
    }

    private final BelrifenMemberRegistrationViewModel getBelrifenViewModel() {
        return (BelrifenMemberRegistrationViewModel) this.belrifenViewModel.getValue();
    }

    /**
     * Throws UninitializedPropertyAccessException if injection has not run yet; the trailing
     * return is never reached.
     */
    public final AnalyticsTracker getLoginTrackingService() {
        AnalyticsTracker loginTrackingService2 = this.loginTrackingService;
        if (loginTrackingService2 != null) {
            return loginTrackingService2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("loginTrackingService");
        return null;
    }

    public static final class Companion {
        private Companion() {
        }
    }

    /**
     * Does nothing when no MainActivity hosts the fragment. Otherwise it leaves only the close
     * button visible, with an empty title, and that button reports the results and closes.
     */
    private final void configureActivity() {
        MainActivity mainActivity = ActivityExtensionsKt.getMainActivity(this);
        if (mainActivity != null) {
            mainActivity.setToolbarVisible(false);
            mainActivity.setBottomNavigationVisible(false);
            mainActivity.setCloseButtonVisible(true);
            mainActivity.setBackButtonVisible(false);
            mainActivity.setMenuButtonVisible(false);
            mainActivity.setToolbarTitle("");
            // Function0 wrapper for the close button; invoke returns Unit as the interface
            // requires.
            final class CloseAction extends Lambda implements Function0 {
                CloseAction() {
                    super(0);
                }

                public final void run() {
                    BelrifenMemberRegistrationFragment.this.reportResultAndClose();
                }

                @Override
                public Object invoke() {
                    run();
                    return Unit.INSTANCE;
                }
            }
            mainActivity.setOnCloseListener(new CloseAction());
        }
    }

    /**
     * Must run after onCreateView has set the binding, and before the first page load so that the
     * earliest navigations already reach the listeners.
     */
    private final void setupWebView() {
        BelrifenMemberRegistrationBinding belrifenMemberRegistrationBinding = this.binding;
        if (belrifenMemberRegistrationBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            belrifenMemberRegistrationBinding = null;
        }
        // Pages are always fetched from the network.
        belrifenMemberRegistrationBinding.webView.getEngine().getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        BelrifenMemberRegistrationBinding belrifenMemberRegistrationBinding2 = this.binding;
        if (belrifenMemberRegistrationBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            belrifenMemberRegistrationBinding2 = null;
        }
        belrifenMemberRegistrationBinding2.webView.setListeners(new RCWebView.WebViewListener() {
            @Override
            public void onAppLinkClicked(String urlString) {
                Intrinsics.checkNotNullParameter(urlString, "urlString");
                try {
                    if (new Regex("/first-open").containsMatchIn(urlString)) {
                        BelrifenMemberRegistrationFragment.this.reportResultAndClose();
                    } else {
                        MainActivity mainActivity = ActivityExtensionsKt.getMainActivity(BelrifenMemberRegistrationFragment.this);
                        if (mainActivity != null) {
                            MainActivity.openUrl$default(mainActivity, urlString, null, 2, null);
                        }
                    }
                } catch (Exception e) {
                    Logger.logError(String.valueOf(e.getMessage()));
                }
            }

            // Both flags are ignored, so the URL is opened by the activity like any other link,
            // including a system error page passed out by the web view.
            @Override
            public void onInternalLinkOpened(String urlString, String internalBrowserFlag, String ssoFlag) {
                Intrinsics.checkNotNullParameter(urlString, "urlString");
                Intrinsics.checkNotNullParameter(internalBrowserFlag, "internalBrowserFlag");
                Intrinsics.checkNotNullParameter(ssoFlag, "ssoFlag");
                MainActivity mainActivity = ActivityExtensionsKt.getMainActivity(BelrifenMemberRegistrationFragment.this);
                if (mainActivity != null) {
                    MainActivity.openUrl$default(mainActivity, urlString, null, 2, null);
                }
            }

            // Errors and page start, commit and finish events need no handling on this screen.
            @Override
            public void onError() {
            }

            @Override
            public void onPageCommitVisible2() {
            }

            @Override
            public void onPageFinished2() {
            }

            @Override
            public void onPageStarted2() {
            }
        }, new BelrifenWebView.UrlListener() {
            // Runs only for URLs the web view loads itself, after each one is tracked. Example: a
            // load of /auth/registration/complete.xhtml sets memberRegistrationCompleted, while a
            // URL matching neither complete page leaves both flags unchanged.
            @Override
            public void onUrlChanged(String urlString) {
                Intrinsics.checkNotNullParameter(urlString, "urlString");
                BelrifenMemberRegistrationFragment.this.getLoginTrackingService().trackUrl(urlString);
                if (new Regex("/auth/registration/complete.xhtml").containsMatchIn(urlString)) {
                    BelrifenMemberRegistrationFragment.this.memberRegistrationCompleted = true;
                } else if (new Regex("/members/add-on-service/complete.xhtml").containsMatchIn(urlString)) {
                    BelrifenMemberRegistrationFragment.this.serviceRegistrationCompleted = true;
                }
            }
        });
    }

    /**
     * Publishes both flags under their ArgumentKey names before closing, so the previous screen
     * can read them. When no MainActivity is found, the results are still set but nothing is
     * closed.
     */
    private final void reportResultAndClose() {
        FragmentExtensionsKt.setNavResult(this, ArgumentKey.IS_MEMBER_REGISTRATION_COMPLETED.toString(), this.memberRegistrationCompleted);
        FragmentExtensionsKt.setNavResult(this, ArgumentKey.IS_SERVICE_REGISTRATION_COMPLETED.toString(), this.serviceRegistrationCompleted);
        MainActivity mainActivity = ActivityExtensionsKt.getMainActivity(this);
        if (mainActivity != null) {
            // The fragment is closed by its fully qualified class name.
            String name = BelrifenMemberRegistrationFragment.class.getName();
            Intrinsics.checkNotNullExpressionValue(name, "this::class.java.name");
            mainActivity.closeFragment(name);
        }
    }

    private final void registerBackHandler() {
        // Tied to the view lifecycle, so the callback is removed when the view is destroyed. While
        // the view exists, it takes back presses ahead of callbacks registered earlier and always
        // reports and closes.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                BelrifenMemberRegistrationFragment.this.reportResultAndClose();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // A binding kept from an earlier view is returned as is, so a recreated view shows the
        // same web view and its loaded page.
        if (this.binding == null) {
            BelrifenMemberRegistrationBinding inflate = BelrifenMemberRegistrationBinding.inflate(layoutInflater, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, container, false)");
            this.binding = inflate;
        }
        BelrifenMemberRegistrationBinding belrifenMemberRegistrationBinding = this.binding;
        if (belrifenMemberRegistrationBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            belrifenMemberRegistrationBinding = null;
        }
        ConstraintLayout root = belrifenMemberRegistrationBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Each stop passes the web view's current system error flag to registerMember. The outcome
        // returns through getRegistrationResult, which onViewCreated observes.
        BelrifenMemberRegistrationViewModel belrifenViewModel2 = getBelrifenViewModel();
        BelrifenMemberRegistrationBinding belrifenMemberRegistrationBinding = this.binding;
        if (belrifenMemberRegistrationBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            belrifenMemberRegistrationBinding = null;
        }
        belrifenViewModel2.registerMember(belrifenMemberRegistrationBinding.webView.getSsoTimeSystemErrorFlag());
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        configureActivity();
        setupWebView();
        registerBackHandler();
        BelrifenMemberRegistrationViewModel belrifenViewModel2 = getBelrifenViewModel();
        // Missing arguments leave each value null. Card id goes to setBelrifenUserId, access token
        // to setBelrifenPassword and refresh token to setBelrifenMemberCode.
        BaseBundle arguments = getArguments();
        BelrifenMemberRegistrationBinding belrifenMemberRegistrationBinding = null;
        belrifenViewModel2.setBelrifenUserId(arguments == null ? null : arguments.getString(ArgumentKey.SSO_CARD_ID.toString()));
        BelrifenMemberRegistrationViewModel belrifenViewModel3 = getBelrifenViewModel();
        BaseBundle arguments2 = getArguments();
        belrifenViewModel3.setBelrifenPassword(arguments2 == null ? null : arguments2.getString(ArgumentKey.SSO_ACCESS_TOKEN.toString()));
        BelrifenMemberRegistrationViewModel belrifenViewModel4 = getBelrifenViewModel();
        BaseBundle arguments3 = getArguments();
        belrifenViewModel4.setBelrifenMemberCode(arguments3 == null ? null : arguments3.getString(ArgumentKey.SSO_REFRESH_TOKEN.toString()));
        // The resolved base URL serves both as the page to load and as the input to buildSsoUrl.
        String requireUrl = ApiUtils.requireUrl("https://www.member-portal.example/e-navi/sd");
        BelrifenMemberRegistrationBinding belrifenMemberRegistrationBinding2 = this.binding;
        // Throws when the binding is missing, so the assignment below only runs with a non-null
        // binding.
        if (belrifenMemberRegistrationBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            belrifenMemberRegistrationBinding = belrifenMemberRegistrationBinding2;
        }
        RCWebView rCWebView = belrifenMemberRegistrationBinding.webView;
        // SsoLoginData receives the values in the order access token, refresh token, card id, read
        // back through the view model getters.
        rCWebView.loadPage(requireUrl, getSharedViewModel().buildSsoUrl(requireUrl, "1", new SsoLoginData(getBelrifenViewModel().getBelrifenPassword(), getBelrifenViewModel().getBelrifenMemberCode(), getBelrifenViewModel().getBelrifenUserId())));
        // Clears the error flag on each result and closes the screen when the result is true
        final class RegistrationResultObserver extends Lambda implements Function1 {
            RegistrationResultObserver() {
                super(1);
            }

            public final void onResult(Resource resource) {
                // A resource with null content is ignored entirely, so the error flag is kept for
                // the next onStop.
                Boolean result = (Boolean) resource.getContent();
                if (result != null) {
                    boolean booleanValue = result;
                    BelrifenMemberRegistrationBinding resultBinding = BelrifenMemberRegistrationFragment.this.binding;
                    if (resultBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        resultBinding = null;
                    }
                    resultBinding.webView.setSsoTimeSystemErrorFlag(false);
                    if (booleanValue) {
                        BelrifenMemberRegistrationFragment.this.reportResultAndClose();
                    }
                }
            }

            @Override
            public Object invoke(Object obj) {
                onResult((Resource) obj);
                return Unit.INSTANCE;
            }
        }
        // Observed with the view's lifecycle owner, so each recreated view gets its own observer,
        // and that observer stops receiving results once its view is destroyed.
        getBelrifenViewModel().getRegistrationResult().observe(getViewLifecycleOwner(), new BelrifenMemberRegistrationFragment$FunctionObserver(new RegistrationResultObserver()));
    }

    /**
     * The constant names, through the default toString, serve as bundle keys for the three
     * incoming SSO values and as result keys for the two outgoing flags.
     */
    public enum ArgumentKey {
        SSO_CARD_ID,
        SSO_ACCESS_TOKEN,
        SSO_REFRESH_TOKEN,
        IS_MEMBER_REGISTRATION_COMPLETED,
        IS_SERVICE_REGISTRATION_COMPLETED
    }
}
