/*
 * Looks up the back stack entry for graphId through the fragment's NavController, and backs the
 * input view model's store and factory. The lookup is deferred until invoke, and it throws when
 * the id is not on the back stack.
 */
package jp.co.valvilio.kc.rakutencardapp.android.revolving.view.ui;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.fragment.FragmentKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NavBackStackEntryProviderForInput extends Lambda<NavBackStackEntry> implements Function0<NavBackStackEntry> {
   final Fragment $this_navGraphViewModels;
   final int $graphId;

   public NavBackStackEntryProviderForInput(Fragment fragment, int graphId) {
      super(0);
      this.$this_navGraphViewModels = fragment;
      this.$graphId = graphId;
   }

   @Override
   public final NavBackStackEntry invoke() {
      return FragmentKt.findNavController(this.$this_navGraphViewModels).getBackStackEntry(this.$graphId);
   }
}
