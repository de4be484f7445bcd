/*
 * Zero-argument function that returns the host activity's default ViewModelProvider.Factory, read
 * fresh on each invoke; MenuLogoutDialogFragment uses it so that the activity's factory creates
 * SharedViewModel.
 */
package app.menu.ui;

import kotlin.jvm.functions.Function0;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
  final Fragment fragment;

  public ViewModelFactoryProvider(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public final ViewModelProvider.Factory invoke() {
    // Throws IllegalStateException before attach.
    ViewModelProvider.Factory factory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
    return factory;
  }

}
