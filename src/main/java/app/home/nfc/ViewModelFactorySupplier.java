package app.home.nfc;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import collections.l_2;
import collections.m_2;

/**
 * Uses the activity's default factory, so the shared view model is built the same way the activity
 * would build it.
 */
public final class ViewModelFactorySupplier extends m_2 implements yh.a_2 {
    public ViewModelFactorySupplier(final Fragment f) {
        super(0);
        fragment = f;
    }

    @Override
    public final ViewModelProvider.Factory f() {
        // This throws IllegalStateException if called before attach.
        ViewModelProvider.Factory factory = fragment.requireActivity().getDefaultViewModelProviderFactory();
        l_2.e(factory, "requireActivity().defaultViewModelProviderFactory");
        return factory;
    }

    final Fragment fragment;
}
