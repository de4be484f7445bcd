/*
 * Gives the view model lazy its ViewModelStore by reading the owner from the shared Lazy, so the
 * store, extras and factory all resolve against the same owner.
 */
package selectcard;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewModelStore;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SelectCardViewModelStoreOwner extends Lambda implements Function0 {
    final Lazy lazy;

    public SelectCardViewModelStoreOwner(Lazy lazy) {
        super(0);
        this.lazy = lazy;
    }

    @Override
    public final ViewModelStore invoke() {
        // This read may be the lazy's first use, in which case it runs the owner supplier.
        final ViewModelStore store = ((ViewModelStoreOwner) lazy.getValue()).getViewModelStore();
        return store;
    }
}
