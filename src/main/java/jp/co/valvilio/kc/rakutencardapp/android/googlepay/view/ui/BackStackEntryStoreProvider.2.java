package jp.co.valvilio.kc.rakutencardapp.android.googlepay.view.ui;

import androidx.lifecycle.ViewModelStore;

import gi.g_2;

import mh.Lazy;

import w0.NavBackStackEntry;

import yh.Function0;

import collections.Intrinsics;
import collections.Lambda;

/**
 * Returns the store of the nav graph's back-stack entry. A view model kept there is cleared when
 * that entry is popped.
 */
public final class BackStackEntryStoreProvider extends Lambda implements Function0 {
    final Lazy $backStackEntry;
    final g_2 $backStackEntryProperty;

    public BackStackEntryStoreProvider(final Lazy $backStackEntry, final g_2 $backStackEntryProperty) {
        super(0);
        this.$backStackEntry = $backStackEntry;
        this.$backStackEntryProperty = $backStackEntryProperty;
    }

    @Override
    public final ViewModelStore invoke() {
        // Reading the lazy is what first resolves the entry, so a missing graph fails here.
        final NavBackStackEntry $backStackEntry = (NavBackStackEntry) this.$backStackEntry.getValue();
        Intrinsics.checkNotNullExpressionValue($backStackEntry, "backStackEntry");
        final ViewModelStore viewModelStore = $backStackEntry.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "backStackEntry.viewModelStore");
        return viewModelStore;
    }
}
