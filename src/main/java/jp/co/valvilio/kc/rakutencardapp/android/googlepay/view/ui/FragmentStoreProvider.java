/*
 * Returns the hosting activity's ViewModelStore, so view models stored through it are
 * activity-scoped and outlive this fragment.
 */
package jp.co.valvilio.kc.rakutencardapp.android.googlepay.view.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class FragmentStoreProvider extends Lambda implements Function0 {
    final Fragment fragment;

    public FragmentStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final ViewModelStore invoke() {
        // Evaluated when the view model is first read; requireActivity throws
        // IllegalStateException if the fragment is not attached then.
        ViewModelStore t = this.fragment.requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(t, "requireActivity().viewModelStore");
        return t;
    }
}
