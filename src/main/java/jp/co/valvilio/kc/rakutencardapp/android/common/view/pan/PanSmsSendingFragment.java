/*
 * Screen that fetches a mobile phone number and then lets the user request an SMS to it.
 * onViewCreated wires the send button, back handling and two LiveData observers, shows loading and
 * asks the view model for the number using the device model. The phone-number observer stores the
 * number in SharedViewModel, and the send button passes it to sendSms. A send result with data
 * pushes the SMS input screen onto the back stack. showDialog sends result codes either back to
 * pan_graph or to a contact page, and onResume sets up MainActivity's chrome and a tracking call.
 */
package jp.co.valvilio.kc.rakutencardapp.android.common.view.pan;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;

import androidcontext.ActivityExtensionsKt;

import app.analytics2.CardDisplayTracker;
import app.analytics2.CardTextHelper;
import app.databinding.FragmentPanSmsSendingBinding;
import app.resultdialog.DialogResource;
import app.resultdialog.ResultDialogs;
import app.screen.Resource;
import app.screen.Screen;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import deviceinfo.DeviceInfo;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.pan.PanPhoneNumberData;
import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.CommonApiResponse;
import jp.co.valvilio.kc.rakutencardapp.android.common.view.MainActivity;
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.SharedViewModel;
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.pan.PanSmsSendingViewModel;

import pan.ui.HiltPanSmsSendingFragmentBase;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

public final class PanSmsSendingFragment extends HiltPanSmsSendingFragmentBase {
    public static final Companion Companion = new Companion(null);
    /**
     * Set in onCreateView; every reader checks for null and throws
     * UninitializedPropertyAccessException, so it is usable only once the view exists.
     */
    private FragmentPanSmsSendingBinding binding;
    /**
     * Must be assigned before onResume, because getPanTrackingService throws while it is null.
     */
    public CardDisplayTracker panTrackingService;
    /**
     * Created on the first getSharedViewModel call; its factory is the host activity's default
     * factory via FactorySupplier.
     */
    private final Lazy sharedViewModel;
    /**
     * Created on the first getAuthViewModel call; store, extras and factory all come from this
     * fragment as owner.
     */
    private final Lazy viewModel;

    public PanSmsSendingFragment() {
        super();
        // createViewModelLazy only keeps the suppliers and resolves nothing until the first
        // getValue, so building it in the constructor does not touch the activity; FactorySupplier
        // would throw if first read while detached.
        this.sharedViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SharedViewModel.class), new ViewModelStoreSupplier(this), new CreationExtrasSupplier(null, this), new FactorySupplier(this));
        FragmentSupplier fragmentSupplier = new FragmentSupplier(this);
        // NONE means the owner lazy does no locking, so it must be read from one thread only; the
        // three suppliers below share it, so all of them resolve the same owner.
        final Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerSupplier(fragmentSupplier));
        // OwnerCreationExtras gets a null producer, so extras always come from the owner;
        // OwnerViewModelFactory falls back to this fragment's factory.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PanSmsSendingViewModel.class), new OwnerViewModelStore(ownerLazy), new OwnerCreationExtras(null, ownerLazy), new OwnerViewModelFactory(this, ownerLazy));
    }

    /**
     * Must run after the view exists, because getViewLifecycleOwner throws before then. Observers
     * are bound to the view lifecycle, so they are dropped when the view is destroyed and added
     * again on the next onViewCreated.
     */
    private final void observeLiveData() {
        LiveData smsResultLiveData = getAuthViewModel().getPhoneNumberResult();
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        // Handles the phone-number response: clears the loading state set in onViewCreated, then
        // saves the number only when data is present; a response without data leaves the shared
        // value as it was.
        final class PhoneNumberHandler extends Lambda implements Function1 {
            PhoneNumberHandler() {
                super(1);
            }

            public final void handle(Resource<PanPhoneNumberData> resource) {
                MainActivity mainActivity = ActivityExtensionsKt.getMainActivity(PanSmsSendingFragment.this);
                if (mainActivity != null) {
                    mainActivity.setLoading(false);
                }
                PanPhoneNumberData panPhoneNumberData = (PanPhoneNumberData) resource.getData();
                if (panPhoneNumberData != null) {
                    SharedViewModel sharedViewModel = PanSmsSendingFragment.this.getSharedViewModel();
                    String mobilePhoneNo = panPhoneNumberData.getMobilePhoneNo();
                    // A missing number is stored as an empty string, and sendSms later receives
                    // it unchanged.
                    sharedViewModel.setMobilePhoneNo(mobilePhoneNo == null ? "" : mobilePhoneNo);
                }
            }

            @Override
            public Object invoke(Object resource) {
                // Only the erased Resource type is checked at runtime, so a payload of another
                // type surfaces later, at the cast of getData's result.
                this.handle((Resource<PanPhoneNumberData>) resource);
                return Unit.INSTANCE;
            }
        }
        smsResultLiveData.observe(lifecycleOwner, new ObserverWrapper(new PhoneNumberHandler()));
        LiveData result = getAuthViewModel().getSendSmsResult();
        LifecycleOwner lifecycleOwner2 = getViewLifecycleOwner();
        // Handles the send result: clears the loading state set by the send button and, only when
        // data is present, pushes the SMS input screen's flag onto MainActivity's back stack; a
        // result without data just stops loading.
        final class SmsSentHandler extends Lambda implements Function1 {
            SmsSentHandler() {
                super(1);
            }

            public final void handle(Resource<CommonApiResponse> resource) {
                MainActivity mainActivity = ActivityExtensionsKt.getMainActivity(PanSmsSendingFragment.this);
                if (mainActivity != null) {
                    mainActivity.setLoading(false);
                }
                if ((CommonApiResponse) resource.getData() != null) {
                    MainActivity mainActivity2 = ActivityExtensionsKt.getMainActivity(PanSmsSendingFragment.this);
                    if (mainActivity2 != null) {
                        MainActivity.pushBackStack$default(mainActivity2, new Screen.PanSmsInputScreen(0, null, 3, null).getFlag(), null, 2, null);
                    }
                }
            }

            @Override
            public Object invoke(Object resource) {
                this.handle((Resource<CommonApiResponse>) resource);
                return Unit.INSTANCE;
            }
        }
        result.observe(lifecycleOwner2, new ObserverWrapper(new SmsSentHandler()));
    }

    /**
     * The callback starts enabled and is tied to the view lifecycle owner, so it is removed with
     * the view and intercepts back only while this view is alive.
     */
    private final void registerBackCallback() {
        OnBackPressedDispatcher onBackPressedDispatcher = requireActivity().getOnBackPressedDispatcher();
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        final class ReturnToGraphCallback extends OnBackPressedCallback {
            ReturnToGraphCallback() {
                super(true);
            }

            @Override
            public void handleOnBackPressed() {
                MainActivity mainActivity = ActivityExtensionsKt.getMainActivity(PanSmsSendingFragment.this);
                if (mainActivity != null) {
                    // The enabled callback consumes the press, so the default back behaviour does
                    // not run and navigation goes to pan_graph instead.
                    mainActivity.navigateToDestination(R.id.pan_graph, true);
                }
            }
        }
        onBackPressedDispatcher.addCallback(lifecycleOwner, new ReturnToGraphCallback());
    }

    /**
     * Reads binding, so it must run after onCreateView.
     */
    private final void setupSendButton() {
        CardTextHelper instance = CardTextHelper.INSTANCE;
        FragmentPanSmsSendingBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        TextView smsSendButton = binding.smsSendButton;
        Intrinsics.checkNotNullExpressionValue(smsSendButton, "binding.smsSendButton");
        final class SendSmsAction extends Lambda implements Function0 {
            SendSmsAction() {
                super(0);
            }

            /**
             * Loading stays on until SmsSentHandler clears it. The number is read at tap time, not
             * at setup, so sendSms gets whatever the phone-number observer last stored in
             * SharedViewModel.
             */
            public final void run() {
                MainActivity mainActivity = ActivityExtensionsKt.getMainActivity(PanSmsSendingFragment.this);
                if (mainActivity != null) {
                    mainActivity.setLoading(true);
                }
                PanSmsSendingFragment.this.getAuthViewModel().sendSms(DeviceInfo.INSTANCE.getModel(), "1", PanSmsSendingFragment.this.getSharedViewModel().getMobilePhoneNo());
            }

            @Override
            public Object invoke() {
                this.run();
                return Unit.INSTANCE;
            }
        }
        instance.setDebouncedClickListener(smsSendButton, new SendSmsAction());
    }

    /**
     * Turns part of the given text view into a link that opens the customer information page
     * through MainActivity; requireContext throws if the fragment is detached.
     */
    private final void showSentTelNumberSupportLink(TextView view) {
        CardTextHelper instance = CardTextHelper.INSTANCE;
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        final class OpenSupportPageAction extends Lambda implements Function0 {
            OpenSupportPageAction() {
                super(0);
            }

            public final void run() {
                MainActivity mainActivity = ActivityExtensionsKt.getMainActivity(PanSmsSendingFragment.this);
                if (mainActivity != null) {
                    mainActivity.openUrlWithParams("https://www.cardissuer.example/members/information/customer/index.xhtml?scid=cardnumberdisplay_smsotp_send_informationcustomer", "0", "1");
                }
            }

            @Override
            public Object invoke() {
                this.run();
                return Unit.INSTANCE;
            }
        }
        instance.setClickableLink(view, context, 12, 26, new OpenSupportPageAction());
    }

    /**
     * Routes errors by result code. A code matching any of the six entries of the shared
     * ResultCodeSet shows a dialog whose action returns to pan_graph; a code matching its error
     * code shows a dialog with cancel whose action opens the contact page; any other code uses the
     * base behaviour. The six checks come first, so a code equal to one of them and also to the
     * error code takes the first branch. areEqual is null-safe, so a null code matches only a null
     * entry.
     */
    @Override
    protected void showDialog(DialogResource dialogResource) {
        Intrinsics.checkNotNullParameter(dialogResource, "dialogResource");
        String resultCodeValue = dialogResource.getResultCode().getCode();
        // The chain stops at the first match; for example, a code equal to getThirdCode never
        // calls the fourth to sixth getters.
        if (((((Intrinsics.areEqual(resultCodeValue, getSharedViewModel().getResultCodeSet().getFirstCode()) ? true : Intrinsics.areEqual(resultCodeValue, getSharedViewModel().getResultCodeSet().getSecondCode()))
                ? true : Intrinsics.areEqual(resultCodeValue, getSharedViewModel().getResultCodeSet().getThirdCode()))
                ? true : Intrinsics.areEqual(resultCodeValue, getSharedViewModel().getResultCodeSet().getFourthCode()))
                ? true : Intrinsics.areEqual(resultCodeValue, getSharedViewModel().getResultCodeSet().getFifthCode()))
                ? true : Intrinsics.areEqual(resultCodeValue, getSharedViewModel().getResultCodeSet().getSixthCode())) {
            ResultDialogs instance = ResultDialogs.instance;
            Context context = requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            final class ReturnToGraphAction extends Lambda implements Function0 {
                ReturnToGraphAction() {
                    super(0);
                }

                public final void run() {
                    MainActivity mainActivity = ActivityExtensionsKt.getMainActivity(PanSmsSendingFragment.this);
                    if (mainActivity != null) {
                        mainActivity.navigateToDestination(R.id.pan_graph, true);
                    }
                }

                @Override
                public Object invoke() {
                    this.run();
                    return Unit.INSTANCE;
                }
            }
            ResultDialogs.showDialog(instance, context, dialogResource, new ReturnToGraphAction(), 0.0F, 8, null);
        } else if (Intrinsics.areEqual(resultCodeValue, getSharedViewModel().getResultCodeSet().getErrorCode())) {
            ResultDialogs instance = ResultDialogs.instance;
            Context context = requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            final class OpenContactPageAction extends Lambda implements Function0 {
                OpenContactPageAction() {
                    super(0);
                }

                public final void run() {
                    MainActivity mainActivity = ActivityExtensionsKt.getMainActivity(PanSmsSendingFragment.this);
                    if (mainActivity != null) {
                        mainActivity.openUrlWithParams("https://www.cardissuer.example/members/information/customer/index.xhtml?scid=cardnumberdisplay_error_informationcustomer", "0", "1");
                    }
                }

                @Override
                public Object invoke() {
                    this.run();
                    return Unit.INSTANCE;
                }
            }
            ResultDialogs.showDialogWithCancel(instance, context, dialogResource, new OpenContactPageAction(), null, 8, null);
        } else {
            super.showDialog(dialogResource);
        }
    }

    /**
     * Inflates without attaching to the container, because the fragment system adds the returned
     * root itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        FragmentPanSmsSendingBinding inflate = FragmentPanSmsSendingBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, container, false)");
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        ConstraintLayout root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    /**
     * Throws UninitializedPropertyAccessException when the field was never set; the trailing
     * return is never reached.
     */
    public final CardDisplayTracker getPanTrackingService() {
        CardDisplayTracker cardDisplayTracker = this.panTrackingService;
        if (cardDisplayTracker != null) {
            return cardDisplayTracker;
        }
        Intrinsics.throwUninitializedPropertyAccessException("panTrackingService");
        return null;
    }

    /**
     * Returns the fragment-scoped PanSmsSendingViewModel and creates it on the first call.
     */
    @Override
    protected PanSmsSendingViewModel getAuthViewModel() {
        return (PanSmsSendingViewModel) this.viewModel.getValue();
    }

    /**
     * Runs on every resume, so the title and chrome are set again each time this screen comes back
     * to the front, for example after the pushed input screen is popped.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Each MainActivity call fetches and null-checks the host again, so outside MainActivity
        // all chrome changes are skipped but the tracking call still runs.
        MainActivity mainActivity = ActivityExtensionsKt.getMainActivity(this);
        if (mainActivity != null) {
            mainActivity.clearNavigationState();
        }
        MainActivity mainActivity2 = ActivityExtensionsKt.getMainActivity(this);
        if (mainActivity2 != null) {
            String title = getString(R.string.pan_registration_header_title);
            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.pan_registration_header_title)");
            mainActivity2.setTitle(title);
        }
        MainActivity mainActivity3 = ActivityExtensionsKt.getMainActivity(this);
        if (mainActivity3 != null) {
            mainActivity3.setBackButtonVisible(false);
        }
        MainActivity mainActivity4 = ActivityExtensionsKt.getMainActivity(this);
        if (mainActivity4 != null) {
            mainActivity4.setBottomNavigationVisible(false);
        }
        MainActivity mainActivity5 = ActivityExtensionsKt.getMainActivity(this);
        if (mainActivity5 != null) {
            mainActivity5.setActionBarVisible(true);
        }
        MainActivity mainActivity6 = ActivityExtensionsKt.getMainActivity(this);
        if (mainActivity6 != null) {
            mainActivity6.setMenuVisible(false);
        }
        MainActivity mainActivity7 = ActivityExtensionsKt.getMainActivity(this);
        if (mainActivity7 != null) {
            mainActivity7.setCloseButtonVisible(false);
        }
        MainActivity mainActivity8 = ActivityExtensionsKt.getMainActivity(this);
        if (mainActivity8 != null) {
            mainActivity8.setShadowVisible(false);
        }
        getPanTrackingService().trackSmsOtpSendScreen();
    }

    /**
     * Order: the setup that needs binding and the observers come first, then loading is shown and
     * the phone-number request is sent.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        setupSendButton();
        registerBackCallback();
        observeLiveData();
        FragmentPanSmsSendingBinding fragmentPanSmsSendingBinding = this.binding;
        if (fragmentPanSmsSendingBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        TextView confirmSmsTelNumberText = fragmentPanSmsSendingBinding.confirmSmsTelNumberText;
        Intrinsics.checkNotNullExpressionValue(confirmSmsTelNumberText, "binding.confirmSmsSentTelNumberText");
        showSentTelNumberSupportLink(confirmSmsTelNumberText);
        // Loading stays on until PhoneNumberHandler receives a response.
        MainActivity mainActivity = ActivityExtensionsKt.getMainActivity(this);
        if (mainActivity != null) {
            mainActivity.setLoading(true);
        }
        getAuthViewModel().sendPhoneNumber(DeviceInfo.INSTANCE.getModel());
    }

    /**
     * Identifies this screen by the flag of Screen.PanSmsSendingFragmentScreen, the same kind of
     * flag that pushBackStack receives for the input screen.
     */
    @Override
    public int getScreenType() {
        return new Screen.PanSmsSendingFragmentScreen(0, null, 3, null).getFlag();
    }

    /**
     * Creates the shared view model on the first call; every handler reads through this getter, so
     * all of them see the same instance.
     */
    @Override
    protected SharedViewModel getSharedViewModel() {
        return (SharedViewModel) this.sharedViewModel.getValue();
    }

    /**
     * Has no members; the marker constructor only delegates to the private one.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }
}
