/*
 * Returns the view model store of a navigation graph's back stack entry. View models kept there
 * live as long as that graph stays on the back stack, not as long as one fragment. The entry comes
 * from a lazy that JalroToFragment shares with the factory and extras providers.
 */
package jp.co.valvilio.kc.rakutencardapp.android.statement.view.jalroto.ui;

import androidx.lifecycle.ViewModelStore;
import androidx.navigation.NavBackStackEntry;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

public final class BackStackEntryStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final Lazy $backStackEntry$delegate;
    final KProperty $backStackEntry$metadata;

    public BackStackEntryStoreProvider(Lazy lazy, KProperty property) {
        super(0);
        this.$backStackEntry$delegate = lazy;
        this.$backStackEntry$metadata = property;
    }

    @Override
    public final ViewModelStore invoke() {
        // The first read of the lazy runs the graph lookup. If the graph is not on the back stack,
        // that lookup fails here.
        NavBackStackEntry backStackEntry = (NavBackStackEntry) this.$backStackEntry$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(backStackEntry, "backStackEntry");
        ViewModelStore viewModelStore = backStackEntry.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "backStackEntry.viewModelStore");
        return viewModelStore;
    }
}
