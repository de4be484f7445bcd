/*
 * Returns the activity's ViewModelStore, so a view model created with it outlives the fragment and
 * is shared with other fragments of the same activity. The fragment must be attached when invoke
 * runs, because requireActivity throws otherwise.
 */
package jp.co.valvilio.kc.rakutencardapp.android.revolving.view.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
   final Fragment $this_viewModels;

   public ViewModelStoreProvider(Fragment fragment) {
      super(0);
      this.$this_viewModels = fragment;
   }

   @Override
   public final ViewModelStore invoke() {
      ViewModelStore store = this.$this_viewModels.requireActivity().getViewModelStore();
      Intrinsics.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");
      return store;
   }
}
