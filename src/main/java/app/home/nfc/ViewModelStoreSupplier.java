package app.home.nfc;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import collections.l_2;
import collections.m_2;

/**
 * Supplies the host activity's store, so view models from it outlive this fragment and are shared
 * with sibling fragments.
 */
public final class ViewModelStoreSupplier extends m_2 implements yh.a_2 {
    public ViewModelStoreSupplier(final Fragment f) {
        super(0);
        fragment = f;
    }

    @Override
    public final ViewModelStore f() {
        // requireActivity() throws IllegalStateException when the fragment is not attached.
        ViewModelStore store = fragment.requireActivity().getViewModelStore();
        l_2.e(store, "requireActivity().viewModelStore");
        return store;
    }

    final Fragment fragment;
}
