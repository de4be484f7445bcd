/*
 * Yields the view model store of a lazily resolved owner. The lazy is forced on the first call, so
 * the owner is produced once however often the store is asked for.
 */
package jp.co.valvilio.kc.rakutencardapp.android.login.view.ui;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class OwnerSupplier extends Lambda implements Function0 {
    final Lazy ownerLazy;

    public OwnerSupplier(Lazy ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final ViewModelStore invoke() {
        return ((ViewModelStoreOwner)this.ownerLazy.getValue()).getViewModelStore();
    }
}
