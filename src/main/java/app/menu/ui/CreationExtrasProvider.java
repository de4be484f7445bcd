/*
 * Supplies the CreationExtras used when a view model is created: the producer's extras when a
 * producer is given and returns non-null, otherwise the host activity's default extras.
 */
package app.menu.ui;

import kotlin.jvm.functions.Function0;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {
  final Function0 extrasProducer;

  final Fragment fragment;

  public CreationExtrasProvider(Function0 extrasProducer, Fragment fragment) {
    super(0);
    this.extrasProducer = extrasProducer;
    this.fragment = fragment;
  }

  @Override
  public final CreationExtras invoke() {
    Function0 producer = extrasProducer;
    CreationExtras extras;
    // MenuLogoutDialogFragment passes a null producer, so it always gets the activity's extras.
    if (producer != null) {
      extras = (CreationExtras) producer.invoke();
      if (extras != null) {
        return extras;
      }
    }

    // requireActivity throws IllegalStateException when the fragment is not attached to an
    // activity.
    extras = fragment.requireActivity().getDefaultViewModelCreationExtras();
    Intrinsics.checkNotNullExpressionValue(extras, "requireActivity().defaultViewModelCreationExtras");
    return extras;
  }

}
