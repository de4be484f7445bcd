package app.menu.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import collections.l_2;
import collections.m_2;

/**
 * Supplies the activity's store, so view models created through it live as long as the activity,
 * not the fragment.
 */
public final class ViewModelStoreProvider extends m_2 implements yh.a_2 {
  final Fragment fragment;

  public ViewModelStoreProvider(Fragment fragment) {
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
