/*
 * Gives the view-model machinery the ViewModelStore of a navigation back stack entry, so the
 * confirm view model lives as long as that entry and not as long as the fragment. The entry comes
 * from the lazy on the first invoke. If either value is null, the checks throw
 * NullPointerException with the quoted expression text.
 */
package jp.co.valvilio.kc.rakutencardapp.android.revolving.view.ui;

import androidx.lifecycle.ViewModelStore;
import androidx.navigation.NavBackStackEntry;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

public final class BackStackEntryConfirmViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
   final Lazy<NavBackStackEntry> $navGraphViewModels$delegate;
   final KProperty $backStackEntry$delegate;

   public BackStackEntryConfirmViewModelStoreProvider(Lazy navGraphViewModels, KProperty backStackEntry) {
      super(0);
      this.$navGraphViewModels$delegate = navGraphViewModels;
      this.$backStackEntry$delegate = backStackEntry;
   }

   @Override
   public final ViewModelStore invoke() {
      NavBackStackEntry entry = this.$navGraphViewModels$delegate.getValue();
      Intrinsics.checkNotNullExpressionValue(entry, "backStackEntry");
      // A fragment that asks this same entry's store for the same class gets the same instance.
      ViewModelStore store = entry.getViewModelStore();
      Intrinsics.checkNotNullExpressionValue(store, "backStackEntry.viewModelStore");
      return store;
   }
}
