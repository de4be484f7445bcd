/*
 * Supplies CreationExtras for view-model creation. It prefers the optional producer's result and
 * otherwise falls back to the activity's default extras. The fragment must be attached when the
 * fallback runs, because requireActivity throws otherwise.
 */
package jp.co.valvilio.kc.rakutencardapp.android.revolving.view.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
   final Function0 $extrasProducer;
   final Fragment $this_viewModels;

   public CreationExtrasProvider(Function0 extrasProducer, Fragment fragment) {
      super(0);
      this.$extrasProducer = extrasProducer;
      this.$this_viewModels = fragment;
   }

   @Override
   public final CreationExtras invoke() {
      Function0 producer = this.$extrasProducer;
      CreationExtras extras;
      // A null producer, or a producer that returns null, both lead to the activity defaults; a
      // non-null result is returned as it is.
      if (producer != null) {
         extras = (CreationExtras)producer.invoke();
         if (extras != null) {
            return extras;
         }
      }

      // Reached in RevolvingCompleteFragment, which passes a null producer, so there the
      // activity's defaults are always used.
      extras = this.$this_viewModels.requireActivity().getDefaultViewModelCreationExtras();
      Intrinsics.checkNotNullExpressionValue(extras, "requireActivity().defaultViewModelCreationExtras");
      return extras;
   }
}
