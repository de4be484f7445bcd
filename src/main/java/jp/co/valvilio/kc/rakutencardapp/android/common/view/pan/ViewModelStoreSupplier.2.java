package jp.co.valvilio.kc.rakutencardapp.android.common.view.pan;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import collections.Intrinsics;
import collections.Lambda;

import functions.Function0;

/**
 * Supplies the activity's store, so view models obtained from it outlive this fragment.
 * requireActivity throws if the fragment is not attached.
 */
public final class ViewModelStoreSupplier extends Lambda implements Function0 {
    final Fragment fragment;

    public ViewModelStoreSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }
}
