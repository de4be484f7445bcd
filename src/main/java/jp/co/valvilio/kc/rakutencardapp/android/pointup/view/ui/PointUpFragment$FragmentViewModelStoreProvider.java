package jp.co.valvilio.kc.rakutencardapp.android.pointup.view.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import functions.Function0;

import collections.Intrinsics;
import collections.Lambda;

public final class PointUpFragment$FragmentViewModelStoreProvider extends Lambda implements Function0 {

    final Fragment fragment;

    public PointUpFragment$FragmentViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final ViewModelStore f() {
        ViewModelStore viewModelStore = fragment.D1().t();
        Intrinsics.e(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }
}
