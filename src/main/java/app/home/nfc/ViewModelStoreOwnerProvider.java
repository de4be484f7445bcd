/*
 * Turns a function that returns a fragment into one that returns a ViewModelStoreOwner by casting
 * its result; the cast throws ClassCastException if the result is not an owner.
 */
package app.home.nfc;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreOwnerProvider extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
    final Function0 fragmentProvider;

    public ViewModelStoreOwnerProvider(Function0 fragmentProvider) {
      super(0);
      this.fragmentProvider = fragmentProvider;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
      return (ViewModelStoreOwner)this.fragmentProvider.invoke();
    }
}
