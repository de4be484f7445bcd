package jp.co.valvilio.kc.rakutencardapp.android.googlepay.view.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.TextViewKt;
import androidx.fragment.app.FragmentViewModelLazyKt;

import com.google.android.gms.tapandpay.TapAndPay;
import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest;

import java.nio.charset.StandardCharsets;

import androidcontext.ActivityExtensionsKt;
import app.databinding.GooglePayCvvValidateBinding;
import app.googlepay.inject.CvvValidateFragmentBase;
import app.screen.Screen;
import app.wallet.PaymentEventTracker;
import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.CardData;
import jp.co.valvilio.kc.rakutencardapp.android.common.view.MainActivity;
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.SharedViewModel;
import jp.co.valvilio.kc.rakutencardapp.android.googlepay.viewmodel.GooglePayCvvValidateViewModel;
import jp.co.valvilio.kc.rakutencardapp.android.googlepay.viewmodel.GooglePayViewModel;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Security code step of the wallet flow: the code is checked with the server, then the card's
 * provisioning data is requested and handed to the wallet, and the flow ends on the registered screen.
 */
public final class GooglePayCvvValidateFragment extends CvvValidateFragmentBase {
    /** The request code of the wallet's push provisioning. */
    private static final int PUSH_TOKENIZE_REQUEST = 3;
    public PaymentEventTracker googlePayTrackingService;
    private GooglePayCvvValidateBinding binding;
    private final Lazy googlePayViewModel;
    private final Lazy cvvViewModel;
    private final Lazy sharedViewModel;

    public GooglePayCvvValidateFragment() {
        // The Google Pay view model is shared by the whole graph, as on the other screens of it.
        Lazy backStackEntry = LazyKt.lazy(new NavGraphEntryProvider(this, R.id.google_pay_graph));
        googlePayViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(GooglePayViewModel.class),
                new BackStackEntryStoreProvider(backStackEntry, null), new BackStackCreationExtrasProvider(null, backStackEntry), new BackStackEntryFactoryProvider(this, backStackEntry, null));
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProvider(new FragmentProvider(this)));
        cvvViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(GooglePayCvvValidateViewModel.class),
                new NavGraphStoreProvider(owner), new ParentCreationExtrasProvider(null, owner),
                new ParentFactoryProvider(this, owner));
        sharedViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SharedViewModel.class),
                new FragmentStoreProvider(this), new FragmentCreationExtrasProvider(null, this),
                new FragmentViewModelFactoryProvider(this));
    }

    public final PaymentEventTracker getGooglePayTrackingService() {
        PaymentEventTracker tracker = this.googlePayTrackingService;
        if (tracker != null) {
            return tracker;
        }
        Intrinsics.throwUninitializedPropertyAccessException("googlePayTrackingService");
        return null;
    }

    private GooglePayViewModel getGooglePayViewModel() {
        return (GooglePayViewModel) googlePayViewModel.getValue();
    }

    @Override
    public int getScreenType() {
        return new Screen.GooglePayCvvValidateScreen(0, null, 3, null).getFlag();
    }

    @Override
    protected SharedViewModel getSharedViewModel() {
        return (SharedViewModel) sharedViewModel.getValue();
    }

    @Override
    protected GooglePayCvvValidateViewModel getAuthViewModel() {
        return (GooglePayCvvValidateViewModel) cvvViewModel.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        binding = GooglePayCvvValidateBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setGooglePayCvvViewModel(getAuthViewModel());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        GooglePayCvvValidateViewModel viewModel = getAuthViewModel();
        TextViewKt.doAfterTextChanged(binding.inputField, text -> {
            viewModel.getCvvLiveData().setValue(text == null ? "" : text.toString());
            viewModel.updateButtonState();
            return Unit.INSTANCE;
        });
        viewModel.getButtonEnabled().observe(getViewLifecycleOwner(), enabled -> binding.submitButton.setEnabled(Boolean.TRUE.equals(enabled)));
        binding.submitButton.setOnClickListener(v -> {
            getGooglePayTrackingService().trackInputCvv();
            setLoading(true);
            viewModel.submitCvv(getGooglePayViewModel().getSelectedValue());
        });
        // A checked code asks for the provisioning data; a wrong one clears the field.
        viewModel.getValidateDialog().observe(getViewLifecycleOwner(), result -> {
            if (result.getData() == null) {
                setLoading(false);
                binding.inputField.setText("");
                viewModel.clearCvv();
                return;
            }
            getGooglePayTrackingService().trackSuccessCvv();
            viewModel.verifyCvv(getGooglePayViewModel().getSelectedValue());
        });
        viewModel.getGenerateDialog().observe(getViewLifecycleOwner(), result -> {
            setLoading(false);
            MainActivity activity = ActivityExtensionsKt.getMainActivity(this);
            if (result.getData() != null && activity != null) {
                // The provisioning data goes to the wallet, which adds the card by its last digits.
                CardData card = getSharedViewModel().getCardData().getValue();
                PushTokenizeRequest request = new PushTokenizeRequest.Builder()
                        .setOpaquePaymentCard(result.getData().getOpcData().getBytes(StandardCharsets.UTF_8))
                        .setLastDigits(card != null ? card.getCardDigit() : null)
                        .build();
                TapAndPay.getClient(activity).pushTokenize(activity, request, PUSH_TOKENIZE_REQUEST);
                activity.navigate(new Screen.GooglePayRegisteredScreen(0, null, 3, null).getFlag());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        MainActivity activity = ActivityExtensionsKt.getMainActivity(this);
        if (activity != null) {
            activity.resetToolbar();
            activity.setToolbarTitle(getString(R.string.google_pay_title));
        }
    }

    private void setLoading(boolean visible) {
        MainActivity activity = ActivityExtensionsKt.getMainActivity(this);
        if (activity != null) {
            activity.setLoadingVisible(visible);
        }
    }
}
