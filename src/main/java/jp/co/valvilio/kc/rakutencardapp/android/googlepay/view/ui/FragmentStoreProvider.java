package jp.co.valvilio.kc.rakutencardapp.android.googlepay.view.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import collections.Intrinsics;
import collections.Lambda;

import yh.Function0;

/**
 * Supplies the view model store used for SharedViewModel. The store is fetched through the
 * fragment each time it is invoked, not when the provider is constructed.
 */
public final class FragmentStoreProvider extends Lambda implements Function0 {
    final Fragment fragment;

    public FragmentStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore t = this.fragment.D1().t();
        Intrinsics.e(t, "requireActivity().viewModelStore");
        return t;
    }
}
