/*
 * Returns the ViewModelStore of the owner held by the lazy, resolving the owner on the first call;
 * view models put in this store live as long as that owner's store.
 */
package jp.co.valvilio.kc.rakutencardapp.android.common.view.pan;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Lazy;

public final class OwnerViewModelStore extends Lambda implements Function0 {
    final Lazy ownerLazy;

    public OwnerViewModelStore(Lazy ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final ViewModelStore invoke() {
        return ((ViewModelStoreOwner) this.ownerLazy.getValue()).getViewModelStore();
    }
}
