/*
 * Returns the ViewModelStore of the owner held in the lazy, resolving the lazy on the first call.
 * In the fragment that owner is the fragment itself, so view models stored here end with it.
 */
package jp.co.valvilio.kc.rakutencardapp.android.googlepay.view.ui;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

public final class NavGraphStoreProvider extends Lambda implements Function0 {
    final Lazy ownerLazy;

    public NavGraphStoreProvider(Lazy ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final ViewModelStore invoke() {
        return ((ViewModelStoreOwner) this.ownerLazy.getValue()).getViewModelStore();
    }
}
