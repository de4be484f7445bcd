/*
 * Returns the ViewModelStore of a navigation graph's back stack entry. A view model created
 * through it survives for as long as that graph stays on the back stack, and it outlives the
 * individual fragments inside the graph.
 */
package jp.co.valvilio.kc.rakutencardapp.android.autorevo.view.ui;

import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

import androidx.navigation.NavBackStackEntry;

import kotlin.reflect.KProperty;

public final class BackStackEntryViewModelStoreProvider extends Lambda implements Function0 {
    final Lazy $backStackEntry$delegate;
    final KProperty $backStackEntry$metadata;

    public BackStackEntryViewModelStoreProvider(Lazy lazy, KProperty kProperty) {
        super(0);
        this.$backStackEntry$delegate = lazy;
        this.$backStackEntry$metadata = kProperty;
    }

    @Override
    public final ViewModelStore invoke() {
        // Reading the lazy resolves the entry through NavControllerProvider only the first time;
        // every later call reuses that entry.
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) this.$backStackEntry$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(navBackStackEntry, "backStackEntry");
        ViewModelStore viewModelStore = navBackStackEntry.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "backStackEntry.viewModelStore");
        return viewModelStore;
    }
}
