/*
 * Runs the auto revolving cancellation flow from a web page. The constructor prepares two lazily
 * created view models: MiteVanViewModel, held by the navigation_auto_revolving graph's back stack
 * entry, and SharedViewModel, held by the activity. onCreateView builds the binding, attaches the
 * WebView listener and loads the page once, then observes the modify result for every view it
 * creates. When the page fires the completion app link, the fragment shows progress and asks the
 * view model to set the canceled status. A result with data then leads to the exit complete
 * screen, while a load error shows a dialog that returns home.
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
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;

import app.databinding.MiteVanExitConfirmBinding;
import app.registration.RegistrationStatus2;
import app.resultdialog.DialogResource;
import app.resultdialog.ResultDialogs;
import app.screen.Resource;
import app.screen.Screen;
import app.tracking.mitevan.MiteVanTracker;
import app.util.Logger;

import androidcontext.ActivityExtensionsKt;
import androidcontext.ContextUtilsKt;

import base.BaseFragment;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.JobKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.autorevo.model.data.MiteVanPaymentModifyData;
import jp.co.valvilio.kc.rakutencardapp.android.autorevo.viewmodel.MiteVanViewModel;
import jp.co.valvilio.kc.rakutencardapp.android.common.view.MainActivity;
import jp.co.valvilio.kc.rakutencardapp.android.common.view.custom.RCWebView;
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.SharedViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

/**
 * Screen that shows the auto revolving cancellation confirmation page in a WebView.
 */
public final class MiteVanExitConfirmFragment extends BaseFragment {

    /**
     * Resolved on the first getViewModel call, and it stays alive while the navigation graph is on
     * the back stack, so it outlives this fragment.
     */
    private final Lazy miteVanViewModelLazy;

    /**
     * Must be assigned before onResume, because getMiteVanTrackingService throws
     * UninitializedPropertyAccessException while this field is null.
     */
    public MiteVanTracker miteVanTrackingService;

    /**
     * Null until the first onCreateView. Every read below throws
     * UninitializedPropertyAccessException if it is still null.
     */
    private MiteVanExitConfirmBinding binding;

    /**
     * Scoped to the activity, so the result code set used in showDialog comes from the instance
     * the activity holds.
     */
    private final Lazy sharedViewModelLazy;

    public MiteVanExitConfirmFragment() {
        // The auto revolving view model is scoped to the back stack entry of its navigation graph.
        Lazy backStackEntry = LazyKt.lazy(new NavControllerProvider(this, R.id.navigation_auto_revolving));
        // The same backStackEntry lazy feeds both the store and the factory, so the navigation
        // lookup runs once and both of them use a single entry.
        BackStackEntryViewModelStoreProvider storeProducer = new BackStackEntryViewModelStoreProvider(backStackEntry, null);
        // createViewModelLazy defers all three producers until getValue, so the fragment must be
        // attached and inside the navigation graph by then.
        this.miteVanViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(MiteVanViewModel.class),
                storeProducer, new CreationExtrasProvider(null, this),
                new BackStackEntryFactoryProvider(this, backStackEntry, null));
        // The extras producer passed here is null, so the creation extras always fall back to the
        // activity's defaults.
        this.sharedViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(SharedViewModel.class),
                new ActivityViewModelStoreProvider(this),
                new ActivityCreationExtrasProvider(null, this),
                new ActivityViewModelFactoryProvider(this));
    }

    @Override
    protected SharedViewModel getSharedViewModel() {
        // The first call creates or fetches the instance held by the activity; later calls return
        // that same instance.
        return (SharedViewModel) this.sharedViewModelLazy.getValue();
    }

    /**
     * Observing with the view lifecycle owner removes the observer when the view is destroyed.
     * Because onCreateView calls this for every new view, each view gets a fresh observer.
     */
    private final void observeModifyResult() {
        LiveData<Resource<MiteVanPaymentModifyData>> modifyResultLiveData = getViewModel().getModifyResultLiveData();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        modifyResultLiveData.observe(viewLifecycleOwner, new FunctionObserver(new Function1() {
            @Override
            public Object invoke(Object obj) {
                Resource resource = (Resource) obj;
                // Only a resource that carries data counts as success. A resource without data is
                // ignored here, so the progress shown by onAppLinkClicked is left as it is.
                if (resource.getData() != null) {
                    MainActivity activity = ActivityExtensionsKt.getMainActivity(MiteVanExitConfirmFragment.this);
                    if (activity != null) {
                        activity.setProgressVisible(false);
                    }
                    MainActivity completeActivity = ActivityExtensionsKt.getMainActivity(MiteVanExitConfirmFragment.this);
                    if (completeActivity != null) {
                        MainActivity.navigateTo$default(completeActivity, new Screen.MiteVanExitCompleteScreen(0, null, 3, null).getFlag(), null, 2, null);
                    }
                }
                return Unit.INSTANCE;
            }
        }));
    }

    private final void setUpWebView() {
        MiteVanExitConfirmBinding settingsBinding = this.binding;
        if (settingsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            settingsBinding = null;
        }
        // LOAD_NO_CACHE makes the WebView fetch the page from the network every time instead of
        // using a cached copy.
        settingsBinding.webView.getEngine().getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        MiteVanExitConfirmBinding listenerBinding = this.binding;
        if (listenerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            listenerBinding = null;
        }
        // The listener turns page events into progress, navigation, dialog and view model calls;
        // the page-started and commit-visible callbacks do nothing.
        listenerBinding.webView.setListener(new RCWebView.WebViewListener() {
            @Override
            public void onPageStarted2() {
            }

            @Override
            public void onPageCommitVisible2() {
            }

            @Override
            public void onInternalLinkOpened(String urlString, String internalBrowserFlag, String ssoFlag) {
                // These checks throw for null arguments before the link is handed unchanged to the
                // activity.
                Intrinsics.checkNotNullParameter(urlString, "urlString");
                Intrinsics.checkNotNullParameter(internalBrowserFlag, "internalBrowserFlag");
                Intrinsics.checkNotNullParameter(ssoFlag, "ssoFlag");
                MainActivity activity = ActivityExtensionsKt.getMainActivity(MiteVanExitConfirmFragment.this);
                if (activity != null) {
                    activity.openInternalLink(urlString, internalBrowserFlag, ssoFlag);
                }
            }

            @Override
            public void onAppLinkClicked(String urlString) {
                Intrinsics.checkNotNullParameter(urlString, "urlString");
                // Any exception from the view model call or from opening the URL is logged and
                // swallowed, so it never escapes this callback.
                try {
                    // The confirmation page reports the user's decision through this app link.
                    if (Intrinsics.areEqual(urlString, "rakutencard://inappbrowser/auto-revolving/off/?navigate=complete")) {
                        MainActivity activity = ActivityExtensionsKt.getMainActivity(MiteVanExitConfirmFragment.this);
                        if (activity != null) {
                            activity.setProgressVisible(true);
                        }
                        // Sends the canceled status value. The result arrives later through the
                        // modify result LiveData that observeModifyResult watches.
                        MiteVanExitConfirmFragment.this.getViewModel().modifyPayment(RegistrationStatus2.CANCELED.getValue());
                    } else {
                        // Any other app link is opened by the activity as an ordinary URL.
                        MainActivity activity = ActivityExtensionsKt.getMainActivity(MiteVanExitConfirmFragment.this);
                        if (activity != null) {
                            MainActivity.openUrl$default(activity, urlString, null, 2, null);
                        }
                    }
                } catch (Exception e) {
                    Logger.logError(String.valueOf(e.getMessage()));
                }
            }

            @Override
            public void onPageFinished2() {
                // Hides the loading progress once the page has finished.
                MainActivity activity = ActivityExtensionsKt.getMainActivity(MiteVanExitConfirmFragment.this);
                if (activity != null) {
                    activity.setProgressVisible(false);
                }
            }

            @Override
            public void onError() {
                // Progress is hidden before the error dialog is shown.
                MainActivity activity = ActivityExtensionsKt.getMainActivity(MiteVanExitConfirmFragment.this);
                if (activity != null) {
                    activity.setProgressVisible(false);
                }
                MiteVanExitConfirmFragment.this.showLoadErrorDialog();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The binding is kept across view recreation so the page is loaded only once.
        if (this.binding == null) {
            MiteVanExitConfirmBinding inflatedBinding = MiteVanExitConfirmBinding.inflate(layoutInflater, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflatedBinding, "inflate(inflater, container, false)");
            this.binding = inflatedBinding;
            // The listener is attached before loadPage so that the start, finish and error
            // callbacks of this first load reach it.
            setUpWebView();
            MiteVanExitConfirmBinding loadBinding = this.binding;
            if (loadBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                loadBinding = null;
            }
            RCWebView webView = loadBinding.webView;
            Intrinsics.checkNotNullExpressionValue(webView, "binding.webView");
            webView.loadPage("https://static.example/app-ria/v2/android/auto-revolving/unregister/confirm.html", null);
        }
        // This runs for every view creation, unlike the block above, because the previous observer
        // ended along with the previous view.
        observeModifyResult();
        MiteVanExitConfirmBinding rootBinding = this.binding;
        if (rootBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            rootBinding = null;
        }
        // Because the binding is reused, a recreated view gets the same root, with the already
        // loaded page inside it.
        ConstraintLayout root = rootBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    /**
     * Throws UninitializedPropertyAccessException when the tracker was never assigned, instead of
     * returning null.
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
        // The first call resolves the back stack entry and its store, and it throws if the
        // navigation graph is not on the back stack.
        return (MiteVanViewModel) this.miteVanViewModelLazy.getValue();
    }

    @Override
    public int getScreenId() {
        // Identifies this screen by the MiteVanExitConfirmScreen flag, which is the same kind of
        // flag that navigateTo receives elsewhere in this class.
        return new Screen.MiteVanExitConfirmScreen(0, null, 3, null).getFlag();
    }

    @Override
    public void onResume() {
        super.onResume();
        // resetAppBar clears the previous settings. The calls below then set a title-only toolbar,
        // show the bottom navigation and hide the header, and this is redone on every resume.
        MainActivity mainActivity = ActivityExtensionsKt.getMainActivity(this);
        if (mainActivity != null) {
            mainActivity.resetAppBar();
            String title = mainActivity.getString(R.string.auto_revolving_confirm_screen_title);
            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.auto_…ing_confirm_screen_title)");
            mainActivity.setToolbarTitle(title);
            mainActivity.setBackVisible(false);
            mainActivity.setMenuVisible(false);
            mainActivity.setSearchVisible(false);
            mainActivity.setCloseVisible(false);
            mainActivity.setBottomNavVisible(true);
            mainActivity.setHeaderVisible(false);
        }
        // The confirm page is tracked on every resume, so returning to this screen records it
        // again. It throws if the tracker was never assigned.
        getMiteVanTrackingService().trackAutoRevoOffConfirmPage();
    }

    private final void showLoadErrorDialog() {
        String message = getString(R.string.auto_revolving_webview_load_error_dialog_message);
        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.auto_…oad_error_dialog_message)");
        String title = getString(R.string.auto_revolving_webview_load_error_dialog_title);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.auto_…_load_error_dialog_title)");
        String okLabel = getString(R.string.commonOk);
        Intrinsics.checkNotNullExpressionValue(okLabel, "getString(R.string.commonOk)");
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // The OK action first allows dismissal in the view model and then navigates to the home
        // screen.
        ContextUtilsKt.showOkAlertDialog(requireContext, title, message, okLabel, new Function0() {
            @Override
            public Object invoke() {
                MiteVanExitConfirmFragment.this.getViewModel().setDismissAllowed(true);
                MainActivity mainActivity = ActivityExtensionsKt.getMainActivity(MiteVanExitConfirmFragment.this);
                if (mainActivity != null) {
                    MainActivity.navigateTo$default(mainActivity, new Screen.HomeScreen(0, 1, null).getFlag(), null, 2, null);
                }
                return Unit.INSTANCE;
            }
        }, false, 0.4f);
        // Stop the view model's running requests once the page could not be loaded.
        JobKt.cancelChildren(ViewModelKt.getViewModelScope(getViewModel()).getCoroutineContext(), (CancellationException) null);
    }

    @Override
    protected void showDialog(DialogResource dialogResource) {
        Intrinsics.checkNotNullParameter(dialogResource, "dialogResource");
        MainActivity mainActivity = ActivityExtensionsKt.getMainActivity(this);
        if (mainActivity != null) {
            // Progress is hidden for every result code, including codes that are passed on to the
            // base class.
            mainActivity.setProgressVisible(false);
        }
        // Only the common result code gets this dialog, whose callback leads to the entry input
        // screen; every other code falls through to the base handling below.
        if (Intrinsics.areEqual(dialogResource.getResultCode().getCode(), getSharedViewModel().getResultCodeSet().getCommonResultCode())) {
            ResultDialogs resultDialogs = ResultDialogs.instance;
            Context requireContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            ResultDialogs.showDialog(resultDialogs, requireContext, dialogResource, new Function0() {
                private void navigate() {
                    MainActivity activity = ActivityExtensionsKt.getMainActivity(MiteVanExitConfirmFragment.this);
                    if (activity != null) {
                        MainActivity.navigateTo$default(activity, new Screen.MiteVanEntryInputScreen(0, null, 3, null).getFlag(), null, 2, null);
                    }
                }

                @Override
                public Object invoke() {
                    navigate();
                    return Unit.INSTANCE;
                }
            }, 0.0f, 8, null);
            // Returning here prevents the base class from showing a second dialog for the same
            // result.
            return;
        }
        super.showDialog(dialogResource);
    }
}
