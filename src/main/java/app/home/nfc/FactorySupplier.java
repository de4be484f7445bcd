package app.home.nfc;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * This returns the default factory of requireActivity() on each call, so view models built with it use the activity's
 * factory, not the fragment's.
 */
public final class FactorySupplier extends Lambda implements Function0 {
    final Fragment fragment;

    public FactorySupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory viewModelFactory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(viewModelFactory, "requireActivity().defaultViewModelProviderFactory");
        return viewModelFactory;
    }
}
