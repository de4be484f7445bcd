/*
 * Wraps an owner producer and casts its result to ViewModelStoreOwner; a producer that returns
 * anything else fails with ClassCastException when the lazy is first read.
 */
package selectcard;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreOwnerSupplier extends Lambda implements Function0 {
    final Function0 supplier;

    public ViewModelStoreOwnerSupplier(Function0 ownerProducer) {
        super(0);
        this.supplier = ownerProducer;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) supplier.invoke();
    }
}
