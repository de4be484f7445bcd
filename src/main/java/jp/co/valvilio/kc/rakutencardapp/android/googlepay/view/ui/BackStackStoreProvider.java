/*
 * Gives the ViewModelStore of a lazily resolved owner, so a ViewModel kept there lives as long as
 * that owner and not as long as the caller.
 */
package jp.co.valvilio.kc.rakutencardapp.android.googlepay.view.ui;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewModelStore;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class BackStackStoreProvider extends Lambda implements Function0 {
    final Lazy $storeOwner;

    public BackStackStoreProvider(final Lazy $storeOwner) {
        super(0);
        this.$storeOwner = $storeOwner;
    }

    @Override
    public final ViewModelStore invoke() {
        // Resolves the Lazy on first use, and a value that is not an owner throws
        // ClassCastException.
        return ((ViewModelStoreOwner) this.$storeOwner.getValue()).getViewModelStore();
    }
}
