package statement.ui;

import androidx.lifecycle.ViewModelStore;
import androidx.navigation.NavGraphViewModelLazyKt;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Uses the graph entry's store, so the view model is shared across the whole graph rather than
 * tied to one fragment.
 */
public final class BackStackEntryStoreProvider extends Lambda implements Function0 {
    final Lazy $navGraphEntryLazy;

    public BackStackEntryStoreProvider(Lazy navGraphEntryLazy) {
        super(0);
        this.$navGraphEntryLazy = navGraphEntryLazy;
    }

    @Override
    public final ViewModelStore invoke() {
        return NavGraphViewModelLazyKt.a(this.$navGraphEntryLazy).getViewModelStore();
    }
}
