/*
 * Hands out the ViewModelStore of a navigation back-stack entry. View models stored there live as
 * long as that entry and are shared by everything that resolves the same entry.
 */
package jp.co.valvilio.kc.rakutencardapp.android.statement.view.statementdetail.ui;

import androidx.lifecycle.ViewModelStore;
import androidx.navigation.NavBackStackEntry;

import kotlin.reflect.KProperty;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BackStackEntryStoreProvider extends Lambda implements Function0 {
    final Lazy backStackEntryProvider;
    final KProperty deps;

    public BackStackEntryStoreProvider(Lazy backStackEntryProvider, KProperty lazyDeps) {
        super(0);
        this.backStackEntryProvider = backStackEntryProvider;
        this.deps = lazyDeps;
    }

    @Override
    public final ViewModelStore invoke() {
        // Reading the lazy may perform the first lookup of the entry. The entry and its store each
        // pass a Kotlin not-null check, which throws NullPointerException with the quoted text on
        // null.
        NavBackStackEntry backStackEntry = (NavBackStackEntry) this.backStackEntryProvider.getValue();
        Intrinsics.checkNotNullExpressionValue(backStackEntry, "backStackEntry");
        ViewModelStore viewModelStore = backStackEntry.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "backStackEntry.viewModelStore");
        return viewModelStore;
    }
}
