/*
 * Hands out the host activity's view model store, so any view model resolved through it lives with
 * the activity and is shared with the activity's other fragments.
 */
package jp.co.valvilio.kc.rakutencardapp.android.login.view.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FragmentStoreSupplier extends Lambda implements Function0 {
    final Fragment fragment;

    public FragmentStoreSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    /**
     * Throws if the fragment is detached when invoked.
     */
    @Override
    public final ViewModelStore invoke() {
        ViewModelStore store = this.fragment.requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");
        return store;
    }
}
