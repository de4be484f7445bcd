/*
 * Shows the shop point page. A web view loads a URL built by the shared view model once the shared
 * screen state is LOADED and card id and tokens are present. A banner layout takes its place when
 * the tokens are missing, when the web view reports an error, or when a dialog is shown.
 * onCreateView inflates the binding, wires both view models, configures the views and starts
 * observing the shared load state; every helper that reads the binding needs onCreateView to have
 * run first. The isPageShown flag stops the page from loading twice and is cleared whenever the
 * fallback shows or the web view resets.
 */
package jp.co.valvilio.kc.rakutencardapp.android.pointup.view.ui;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.databinding.PointUpBinding;
import app.quickaccess.LoadState;
import app.resultdialog.DialogResource;
import app.revolving2.RevolvingReappealScheduler;
import app.screen.Resource;
import app.screen.Screen;
import app.ixravan.IxraVanTracker;
import app.util.Logger;

import androidcontext.ActivityExtensionsKt;
import androidcontext.ImageViewExtensionsKt;

import cashing.reappeal.CashingReappealManager;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.common.view.MainActivity;
import jp.co.valvilio.kc.rakutencardapp.android.common.view.custom.BannerView;
import jp.co.valvilio.kc.rakutencardapp.android.common.view.custom.RCWebView;
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.SharedViewModel;
import jp.co.valvilio.kc.rakutencardapp.android.pointup.viewmodel.PointUpViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import pointup.view.injection.PointUpFragmentBase;

import kotlin.jvm.functions.Function1;

public final class PointUpFragment extends PointUpFragmentBase {

    public static final Companion Companion = new Companion(null);
    /**
     * Created lazily on the first getAuthViewModel call, from the fragment's own view model store.
     */
    private final Lazy pointUpViewModel;
    /**
     * Resolved lazily from the host activity's store on the first getSharedViewModel call.
     */
    private final Lazy sharedViewModel;
    /**
     * Set in onCreateView. Each reader checks it and throws an uninitialized-property exception if
     * it is still null.
     */
    private PointUpBinding binding;
    // Whether the shop point page has already been loaded into the web view.
    private boolean isPageShown;

    /**
     * Must be set before use; getPointUpTrackingService throws if it is still null.
     */
    public IxraVanTracker pointUpTrackingService;

    /**
     * Must be set before onResume, which schedules the re-appeal through it.
     */
    public RevolvingReappealScheduler reAppealHelper;

    /**
     * Must be set before onResume, which starts its timer.
     */
    public CashingReappealManager cashReAppealHelper;

    /**
     * Builds both view model lazies without touching the activity. The providers call
     * requireActivity or the owner only when a lazy is first read, so the fragment must be
     * attached by then.
     */
    public PointUpFragment() {
        PointUpFragment$FragmentProvider fragmentProvider = new PointUpFragment$FragmentProvider(this);
        // NONE means no synchronization. The owner is computed on the first read and reused after
        // that.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new PointUpFragment$OwnerProvider(fragmentProvider));
        // Store, extras and factory all come from the fragment-scoped owner, and the extras
        // producer is null.
        pointUpViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PointUpViewModel.class),
                new PointUpFragment$OwnerViewModelStoreProvider(ownerLazy),
                new PointUpFragment$OwnerCreationExtrasProvider(null, ownerLazy),
                new PointUpFragment$OwnerViewModelFactoryProvider(this, ownerLazy));
        // The shared view model is scoped to the hosting activity.
        sharedViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SharedViewModel.class),
                new PointUpFragment$FragmentViewModelStoreProvider(this),
                new PointUpFragment$FragmentCreationExtrasProvider(null, this),
                new PointUpFragment$FragmentViewModelFactoryProvider(this));
    }

    /**
     * Tracks whether the IxraVan marker should show, saves the page version from remote config,
     * and hides the navigation. The remote value is read as a double and truncated to an int, so
     * 3.7 is saved as 3.
     */
    private void applyPointState() {
        // Evaluated before the new version is saved below, so it sees the state from before this
        // call.
        boolean shouldShow = getSharedViewModel().shouldShowIxraVan();
        getPointUpTrackingService().trackIxraVanNew(shouldShow);
        getSharedViewModel().saveIxraVanVersion((int) getRemoteConfigService().getDouble("shop_point_version"));
        // If no MainActivity is returned, hiding the navigation is skipped.
        MainActivity activity = ActivityExtensionsKt.getMainActivity(this);
        if (activity != null) {
            activity.setNavigationVisible(false);
        }
    }

    /**
     * Handles the current state at once, then observes later changes while the view exists. If the
     * state is already LOADED with tokens, the page loads now. The observer registered afterwards
     * may receive that same LOADED value again. isPageShown then turns the load into a no-op,
     * while applyPointState runs once more.
     */
    private void observeLoadState() {
        Resource resource = (Resource) getSharedViewModel().getScreenStateLive().getValue();
        // A null resource, null data, or any state other than LOADED skips the immediate load.
        if ((resource != null ? (LoadState) resource.getData() : null) == LoadState.LOADED
                && getSharedViewModel().hasCardIdAndTokens()) {
            loadPointUpPage();
        }
        LiveData data = getSharedViewModel().getScreenStateLive();
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();

        // Reacts to LOADED only; null data and other states are ignored. With card id and tokens
        // the page is shown. Without them the banner fallback is shown and the point state is
        // still applied.
        final class LoadStateObserver extends Lambda implements Function1 {

            public LoadStateObserver() {
                super(1);
            }

            public final void onStateChanged(Resource resource) {
                LoadState state = (LoadState) resource.getData();
                if (state != null) {
                    PointUpFragment fragment = PointUpFragment.this;
                    if (state == LoadState.LOADED) {
                        if (fragment.getSharedViewModel().hasCardIdAndTokens()) {
                            PointUpFragment.showPointUpPage(fragment);
                        } else {
                            // Clears isPageShown as well, so a later LOADED state that has tokens
                            // loads the page again.
                            PointUpFragment.showFallbackState(fragment);
                            PointUpFragment.refreshPointState(fragment);
                        }
                    }
                }
            }

            @Override
            public Object invoke(Object value) {
                // Function1 must return a value, so Unit is returned to mean none.
                onStateChanged((Resource) value);
                return Unit.INSTANCE;
            }
        }
        LoadStateObserver observer = new LoadStateObserver();
        // Bound to the view lifecycle, so LiveData drops the observer when the view is destroyed.
        // Each onCreateView registers a new one.
        data.observe(lifecycleOwner, new PointUpFragment$FunctionObserver(observer));
    }

    /**
     * Needs the binding from onCreateView. Configures the web view first, then wires the point-up
     * button and loads the icon image.
     */
    private void setupViews() {
        configureWebView();
        PointUpBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        PointUpFragment fragment = this;
        binding.pointUpButton.setOnClickListener(view1 -> PointUpFragment.openIxraVanPage(fragment, view1));

        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        ImageView view = binding.pointUpIcon;
        Intrinsics.checkNotNullExpressionValue(view, "binding.pointUpImageView");
        // Loads the icon from a remote image, passing point_up_no_image as the drawable used when
        // no image is available.
        ImageViewExtensionsKt.loadImage$default(view, "https://images.card-static.example/images/point-plus/point-plus.png", true,
                R.drawable.point_up_no_image, null, 8, null);
    }

    /**
     * Button handler. It opens the shop point URL through MainActivity.openInternalUrl with the
     * flags "0" and "1", and does nothing when no MainActivity is returned.
     */
    private static void openIxraVanPage(PointUpFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        MainActivity activity = ActivityExtensionsKt.getMainActivity(fragment);
        if (activity != null) {
            activity.openInternalUrl("https://www.card-members.example/members/point/shop-point/index.xhtml?default-tab=xlo-tab-undone",
                    "0", "1");
        }
    }

    /**
     * Configures the web view: it bypasses the cache, gets a transparent background, handles
     * redirect links, and has a listener that sends link clicks to MainActivity and errors to the
     * fallback view.
     */
    private void configureWebView() {
        PointUpBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        // LOAD_NO_CACHE makes each load go to the network instead of serving cached content.
        binding.pointUpWebView.getEngine().getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        // Color 0 is ARGB 0x00000000, fully transparent, so the fragment's background shows
        // through.
        binding.pointUpWebView.setBackgroundColor(0);

        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        binding.pointUpWebView.setAllowHandleRedirectLink(true);

        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        final class WebViewListener implements RCWebView.WebViewListener {

            public WebViewListener() {
            }

            @Override
            public void onInternalLinkOpened(String urlString, String internalBrowserFlag, String ssoFlag) {
                Intrinsics.checkNotNullParameter(urlString, "urlString");
                Intrinsics.checkNotNullParameter(internalBrowserFlag, "internalBrowserFlag");
                Intrinsics.checkNotNullParameter(ssoFlag, "ssoFlag");
                MainActivity activity = ActivityExtensionsKt.getMainActivity(PointUpFragment.this);
                if (activity != null) {
                    activity.openInternalUrl(urlString, "0", ssoFlag);
                }
            }

            /**
             * Clears isPageShown so that the next LOADED state loads the page again.
             */
            public void onLoadReset() {
                PointUpFragment.setPageShown(PointUpFragment.this, false);
            }

            @Override
            public void onAppLinkClicked(String urlString) {
                Intrinsics.checkNotNullParameter(urlString, "urlString");
                // Any exception while opening the external URL is logged by its message and kept
                // from propagating.
                try {
                    MainActivity activity = ActivityExtensionsKt.getMainActivity(PointUpFragment.this);
                    if (activity != null) {
                        MainActivity.openExternalUrl(activity, urlString, null, 2, null);
                    }
                } catch (Exception exception) {
                    Logger.logError(String.valueOf(exception.getMessage()));
                }
            }

            @Override
            public void onPageStarted2() {
            }

            @Override
            public void onPageCommitVisible2() {
            }

            /**
             * Any load error swaps in the banner and clears isPageShown, so a later LOADED state
             * retries the page.
             */
            @Override
            public void onError() {
                PointUpFragment.showFallbackState(PointUpFragment.this);
            }

            @Override
            public void onPageFinished2() {
            }
        }

        binding.pointUpWebView.setListener(new WebViewListener());
    }

    /**
     * On each call it posts false to the shared visibility flag and applies the point state. It
     * loads the page only when isPageShown is false. For example, two LOADED events in a row load
     * the page once but track and save the version twice.
     */
    private void loadPointUpPage() {
        // postValue hands the value to the main thread asynchronously, so observers may see false
        // only after this method returns.
        getSharedViewModel().getVisibilityFlag().postValue(Boolean.FALSE);
        if (!this.isPageShown) {
            this.isPageShown = true;
            PointUpBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            binding.pointUpWebView.setVisibility(View.VISIBLE);
            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            binding.pointUpBannerLayout.setVisibility(View.GONE);

            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            // loadPage gets the plain URL and also the URL that buildCardUrl produces from it with
            // flag "1".
            binding.pointUpWebView.loadPage("https://www.card-members.example/members/point/shop-point/index.xhtml?default-tab=xlo-tab-undone",
                    getSharedViewModel()
                    .buildCardUrl("https://www.card-members.example/members/point/shop-point/index.xhtml?default-tab=xlo-tab-undone",
                    "1"));
        }
        applyPointState();
    }

    /**
     * Hides the web view, shows the banner layout and clears isPageShown, so the next LOADED state
     * with tokens loads the page again.
     */
    private void showFallbackView() {
        PointUpBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        binding.pointUpWebView.setVisibility(View.GONE);

        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        binding.pointUpBannerLayout.setVisibility(View.VISIBLE);
        this.isPageShown = false;
    }

    /**
     * Static bridges that let the local observer and listener classes reach the private helpers
     * through an explicit fragment argument.
     */
    public static final void refreshPointState(PointUpFragment fragment) {
        fragment.applyPointState();
    }

    public static final void showPointUpPage(PointUpFragment fragment) {
        fragment.loadPointUpPage();
    }

    /**
     * Lets the web view listener clear or set isPageShown on the given fragment.
     */
    public static final void setPageShown(PointUpFragment fragment, boolean pageShown) {
        fragment.isPageShown = pageShown;
    }

    public static final void showFallbackState(PointUpFragment fragment) {
        fragment.showFallbackView();
    }

    /**
     * After the base dialog handling, hides the web view and shows the banner. It leaves
     * isPageShown unchanged, unlike showFallbackView.
     */
    @Override
    protected void showDialog(DialogResource dialogResource) {
        Intrinsics.checkNotNullParameter(dialogResource, "dialogResource");
        super.showDialog(dialogResource);
        PointUpBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        binding.pointUpWebView.setVisibility(View.GONE);

        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        binding.pointUpBannerLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onAuthResponse(String authResponseKey) {
        Intrinsics.checkNotNullParameter(authResponseKey, "authResponseKey");
        // After the base handling, asks the shared view model to fetch card info again.
        super.onAuthResponse(authResponseKey);
        getSharedViewModel().fetchCardInfo();
    }

    /**
     * The order matters. The binding must be stored before setupViews and observeLoadState read
     * it, and the binding gets the view lifecycle owner so its data-bound LiveData follows the
     * view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        PointUpBinding inflated = PointUpBinding.inflate(inflater, group,
                false);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(inflater, container, false)");
        this.binding = inflated;
        // Reset because each new view has a fresh web view that has loaded nothing yet.
        this.isPageShown = false;
        if (inflated == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        // getAuthViewModel creates the fragment-scoped PointUpViewModel here on first use.
        inflated.setPointUpViewModel(getAuthViewModel());

        PointUpBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        binding.setSharedViewModel(getSharedViewModel());

        ViewDataBinding lifecycleBinding = this.binding;
        if (lifecycleBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        lifecycleBinding.setLifecycleOwner(getViewLifecycleOwner());

        setupViews();
        observeLoadState();

        ViewDataBinding rootBinding = this.binding;
        if (rootBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        View view = rootBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        return view;
    }

    /**
     * Each resume shows and resets the header and tracks a click. It restarts both re-appeal
     * helpers with the login state and this screen's type, and drops a saved bundle aimed at this
     * screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        MainActivity activity = ActivityExtensionsKt.getMainActivity(this);
        if (activity != null) {
            activity.setHeaderVisible(true);
            activity.resetHeaderState();
        }
        getPointUpTrackingService().trackIxraVanClick();
        getCashReAppealHelper().startReappealTimer(getSharedViewModel().isLoginSuccess(), getScreenType());
        getReAppealHelper().scheduleReappeal(getSharedViewModel().isLoginSuccess(), getScreenType());
        BaseBundle bundle = getSharedViewModel().getSavedBundle();
        // Only a bundle whose destination equals getScreenType() is cleared. A bundle with any
        // other destination, or none, is kept.
        if (bundle != null && bundle.getInt("destination") == getScreenType()) {
            getSharedViewModel().clearSavedBundle();
        }
    }

    @Override
    protected PointUpViewModel getAuthViewModel() {
        // The first read creates the view model, which needs the fragment attached.
        return (PointUpViewModel) pointUpViewModel.getValue();
    }

    @Override
    protected BannerView getBannerView() {
        // Needs onCreateView to have run, or this throws.
        PointUpBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        BannerView view = binding.pointUpBanner;
        Intrinsics.checkNotNullExpressionValue(view, "binding.emergencyBanner");
        return view;
    }

    @Override
    public int getScreenType() {
        // Builds a fresh Screen.PointUp on each call and returns its flag.
        return new Screen.PointUp(0, 1, null).getFlag();
    }

    @Override
    protected SharedViewModel getSharedViewModel() {
        // The first read resolves the activity-scoped instance, which needs the fragment attached.
        return (SharedViewModel) sharedViewModel.getValue();
    }

    @Override
    protected ImageView getBannerImageView() {
        PointUpBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        ImageView view = binding.pointUpImage;
        Intrinsics.checkNotNullExpressionValue(view, "binding.topBannerImage");
        return view;
    }

    /**
     * Throws an uninitialized-property exception when the field was never set. Because that call
     * throws, the trailing return null is not reached.
     */
    public final IxraVanTracker getPointUpTrackingService() {
        IxraVanTracker ixraVanTracker = this.pointUpTrackingService;
        if (ixraVanTracker != null) {
            return ixraVanTracker;
        }
        Intrinsics.throwUninitializedPropertyAccessException("pointUpTrackingService");
        return null;
    }

    public final RevolvingReappealScheduler getReAppealHelper() {
        RevolvingReappealScheduler revolvingReappealScheduler = this.reAppealHelper;
        if (revolvingReappealScheduler != null) {
            return revolvingReappealScheduler;
        }
        Intrinsics.throwUninitializedPropertyAccessException("reAppealHelper");
        return null;
    }

    public final CashingReappealManager getCashReAppealHelper() {
        CashingReappealManager cashingReappealManager = this.cashReAppealHelper;
        if (cashingReappealManager != null) {
            return cashingReappealManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("cashReAppealHelper");
        return null;
    }

    /**
     * Holds no members. The public constructor taking the marker just delegates to the private one
     * and is what creates the static Companion field.
     */
    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
