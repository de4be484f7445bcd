package jp.co.valvilio.kc.rakutencardapp.android.settings.view.ui;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;

import mh.Lazy;

import yh.Function0;

import collections.Lambda;

/**
 * Shares its owner lazy with the extras and factory providers. The store is read on each invoke
 * rather than cached here.
 */
public final class ViewModelStoreOwnerProvider extends Lambda implements Function0<ViewModelStore> {
   final Lazy $owner$delegate;

   public ViewModelStoreOwnerProvider(Lazy $owner$delegate) {
      super(0);
      this.$owner$delegate = $owner$delegate;
   }

   @Override
   public final ViewModelStore invoke() {
      return FragmentViewModelLazyKt.a(this.$owner$delegate).getViewModelStore();
   }
}
