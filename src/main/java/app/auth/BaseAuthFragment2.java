/*
 * Base fragment that, once its view exists, subscribes to view-model streams for account state,
 * auth response keys, emergency banner data and top banner data, and turns them into dialogs,
 * navigation and banner views. onViewCreated registers every observer against the view lifecycle,
 * so subclasses must call super, and the observers end when the view is destroyed. Account-state
 * results funnel into handleAuthResult, which chooses a dialog or a navigation by comparing the
 * result code with the shared view model's code set. Subclasses supply the screen type and both
 * view models, and they opt into banners by returning views from getBannerView and
 * getBannerImageView. remoteConfigService must be injected before the error-dialog path runs.
 */
package app.auth;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelKt;

import app.home.TopBannerTracker;
import app.oneclick.OneClickLauncher;
import app.remoteconfig.RemoteConfigManager;
import app.resultdialog.DialogResource;
import app.resultdialog.DialogState;
import app.resultdialog.ResultDialogs;
import app.screen.Resource;
import app.screen.Screen;
import app.util.Logger;
import app.util.ResourceHelper;

import com.bumptech.glide.Glide;

import java.util.Locale;

import androidcontext.ActivityExtensionsKt;
import androidcontext.ContextUtilsKt;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.header.EmergencyBanner;
import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.header.HeaderData;
import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.topbanner.TopBannerData;
import jp.co.valvilio.kc.rakutencardapp.android.common.view.MainActivity;
import jp.co.valvilio.kc.rakutencardapp.android.common.view.custom.BannerView;
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.BaseViewModel;
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.SharedViewModel;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.JobKt;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public abstract class BaseAuthFragment2 extends Fragment {
    /**
     * Set from outside through AuthFragmentInjector and read only through getRemoteConfigService,
     * which throws while the field is still null.
     */
    public RemoteConfigManager remoteConfigService;

    /**
     * Sends the activity to the second-password screen with the given bundle. It first records
     * this screen's type as the navigation id unless this screen is itself the login or
     * second-password screen, and it does nothing more when the fragment is not hosted by
     * MainActivity.
     */
    private void navigateToStartScreen(Bundle bundle) {
        resetSessionIfNeeded();
        MainActivity mainActivity = ActivityExtensionsKt.getMainActivity(this);
        if (mainActivity != null) {
            mainActivity.navigateToScreen(new Screen.SecondPasswordScreen(0, null, 3, null).getFlag(), bundle);
        }
    }

    /**
     * Same steps as navigateToStartScreen, but for the login screen. It is package-visible so
     * LoggedOutRedirect can call it, and a null bundle carries no auth request.
     */
    final void navigateToLoginScreen(Bundle bundle) {
                resetSessionIfNeeded();
                MainActivity mainActivity = ActivityExtensionsKt.getMainActivity(this);
                if (mainActivity != null) {
                    mainActivity.navigateToScreen(new Screen.LoginScreen(0, 1, null).getFlag(), bundle);
                }
            }

    /**
     * Takes the pending auth request from the shared view model, falls back to the auth view
     * model's current screen when the request is empty, and then clears both so the value is used
     * once. Example: an empty request and a current screen X give a bundle whose
     * authentication_request is X, and a second call then yields an empty string. The request must
     * not be null.
     */
    private Bundle buildAuthRequestBundle() {
        String authRequest = getSharedViewModel().getAuthRequest();
        if (authRequest.length() == 0) {
            authRequest = getAuthViewModel().getCurrentScreen();
        }
        getSharedViewModel().setAuthRequest("");
        getAuthViewModel().setCurrentScreen("");
        Bundle bundle = new Bundle();
        bundle.putString("authentication_request", authRequest);
        return bundle;
    }

    private void showLoginDialog(DialogResource dialogResource) {
        // The bundle is built before the dialog appears, so the pending values are cleared right
        // away, not when the user confirms.
        Bundle bundle = buildAuthRequestBundle();
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // Confirming the dialog runs LoginDialogConfirm, which logs out and then watches the login
        // state.
        ResultDialogs.showDialog(ResultDialogs.instance, requireContext, dialogResource, new LoginDialogConfirm(bundle), 0.0f, 8, null);
    }

    /**
     * Shows an OK alert whose body is the remote-config maintenance text, not anything from the
     * dialog resource; only the title and the button name come from the resource. It throws if
     * remoteConfigService was never injected.
     */
    private void showErrorDialog(DialogResource dialogResource) {
        RemoteConfigManager remoteConfigService = getRemoteConfigService();
        String maintenanceText = remoteConfigService.getString("load_balancer_maintenance_text");

        ResourceHelper resourceHelper = ResourceHelper.INSTANCE;
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        String title = resourceHelper.getStringByName(requireContext, dialogResource.getTitle());

        Context requireContext2 = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
        String positiveButtonText = resourceHelper.getStringByName(requireContext2, dialogResource.getPositiveButtonText());
        // Falls back to the common OK label when the named string resource cannot be found.
        if (positiveButtonText == null) {
            positiveButtonText = requireContext().getString(R.string.commonOk);
            Intrinsics.checkNotNullExpressionValue(positiveButtonText, "requireContext().getString(R.string.commonOk)");
        }

        Context requireContext3 = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext()");
        ContextUtilsKt.showOkAlertDialog(requireContext3, title, maintenanceText, positiveButtonText, null, false, 0.4f);
    }

    /**
     * Each emitted error resource goes to AuthResponseKeyObserver, which forwards non-null data to
     * onAuthResponse. The observer is tied to the view lifecycle owner, so the view must already
     * exist.
     */
    private void observeAuthResponse() {
        LiveData<Resource<String>> errorLive = getSharedViewModel().getErrorLive();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();

        AuthResponseKeyObserver updateVisibility = new AuthResponseKeyObserver();
        errorLive.observe(viewLifecycleOwner, new FunctionObserver(updateVisibility));
    }

    /**
     * Feeds two account-state streams into handleAuthResult. The auth view model's error result is
     * read on every delivery, while the shared account state goes through AccountStateObserverAlt.
     */
    private void observeUserState() {
        LiveData<Resource<Pair<Boolean, DialogState>>> lifecycleChange = getAuthViewModel().getErrorResult();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        AccountStateObserver updateVisibility = new AccountStateObserver();
        lifecycleChange.observe(viewLifecycleOwner, new FunctionObserver(updateVisibility));

        LiveData<Resource<Pair<Boolean, DialogState>>> accountStateLive = getSharedViewModel().getAccountStateLive();
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        AccountStateObserverAlt processAccountState = new AccountStateObserverAlt();
        accountStateLive.observe(viewLifecycleOwner2, new FunctionObserver(processAccountState));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        observeUserState();
        observeEmergencyBanner();
        observeAuthResponse();
        observeTopBanner();
    }

    /**
     * Does nothing when the subclass returns no banner view.
     */
    public final void hideBannerView() {
        View bannerView = getBannerView();
        if (bannerView != null) {
            bannerView.setVisibility(View.GONE);
        }
    }

    /**
     * Registers nothing unless getBannerView is overridden to return a view. Header data is pushed
     * back to the shared view model keyed by this screen's type, and each emergency banner value
     * shows or hides the banner through EmergencyBannerObserver.
     */
    private void observeEmergencyBanner() {
        BannerView bannerView = getBannerView();
        if (bannerView != null) {
            LiveData<HeaderData> headerDataLive = getSharedViewModel().getHeaderDataLive();
            LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();

            HeaderDataObserver updateVisibility = new HeaderDataObserver();
            headerDataLive.observe(viewLifecycleOwner, new FunctionObserver(updateVisibility));
            LiveData<EmergencyBanner> cardInfoLive = getSharedViewModel().getCardInfoLive();
            LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
            EmergencyBannerObserver processEmergencyBanner = new EmergencyBannerObserver(bannerView);
            cardInfoLive.observe(viewLifecycleOwner2, new FunctionObserver(processEmergencyBanner));
        }
    }

    /**
     * Active only when getBannerImageView returns a view. Each top banner result is handed to
     * TopBannerBinder together with that view.
     */
    private void observeTopBanner() {
        ImageView bannerImageView = getBannerImageView();
        if (bannerImageView != null) {
            LiveData<Resource<TopBannerData>> topBannerResult = (LiveData) getAuthViewModel().getTopBannerResult();
            LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();

            TopBannerBinder observer = new TopBannerBinder(bannerImageView, this);
            topBannerResult.observe(viewLifecycleOwner, new FunctionObserver(observer));
        }
    }

    /**
     * These static bridges let TopBannerBinder, a separate class, reach the private methods
     * loadBannerImage and bindBannerClick.
     */
    public static final void showBannerImage(BaseAuthFragment2 fragment, ImageView bannerImageView, TopBannerData banner) {
        fragment.loadBannerImage(bannerImageView, banner);
    }

    public static final void bindBanner(BaseAuthFragment2 fragment, ImageView bannerImageView, TopBannerData banner) {
        fragment.bindBannerClick(bannerImageView, banner);
    }

    /**
     * Uses Glide preload, so Glide does not put the image into any view itself.
     * BannerImageListener sets the scaled drawable on bannerImageView, or hides the view on
     * failure. Glide.with(this) ties the request to this fragment's lifecycle.
     */
    private void loadBannerImage(ImageView bannerImageView, TopBannerData banner) {
        Glide.with(this)
                .load(banner.getImageUrl())
                .listener(new BannerImageListener(bannerImageView, this))
                .preload();
    }

    /**
     * The default null means there is no emergency banner; subclasses override this to return
     * their banner view.
     */
    protected BannerView getBannerView() {
        return null;
    }

    /**
     * The default null turns off the top banner; subclasses override this to return their image
     * view.
     */
    protected ImageView getBannerImageView() {
        return null;
    }

    /**
     * Chooses the click behavior by banner type and records one view event per call, so each new
     * top banner emission is counted again. Setting a click listener replaces the previous one.
     */
    private void bindBannerClick(ImageView bannerImageView, TopBannerData banner) {
        TopBannerTracker topBannerTracker = getAuthViewModel().getTopBannerUtil();
        BaseAuthFragment2 fragment = this;

        if (topBannerTracker.isOneClickBanner(banner)) {
            topBannerTracker.trackOneClickView();
            bannerImageView.setOnClickListener(view -> onBannerClicked(banner, fragment, view));
        } else {
            topBannerTracker.trackBannerView(banner.getBannerName());
            bannerImageView.setOnClickListener(view -> openBannerLink(topBannerTracker, banner, fragment, view));
        }
    }

    /**
     * Tap on a one-click banner. With no target URL it neither tracks nor opens anything;
     * otherwise it records the tap and opens the URL through openUniversalLink.
     */
    private static void onBannerClicked(TopBannerData topBannerData, BaseAuthFragment2 baseAuthFragment2, View view) {
        Intrinsics.checkNotNullParameter(topBannerData, "$banner");
        Intrinsics.checkNotNullParameter(baseAuthFragment2, "this$0");

        String targetUrl = topBannerData.getTargetUrl();
        if (targetUrl != null) {
            baseAuthFragment2.getAuthViewModel().getTopBannerUtil().trackOneClickTap(targetUrl);
            baseAuthFragment2.openUniversalLink(targetUrl);
        }
    }

    /**
     * Tap on a regular banner. The click is always tracked by banner name, but the link opens only
     * when the fragment sits in MainActivity, using the banner's action key, URL, internal-browser
     * flag and sign-on flag.
     */
    private static void openBannerLink(TopBannerTracker topBannerTracker, TopBannerData topBannerData, BaseAuthFragment2 baseAuthFragment2, View view) {
        Intrinsics.checkNotNullParameter(topBannerTracker, "$this_apply");
        Intrinsics.checkNotNullParameter(topBannerData, "$banner");
        Intrinsics.checkNotNullParameter(baseAuthFragment2, "this$0");

        topBannerTracker.trackBannerClick(topBannerData.getBannerName());
        MainActivity mainActivity = ActivityExtensionsKt.getMainActivity(baseAuthFragment2);
        if (mainActivity != null) {
            ActivityExtensionsKt.openLink(
                    mainActivity,
                    topBannerData.getActionKey(),
                    topBannerData.getTargetUrl(),
                    topBannerData.getOpenInternalBrowserFlag(),
                    topBannerData.getSsoLoginFlag()
            );
        }
    }

    /**
     * Opens the URL in the one-click web view with the member id hash and a language code. Only an
     * English default locale gives en; every other language, French for example, gives ja.
     */
    public final void openUniversalLink(String universalUrl) {
        Intrinsics.checkNotNullParameter(universalUrl, "universalUrl");

        String language = Intrinsics.areEqual(Locale.getDefault().getLanguage(), "en") ? "en" : "ja";
        OneClickLauncher bannerHelper = getAuthViewModel().getTopBannerUtil().getBannerHelper();
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        String memberIdHash = getSharedViewModel().getAuthenticationPreferenceHelper().getMemberIdHash();
        bannerHelper.launchWebView(requireContext, universalUrl, memberIdHash, language);
    }

    /**
     * Flag of this screen. It is compared with the login and second-password flags to decide
     * whether the navigation id is recorded and whether generic dialogs are shown.
     */
    public abstract int getScreenType();

    protected abstract SharedViewModel getSharedViewModel();

    protected abstract BaseViewModel getAuthViewModel();

    /**
     * Hook for subclasses; the default only logs the key. It is called for each non-null key from
     * the shared error stream.
     */
    protected void onAuthResponse(String authResponseKey) {
        Intrinsics.checkNotNullParameter(authResponseKey, "authResponseKey");
        Logger.logDebug("authResponseKey = {" + authResponseKey + "}");
    }

    /**
     * Hides the progress indicator, then routes by state type and result code. For dialog states,
     * the login and session-expired codes open the login dialog, the logout-required code goes to
     * showOrDismissDialog, the error-dialog code opens the maintenance alert, and any other code a
     * plain dialog. For special states, the dialog-only and logout codes open the logout dialog,
     * and other codes show a dialog only outside the login and second-password screens. A null
     * state only hides progress.
     */
    protected void handleAuthResult(DialogState dialogState) {
        DialogResource dialogResource;
        DialogResource dialogResource2;

        MainActivity mainActivity = ActivityExtensionsKt.getMainActivity(this);
        if (mainActivity != null) {
            mainActivity.setProgressVisible(false);
        }

        if (dialogState != null) {
            if (dialogState instanceof DialogState.DialogStateDialog) {
                DialogState.DialogStateDialog dialogState2 = (DialogState.DialogStateDialog) dialogState;
                String message = dialogState2.getDialogResource().getResultCode().getCode();

                if (Intrinsics.areEqual(message, this.getSharedViewModel().getResultCodeSet().getLoginCode()) ||
                        Intrinsics.areEqual(message, this.getSharedViewModel().getResultCodeSet().getSessionExpiredCode())) {
                    showLoginDialog(dialogState2.getDialogResource());
                } else {
                    if (Intrinsics.areEqual(message, this.getSharedViewModel().getResultCodeSet().getLogoutRequiredCode())) {
                        showOrDismissDialog(dialogState2.getDialogResource());
                    } else {
                        if (Intrinsics.areEqual(message, this.getSharedViewModel().getResultCodeSet().getErrorDialogCode())) {
                            dialogResource2 = dialogState2.getDialogResource();
                            showErrorDialog(dialogResource2);
                        } else {
                            dialogResource = dialogState2.getDialogResource();
                            showDialog(dialogResource);
                        }
                    }
                }
            } else if (dialogState instanceof DialogState.DialogStateSpecial) {
                DialogState.DialogStateSpecial dialogState3 = (DialogState.DialogStateSpecial) dialogState;
                String message2 = dialogState3.getResultCode().getCode();
                if (Intrinsics.areEqual(message2, this.getSharedViewModel().getResultCodeSet().getSecondPasswordCode())) {
                    // Both branches use up the pending auth request: navigation builds the bundle
                    // here, and showLoginDialog builds its own.
                    if (this.getSharedViewModel().isAutoOrBiometricLogin()) {
                        navigateToStartScreen(this.buildAuthRequestBundle());
                    } else {
                        dialogResource = ResultDialogs.instance.toDialogResource(dialogState3.getResultCode());
                        showLoginDialog(dialogResource);
                    }
                } else if (Intrinsics.areEqual(message2, this.getSharedViewModel().getResultCodeSet().getDialogOnlyCode())
                        || Intrinsics.areEqual(message2, this.getSharedViewModel().getResultCodeSet().getLogoutCode())) {
                    showDialogWithLogout(ResultDialogs.instance.toDialogResource(dialogState3.getResultCode()));
                } else {
                    // On the login and second-password screens these codes are dropped without any
                    // dialog.
                    if (!this.isOutsideAuthScreens()) {
                        return;
                    }

                    dialogResource2 = ResultDialogs.instance.toDialogResource(dialogState3.getResultCode());
                    showDialog(dialogResource2);
                }
            } else if (dialogState instanceof DialogState.DialogStateBanner) {
                // A banner state always passes a message to showErrorMessage, which does nothing
                // unless overridden, and also shows a dialog outside the two auth screens. An
                // unknown message resource name falls back to the common error message.
                DialogState.DialogStateBanner dialogState4 = (DialogState.DialogStateBanner) dialogState;
                ResourceHelper resourceHelper = ResourceHelper.INSTANCE;
                Context requireContext = this.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                String message = resourceHelper.getStringByName(requireContext, dialogState4.getMessageResource());
                if (message == null) {
                    message = this.getString(R.string.commonErrorMessage);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.commonErrorMessage)");
                }
                this.showErrorMessage(message);

                if (!this.isOutsideAuthScreens()) {
                    return;
                }

                dialogResource2 = ResultDialogs.instance.toDialogResource(dialogState4.getResultCode());
                showDialog(dialogResource2);

            }
        }
    }

    /**
     * Plain result dialog with no confirm action; subclasses may override this to change how
     * dialogs appear.
     */
    protected void showDialog(DialogResource dialogResource) {
        Intrinsics.checkNotNullParameter(dialogResource, "dialogResource");

        ResultDialogs resultDialogs = ResultDialogs.instance;
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        ResultDialogs.showDialog(resultDialogs, requireContext, dialogResource, null, 0.0f, 12, null);
    }

    /**
     * When the fragment is hosted by MainActivity, this dismisses the activity's dialogs and shows
     * nothing; the dialog resource is shown only when there is no MainActivity.
     */
    protected final void showOrDismissDialog(DialogResource dialogResource) {
        Intrinsics.checkNotNullParameter(dialogResource, "dialogResource");

        if (ActivityExtensionsKt.getMainActivity(this) != null) {
            MainActivity mainActivity = ActivityExtensionsKt.getMainActivity(this);
            if (mainActivity != null) {
                mainActivity.getDialogManager().dismissDialogs(mainActivity);
            }
        } else {
            showDialog(dialogResource);
        }
    }

    protected void showErrorMessage(String errorMessage) {
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
    }

    /**
     * Stores this screen's type as the shared navigation id unless this is the login or
     * second-password screen. Both navigation helpers call it before navigating.
     */
    protected void resetSessionIfNeeded() {
        int screenType = getScreenType();
        Screen screen = new Screen.LoginScreen(0, 1, null);
        Screen screen2 = new Screen.SecondPasswordScreen(0, null, 3, null);

        if (!(screenType == screen.getFlag() || screenType == screen2.getFlag())) {
            getSharedViewModel().setNavigationId(getScreenType());
        }
    }

    /**
     * True for every screen except the login and second-password screens; it uses the same flag
     * check as resetSessionIfNeeded.
     */
    private boolean isOutsideAuthScreens() {
        Screen screen = new Screen.LoginScreen(0, 1, null);
        Screen screen2 = new Screen.SecondPasswordScreen(0, null, 3, null);
        return getScreenType() != screen.getFlag() && getScreenType() != screen2.getFlag();
    }

    /**
     * Clears the pending auth request and current screen before showing the dialog, so a later
     * login dialog builds its bundle from empty values unless they are set again. Confirming logs
     * out, and once the state is logged out, LoggedOutRedirect opens the login screen.
     */
    protected void showDialogWithLogout(DialogResource dialogResource) {
        Intrinsics.checkNotNullParameter(dialogResource, "dialogResource");

        getSharedViewModel().setAuthRequest("");
        getAuthViewModel().setCurrentScreen("");

        ResultDialogs resultDialogs = ResultDialogs.instance;
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        ResultDialogs.showDialog(resultDialogs, requireContext, dialogResource, new DialogConfirmAction(), 0.0f, 8, null);
    }

    /**
     * Returns the injected manager or throws an uninitialized-property exception; the return of
     * null after the throw is never reached.
     */
    public final RemoteConfigManager getRemoteConfigService() {
        RemoteConfigManager remoteConfigManager = this.remoteConfigService;
        if (remoteConfigManager != null) {
            return remoteConfigManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("remoteConfigService");
        return null;
    }

    /**
     * Confirm action of the login dialog. It keeps the bundle that was built when the dialog was
     * shown.
     */
    private final class LoginDialogConfirm extends Lambda implements Function0 {
        private final Bundle bundle;

        LoginDialogConfirm(Bundle bundle) {
            super(0);
            this.bundle = bundle;
        }

        /**
         * Starts a logout, then hands each login state delivered while the view lives to
         * LoggedOutHandler, together with the stored bundle. Each confirmation adds another
         * observer.
         */
        public final void confirmLogin() {
            getSharedViewModel().logout(false);
            getSharedViewModel().getLoginState().observe(getViewLifecycleOwner(), new FunctionObserver(new LoggedOutHandler(BaseAuthFragment2.this, bundle)));
        }

        @Override
        public Object invoke() {
            confirmLogin();
            return Unit.INSTANCE;
        }
    }

    /**
     * Confirm action of the logout dialog. It follows the same flow as LoginDialogConfirm but ends
     * in LoggedOutRedirect, which opens the login screen with no bundle.
     */
    private final class DialogConfirmAction extends Lambda implements Function0 {
        DialogConfirmAction() {
            super(0);
        }

        public final void confirmLogout() {
            getSharedViewModel().logout(false);
            getSharedViewModel().getLoginState().observe(getViewLifecycleOwner(), new FunctionObserver(new LoggedOutRedirect(BaseAuthFragment2.this)));
        }

        @Override
        public Object invoke() {
            confirmLogout();
            return Unit.INSTANCE;
        }
    }

    /**
     * Reads the value with getData rather than marking it handled, so the current value is
     * forwarded again whenever LiveData redelivers it, for example after the view is recreated.
     */
    private final class AuthResponseKeyObserver extends Lambda implements Function1 {
        AuthResponseKeyObserver() {
            super(1);
        }

        public final void onAuthResponseKey(Resource resource) {
            String authResponseKey = (String) resource.getData();
            if (authResponseKey != null) {
                onAuthResponse(authResponseKey);
            }
        }

        @Override
        public Object invoke(Object obj) {
            onAuthResponseKey((Resource) obj);
            return Unit.INSTANCE;
        }
    }

    /**
     * Handles the auth view model's error result. A true first value cancels the child jobs of
     * both view-model scopes. cancelChildren leaves the scopes themselves active, so new work can
     * still be launched. The second value, which may be null, goes to handleAuthResult.
     */
    private final class AccountStateObserver extends Lambda implements Function1 {
        AccountStateObserver() {
            super(1);
        }

        public final void onAccountState(Resource resource) {
            Pair pair = (Pair) resource.getData();
            if (pair != null) {
                BaseAuthFragment2 fragment = BaseAuthFragment2.this;
                if ((Boolean) pair.getFirst()) {
                    // Stop the running work of both view models before handling the result
                    JobKt.cancelChildren(ViewModelKt.getViewModelScope(fragment.getAuthViewModel()).getCoroutineContext(), (CancellationException) null);
                    JobKt.cancelChildren(ViewModelKt.getViewModelScope(fragment.getSharedViewModel()).getCoroutineContext(), (CancellationException) null);
                }
                fragment.handleAuthResult((DialogState) pair.getSecond());
            }
        }

        @Override
        public Object invoke(Object obj) {
            onAccountState((Resource) obj);
            return Unit.INSTANCE;
        }
    }

    /**
     * Same handling as AccountStateObserver, but fed by the shared account state. That state outlives
     * the screens: each result is handled once, by the screen shown when it comes, and not again by
     * every screen opened later (after the member has signed in).
     */
    private final class AccountStateObserverAlt extends Lambda implements Function1 {
        AccountStateObserverAlt() {
            super(1);
        }

        public final void onAccountState(Resource resource) {
            // getContentIfNotHandled returns null once the content has been taken, so later
            // deliveries of the same resource have no effect.
            Pair pair = (Pair) resource.getContentIfNotHandled();
            if (pair != null) {
                BaseAuthFragment2 fragment = BaseAuthFragment2.this;
                if ((Boolean) pair.getFirst()) {
                    // Stop the running work of both view models before handling the result
                    JobKt.cancelChildren(ViewModelKt.getViewModelScope(fragment.getAuthViewModel()).getCoroutineContext(), (CancellationException) null);
                    JobKt.cancelChildren(ViewModelKt.getViewModelScope(fragment.getSharedViewModel()).getCoroutineContext(), (CancellationException) null);
                }
                fragment.handleAuthResult((DialogState) pair.getSecond());
            }
        }

        @Override
        public Object invoke(Object obj) {
            onAccountState((Resource) obj);
            return Unit.INSTANCE;
        }
    }

    /**
     * Skips null header data; otherwise forwards it with this screen's type.
     */
    private final class HeaderDataObserver extends Lambda implements Function1 {
        HeaderDataObserver() {
            super(1);
        }

        public final void onHeaderData(HeaderData headerData) {
            if (headerData != null) {
                getSharedViewModel().updateHeaderData(getScreenType(), headerData);
            }
        }

        @Override
        public Object invoke(Object obj) {
            onHeaderData((HeaderData) obj);
            return Unit.INSTANCE;
        }
    }

    /**
     * Bound to one banner view. A null banner, or one the shared view model rejects, hides the
     * view. Otherwise the view becomes visible, and its tap, close-for-period and close-forever
     * callbacks are bound again to the current banner.
     */
    private final class EmergencyBannerObserver extends Lambda implements Function1 {
        private final BannerView bannerView;

        EmergencyBannerObserver(BannerView bannerView) {
            super(1);
            this.bannerView = bannerView;
        }

        public final void onEmergencyBanner(EmergencyBanner banner) {
            if (banner != null && getSharedViewModel().shouldShowBanner(banner)) {
                bannerView.setVisibility(View.VISIBLE);
                BaseAuthFragment2 fragment = BaseAuthFragment2.this;
                bannerView.setOnBannerClick(new EmergencyBannerLinkAction(fragment, banner));
                bannerView.setOnCloseBannerPeriod(new EmergencyBannerPeriodCloseAction(fragment, banner));
                bannerView.setOnCloseBannerForever(new EmergencyBannerForeverCloseAction(fragment, banner));
            } else {
                bannerView.setVisibility(View.GONE);
            }
        }

        @Override
        public Object invoke(Object obj) {
            onEmergencyBanner((EmergencyBanner) obj);
            return Unit.INSTANCE;
        }
    }
}
