/*
 * Supplies the host activity's ViewModelStore, so a fragment's ViewModel lazy reads and stores
 * instances in the activity's scope instead of the fragment's.
 */
package jp.co.valvilio.kc.rakutencardapp.android.common.view.pan;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreSupplier extends Lambda implements Function0 {
  final Fragment fragment;

  public ViewModelStoreSupplier(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public final ViewModelStore invoke() {
    // requireActivity throws IllegalStateException when the fragment is not attached.
    ViewModelStore store = this.fragment.requireActivity().getViewModelStore();
    Intrinsics.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");
    return store;
  }
}
