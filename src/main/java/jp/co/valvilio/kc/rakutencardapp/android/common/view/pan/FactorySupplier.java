/*
 * Supplies a ViewModel factory on demand by reading the default factory of the activity that hosts
 * the captured fragment, so view models built with it use the activity's factory rather than the
 * fragment's.
 */
package jp.co.valvilio.kc.rakutencardapp.android.common.view.pan;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class FactorySupplier extends Lambda implements Function0 {
    final Fragment fragment;

    public FactorySupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // requireActivity throws IllegalStateException while the fragment is detached, so invoke
        // must run only after attach; a null factory fails the next check with
        // NullPointerException.
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
