/*
 * Shows the confirmation step for the MiteVan registration: a web view displays a fixed page, and
 * the confirm button asks the view model to change the payment setting to the registered status.
 * The view model is scoped to the auto revolving navigation graph's back stack entry, while the
 * shared view model is scoped to the activity. The button turns on the main activity's loading
 * indicator. It is turned off when a page finishes or fails to load, when a result with data
 * arrives (which also navigates to the completion screen), or when the base class shows a dialog.
 */
package jp.co.valvilio.kc.rakutencardapp.android.autorevo.view.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelKt;

import app.databinding.MiteVanEntryConfirmBinding;
import app.resultdialog.DialogResource;
import app.registration.RegistrationStatus2;
import app.screen.Resource;
import app.screen.Screen;
import app.tracking.mitevan.MiteVanTracker;

import androidcontext.ActivityExtensionsKt;
import androidcontext.ContextUtilsKt;

import app.util.Logger;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.autorevo.model.data.MiteVanPaymentModifyData;
import jp.co.valvilio.kc.rakutencardapp.android.autorevo.viewmodel.MiteVanViewModel;
import jp.co.valvilio.kc.rakutencardapp.android.common.view.MainActivity;
import jp.co.valvilio.kc.rakutencardapp.android.common.view.custom.RCWebView;
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.SharedViewModel;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.JobKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import base.BaseAutoRevolvingFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MiteVanEntryConfirmFragment extends BaseAutoRevolvingFragment {

    /**
     * The binding is kept across view recreation. It is inflated only when null, so the web view,
     * its listener and the loaded page survive when the fragment's view is destroyed and rebuilt.
     */
    private MiteVanEntryConfirmBinding binding;

    /**
     * Resolved on the first getViewModel call; the constructor sets its store, extras and factory.
     */
    private final Lazy viewModel$delegate;

    private final Lazy sharedViewModel$delegate;

    /**
     * Read only through getMiteVanTrackingService.
     */
    public MiteVanTracker miteVanTrackingService;

    public MiteVanEntryConfirmFragment() {
        // One lazy back stack entry is shared by the store provider and the factory provider, so
        // the navigation lookup runs once and both use the same entry.
        Lazy backStackEntry = LazyKt.lazy(new BackStackEntryProvider(this, R.id.navigation_auto_revolving));
        // Store from the graph's entry, extras from the activity defaults, and a Hilt factory
        // bound to the entry. The view model is created on first access, which must come after the
        // graph's entry exists.
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MiteVanViewModel.class),
                new BackStackViewModelStoreProvider(backStackEntry, null), new CreationExtrasProvider(null, this),
                new BackStackFactoryProvider(this, backStackEntry, null));
        // Uses the activity's store and the activity's default factory, so this instance is shared
        // with other fragments of the same activity.
        this.sharedViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SharedViewModel.class), new ViewModelStoreProvider(this),
                new CreationExtrasProvider(null, this),
                new FactoryProvider(this));
    }

    // Accessor used by the web view listener to reach the private dialog method.
    public static final void access$showLoadErrorDialog(MiteVanEntryConfirmFragment fragment) {
        fragment.showLoadErrorDialog();
    }

    /**
     * Called once per inflated binding, from onCreateView.
     */
    private final void bindClickListeners() {
        MiteVanEntryConfirmBinding miteVanEntryConfirmBinding = this.binding;
        if (miteVanEntryConfirmBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            miteVanEntryConfirmBinding = null;
        }
        miteVanEntryConfirmBinding.confirmButton.setOnClickListener((v) -> MiteVanEntryConfirmFragment.bindClickListeners$lambda$0(MiteVanEntryConfirmFragment.this, v));
    }

    private static final void bindClickListeners$lambda$0(MiteVanEntryConfirmFragment this$0, View v) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // getMainActivity may return null, so every call on the main activity is guarded.
        MainActivity maybeMainActivity = ActivityExtensionsKt.getMainActivity(this$0);
        if (maybeMainActivity != null) {
            maybeMainActivity.setLoadingVisible(true);
        }
        // The loading indicator stays visible until the modify result handler, showDialog or a web
        // view callback hides it.
        this$0.getViewModel().modifyPayment(RegistrationStatus2.REGISTERED.getValue());
    }

    private final void setupWebView() {
        MiteVanEntryConfirmBinding miteVanEntryConfirmBinding = this.binding;
        if (miteVanEntryConfirmBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            miteVanEntryConfirmBinding = null;
        }
        // The page is fetched from the network every time rather than read from the web view
        // cache.
        miteVanEntryConfirmBinding.webView.getEngine().getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        MiteVanEntryConfirmBinding miteVanEntryConfirmBinding2 = this.binding;
        if (miteVanEntryConfirmBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            miteVanEntryConfirmBinding2 = null;
        }
        miteVanEntryConfirmBinding2.webView.setListener(new RCWebView.WebViewListener() {

            @Override // jp.co.valvilio.kc.rakutencardapp.android.common.view.custom.RCWebView.WebViewListener
            public void onInternalLinkOpened(String urlString, String internalBrowserFlag, String ssoFlag) {
                Intrinsics.checkNotNullParameter(urlString, "urlString");
                Intrinsics.checkNotNullParameter(internalBrowserFlag, "internalBrowserFlag");
                Intrinsics.checkNotNullParameter(ssoFlag, "ssoFlag");
                // Opens links meant for the in-app browser through the main activity and passes
                // both flags through unchanged.
                MainActivity maybeMainActivity2 = ActivityExtensionsKt.getMainActivity(MiteVanEntryConfirmFragment.this);
                if (maybeMainActivity2 != null) {
                    maybeMainActivity2.openUrlWithParams(urlString, internalBrowserFlag, ssoFlag);
                }
            }

            @Override // jp.co.valvilio.kc.rakutencardapp.android.common.view.custom.RCWebView.WebViewListener
            public void onPageStarted2() {
            }

            @Override // jp.co.valvilio.kc.rakutencardapp.android.common.view.custom.RCWebView.WebViewListener
            public void onAppLinkClicked(String urlString) {
                Intrinsics.checkNotNullParameter(urlString, "urlString");
                // Any exception raised while opening the link is logged with its message and does
                // not propagate out of the callback.
                try {
                    MainActivity maybeMainActivity = ActivityExtensionsKt.getMainActivity(MiteVanEntryConfirmFragment.this);
                    if (maybeMainActivity != null) {
                        MainActivity.openUrl$default(maybeMainActivity, urlString, null, 2, null);
                    }
                } catch (Exception e) {
                    Logger.logError(String.valueOf(e.getMessage()));
                }
            }

            @Override // jp.co.valvilio.kc.rakutencardapp.android.common.view.custom.RCWebView.WebViewListener
            public void onPageFinished2() {
                // Hides the loading indicator when a page finishes loading.
                MainActivity maybeMainActivity2 = ActivityExtensionsKt.getMainActivity(MiteVanEntryConfirmFragment.this);
                if (maybeMainActivity2 != null) {
                    maybeMainActivity2.setLoadingVisible(false);
                }
            }

            @Override // jp.co.valvilio.kc.rakutencardapp.android.common.view.custom.RCWebView.WebViewListener
            public void onError() {
                // Hides the loading indicator first, then shows the error dialog, which also
                // cancels the view model's coroutines.
                MainActivity maybeMainActivity2 = ActivityExtensionsKt.getMainActivity(MiteVanEntryConfirmFragment.this);
                if (maybeMainActivity2 != null) {
                    maybeMainActivity2.setLoadingVisible(false);
                }
                MiteVanEntryConfirmFragment.access$showLoadErrorDialog(MiteVanEntryConfirmFragment.this);
            }

            @Override // jp.co.valvilio.kc.rakutencardapp.android.common.view.custom.RCWebView.WebViewListener
            public void onPageCommitVisible2() {
            }
        });
    }

    /**
     * Called on every onCreateView with the current view lifecycle owner. The observer is removed
     * when that view is destroyed, and a new one is added for the next view.
     */
    private final void observePaymentModifyData() {
        final class ModifyResultHandler extends Lambda implements Function1 {
            ModifyResultHandler() {
                super(1);
            }

            public final void handleModifyResult(Resource resource) {
                // Only a result that carries data counts as success here. A resource with null
                // data leaves the loading indicator and the navigation unchanged.
                if ((MiteVanPaymentModifyData) resource.getData() != null) {
                    MiteVanEntryConfirmFragment miteVanEntryConfirmFragment = MiteVanEntryConfirmFragment.this;
                    MainActivity maybeMainActivity3 = ActivityExtensionsKt.getMainActivity(miteVanEntryConfirmFragment);
                    if (maybeMainActivity3 != null) {
                        maybeMainActivity3.setLoadingVisible(false);
                    }
                    MainActivity maybeMainActivity4 = ActivityExtensionsKt.getMainActivity(miteVanEntryConfirmFragment);
                    if (maybeMainActivity4 != null) {
                        // Moves to the completion screen, identified by its screen flag.
                        MainActivity.navigateTo$default(maybeMainActivity4, new Screen.MiteVanEntryCompletedScreen(0, null, 3, null).getFlag(), null, 2, null);
                    }
                }
            }

            @Override // functions.Function1
            public /* bridge */ /* synthetic */ Object invoke(Object obj) {
                handleModifyResult((Resource) obj);
                return Unit.INSTANCE;
            }
        }
        ModifyResultHandler observer$iv = new ModifyResultHandler();
        // The handler is wrapped in FunctionObserver because observe needs an Observer rather than
        // a Kotlin function.
        getViewModel().getModifyResultLiveData().observe(getViewLifecycleOwner(), new FunctionObserver(observer$iv));
    }

    private final void showLoadErrorDialog() {
        // The strings and the context are read before the dialog is built; requireContext throws
        // if the fragment is detached.
        String message = getString(R.string.auto_revolving_webview_load_error_dialog_message);
        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.auto_…oad_error_dialog_message)");
        String title = getString(R.string.auto_revolving_webview_load_error_dialog_title);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.auto_…_load_error_dialog_title)");
        String positiveText = getString(R.string.commonOk);
        Intrinsics.checkNotNullExpressionValue(positiveText, "getString(R.string.commonOk)");
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        final class LoadErrorDialogAction extends Lambda implements Function0 {
            LoadErrorDialogAction() {
                super(0);
            }

            public final void confirmReload() {
                // On OK, marks dismissal as allowed in the view model and navigates to the error
                // fallback screen.
                MiteVanEntryConfirmFragment.this.getViewModel().setDismissAllowed(true);
                MainActivity maybeMainActivity = ActivityExtensionsKt.getMainActivity(MiteVanEntryConfirmFragment.this);
                if (maybeMainActivity != null) {
                    MainActivity.navigateTo$default(maybeMainActivity, new Screen.ErrorFallbackScreen(0, 1, null).getFlag(), null, 2, null);
                }
            }

            @Override // functions.Function0
            public Object invoke() {
                confirmReload();
                return Unit.INSTANCE;
            }
        }
        ContextUtilsKt.showOkAlertDialog(context, title, message, positiveText, new LoadErrorDialogAction(), false, 0.4f);
        // Cancels the children of the view model scope's job, which stops work running in that
        // scope while the scope itself stays active for later launches.
        JobKt.cancelChildren(ViewModelKt.getViewModelScope(getViewModel()).getCoroutineContext(), (CancellationException) null);
    }

    private final void dismissLoadingIfNeeded() {
        // Dismisses loading only for a logged-in user, as the shared view model reports it.
        if (getSharedViewModel().isLoggedIn()) {
            MainActivity maybeMainActivity = ActivityExtensionsKt.getMainActivity(this);
            if (maybeMainActivity != null) {
                maybeMainActivity.dismissLoading(null);
            }
        }
    }

    @Override
    protected void showDialog(DialogResource dialogResource) {
        Intrinsics.checkNotNullParameter(dialogResource, "dialogResource");
        // Hides the loading indicator before the base class shows its dialog, so loading turned on
        // by the confirm button is cleared whenever such a dialog appears.
        MainActivity maybeMainActivity2 = ActivityExtensionsKt.getMainActivity(this);
        if (maybeMainActivity2 != null) {
            maybeMainActivity2.setLoadingVisible(false);
        }
        super.showDialog(dialogResource);
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Setup and the page load run only on the first inflation; later calls reuse the retained
        // binding and its loaded page.
        if (this.binding == null) {
            MiteVanEntryConfirmBinding inflate = MiteVanEntryConfirmBinding.inflate(inflater, container, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, container, false)");
            this.binding = inflate;
            setupWebView();
            bindClickListeners();
            MiteVanEntryConfirmBinding miteVanEntryConfirmBinding = this.binding;
            if (miteVanEntryConfirmBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                miteVanEntryConfirmBinding = null;
            }
            RCWebView rCWebView = miteVanEntryConfirmBinding.webView;
            Intrinsics.checkNotNullExpressionValue(rCWebView, "binding.webView");
            rCWebView.loadPage("https://static.cardservice.example/card-ria/v2/android/auto-revolving/register/confirm.html", null);
        }
        // Runs outside the null check because each new view lifecycle needs its own observer
        // registration.
        observePaymentModifyData();
        MiteVanEntryConfirmBinding miteVanEntryConfirmBinding2 = this.binding;
        if (miteVanEntryConfirmBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            miteVanEntryConfirmBinding2 = null;
        }
        // Returns the same root view on every call after the first.
        ConstraintLayout root = miteVanEntryConfirmBinding2.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    /**
     * Throws if miteVanTrackingService was not assigned before onResume reaches the tracking call.
     */
    public final MiteVanTracker getMiteVanTrackingService() {
        MiteVanTracker miteVanTracker = this.miteVanTrackingService;
        if (miteVanTracker != null) {
            return miteVanTracker;
        }
        Intrinsics.throwUninitializedPropertyAccessException("miteVanTrackingService");
        return null;
    }

    @Override
    protected MiteVanViewModel getViewModel() {
        // Creates the graph-scoped view model lazily on the first call; calling this before the
        // navigation graph's entry is on the back stack throws.
        return (MiteVanViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs the login-dependent loading dismissal, then sets up the main activity: resets the
        // toolbar, sets the title, hides the header, tab bar, bottom navigation, menu and footer,
        // and enables back.
        dismissLoadingIfNeeded();
        MainActivity maybeMainActivity = ActivityExtensionsKt.getMainActivity(this);
        if (maybeMainActivity != null) {
            maybeMainActivity.resetToolbar();
            String title = maybeMainActivity.getString(R.string.auto_revolving_confirm_screen_title);
            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.auto_…ing_confirm_screen_title)");
            maybeMainActivity.setToolbarTitle(title);
            maybeMainActivity.setHeaderVisible(false);
            maybeMainActivity.setTabBarVisible(false);
            maybeMainActivity.setBottomNavVisible(false);
            maybeMainActivity.setMenuVisible(false);
            maybeMainActivity.setBackEnabled(true);
            maybeMainActivity.setFooterVisible(false);
        }
        // Records a view of the confirm page on every resume, not only on the first display.
        getMiteVanTrackingService().trackAutoRevoConfirmPage();
    }

    @Override
    public int getScreenId() {
        // Identifies this screen by the confirm screen's flag.
        return new Screen.MiteVanEntryConfirmScreen(0, null, 3, null).getFlag();
    }

    @Override
    protected SharedViewModel getSharedViewModel() {
        // Scoped to the activity and created on first access.
        return (SharedViewModel) this.sharedViewModel$delegate.getValue();
    }
}
