package jp.co.valvilio.kc.rakutencardapp.android.googlepay.view.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import yh.a_2;

import collections.m_2;

/**
 * Pairs with ActivityViewModelStoreProvider: store and factory both come from the host activity,
 * and requireActivity throws when the fragment is detached.
 */
public final class FragmentViewModelFactoryProvider extends m_2 implements a_2 {
    final Fragment fragment;

    public FragmentViewModelFactoryProvider(final Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final ViewModelProvider.Factory f() {
        ViewModelProvider.Factory factory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
        return factory;
    }
}
