package jp.co.valvilio.kc.rakutencardapp.android.googlepay.view.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import yh.a_2;

import collections.m_2;

/**
 * Supplies the host activity's store, so view models held in it outlive this fragment.
 * requireActivity throws if the fragment is detached.
 */
public final class ActivityViewModelStoreProvider extends m_2 implements a_2 {
    final Fragment fragment;

    public ActivityViewModelStoreProvider(final Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final ViewModelStore f() {
        ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
        return viewModelStore;
    }
}
