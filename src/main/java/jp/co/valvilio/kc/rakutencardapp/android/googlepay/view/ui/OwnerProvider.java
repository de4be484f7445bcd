/*
 * Calls the wrapped producer and casts its result to ViewModelStoreOwner. A producer that returns
 * anything else fails with ClassCastException.
 */
package jp.co.valvilio.kc.rakutencardapp.android.googlepay.view.ui;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class OwnerProvider extends Lambda implements Function0 {
    final Function0 producer;

    public OwnerProvider(Function0 producer) {
        super(0);
        this.producer = producer;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) this.producer.invoke();
    }
}
