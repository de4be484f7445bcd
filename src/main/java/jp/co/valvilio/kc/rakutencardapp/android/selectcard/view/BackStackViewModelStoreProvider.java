/*
 * Returns the ViewModelStore of an owner held in a Lazy, resolving that Lazy only when invoked.
 * SelectCardFragment's lazy yields the fragment itself, so the view model lives in that fragment's
 * store.
 */
package jp.co.valvilio.kc.rakutencardapp.android.selectcard.view;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewModelStore;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class BackStackViewModelStoreProvider extends Lambda implements Function0 {

    final Lazy lazy;

    public BackStackViewModelStoreProvider(Lazy lazy) {
        super(0);
        this.lazy = lazy;
    }

    @Override
    public final ViewModelStore invoke() {
        return ((ViewModelStoreOwner) lazy.getValue()).getViewModelStore();
    }
}
