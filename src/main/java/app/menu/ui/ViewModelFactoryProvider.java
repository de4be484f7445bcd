package app.menu.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import collections.l_2;
import collections.m_2;

/**
 * Always returns the activity's default factory, never the fragment's. requireActivity throws if
 * the fragment is detached.
 */
public final class ViewModelFactoryProvider extends m_2 implements yh.a_2 {
  final Fragment fragment;

  public ViewModelFactoryProvider(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public final ViewModelProvider.Factory f() {
    ViewModelProvider.Factory factory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    l_2.e(factory, "requireActivity().defaultViewModelProviderFactory");
    return factory;
  }

}
