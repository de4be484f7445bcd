/*
 * Returns the activity's default ViewModelProvider.Factory, which scopes view-model creation to
 * the activity rather than the fragment. requireActivity throws IllegalStateException if the
 * fragment is detached. A null factory throws NullPointerException with the quoted expression
 * text.
 */
package jp.co.valvilio.kc.rakutencardapp.android.revolving.view.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
   final Fragment $this_viewModels;

   public ViewModelFactoryProvider(Fragment fragment) {
      super(0);
      this.$this_viewModels = fragment;
   }

   @Override
   public final ViewModelProvider.Factory invoke() {
      ViewModelProvider.Factory factory = this.$this_viewModels.requireActivity().getDefaultViewModelProviderFactory();
      Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
      return factory;
   }
}
