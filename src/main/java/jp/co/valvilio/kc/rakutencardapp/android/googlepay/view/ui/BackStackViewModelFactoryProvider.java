/*
 * Supplies the factory half of the nav-graph-scoped view model lookup. Each invoke builds a new
 * factory and keeps none, so repeated calls give fresh factories over the same entry.
 */
package jp.co.valvilio.kc.rakutencardapp.android.googlepay.view.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.reflect.KProperty;

import kotlin.Lazy;

import androidx.navigation.NavBackStackEntry;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import androidx.hilt.navigation.HiltViewModelFactory;

/**
 * Builds the factory from the activity and the same backStackEntry value the store provider uses,
 * via HiltViewModelFactory.create, so store and factory refer to one entry.
 */
public final class BackStackViewModelFactoryProvider extends Lambda implements Function0 {
    final Fragment fragment;
    final Lazy backStackEntry;
    final KProperty deps;

    public BackStackViewModelFactoryProvider(final Fragment fragment, final Lazy backStackEntry,
                                             final KProperty deps) {
        super(0);
        this.fragment = fragment;
        this.backStackEntry = backStackEntry;
        this.deps = deps;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // requireActivity throws IllegalStateException when the fragment is not attached, so
        // invoke must run while it is attached.
        FragmentActivity activity = this.fragment.requireActivity();
        // Forces the shared lazy, running the back stack lookup here if the store provider has not
        // already.
        NavBackStackEntry backStackEntry = (NavBackStackEntry) this.backStackEntry.getValue();
        return HiltViewModelFactory.create(activity, backStackEntry);
    }
}
