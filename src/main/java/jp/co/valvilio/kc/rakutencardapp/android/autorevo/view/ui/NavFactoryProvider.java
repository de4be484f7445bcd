/*
 * Builds a ViewModelProvider.Factory from the host activity and a lazily found back stack entry.
 * Paired with NavEntryStoreProvider on the same Lazy, it lets view models with injected
 * dependencies be created in that entry's store.
 */
package jp.co.valvilio.kc.rakutencardapp.android.autorevo.view.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.reflect.KProperty;

import kotlin.Lazy;

import androidx.navigation.NavBackStackEntry;

import androidx.hilt.navigation.HiltViewModelFactory;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NavFactoryProvider extends Lambda implements Function0 {
    final Fragment fragment;
    final Lazy navEntry;
    final KProperty deps;

    public NavFactoryProvider(Fragment fragment, Lazy navEntry, KProperty deps) {
        super(0);
        this.fragment = fragment;
        this.navEntry = navEntry;
        this.deps = deps;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // requireActivity throws IllegalStateException if the fragment is not attached. The
        // factory is therefore only requested once the view model is first read, which happens
        // after attachment.
        FragmentActivity host = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(host, "requireActivity()");
        // This resolves the same Lazy the store provider uses, so the lookup is done at most once
        // between the two.
        NavBackStackEntry backStackEntry = (NavBackStackEntry) navEntry.getValue();
        Intrinsics.checkNotNullExpressionValue(backStackEntry, "backStackEntry");
        // The factory is built from requireActivity() and the graph's entry. View models with injected
        // dependencies are created for the same entry whose store NavEntryStoreProvider returns.
        return HiltViewModelFactory.create(host,backStackEntry);
    }
}
