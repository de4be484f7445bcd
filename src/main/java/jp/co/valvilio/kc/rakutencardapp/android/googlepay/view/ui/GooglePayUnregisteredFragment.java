/*
 * Drives the unregistered-card screen from three lazily built view models: GooglePayViewModel uses
 * the google_pay_graph back stack entry's store, GooglePayUnregisteredViewModel the owner
 * unwrapped from this fragment, and SharedViewModel supplies the device id and theme color. The
 * binding made in onCreateView backs every later view call, so view code may run only while that
 * view exists. Observation starts in onViewCreated, before onResume asks for the status, so the
 * reply has a listener. Layout splits into an incomplete-registration path, with Amex and default
 * variants, and a full path driven by the server's PaymentRegistrationScreen.
 */
package jp.co.valvilio.kc.rakutencardapp.android.googlepay.view.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;

import javax.inject.Inject;

import app.databinding.GooglePayUnregisteredBinding;
import app.googlepay.inject.UnregisteredFragmentBase;
import app.payment.PaymentButtonType;
import app.screen.Resource;
import app.screen.Screen;
import app.util.Logger;
import app.util.TextFormatter;
import app.wallet.PaymentEventTracker;
import app.wallet.WalletInstallChecker;

import androidcontext.ActivityExtensionsKt;
import androidcontext.ContextUtilsKt;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.CardData;
import jp.co.valvilio.kc.rakutencardapp.android.common.view.MainActivity;
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.SharedViewModel;
import jp.co.valvilio.kc.rakutencardapp.android.googlepay.model.data.response.PaymentRegistrationScreen;
import jp.co.valvilio.kc.rakutencardapp.android.googlepay.model.data.response.RegistrationStatus;
import jp.co.valvilio.kc.rakutencardapp.android.googlepay.viewmodel.GooglePayUnregisteredViewModel;
import jp.co.valvilio.kc.rakutencardapp.android.googlepay.viewmodel.GooglePayViewModel;

import kotlin.Unit;

import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Screen for a card not yet added to Google Pay. onResume requests the registration status, and the
 * dialogData observer then lays out the title, the description and one of four button modes.
 */
public final class GooglePayUnregisteredFragment extends UnregisteredFragmentBase {

    /**
     * Set in onCreateView and never cleared; any method below that touches views needs it
     * non-null.
     */
    private GooglePayUnregisteredBinding binding;

    /**
     * Field-injected, so it is only usable after injection has run; it records page views and the
     * Amex and default error states.
     */
    @Inject
    public PaymentEventTracker googlePayTrackingService;
    /**
     * Each of these lazies creates or fetches its view model on first getValue, not in the
     * constructor, since the stores they need exist only once the fragment is attached.
     */
    private final Lazy googlePayViewModelLazy;
    private final Lazy unregisteredViewModelLazy;
    private final Lazy sharedViewModelLazy;

    public GooglePayUnregisteredFragment() {
        // view models scoped to the nav graph, to this fragment and to the activity
        Lazy backStackEntry = LazyKt.lazy(new BackStackEntryProvider(this, R.id.google_pay_graph));
        // Store and factory share the one backStackEntry lazy, so the graph entry is looked up
        // once and both refer to the same entry.
        BackStackViewModelStoreProvider storeProvider = new BackStackViewModelStoreProvider(backStackEntry, null);
        googlePayViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(GooglePayViewModel.class),
                storeProvider, new BackStackCreationExtrasProvider(null, backStackEntry),
                new BackStackViewModelFactoryProvider(this, backStackEntry, null));
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // LazyThreadSafetyMode.NONE means no locking, so this lazy must only be read from one
        // thread.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerUnwrapper(fragmentProvider));
        // All three providers read the same owner lazy, so store, extras and factory come from one
        // owner.
        unregisteredViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(GooglePayUnregisteredViewModel.class),
                new BackStackViewModelStoreProvider2(owner),
                new BackStackCreationExtrasProvider(null, owner),
                new BackStackFactoryProvider(this, owner));
        sharedViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SharedViewModel.class),
                new ActivityViewModelStoreProvider(this),
                new FragmentCreationExtrasProvider(null, this),
                new FragmentViewModelFactoryProvider(this));
    }

    public int getTitleResId() {
        // Builds a new screen descriptor on every call and returns its id; getScreenType reads the
        // flag from a descriptor built with the same arguments.
        return new Screen.GooglePayUnregistered(0, null, 3, null).getId();
    }

    @Override
    protected SharedViewModel getSharedViewModel() {
        return (SharedViewModel) sharedViewModelLazy.getValue();
    }

    protected GooglePayUnregisteredViewModel getUnregisteredViewModel() {
        return (GooglePayUnregisteredViewModel) unregisteredViewModelLazy.getValue();
    }

    @Override
    protected GooglePayUnregisteredViewModel getAuthViewModel() {
        return getUnregisteredViewModel();
    }

    @Override
    public int getScreenType() {
        return new Screen.GooglePayUnregistered(0, null, 3, null).getFlag();
    }

    private GooglePayViewModel getGooglePayViewModel() {
        return (GooglePayViewModel) googlePayViewModelLazy.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        binding = GooglePayUnregisteredBinding.inflate(inflater, group, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Registered with the view lifecycle owner, so the observer is dropped when the view is
        // destroyed and re-added on each new view.
        observeRegistrationStatus();

        // The theme color comes from the shared view model, so it follows whatever the
        // activity-wide model currently holds.
        binding.scrollView.setBackgroundColor(getSharedViewModel().getThemeColor(requireContext()));
        // Keeps the card area hidden until a status arrives; showRegistrationStatus makes it
        // visible again.
        hideProgress();
    }

    @Override
    public void onDestroy() {
        // Clears the loading indicator that onResume turned on, in case no status arrived before this
        // point.
        super.onDestroy();
        // getMainActivity may return null, so every activity call in this class is guarded or
        // checked first.
        MainActivity activity = ActivityExtensionsKt.getMainActivity(this);
        if (activity != null) {
            activity.setLoadingVisible(false);
        }
    }

    public final PaymentEventTracker getGooglePayTrackingService() {
        return googlePayTrackingService;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each toolbar step fetches the activity again and is skipped on its own if that returns
        // null.
        MainActivity mainActivity = ActivityExtensionsKt.getMainActivity(this);
        if (mainActivity != null) {
            mainActivity.resetToolbar();
        }
        final MainActivity mainActivity1 = ActivityExtensionsKt.getMainActivity(this);
        if (mainActivity1 != null) {
            mainActivity1.setToolbarTitle(getString(R.string.google_pay_title));
        }
        final MainActivity mainActivity2 = ActivityExtensionsKt.getMainActivity(this);
        if (mainActivity2 != null) {
            mainActivity2.setLogoVisible(false);
        }
        final MainActivity mainActivity3 = ActivityExtensionsKt.getMainActivity(this);
        if (mainActivity3 != null) {
            mainActivity3.setMenuVisible(false);
        }
        final MainActivity mainActivity4 = ActivityExtensionsKt.getMainActivity(this);
        if (mainActivity4 != null) {
            mainActivity4.setNotificationVisible(false);
        }
        final MainActivity mainActivity5 = ActivityExtensionsKt.getMainActivity(this);
        if (mainActivity5 != null) {
            mainActivity5.setHelpVisible(false);
        }
        final MainActivity mainActivity6 = ActivityExtensionsKt.getMainActivity(this);
        if (mainActivity6 != null) {
            mainActivity6.setBackVisible(true);
        }
        final MainActivity mainActivity7 = ActivityExtensionsKt.getMainActivity(this);
        if (mainActivity7 != null) {
            mainActivity7.setBottomNavigationVisible(false);
        }
        // The device id is stored in the graph-scoped model first and read back below, so
        // registerCard receives it; reversing these two lines would send the previous selected
        // value.
        getGooglePayViewModel().setSelectedValue(getSharedViewModel().getDeviceId());

        MainActivity activity = ActivityExtensionsKt.getMainActivity(this);
        if (activity != null) {
            // This is switched off again by the dialogData observer and by onDestroy.
            activity.setLoadingVisible(true);
        }
        // Runs on every resume, so coming back to this screen asks for the status again.
        getUnregisteredViewModel().registerCard(getGooglePayViewModel().getSelectedValue());
    }

    /**
     * Incomplete registrations return early with a fixed Amex or default layout, skipping
     * bindRegistrationStatus, the server texts and page tracking.
     */
    private void showRegistrationStatus(RegistrationStatus registrationStatus) {
        binding.googlePayCardArea.setVisibility(View.VISIBLE);
        if (getUnregisteredViewModel().isRegistrationIncomplete(registrationStatus)) {
            CardData localData = registrationStatus.getCardData();

            // areEqual is null-safe: missing card data gives a null key, which goes to the default
            // state; a key equal to the Amex brand name gives the Amex layout.
            if (Intrinsics.areEqual(
                    localData != null ? localData.getCardBrandKey() : null,
                    WalletInstallChecker.BrandKey.BRAND_KEY_AMEX.getBrandName())) {
                showAmexState();
            } else {
                showDefaultState();
            }
            return;
        }
        getGooglePayViewModel().bindRegistrationStatus(registrationStatus);

        PaymentRegistrationScreen paymentRegistrationScreen = registrationStatus.getPaymentRegistrationScreen();
        // From here on a complete status must carry a screen; a null one makes checkNotNull throw
        // NullPointerException.
        Intrinsics.checkNotNull(paymentRegistrationScreen);

        bindMessage(registrationStatus);

        configureActionButton(registrationStatus);

        String body = paymentRegistrationScreen.getBody();
        // The body must also be non-null, or checkNotNull throws before anything is shown.
        Intrinsics.checkNotNull(body);
        binding.googlePayDescription.setText(TextFormatter.INSTANCE.parseHtml(body));
        binding.googlePayDescription.setVisibility(View.VISIBLE);
        binding.googlePayBottomImage.setVisibility(View.VISIBLE);
        // A page view is recorded only when the server sends a page name.
        String pageName = paymentRegistrationScreen.getPageName();
        if (pageName != null) {
            getGooglePayTrackingService().trackPage(pageName);
        }
    }

    private void bindMessage(RegistrationStatus registrationStatus) {
        PaymentRegistrationScreen paymentRegistrationScreen = registrationStatus.getPaymentRegistrationScreen();
        Intrinsics.checkNotNull(paymentRegistrationScreen);

        // Both branches set every title view, because a later status can rebind the same views and
        // must undo the earlier state.
        if (paymentRegistrationScreen.getTitle() != null) {
            binding.googlePayOtherTitle.setText(paymentRegistrationScreen.getTitle());
            binding.googlePayOtherTitle.setVisibility(View.VISIBLE);

            binding.googlePayTitle.setVisibility(View.GONE);
            binding.googlePayIcon.setVisibility(View.GONE);

        } else {
            binding.googlePayOtherTitle.setVisibility(View.GONE);

            binding.googlePayTitle.setVisibility(View.VISIBLE);
            binding.googlePayIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * buttonAction is compared with three PaymentButtonType values in turn; any other value goes
     * to configureOtherButton, which uses it as a link target.
     */
    private void configureActionButton(RegistrationStatus registrationStatus) {
        PaymentRegistrationScreen paymentRegistrationScreen = registrationStatus.getPaymentRegistrationScreen();
        Intrinsics.checkNotNull(paymentRegistrationScreen);

        Logger.logDebug("paymentRegistrationScreen = " + paymentRegistrationScreen.getButtonAction());

        if (Intrinsics.areEqual(paymentRegistrationScreen.getButtonAction(), PaymentButtonType.REGISTER_WALLET.getValue())) {
            configureRegisterWalletButton(registrationStatus);
        } else if (Intrinsics.areEqual(paymentRegistrationScreen.getButtonAction(), PaymentButtonType.LAUNCH_WALLET.getValue())) {
           configureLaunchWalletButton();
        } else if (Intrinsics.areEqual(paymentRegistrationScreen.getButtonAction(), PaymentButtonType.BUTTON_NONE.getValue())) {
            configureNoneButton();
        } else {
            configureOtherButton(paymentRegistrationScreen);
        }
    }

    private void hideProgress() {
        binding.googlePayCardArea.setVisibility(View.GONE);
    }

    /**
     * registrationStatus is captured by the listener, so a tap uses the status from when the
     * button was bound, not a newer one.
     */
    private void configureRegisterWalletButton(final RegistrationStatus registrationStatus) {
        binding.googlePayAddButton.getRoot().setVisibility(View.VISIBLE);
        binding.googlePayAddButton.getRoot().setOnClickListener(
                v -> {
                    // Already-registered users go straight to the next screen; others must first
                    // accept the FeliCa dialog.
                    if (getUnregisteredViewModel().isRegistered()) {
                        navigateNextScreen(registrationStatus.getMfaStatus());
                    } else {
                        showFelicaDialog(registrationStatus);
                    }
                }
        );

        // Only the add button stays visible; the spacer and link button are hidden, since an
        // earlier status may have shown them.
        binding.googlePayButtonSpace.setVisibility(View.GONE);
        binding.googlePayLinkButton.setVisibility(View.GONE);
    }

    private void configureLaunchWalletButton() {
        binding.googlePayLinkButton.setVisibility(View.VISIBLE);
        binding.googlePayLinkButton.setOnClickListener(
                v -> {
                    WalletInstallChecker walletInstallChecker = WalletInstallChecker.instance;
                    MainActivity activity = ActivityExtensionsKt.getMainActivity(this);
                    // checkNotNull throws if no MainActivity is found at tap time, unlike other
                    // handlers here that skip silently.
                    Intrinsics.checkNotNull(activity);
                    walletInstallChecker.launchWalletApp(activity);
                }
        );

        binding.googlePayLinkText.setText(getString(R.string.google_pay_open_wallet_message));
        binding.googlePayButtonSpace.setVisibility(View.GONE);
        binding.googlePayAddButton.getRoot().setVisibility(View.GONE);
    }

    /**
     * The spacer stands in for a button, so no action is offered.
     */
    private void configureNoneButton() {
        binding.googlePayButtonSpace.setVisibility(View.VISIBLE);
        binding.googlePayAddButton.getRoot().setVisibility(View.GONE);
        binding.googlePayLinkButton.setVisibility(View.GONE);
    }

    private void observeRegistrationStatus() {
        // The Function1 is wrapped in FunctionObserver; its invoke casts each value to Resource
        // and returns Unit.
        getUnregisteredViewModel().getDialogData().observe(getViewLifecycleOwner(), new FunctionObserver(new Function1() {
            public void handleResult(Resource resource) {
                RegistrationStatus registrationStatus = (RegistrationStatus) resource.getData();
                // An emission without data leaves the layout alone, but the loading indicator
                // below is still hidden, so any reply ends the loading state.
                if (registrationStatus != null) {
                    showRegistrationStatus(registrationStatus);
                }
                MainActivity mainActivity = ActivityExtensionsKt.getMainActivity(GooglePayUnregisteredFragment.this);
                if (mainActivity != null) {
                    mainActivity.setLoadingVisible(false);
                }
            }

            @Override
            public Object invoke(Object resource) {
                handleResult((Resource) resource);
                return Unit.INSTANCE;
            }
        }));
    }

    private void configureOtherButton(final PaymentRegistrationScreen paymentRegistrationScreen) {
        // A null button text falls back to the default label string.
        if (paymentRegistrationScreen.getButtonText() != null) {
            binding.googlePayLinkText.setText(paymentRegistrationScreen.getButtonText());
        } else {
            binding.googlePayLinkText.setText(getString(R.string.google_pay_default_button_text));
        }

        binding.googlePayLinkButton.setVisibility(View.VISIBLE);
        binding.googlePayLinkButton.setOnClickListener(
                v -> {
                    // The screen object captured here supplies the action string and both flags at
                    // tap time.
                    MainActivity activity = ActivityExtensionsKt.getMainActivity(this);
                    if (activity != null) {
                        activity.openLink(
                                paymentRegistrationScreen.getButtonAction(),
                                paymentRegistrationScreen.getOpenInternalBrowserFlag(),
                                paymentRegistrationScreen.getSsoLoginFlag()
                        );
                    }
                }
        );

        binding.googlePayButtonSpace.setVisibility(View.GONE);
        binding.googlePayAddButton.getRoot().setVisibility(View.GONE);
    }

    private void showFelicaDialog(RegistrationStatus registrationStatus) {
        String title = getString(R.string.google_pay_dialog_title_felica);
        String message = getString(R.string.google_pay_dialog_message_felica);
        String positiveButtonText = getString(R.string.google_pay_dialog_allow);
        String negativeButtonText = getString(R.string.commonCancel);

        MainActivity activity = ActivityExtensionsKt.getMainActivity(this);
        if (activity != null) {
            // The cancel action is NoOpAction, so cancelling only closes the dialog without
            // setting the flag or navigating.
            ContextUtilsKt.showAlertDialog(
                    activity,
                    title,
                    message,
                    positiveButtonText,
                    new Function0() {
                        public Unit onConfirm() {
                            // The flag is set before navigating, so the view model holds the
                            // user's consent by the time the next screen loads.
                            getUnregisteredViewModel().setRegistrationFlag(true);
                            navigateNextScreen(registrationStatus.getMfaStatus());
                            return Unit.INSTANCE;
                        }

                        @Override
                        public Object invoke() {
                            return onConfirm();
                        }
                    },
                    negativeButtonText,
                    NoOpAction.INSTANCE,
                    false,
                    0.4f
            );
        }
    }

    /**
     * Also sets every view's visibility, so a layout from an earlier status does not leak through;
     * the link button here opens the wallet app.
     */
    private void showDefaultState() {
        binding.googlePayTitle.setText(getString(R.string.google_pay_title));
        binding.googlePayDescription.setText(getString(R.string.google_pay_default_description));
        binding.googlePayLinkButton.setOnClickListener(
                v -> {
                    WalletInstallChecker walletInstallChecker = WalletInstallChecker.instance;
                    MainActivity activity = ActivityExtensionsKt.getMainActivity(this);
                    Intrinsics.checkNotNull(activity);
                    walletInstallChecker.launchWalletApp(activity);
                }
        );
        binding.googlePayLinkText.setText(getString(R.string.google_pay_open_wallet_message));

        binding.googlePayTitle.setVisibility(View.VISIBLE);
        binding.googlePayIcon.setVisibility(View.VISIBLE);
        binding.googlePayLinkButton.setVisibility(View.VISIBLE);
        binding.googlePayDescription.setVisibility(View.VISIBLE);
        binding.googlePayBottomImage.setVisibility(View.VISIBLE);

        binding.googlePayOtherTitle.setVisibility(View.GONE);
        binding.googlePayAddButton.getRoot().setVisibility(View.GONE);
        binding.googlePayButtonSpace.setVisibility(View.GONE);

        // The default incomplete state is recorded as the unregistered file error event.
        getGooglePayTrackingService().trackUnregisteredFileError();
    }

    /**
     * Shows the Amex description with the spacer instead of any visible button, and records the
     * Amex error event.
     */
    private void showAmexState() {
        binding.googlePayTitle.setText(getString(R.string.google_pay_title));
        binding.googlePayDescription.setText(getString(R.string.google_pay_default_description_amex));
        binding.googlePayAddButton.getRoot().setOnClickListener(v -> onAmexLinkClick());

        binding.googlePayTitle.setVisibility(View.VISIBLE);
        binding.googlePayIcon.setVisibility(View.VISIBLE);
        binding.googlePayDescription.setVisibility(View.VISIBLE);
        binding.googlePayButtonSpace.setVisibility(View.VISIBLE);
        binding.googlePayBottomImage.setVisibility(View.VISIBLE);

        binding.googlePayOtherTitle.setVisibility(View.GONE);
        binding.googlePayLinkButton.setVisibility(View.GONE);
        binding.googlePayAddButton.getRoot().setVisibility(View.GONE);

        getGooglePayTrackingService().trackAmexError();
    }

    private void onAmexLinkClick() {
        MainActivity activity = ActivityExtensionsKt.getMainActivity(this);
        if (activity != null) {
            // The Amex screen id comes from a newly built descriptor, as in getTitleResId.
            activity.navigate(new Screen.GooglePayAmex(0, null, 3, null).getId());
        }
    }

    private void navigateNextScreen(String mfaStatus) {
        // The MFA status is mapped to a destination id; a null result means no navigation at all,
        // and a non-null one is logged and passed to navigate.
        Number code = getUnregisteredViewModel().mapStatusToCode(mfaStatus);
        if (code != null) {
            int intValue = code.intValue();
            Logger.logDebug("navigateNextScreen:" + intValue);
            MainActivity activity = ActivityExtensionsKt.getMainActivity(this);
            if (activity != null) {
                activity.navigate(intValue);
            }
        }
    }

}
