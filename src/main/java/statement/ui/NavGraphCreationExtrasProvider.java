/*
 * Supplies CreationExtras for a view model scoped to a navigation back stack entry. A non-null
 * result from the optional producer is used as is. Otherwise the entry's default creation extras
 * are returned.
 */
package statement.ui;

import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.navigation.NavBackStackEntry;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NavGraphCreationExtrasProvider extends Lambda implements Function0 {
    final Function0 $extrasProducer;
    final Lazy $navGraphEntryLazy;

    public NavGraphCreationExtrasProvider(Function0 extrasProducer, Lazy navGraphEntryLazy) {
        super(0);
        this.$extrasProducer = extrasProducer;
        this.$navGraphEntryLazy = navGraphEntryLazy;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras creationExtras;
        Function0 function0 = this.$extrasProducer;
        // The assignment inside the condition runs only when a producer exists. A null producer
        // and a null result both fall back to the lazily resolved entry.
        if (function0 == null || (creationExtras = (CreationExtras) function0.invoke()) == null) {
            creationExtras = ((NavBackStackEntry) this.$navGraphEntryLazy.getValue()).getDefaultViewModelCreationExtras();
        }
        return creationExtras;
    }
}
