/*
 * Returns the hosting activity's default ViewModelProvider.Factory. In the fragment it is paired
 * with FragmentStoreProvider and FragmentCreationExtrasProvider, which completes the
 * activity-scoped lookup of SharedViewModel.
 */
package jp.co.valvilio.kc.rakutencardapp.android.googlepay.view.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class FragmentViewModelFactoryProvider extends Lambda implements Function0 {
    final Fragment fragment;

    public FragmentViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // Runs lazily when the view model is first read, so the fragment must be attached by then.
        ViewModelProvider.Factory m = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(m, "requireActivity().defaultViewModelProviderFactory");
        return m;
    }
}
