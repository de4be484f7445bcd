/*
 * Supplies the CreationExtras used when a view model is created for a lazily resolved store owner.
 * It tries the optional producer first, then the owner's own default extras, and last the empty
 * extras. The Lazy is shared with the store and factory suppliers, so all three work from one
 * owner.
 */
package app.home.nfc;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasFromOwner extends Lambda<CreationExtras> implements Function0<CreationExtras> {
  /**
   * Optional; when it is null or returns null, the owner's defaults are used instead.
   */
  final Function0 extrasProducer;
  final Lazy lazy;

  public CreationExtrasFromOwner(Function0 extrasProducer, Lazy lazy) {
    super(0);
    this.extrasProducer = extrasProducer;
    this.lazy = lazy;
  }

  @Override
  public final CreationExtras invoke() {
    CreationExtras creationExtras;
    Function0 function0 = this.extrasProducer;
    if (function0 != null && (creationExtras = (CreationExtras)function0.invoke()) != null)
      return creationExtras;
    // Reading the Lazy resolves the owner on first use; later calls reuse that owner.
    ViewModelStoreOwner owner = (ViewModelStoreOwner) this.lazy.getValue();
    HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)owner : null;
    if (factoryOwner != null) {
      creationExtras = factoryOwner.getDefaultViewModelCreationExtras();
    } else {
      // A plain ViewModelStoreOwner offers no default extras, so the empty set stands in.
      creationExtras = CreationExtras.Empty.INSTANCE;
    } 
    return creationExtras;
  }
}
