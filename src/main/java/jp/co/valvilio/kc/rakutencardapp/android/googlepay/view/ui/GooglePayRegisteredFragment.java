package jp.co.valvilio.kc.rakutencardapp.android.googlepay.view.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;

import androidcontext.ActivityExtensionsKt;
import app.databinding.GooglePayRegisteredBinding;
import app.googlepay.inject.RegisteredFragmentBase;
import app.screen.Screen;
import app.wallet.PaymentEventTracker;
import app.wallet.WalletInstallChecker;
import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.common.view.MainActivity;
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.SharedViewModel;
import jp.co.valvilio.kc.rakutencardapp.android.googlepay.viewmodel.GooglePayRegisteredViewModel;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Last screen of the wallet flow: the card is in the wallet, and the link button opens the wallet
 * app.
 */
public final class GooglePayRegisteredFragment extends RegisteredFragmentBase {
    public PaymentEventTracker googlePayTrackingService;
    private GooglePayRegisteredBinding binding;
    private final Lazy registeredViewModel;
    private final Lazy sharedViewModel;

    public GooglePayRegisteredFragment() {
        // The registered view model lives with this screen, the shared one with the activity.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProvider(new FragmentProvider(this)));
        registeredViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(GooglePayRegisteredViewModel.class),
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

    @Override
    public int getScreenType() {
        return new Screen.GooglePayRegisteredScreen(0, null, 3, null).getFlag();
    }

    @Override
    protected SharedViewModel getSharedViewModel() {
        return (SharedViewModel) sharedViewModel.getValue();
    }

    @Override
    protected GooglePayRegisteredViewModel getAuthViewModel() {
        return (GooglePayRegisteredViewModel) registeredViewModel.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        binding = GooglePayRegisteredBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        binding.googlePayLinkButton.setOnClickListener(v -> {
            MainActivity activity = ActivityExtensionsKt.getMainActivity(this);
            if (activity != null) {
                WalletInstallChecker.instance.launchWalletApp(activity);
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
        getGooglePayTrackingService().trackRegistered();
    }
}
