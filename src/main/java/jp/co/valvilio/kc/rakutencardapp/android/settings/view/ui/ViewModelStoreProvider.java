package jp.co.valvilio.kc.rakutencardapp.android.settings.view.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the host activity's ViewModelStore, so view models built with it are shared across
 * fragments of that activity.
 */
public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
   final Fragment $this_viewModels;

   public ViewModelStoreProvider(Fragment $receiver) {
      super(0);
      this.$this_viewModels = $receiver;
   }

   @Override
   public final ViewModelStore invoke() {
      // requireActivity throws if the fragment is detached, so invoke only while attached.
      ViewModelStore store = this.$this_viewModels.requireActivity().getViewModelStore();
      Intrinsics.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");
      return store;
   }
}
