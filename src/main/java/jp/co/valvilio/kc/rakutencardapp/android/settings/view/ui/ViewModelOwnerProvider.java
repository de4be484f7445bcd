package jp.co.valvilio.kc.rakutencardapp.android.settings.view.ui;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelOwnerProvider extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
   final Function0 $ownerProducer;

   public ViewModelOwnerProvider(Function0 $ownerProducer) {
      super(0);
      this.$ownerProducer = $ownerProducer;
   }

   @Override
   public final ViewModelStoreOwner invoke() {
      // The cast throws ClassCastException if the producer returns something that is not a
      // ViewModelStoreOwner.
      return (ViewModelStoreOwner)this.$ownerProducer.invoke();
   }
}
