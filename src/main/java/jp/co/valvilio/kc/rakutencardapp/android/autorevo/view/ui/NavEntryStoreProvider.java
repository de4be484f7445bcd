/*
 * Returns the ViewModelStore of a back stack entry held in a Lazy, so view models created from it
 * are scoped to that navigation entry rather than to the fragment or the activity.
 */
package jp.co.valvilio.kc.rakutencardapp.android.autorevo.view.ui;

import androidx.lifecycle.ViewModelStore;

import kotlin.reflect.KProperty;

import kotlin.Lazy;

import androidx.navigation.NavBackStackEntry;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NavEntryStoreProvider extends Lambda implements Function0{
    final Lazy navEntry;
    final KProperty deps;

    public NavEntryStoreProvider(Lazy navEntry, KProperty deps) {
        super(0);
        this.navEntry = navEntry;
        this.deps = deps;
    }

    @Override
    public final ViewModelStore invoke() {
        // Reading the Lazy runs the entry lookup only the first time, so later calls return the
        // same entry's store.
        NavBackStackEntry value = (NavBackStackEntry) navEntry.getValue();
        // Throws NullPointerException if the lazy produced null.
        Intrinsics.checkNotNullExpressionValue(value, "backStackEntry");
     ViewModelStore viewModelStore = value.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "backStackEntry.viewModelStore");
        return viewModelStore;
    }
}
