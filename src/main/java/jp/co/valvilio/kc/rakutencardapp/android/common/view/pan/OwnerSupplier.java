/*
 * Wraps a producer and casts its result to ViewModelStoreOwner, so a lazy can build the owner on
 * first access; a result that is not an owner throws ClassCastException.
 */
package jp.co.valvilio.kc.rakutencardapp.android.common.view.pan;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class OwnerSupplier extends Lambda implements Function0 {
    final Function0 producer;

    public OwnerSupplier(Function0 producer) {
        super(0);
        this.producer = producer;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) this.producer.invoke();
    }
}
