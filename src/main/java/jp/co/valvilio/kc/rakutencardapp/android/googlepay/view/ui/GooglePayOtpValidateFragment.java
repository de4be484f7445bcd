/*
 * Shows a screen for entering a one-time password. The layout binds to
 * GooglePayOtpValidateViewModel, and the listener on cancelButton sends the entered value for
 * validation. The outcome returns by two paths: a Boolean LiveData handled by
 * BooleanResultHandler, and DialogState results handled by handleAuthResult. Three ViewModels are
 * created lazily with different lifetimes: GooglePayViewModel in the google_pay_graph back stack
 * entry, the OTP ViewModel in the owner that FragmentProvider yields, and SharedViewModel in the
 * activity. Nearly every UI step goes through the MainActivity from getMainActivity and is skipped
 * when that returns null, and any reader of binding throws UninitializedPropertyAccessException
 * until onCreateView has set it.
 */
package jp.co.valvilio.kc.rakutencardapp.android.googlepay.view.ui;

import app.googlepay.inject.OtpValidateFragmentBase;
import app.databinding.FragmentGooglePayOtpValidateBinding;
import app.resultdialog.DialogState;
import app.screen.Screen;
import app.wallet.PaymentEventTracker;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import androidcontext.ActivityExtensionsKt;
import androidcontext.ContextUtilsKt;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.common.view.MainActivity;
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.SharedViewModel;
import jp.co.valvilio.kc.rakutencardapp.android.googlepay.viewmodel.GooglePayOtpValidateViewModel;
import jp.co.valvilio.kc.rakutencardapp.android.googlepay.viewmodel.GooglePayViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class GooglePayOtpValidateFragment extends OtpValidateFragmentBase {
    private final Lazy googlePayViewModelHolder;
    private final Lazy otpValidateViewModelHolder;
    private final Lazy sharedViewModelHolder;
    /**
     * Must be assigned before onResume runs. onResume and the result handlers read it through
     * getGooglePayTrackingService, which throws while it is null.
     */
    public PaymentEventTracker googlePayTrackingService;
    /**
     * Set in onCreateView and never cleared in this class. Each reader checks it first and throws
     * UninitializedPropertyAccessException while it is unset.
     */
    private FragmentGooglePayOtpValidateBinding binding;

    public GooglePayOtpValidateFragment() {
        // The default Kotlin lazy is synchronized and caches its value, so the back stack lookup
        // for google_pay_graph runs once, at the first ViewModel access. That access comes after
        // attachment, not here in the constructor.
        final Lazy lazy = LazyKt.lazy(new NavControllerProvider(this, R.id.google_pay_graph));

        // GooglePayViewModel is kept in the graph's back stack entry, so destinations in that
        // graph that scope to the same entry share one instance. onSubmitClick reads its selected
        // value from this instance.
        this.googlePayViewModelHolder = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(GooglePayViewModel.class), new BackStackEntryStoreProvider(lazy, null), new BackStackCreationExtrasProvider(null, lazy), new BackStackEntryFactoryProvider(this, lazy, null));

        final FragmentProvider fragmentProvider = new FragmentProvider(this);
        // LazyThreadSafetyMode.NONE does no locking, so the first resolution of this owner must
        // not happen on two threads at once.
        final Lazy lazy2 = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreOwnerProvider(fragmentProvider));
        // Store, extras and factory all read the same lazy2, so this ViewModel is both kept in and
        // built by the owner that FragmentProvider yields.
        this.otpValidateViewModelHolder = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(GooglePayOtpValidateViewModel.class), new BackStackStoreProvider(lazy2), new BackStackExtrasProvider(null, lazy2), new BackStackFactoryProvider(this, lazy2));

        // SharedViewModel lives in the activity's store and outlasts this fragment.
        this.sharedViewModelHolder = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SharedViewModel.class), new ActivityViewModelStoreProvider(this), new ViewModelCreationExtrasProvider(null, this), new ActivityViewModelFactoryProvider(this));
    }

    private final GooglePayViewModel getGooglePayViewModel() {
        return (GooglePayViewModel) this.googlePayViewModelHolder.getValue();
    }

    private final void observeLoading() {
        final LiveData<Boolean> validateResult = getAuthViewModel().getValidateResult();
        final LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
        final BooleanResultHandler  handleResult = new BooleanResultHandler();

        // Observing with the view lifecycle owner drops the observer when the view is destroyed,
        // so each new view gets one fresh observer. When the observer becomes active, LiveData
        // delivers its latest value to it.
        validateResult.observe(viewLifecycleOwner, new LiveDataObserver(handleResult));
    }

    private final void openMailChangePage() {
        String webUrl = "https://www.card-members.example/members/information/customer/index.xhtml?scid=googlepay_mailchange";
        // isCardRegistered switches the target from the first fixed page to the second.
        if (getGooglePayViewModel().isCardRegistered()) {
            webUrl = "https://www.card-members.example/members/settings/index.xhtml?scid=googlepay_mailchange_family";
        }
        MainActivity it;
        it = ActivityExtensionsKt.getMainActivity(this);
        if (it != null) {
            it.openWebPage(webUrl, "0", "1");
        }
    }

    private final void registerBackHandler() {
        final ComponentActivity activity = ActivityExtensionsKt.getMainActivity(this);
        if (activity != null) {
            final OnBackPressedDispatcher onBackPressedDispatcher = activity.getOnBackPressedDispatcher();
            if (onBackPressedDispatcher != null) {
                final LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
                // The callback is created enabled. Because the dispatcher runs the most recently
                // added enabled callback first, this one takes back presses before earlier ones.
                final OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true){
                    final void handleOnBackPressed1(){
                        final MainActivity it = ActivityExtensionsKt.getMainActivity(GooglePayOtpValidateFragment.this);
                        if (it != null) {
                            // System back pops to navigation_google_pay_unregistered, the same
                            // target that NavigateBackAction uses.
                            it.popBackStack(R.id.navigation_google_pay_unregistered, false);
                        }
                    }
                    @Override
                    public void handleOnBackPressed() {
                        handleOnBackPressed1();
                    }
                };
                // Tying the callback to the view lifecycle removes it when the view is destroyed,
                // and a new one is added each time the view is recreated.
                onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback);
            }
        }
    }

    /**
     * The toolbar back action goes to the same target as the system back press. onDestroy clears it
     * again.
     */
    private final void registerNavigationCallback() {
        final MainActivity it = ActivityExtensionsKt.getMainActivity(this);
        if (it != null) {
            final NavigateBackAction action = new NavigateBackAction();
            it.setOnBackAction(action);
        }
    }

    /**
     * Handler for taps on contentLayout: it hides the keyboard from the activity, then opens the
     * mail change page.
     */
    private static final void onResendClick(final GooglePayOtpValidateFragment this$0, final View view) {
        final FragmentActivity requiredActivity = this$0.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requiredActivity, "requireActivity()");
        ContextUtilsKt.hideKeyboardFromActivity(requiredActivity);
        this$0.openMailChangePage();
    }

    private final void setupClickListeners() {
        final FragmentGooglePayOtpValidateBinding binding = this.binding;
        FragmentGooglePayOtpValidateBinding fragmentGooglePayOtpValidateBinding = null;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        // The listener on cancelButton runs onSubmitClick, so a tap on this button starts OTP
        // validation.
        final View.OnClickListener listener = view -> onSubmitClick(GooglePayOtpValidateFragment.this, view);
        binding.cancelButton.setOnClickListener(listener);
        final FragmentGooglePayOtpValidateBinding binding2 = this.binding;

        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            fragmentGooglePayOtpValidateBinding = binding2;
        }
        // Any tap on contentLayout runs onResendClick, which opens the web page.
        fragmentGooglePayOtpValidateBinding.contentLayout.setOnClickListener(view -> onResendClick(GooglePayOtpValidateFragment.this, view));
    }

    /**
     * Starts validation by hiding the keyboard, showing the loading overlay, and passing
     * GooglePayViewModel's selected value to validateOtp. The overlay is hidden again by
     * BooleanResultHandler or by handleAuthResult.
     */
    private static final void onSubmitClick(final GooglePayOtpValidateFragment this$0, final View view) {
        final FragmentActivity requiredActivity = this$0.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requiredActivity, "requireActivity()");
        ContextUtilsKt.hideKeyboardFromActivity(requiredActivity);

        MainActivity it;
        it = ActivityExtensionsKt.getMainActivity(this$0);
        if (it != null) {
            it.setLoadingVisible(true);
        }
        this$0.getAuthViewModel().validateOtp(this$0.getGooglePayViewModel().getSelectedValue());
    }

    /**
     * Clears the input hint while the field has focus, and restores
     * google_pay_validate_otp_input_hint when focus leaves.
     */
    private static final void onOtpFocusChanged(final GooglePayOtpValidateFragment this$0, final View view, final boolean hasFocus) {
        FragmentGooglePayOtpValidateBinding binding = null;
        if (hasFocus) {
            final FragmentGooglePayOtpValidateBinding binding2 = this$0.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                binding = binding2;
            }
            binding.otpInput.setHint((CharSequence) "");
        } else {
            final FragmentGooglePayOtpValidateBinding binding3 = this$0.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                binding = binding3;
            }
            binding.otpInput.setHint(this$0.getString(R.string.google_pay_validate_otp_input_hint));
        }
    }

    private final void setupOtpFocusListener() {
        final FragmentGooglePayOtpValidateBinding binding = this.binding;
        FragmentGooglePayOtpValidateBinding fragmentGooglePayOtpValidateBinding = null;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            fragmentGooglePayOtpValidateBinding = binding;
        }
        fragmentGooglePayOtpValidateBinding.otpInput.setOnFocusChangeListener((view, flag) -> onOtpFocusChanged(GooglePayOtpValidateFragment.this, view, (boolean) flag));
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        ViewDataBinding inflate = FragmentGooglePayOtpValidateBinding.inflate(inflater, container, false);

        final ViewDataBinding viewBinding = inflate;
        this.binding = (FragmentGooglePayOtpValidateBinding) viewBinding;
        FragmentGooglePayOtpValidateBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        // Data binding reads the same OTP ViewModel instance that getAuthViewModel returns.
        binding.setViewModel(this.getAuthViewModel());
        FragmentGooglePayOtpValidateBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding2 = null;
        }
        // Using the view lifecycle owner stops bound LiveData from updating the layout once the
        // view is gone.
        binding2.setLifecycleOwner(this.getViewLifecycleOwner());

        FragmentGooglePayOtpValidateBinding binding3 = this.binding;
        if (binding3 == null) {
            binding3 = null;
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        final View root = binding3.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onDestroy() {
        // Hiding the overlay here keeps a validation that is still pending from leaving it shown
        // after the fragment is destroyed. This cleanup runs in onDestroy, not onDestroyView, so
        // the back action stays on MainActivity until the fragment itself is destroyed.
        super.onDestroy();
        MainActivity it;
        it = ActivityExtensionsKt.getMainActivity(this);
        if (it != null) {
            it.setLoadingVisible(false);
        }
        it = ActivityExtensionsKt.getMainActivity(this);
        if (it != null) {
            it.setOnBackAction((Function0) null);
        }
    }

    public final PaymentEventTracker getGooglePayTrackingService() {
        final PaymentEventTracker googlePayTrackingService = this.googlePayTrackingService;
        // Throws UninitializedPropertyAccessException while the field is null, so the first
        // caller, onResume, fails if nothing has assigned it.
        if (googlePayTrackingService == null) {
            Intrinsics.throwUninitializedPropertyAccessException("googlePayTrackingService");
            return null;
        }
        else return googlePayTrackingService;
    }

    /**
     * The first call creates the OTP ViewModel in the FragmentProvider owner, and later calls
     * return the cached instance.
     */
    @Override
    protected GooglePayOtpValidateViewModel getAuthViewModel() {
        return (GooglePayOtpValidateViewModel) this.otpValidateViewModelHolder.getValue();
    }

    @Override
    public void onResume() {
        super.onResume();
        MainActivity it;
        // resetToolbar comes first so that each setter after it fixes the final toolbar state: the
        // google_pay_otp_title title and the back button are shown, while help, bottom navigation,
        // menu, logo and close are hidden.
        it = ActivityExtensionsKt.getMainActivity(this);
        if (it != null) {
            it.resetToolbar();
        }
        it = ActivityExtensionsKt.getMainActivity(this);
        if (it != null) {
            final String title = this.getString(R.string.google_pay_otp_title);
            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.google_pay_otp_title)");
            it.setToolbarTitle(title);
        }
        it = ActivityExtensionsKt.getMainActivity(this);
        if (it != null) {
            it.setHelpButtonVisible(false);
        }
        it = ActivityExtensionsKt.getMainActivity(this);
        if (it != null) {
            it.setBottomNavigationVisible(false);
        }
        it = ActivityExtensionsKt.getMainActivity(this);
        if (it != null) {
            it.setBackButtonVisible(true);
        }
        it = ActivityExtensionsKt.getMainActivity(this);
        if (it != null) {
            it.setMenuButtonVisible(false);
        }
        it = ActivityExtensionsKt.getMainActivity(this);
        if (it != null) {
            it.setLogoVisible(false);
        }
        it = ActivityExtensionsKt.getMainActivity(this);
        if (it != null) {
            it.setCloseButtonVisible(false);
        }
        // This runs on every resume, so coming back to the screen, for example from the web page,
        // logs trackInputOtp again.
        this.getGooglePayTrackingService().trackInputOtp();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Called from onViewCreated so that each view gets one observer bound to its own
        // lifecycle.
        this.observeLoading();

        FragmentGooglePayOtpValidateBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        final View scrollView = binding.scrollView;
        final SharedViewModel sharedViewModel = this.getSharedViewModel();
        final Context requireContext = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // The background color comes from SharedViewModel's theme color for the current context.
        scrollView.setBackgroundColor(sharedViewModel.getThemeColor(requireContext));
        // Both back paths and all listeners are set again for every new view. The listener setup
        // relies on binding, which onCreateView has already assigned.
        this.registerBackHandler();
        this.registerNavigationCallback();
        this.setupClickListeners();
        this.setupOtpFocusListener();
    }

    @Override
    public int getScreenType() {
        // The screen object is built only to read its flag, and its constructor arguments are
        // passed as they stand.
        return new Screen.GooglePayOtpValidateScreen(0, null, 3, null).getFlag();
    }

    @Override
    protected SharedViewModel getSharedViewModel() {
        return (SharedViewModel) this.sharedViewModelHolder.getValue();
    }

    @Override
    protected void handleAuthResult(final DialogState dialogState) {
        final MainActivity it = ActivityExtensionsKt.getMainActivity(this);
        // Loading is hidden before anything else, even when dialogState is null.
        if (it != null) {
            it.setLoadingVisible(false);
        }
        if (dialogState == null) {
            return;
        }
        // Two result codes get their own dialog here; every other result goes to the base class.
        if (dialogState instanceof DialogState.DialogStateDialog) {
            // Only DialogStateDialog results carry a result code. Every other DialogState type
            // goes straight to the base class.
            final String resultCode = ((DialogState.DialogStateDialog)dialogState).getDialogResource().getResultCode().getCode();
            if (Intrinsics.areEqual(resultCode, "S1406")) {
                // For S1406, a tracking event is logged, then callContact shows a dialog with
                // google_pay_contact_number, the S1406 message and title, and RetryAction as its
                // callback.
                this.getGooglePayTrackingService().trackLockoutOtp();
                final MainActivity mainActivity = ActivityExtensionsKt.getMainActivity(this);
                if (mainActivity != null) {
                    final String contactNumber = this.getString(R.string.google_pay_contact_number);
                    Intrinsics.checkNotNullExpressionValue(contactNumber, "getString(R.string.google_pay_contact_number)");
                    ActivityExtensionsKt.callContact(mainActivity, contactNumber, R.string.ResultCodeMessage_S1406, new RetryAction(), R.string.ResultCodeTitle_S1406);
                }
                // Returns without calling the base class for this code.
                return;
            }
            if (Intrinsics.areEqual(resultCode, "E1404")) {
                final MainActivity mainActivity = ActivityExtensionsKt.getMainActivity(this);
                if (mainActivity != null) {
                    // For E1404, an OK dialog with ResultCodeMessage_E1404 is shown, and pressing
                    // OK runs NavigateToOtpRequestAction.
                    final NavigateToOtpRequestAction navigateAction = new NavigateToOtpRequestAction();
                    final String message = this.getString(R.string.ResultCodeMessage_E1404);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.ResultCodeMessage_E1404)");
                    final String okText = this.getString(R.string.commonOk);
                    Intrinsics.checkNotNullExpressionValue(okText, "getString(R.string.commonOk)");
                    ContextUtilsKt.showOkAlertDialog(mainActivity, (String)null, message, okText, navigateAction, false, 0.4f);
                }
                return;
            }
        }
        super.handleAuthResult(dialogState);
    }

    /**
     * Handles each Boolean from getValidateResult. It always hides loading first; null means there
     * is nothing to act on, true navigates to the GooglePayCvvValidateScreen flag, and false
     * clears the OTP text.
     */
    final class BooleanResultHandler extends Lambda implements Function1 {
        BooleanResultHandler() {
            super(1);
        }

        public final void handleResult( final Boolean success) {
            final MainActivity mainActivity = ActivityExtensionsKt.getMainActivity(GooglePayOtpValidateFragment.this);
            if (mainActivity != null) {
                mainActivity.setLoadingVisible(false);
            }

            if (success == null) {
                return;
            }
            final GooglePayOtpValidateFragment this$0 = GooglePayOtpValidateFragment.this;
            if (success) {
                final MainActivity activity = ActivityExtensionsKt.getMainActivity(this$0);
                if (activity != null) {
                    final Screen.GooglePayCvvValidateScreen googlePayCvvValidateScreen = new Screen.GooglePayCvvValidateScreen(0, null, 3, null);
                    final int flag = googlePayCvvValidateScreen.getFlag();
                    activity.navigate(flag);
                }
            }
            else {
                // postValue sets the value later on the main thread, not at once.
                this$0.getAuthViewModel().getOtp().postValue("");
            }
        }

        @Override
        public Object invoke(Object p) {
            handleResult((Boolean)p);
            return Unit.INSTANCE;
        }
    }

    /**
     * Toolbar back action installed by registerNavigationCallback. It pops to the same target as
     * the system back callback.
     */
    final class NavigateBackAction extends Lambda implements Function0 {
        NavigateBackAction() {
            super(0);
        }

        public final void onNavigate() {
            final MainActivity it = ActivityExtensionsKt.getMainActivity(GooglePayOtpValidateFragment.this);
            if (it != null) {
                it.popBackStack(R.id.navigation_google_pay_unregistered, false);
            }
        }

        @Override
        public Object invoke() {
            this.onNavigate();
            return Unit.INSTANCE;
        }
    }

    /**
     * Callback passed to callContact for S1406. Its only effect is to log
     * trackCallContactOtpClick.
     */
    final class RetryAction extends Lambda implements Function0 {
        RetryAction() {
            super(0);
        }

        public final void onRetry() {
            GooglePayOtpValidateFragment.this.getGooglePayTrackingService().trackCallContactOtpClick();
        }

        @Override
        public Object invoke() {
            this.onRetry();
            return Unit.INSTANCE;
        }
    }

    /**
     * OK action for the E1404 dialog, which navigates to the GooglePayOtpRequestScreen flag.
     */
    final class NavigateToOtpRequestAction extends Lambda implements Function0 {
        NavigateToOtpRequestAction() {
            super(0);
        }

        public final void onNavigate() {
            final MainActivity it = ActivityExtensionsKt.getMainActivity(GooglePayOtpValidateFragment.this);
            if (it != null) {
                it.navigate(new Screen.GooglePayOtpRequestScreen(0, null, 3, null).getFlag());
            }
        }

        @Override
        public Object invoke() {
            this.onNavigate();
            return Unit.INSTANCE;
        }
    }
}
