/*
 * Builds the view-model factory for the complete view model from the fragment's activity and the
 * lazily resolved back stack entry. HiltViewModelFactory.create combines the two into one factory.
 * No lookup happens until invoke is called.
 */
package jp.co.valvilio.kc.rakutencardapp.android.revolving.view.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.hilt.navigation.HiltViewModelFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavBackStackEntry;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

public final class BackStackEntryViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
   final Fragment $this_navGraphViewModels;
   final Lazy<NavBackStackEntry> $navGraphViewModels$delegate;
   final KProperty $backStackEntry$delegate;

   public BackStackEntryViewModelFactoryProvider(Fragment fragment, Lazy navGraphViewModels, KProperty backStackEntry) {
      super(0);
      this.$this_navGraphViewModels = fragment;
      this.$navGraphViewModels$delegate = navGraphViewModels;
      this.$backStackEntry$delegate = backStackEntry;
   }

   @Override
   public final ViewModelProvider.Factory invoke() {
      // Fails with IllegalStateException when the fragment is detached, so only call this during
      // or after attachment.
      FragmentActivity activity = this.$this_navGraphViewModels.requireActivity();
      Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
      // The lazy performs the NavController lookup once and caches it; a graph missing from the
      // back stack makes that first lookup throw.
      NavBackStackEntry entry = this.$navGraphViewModels$delegate.getValue();
      Intrinsics.checkNotNullExpressionValue(entry, "backStackEntry");
      return HiltViewModelFactory.create(activity, entry);
   }
}
