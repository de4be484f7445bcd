/*
 * Returns the view-model store owned by a navigation back-stack entry. View models kept there live
 * as long as that entry stays on the back stack, not as long as the fragment.
 */
package messagebox.hilt;

import androidx.lifecycle.ViewModelStore;

import androidx.navigation.NavBackStackEntry;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.reflect.KProperty;

public final class BackStackEntryViewModelStoreProvider extends Lambda implements Function0 {
    final Lazy backStackEntry;
    final KProperty backStackEntryProperty;

    public BackStackEntryViewModelStoreProvider(Lazy backStackEntry, KProperty backStackEntryProperty) {
        super(0);
        this.backStackEntry = backStackEntry;
        this.backStackEntryProperty = backStackEntryProperty;
    }

    @Override
    public final ViewModelStore invoke() {
        // The Lazy may be shared with the factory provider so both see one entry. Its first read
        // runs the navigation lookup, and later reads reuse the result.
        NavBackStackEntry entry = (NavBackStackEntry)this.backStackEntry.getValue();
        Intrinsics.checkNotNullExpressionValue(entry, "backStackEntry");
        ViewModelStore store = entry.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, "backStackEntry.viewModelStore");
        return store;
    }
}
