/*
 * Adapts a producer into one returning a ViewModelStoreOwner by casting its result on each call. A
 * non-owner result throws ClassCastException, and null passes through.
 */
package app.home.nfc;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerSupplier extends Lambda implements Function0 {
    final Function0 producer;

    public OwnerSupplier(Function0 producer) {
        super(0);
        this.producer = producer;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) producer.invoke();
    }
}
