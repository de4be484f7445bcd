package jp.co.valvilio.kc.rakutencardapp.android.autorevo.view.ui;

import androidx.lifecycle.ViewModelStore;

import gi.g_2;

import core.Lazy;

import navigation.NavBackStackEntry;

import functions.Function0;

import collections.Intrinsics;
import collections.Lambda;

public final class NavEntryStoreProvider extends Lambda implements Function0{
    final Lazy navEntry;
    final g_2 deps;

    public NavEntryStoreProvider(Lazy navEntry, g_2 deps) {
        super(0);
        this.navEntry = navEntry;
        this.deps = deps;
    }

    @Override
    public final ViewModelStore invoke() {
        // Reading the Lazy resolves the entry on first use. NavFactoryProvider shares the same
        // Lazy, so the store and the factory come from one entry.
        NavBackStackEntry value = (NavBackStackEntry) navEntry.getValue();
        Intrinsics.e(value, "backStackEntry");
     ViewModelStore viewModelStore = value.t();
        Intrinsics.e(viewModelStore, "backStackEntry.viewModelStore");
        return viewModelStore;
    }
}
