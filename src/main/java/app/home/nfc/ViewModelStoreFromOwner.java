/*
 * Returns the store of the owner held by the shared Lazy. The first call resolves the owner, and
 * later calls reuse it rather than calling the producer again.
 */
package app.home.nfc;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewModelStore;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreFromOwner extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
  final Lazy lazy;

  public ViewModelStoreFromOwner(Lazy lazy) {
    super(0);
    this.lazy = lazy;
  }

    @Override
    public final ViewModelStore invoke() {
        return ((ViewModelStoreOwner) lazy.getValue()).getViewModelStore();
    }
}
