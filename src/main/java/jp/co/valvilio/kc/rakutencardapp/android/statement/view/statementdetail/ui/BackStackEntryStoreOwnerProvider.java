/*
 * Returns the ViewModelStore of whatever owner the lazy holds, resolving the lazy on the first
 * call.
 */
package jp.co.valvilio.kc.rakutencardapp.android.statement.view.statementdetail.ui;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewModelStore;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BackStackEntryStoreOwnerProvider extends Lambda implements Function0 {
    final Lazy ownerLazy;

    public BackStackEntryStoreOwnerProvider(Lazy ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final ViewModelStore invoke() {
        // The lazy's value is cast to ViewModelStoreOwner, so any other type throws
        // ClassCastException here.
        return ((ViewModelStoreOwner) this.ownerLazy.getValue()).getViewModelStore();
    }
}
