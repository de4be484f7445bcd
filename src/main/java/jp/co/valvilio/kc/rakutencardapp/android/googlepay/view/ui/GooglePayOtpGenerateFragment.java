/*
 * Screen that asks for a one-time code to be generated for the selected card and reacts to the
 * result. Three lazily built view models back it: GooglePayViewModel scoped to the
 * google_pay_graph back-stack entry, the OTP view model scoped to this fragment, and
 * SharedViewModel scoped to the activity. onCreateView creates the binding. onViewCreated then
 * observes the generate result, fills in the card text and logo, and wires back handling and
 * clicks. Tapping generate shows progress and calls generateOtp; a true result opens the
 * validation screen, and dialog results pass through handleAuthResult.
 */
package jp.co.valvilio.kc.rakutencardapp.android.googlepay.view.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;

import androidcontext.ActivityExtensionsKt;
import androidcontext.ImageViewExtensionsKt;

import app.databinding.GooglePayOtpGenerateBinding;
import app.googlepay.inject.OtpGenerateFragmentBase;
import app.resultdialog.DialogState;
import app.resultdialog.ResultDialogs;
import app.screen.Screen;
import app.wallet.PaymentEventTracker;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.common.view.MainActivity;
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.SharedViewModel;
import jp.co.valvilio.kc.rakutencardapp.android.googlepay.viewmodel.GooglePayOtpGenerateViewModel;
import jp.co.valvilio.kc.rakutencardapp.android.googlepay.viewmodel.GooglePayViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import registration.RegistrationState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class GooglePayOtpGenerateFragment extends OtpGenerateFragmentBase {
    /**
     * Set in onCreateView; every reader throws UninitializedPropertyAccessException while it is
     * null, so nothing may touch it before the view exists.
     */
    private GooglePayOtpGenerateBinding binding;
    /**
     * Read only through getGooglePayTrackingService, which throws while this is null.
     */
    public PaymentEventTracker googlePayTrackingService;
    /**
     * Each of these three lazies builds its view model on first getValue. None is created while
     * the constructor runs, which is before the fragment has an activity or NavController.
     */
    private final Lazy googlePayViewModel;
    private final Lazy otpViewModel;
    private final Lazy sharedViewModel;

    public GooglePayOtpGenerateFragment() {
        // The Google Pay view model is shared by the whole Google Pay navigation graph.
        Lazy backStackEntry = LazyKt.lazy(new NavGraphEntryProvider(this, R.id.google_pay_graph));
        // The single backStackEntry lazy is shared by the store, extras and factory providers, so
        // the google_pay_graph entry is looked up once and used consistently.
        BackStackEntryStoreProvider storeProvider = new BackStackEntryStoreProvider(backStackEntry, null);
        googlePayViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(GooglePayViewModel.class), storeProvider, new BackStackCreationExtrasProvider(null, backStackEntry),
                new BackStackEntryFactoryProvider(this, backStackEntry, null));
        // LazyThreadSafetyMode.NONE skips locking, so this owner lazy must only be read from one
        // thread.
        FragmentProvider ownerProducer = new FragmentProvider(this);
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProvider(ownerProducer));
        // The store, extras and factory all come from the owner lazy, which yields this fragment,
        // so the OTP view model is cleared together with the fragment.
        otpViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(GooglePayOtpGenerateViewModel.class),
                new NavGraphStoreProvider(owner), new ParentCreationExtrasProvider(null, owner),
                new ParentFactoryProvider(this, owner));
        // The activity's store, extras and factory make this the same SharedViewModel instance
        // that any activity-scoped lookup of that class obtains.
        sharedViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SharedViewModel.class),
                new FragmentStoreProvider(this), new FragmentCreationExtrasProvider(null, this),
                new FragmentViewModelFactoryProvider(this));
    }

    /**
     * Static bridge that lets the nested MailChangeAction in handleAuthResult reach the private
     * openMailChangeSite.
     */
    public static final void access$openMailChangeSite(GooglePayOtpGenerateFragment fragment) {
        fragment.openMailChangeSite();
    }

    /**
     * Click handler for the generate button. It branches on the registration message held by the
     * graph-scoped view model.
     */
    private static final void onCheckClicked$lambda$0(GooglePayOtpGenerateFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A locked card gets no code; the user is offered a call to the contact number instead.
        if (Intrinsics.areEqual(this$0.getGooglePayViewModel().getRegistrationMessage(), RegistrationState.LOCKED.getValue())) {
            // Records the lockout event first; without a MainActivity the handler then returns
            // with nothing else done.
            this$0.getGooglePayTrackingService().trackLockoutOtp();
            MainActivity mainActivity = ActivityExtensionsKt.getMainActivity(this$0);
            if (mainActivity != null) {
                String contactNumber = this$0.getString(R.string.google_pay_contact_number);
                Intrinsics.checkNotNullExpressionValue(contactNumber, "getString(R.string.google_pay_contact_number)");
                // ContactTrackingAction is passed as the callback, so a tracking event is recorded
                // when the contact action runs. The two string resources supply the message and
                // the title.
                ActivityExtensionsKt.callContact(mainActivity, contactNumber, R.string.ResultCodeMessage_S1406, new ContactTrackingAction(this$0), R.string.ResultCodeTitle_S1406);
                return;
            }
            return;
        }
        // Unlocked path: the progress shown here is hidden again by the generate-result observer
        // or by handleAuthResult.
        MainActivity mainActivity2 = ActivityExtensionsKt.getMainActivity(this$0);
        if (mainActivity2 != null) {
            mainActivity2.showProgress(true);
        }
        // Requests a code for the graph view model's selected value; the outcome arrives later
        // through getGenerateResult.
        this$0.getAuthViewModel().generateOtp(this$0.getGooglePayViewModel().getSelectedValue());
    }

    /**
     * Bottom-container click handler; it opens the mail-change page.
     */
    private static final void onMailChangeClicked$lambda$1(GooglePayOtpGenerateFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.openMailChangeSite();
    }

    /**
     * The first call triggers the google_pay_graph back-stack lookup, which fails if that graph is
     * not on the back stack.
     */
    private final GooglePayViewModel getGooglePayViewModel() {
        return (GooglePayViewModel) this.googlePayViewModel.getValue();
    }

    /**
     * Observes with the view lifecycle owner, so the observer is removed when the view is
     * destroyed and a fresh one is added for each new view.
     */
    private final void observeLoading() {
        LiveData generateResult = getAuthViewModel().getGenerateResult();
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        final class GenerateResultObserver extends Lambda implements Function1 {
            GenerateResultObserver() {
                super(1);
            }

            /**
             * Always hides progress first. A null or false result then leaves the screen as it is;
             * only true navigates on to the OTP validation screen.
             */
            public final void onResult(Boolean generated) {
                MainActivity mainActivity = ActivityExtensionsKt.getMainActivity(GooglePayOtpGenerateFragment.this);
                if (mainActivity != null) {
                    mainActivity.showProgress(false);
                }
                if (generated != null) {
                    GooglePayOtpGenerateFragment fragment = GooglePayOtpGenerateFragment.this;
                    if (generated) {
                        MainActivity mainActivity2 = ActivityExtensionsKt.getMainActivity(fragment);
                        if (mainActivity2 != null) {
                            // The validation screen's flag selects which pending screen
                            // MainActivity shows.
                            MainActivity.showPendingScreen$default(mainActivity2, new Screen.GooglePayOtpValidateScreen(0, null, 3, null).getFlag(), null, 2, null);
                        }
                    }
                }
            }

            @Override
            public Object invoke(Object value) {
                onResult((Boolean) value);
                return Unit.INSTANCE;
            }
        }
        GenerateResultObserver observer = new GenerateResultObserver();
        // LiveDataObserverAdapter turns the Kotlin function into the Observer that LiveData
        // expects.
        generateResult.observe(lifecycleOwner, new LiveDataObserverAdapter(observer));
    }

    /**
     * Chooses one of two fixed addresses depending on isCardRegistered and opens it through
     * MainActivity with two extra string parameters. Without a MainActivity nothing happens.
     */
    private final void openMailChangeSite() {
        String link = getGooglePayViewModel().isCardRegistered() ? "https://www.card-issuer.example/sd/members/settings/index.xhtml?scid=googlepay_mailchange_family" : "https://www.card-issuer.example/sd/members/information/customer/index.xhtml?scid=googlepay_mailchange";
        MainActivity mainActivity = ActivityExtensionsKt.getMainActivity(this);
        if (mainActivity != null) {
            mainActivity.openUrlWithParams(link, "0", "1");
        }
    }

    /**
     * Registers a back callback bound to the view lifecycle, so it is dropped with the view. Back
     * then navigates to the unregistered destination.
     */
    private final void registerBackHandler() {
        ComponentActivity activity = ActivityExtensionsKt.getMainActivity(this);
        if (activity != null) {
            OnBackPressedDispatcher dispatcher = activity.getOnBackPressedDispatcher();
            if (dispatcher != null) {
                // Created enabled (true), so it receives back presses while the view lifecycle is
                // started.
                dispatcher.addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        MainActivity mainActivity = ActivityExtensionsKt.getMainActivity(GooglePayOtpGenerateFragment.this);
                        if (mainActivity != null) {
                            mainActivity.navigateTo(R.id.navigation_google_pay_unregistered, false);
                        }
                    }
                });
            }
        }
    }

    /**
     * Gives MainActivity a back handler that routes to the same unregistered destination.
     * onDestroyView clears it again with setBackHandler(null).
     */
    private final void registerNavigationCallback() {
        MainActivity mainActivity = ActivityExtensionsKt.getMainActivity(this);
        if (mainActivity != null) {
            final class BackToUnregistered extends Lambda implements Function0 {
                BackToUnregistered() {
                    super(0);
                }

                public final void navigateBack() {
                    MainActivity activity = ActivityExtensionsKt.getMainActivity(GooglePayOtpGenerateFragment.this);
                    if (activity != null) {
                        activity.navigateTo(R.id.navigation_google_pay_unregistered, false);
                    }
                }

                @Override
                public Object invoke() {
                    navigateBack();
                    return Unit.INSTANCE;
                }
            }
            mainActivity.setBackHandler(new BackToUnregistered());
        }
    }

    /**
     * Wires both clickable views. It must run after onCreateView has set binding; otherwise the
     * binding check throws.
     */
    private final void setClickListeners() {
        GooglePayOtpGenerateBinding currentBinding = this.binding;
        GooglePayOtpGenerateBinding secondBinding = null;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
        }
        final GooglePayOtpGenerateFragment this$0 = this;
        // The lambdas capture the fragment, not any view-model values, so each tap reads the
        // current state.
        currentBinding.generateButton.setOnClickListener(view -> onCheckClicked$lambda$0(this$0, view));
        GooglePayOtpGenerateBinding latestBinding = this.binding;
        if (latestBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            secondBinding = latestBinding;
        }
        secondBinding.bottomContainer.setOnClickListener(view -> onMailChangeClicked$lambda$1(this$0, view));
    }

    /**
     * Hides any progress that is still showing, for example during a pending generate request, and
     * clears the activity back handler so it no longer routes through this fragment.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MainActivity mainActivity = ActivityExtensionsKt.getMainActivity(this);
        if (mainActivity != null) {
            mainActivity.showProgress(false);
        }
        MainActivity mainActivity2 = ActivityExtensionsKt.getMainActivity(this);
        if (mainActivity2 != null) {
            mainActivity2.setBackHandler(null);
        }
    }

    /**
     * Throws UninitializedPropertyAccessException when the tracker was never set; the null return
     * after the throw is never reached.
     */
    public final PaymentEventTracker getGooglePayTrackingService() {
        PaymentEventTracker paymentEventTracker = this.googlePayTrackingService;
        if (paymentEventTracker != null) {
            return paymentEventTracker;
        }
        Intrinsics.throwUninitializedPropertyAccessException("googlePayTrackingService");
        return null;
    }

    /**
     * Hands the fragment-scoped OTP view model to the base class, which uses it as the auth view
     * model.
     */
    @Override
    protected GooglePayOtpGenerateViewModel getAuthViewModel() {
        return (GooglePayOtpGenerateViewModel) this.otpViewModel.getValue();
    }

    @Override
    public int getScreenType() {
        // The flag of a GooglePayOtpGenerateScreen identifies this screen's type.
        return new Screen.GooglePayOtpGenerateScreen(0, null, 3, null).getFlag();
    }

    @Override
    protected SharedViewModel getSharedViewModel() {
        return (SharedViewModel) this.sharedViewModel.getValue();
    }

    /**
     * Hides progress, then handles one case itself: a dialog whose result-code description equals
     * the shared household URL value. That case records an error event and shows a dialog with a
     * cancel option whose action opens the mail-change page. Any other non-null result goes to the
     * base handler; null is ignored.
     */
    @Override
    protected void handleAuthResult(DialogState result) {
        MainActivity mainActivity = ActivityExtensionsKt.getMainActivity(this);
        if (mainActivity != null) {
            mainActivity.showProgress(false);
        }
        if (result != null) {
            if (result instanceof DialogState.DialogStateDialog) {
                DialogState.DialogStateDialog dialog = (DialogState.DialogStateDialog) result;
                // Intrinsics.areEqual compares by equals and also treats two nulls as equal.
                if (Intrinsics.areEqual(dialog.getDialogResource().getResultCode().getDescription(), getSharedViewModel().getHouseholdUrl())) {
                    getGooglePayTrackingService().trackErrorOtp();
                    ResultDialogs dialogs = ResultDialogs.instance;
                    Context requireContext = requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    final class MailChangeAction extends Lambda implements Function0 {
                        MailChangeAction() {
                            super(0);
                        }

                        public final void openSite() {
                            GooglePayOtpGenerateFragment.access$openMailChangeSite(GooglePayOtpGenerateFragment.this);
                        }

                        @Override
                        public Object invoke() {
                            openSite();
                            return Unit.INSTANCE;
                        }
                    }
                    // Returning here keeps the base handler from also acting on this result.
                    ResultDialogs.showDialogWithCancel(dialogs, requireContext, dialog.getDialogResource(), new MailChangeAction(), null, 8, null);
                    return;
                }
            }
            super.handleAuthResult(result);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates with attachToParent false, because the fragment manager adds the returned root
        // to the container itself.
        GooglePayOtpGenerateBinding inflate = GooglePayOtpGenerateBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, container, false)");
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        View root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    /**
     * Resets the toolbar, then applies this screen's chrome on every resume: it sets the title,
     * hides the toolbar, disables navigation, shows the bottom bar, and hides the FAB, search and
     * menu. Each step is skipped when there is no MainActivity.
     */
    @Override
    public void onResume() {
        super.onResume();
        MainActivity mainActivity = ActivityExtensionsKt.getMainActivity(this);
        if (mainActivity != null) {
            mainActivity.resetToolbar();
        }
        MainActivity mainActivity2 = ActivityExtensionsKt.getMainActivity(this);
        if (mainActivity2 != null) {
            String title = getString(R.string.google_pay_otp_title);
            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.google_pay_otp_title)");
            mainActivity2.setTitle(title);
        }
        MainActivity mainActivity3 = ActivityExtensionsKt.getMainActivity(this);
        if (mainActivity3 != null) {
            mainActivity3.setToolbarVisible(false);
        }
        MainActivity mainActivity4 = ActivityExtensionsKt.getMainActivity(this);
        if (mainActivity4 != null) {
            mainActivity4.setNavigationEnabled(false);
        }
        MainActivity mainActivity5 = ActivityExtensionsKt.getMainActivity(this);
        if (mainActivity5 != null) {
            mainActivity5.setBottomBarVisible(true);
        }
        MainActivity mainActivity6 = ActivityExtensionsKt.getMainActivity(this);
        if (mainActivity6 != null) {
            mainActivity6.setFabVisible(false);
        }
        MainActivity mainActivity7 = ActivityExtensionsKt.getMainActivity(this);
        if (mainActivity7 != null) {
            mainActivity7.setSearchVisible(false);
        }
        MainActivity mainActivity8 = ActivityExtensionsKt.getMainActivity(this);
        if (mainActivity8 != null) {
            mainActivity8.setMenuVisible(false);
        }
        // Records the send-OTP event on every resume, including returns from other screens.
        getGooglePayTrackingService().trackSendOtp();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Order matters here: observeLoading registers against the view lifecycle, the binding set
        // in onCreateView is read next, and back handling and click listeners come last.
        super.onViewCreated(view, savedInstanceState);
        observeLoading();
        GooglePayOtpGenerateBinding currentBinding = this.binding;
        GooglePayOtpGenerateBinding iconBinding = null;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
        }
        View scrollView = currentBinding.scrollView;
        SharedViewModel sharedViewModel = getSharedViewModel();
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // The background colour is taken from the shared view model's theme for this context.
        scrollView.setBackgroundColor(sharedViewModel.getThemeColor(requireContext));
        GooglePayOtpGenerateBinding textBinding = this.binding;
        if (textBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            textBinding = null;
        }
        // Shows the masked card number held by the graph-scoped view model.
        textBinding.description.setText(getGooglePayViewModel().getMaskedCardNumber());
        GooglePayOtpGenerateBinding latestBinding = this.binding;
        if (latestBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            iconBinding = latestBinding;
        }
        ImageView googlePayCardIcon = iconBinding.logo;
        Intrinsics.checkNotNullExpressionValue(googlePayCardIcon, "binding.googlePayCardIcon");
        // Loads the logo image from the value that getRegistrationCode returns.
        ImageViewExtensionsKt.loadImage$default(googlePayCardIcon, getGooglePayViewModel().getRegistrationCode(), true, null, null, 12, null);
        registerBackHandler();
        registerNavigationCallback();
        setClickListeners();
    }
}
