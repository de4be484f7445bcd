/*
 * Supplies CreationExtras to a fragment's ViewModel lazy. It returns the producer's extras when a
 * producer is given and returns non-null; otherwise it returns the host activity's default extras,
 * which matches a ViewModel resolved from the activity's store.
 */
package jp.co.valvilio.kc.rakutencardapp.android.common.view.pan;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasSupplier extends Lambda implements Function0 {
  /**
   * May be null, in which case the activity's extras are always used.
   */
  final Function0 producer;
  final Fragment fragment;

  public CreationExtrasSupplier(Function0 producer, Fragment fragment) {
    super(0);
    this.producer = producer;
    this.fragment = fragment;
  }

  @Override
  public final CreationExtras invoke() {
    CreationExtras extras;
    // Prefer the extras from the given producer, falling back to the activity's defaults.
    if (this.producer != null) {
      extras = (CreationExtras)this.producer.invoke();
      if (extras != null) {
        return extras;
      }
    }

    // requireActivity throws IllegalStateException when the fragment is not attached, so invoke
    // must run while it is attached.
    extras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    Intrinsics.checkNotNullExpressionValue(extras, "requireActivity().defaultViewModelCreationExtras");
    return extras;
  }
}
