package jp.co.valvilio.kc.rakutencardapp.android.settings.view.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CreationExtrasOwnerProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
   final Function0 $extrasProducer;
   final Lazy $owner$delegate;

   public CreationExtrasOwnerProvider(Function0 $extrasProducer, Lazy $owner$delegate) {
      super(0);
      this.$extrasProducer = $extrasProducer;
      this.$owner$delegate = $owner$delegate;
   }

   /**
    * A non-null result from the producer is used first. The fragment passes null, so extras always
    * come from the owner here.
    */
   @Override
   public final CreationExtras invoke() {
      Function0 producer = this.$extrasProducer;
      CreationExtras extras;
      if (producer != null) {
         extras = (CreationExtras)producer.invoke();
         if (extras != null) {
            return extras;
         }
      }

      ViewModelStoreOwner owner = (ViewModelStoreOwner) this.$owner$delegate.getValue();
      HasDefaultViewModelProviderFactory factoryOwner;
      // Owners that lack HasDefaultViewModelProviderFactory provide no default extras, so
      // CreationExtras.Empty is used instead.
      if (owner instanceof HasDefaultViewModelProviderFactory) {
         factoryOwner = (HasDefaultViewModelProviderFactory)owner;
      } else {
         factoryOwner = null;
      }

      if (factoryOwner != null) {
         extras = factoryOwner.getDefaultViewModelCreationExtras();
      } else {
         extras = CreationExtras.Empty.INSTANCE;
      }

      return extras;
   }
}
