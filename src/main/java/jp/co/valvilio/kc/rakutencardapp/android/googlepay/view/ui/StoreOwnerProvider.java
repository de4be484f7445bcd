/*
 * Calls the stored producer on each invoke and casts the result to ViewModelStoreOwner, throwing
 * ClassCastException for anything else. Any caching comes from the Lazy that wraps this provider.
 */
package jp.co.valvilio.kc.rakutencardapp.android.googlepay.view.ui;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class StoreOwnerProvider extends Lambda implements Function0 {
    final Function0 $storeProducer;

    public StoreOwnerProvider(final Function0 $storeProducer) {
        super(0);
        this.$storeProducer = $storeProducer;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) this.$storeProducer.invoke();
    }
}
