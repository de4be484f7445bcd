package jp.co.valvilio.kc.rakutencardapp.android.login.view.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import collections.l_2;
import collections.m_2;

/**
 * Supplies the activity's store, so view models built with it outlive this fragment and are shared
 * across the activity.
 */
public final class BelrifenMemberRegistrationFragment$ViewModelStoreProvider extends m_2 implements yh.a_2 {
    final Fragment fragment;

    public BelrifenMemberRegistrationFragment$ViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final ViewModelStore f() {
        ViewModelStore store = this.fragment.requireActivity().getViewModelStore();
        l_2.e(store, "requireActivity().viewModelStore");
        return store;
    }
}
