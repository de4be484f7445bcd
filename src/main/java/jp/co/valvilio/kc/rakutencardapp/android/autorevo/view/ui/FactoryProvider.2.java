package jp.co.valvilio.kc.rakutencardapp.android.autorevo.view.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import collections.Intrinsics;
import collections.Lambda;

import functions.Function0;

/**
 * Returns the default factory from D1(). It pairs with ViewStoreProvider so the view model is
 * built the same way wherever that store is used.
 */
public final class FactoryProvider extends Lambda implements Function0 {
    final Fragment fragment;

    public FactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = fragment.D1()
                .m();
        Intrinsics.e(defaultViewModelProviderFactory,
                "requireActivity().defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
