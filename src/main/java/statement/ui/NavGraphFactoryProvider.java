/*
 * Returns the default ViewModelProvider.Factory of a lazily resolved navigation back stack entry,
 * so view models scoped to that entry are built by the entry's own factory.
 */
package statement.ui;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavBackStackEntry;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NavGraphFactoryProvider extends Lambda implements Function0 {
    final Lazy $navGraphEntryLazy;

    public NavGraphFactoryProvider(Lazy navGraphEntryLazy) {
        super(0);
        this.$navGraphEntryLazy = navGraphEntryLazy;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        return ((NavBackStackEntry) this.$navGraphEntryLazy.getValue()).getDefaultViewModelProviderFactory();
    }
}
