/*
 * Returns the ViewModelStore of the lazily resolved back stack entry, so the complete view model
 * is kept in that entry's store instead of the fragment's. The entry lookup runs on the first
 * invoke. A null entry or store throws NullPointerException with the quoted text.
 */
package jp.co.valvilio.kc.rakutencardapp.android.revolving.view.ui;

import androidx.lifecycle.ViewModelStore;
import androidx.navigation.NavBackStackEntry;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

public final class BackStackEntryViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
   final Lazy<NavBackStackEntry> $navGraphViewModels$delegate;
   final KProperty $backStackEntry$delegate;

   public BackStackEntryViewModelStoreProvider(Lazy navGraphViewModels, KProperty backStackEntry) {
      super(0);
      this.$navGraphViewModels$delegate = navGraphViewModels;
      this.$backStackEntry$delegate = backStackEntry;
   }

   @Override
   public final ViewModelStore invoke() {
      NavBackStackEntry entry = this.$navGraphViewModels$delegate.getValue();
      Intrinsics.checkNotNullExpressionValue(entry, "backStackEntry");
      // Because the store belongs to the entry, a fragment that asks this entry for the same class
      // gets the existing instance.
      ViewModelStore store = entry.getViewModelStore();
      Intrinsics.checkNotNullExpressionValue(store, "backStackEntry.viewModelStore");
      return store;
   }
}
