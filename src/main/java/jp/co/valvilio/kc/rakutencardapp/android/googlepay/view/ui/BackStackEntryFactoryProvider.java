/*
 * Supplies the ViewModelProvider.Factory for a view model scoped to a navigation back-stack entry.
 * It builds a Hilt factory from the hosting activity and the entry resolved through the lazy. The
 * fragment constructor hands the same lazy to the store and extras providers, so all three resolve
 * one entry.
 */
package jp.co.valvilio.kc.rakutencardapp.android.googlepay.view.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.reflect.KProperty;

import kotlin.Lazy;

import androidx.hilt.navigation.HiltViewModelFactory;

import androidx.navigation.NavBackStackEntry;

import kotlin.jvm.functions.Function0;

public final class BackStackEntryFactoryProvider extends Lambda implements Function0 {
    final Lazy backStackEntry;
    final KProperty deps;
    final Fragment fragment;

    public BackStackEntryFactoryProvider(Fragment fragment, Lazy backStackEntry, KProperty deps) {
        super(0);
        this.fragment = fragment;
        this.backStackEntry = backStackEntry;
        this.deps = deps;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        Fragment fragment2 = this.fragment;
        // requireActivity throws IllegalStateException while the fragment is detached, so invoke
        // is only valid once the fragment is attached.
        FragmentActivity activity = fragment2.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        Lazy $this$navGraphViewModels_u24lambda_u2d5_u24default$iv = this.backStackEntry;
        // The first getValue runs the back-stack lookup, and later calls reuse the resolved entry,
        // so the factory and the store see the same NavBackStackEntry.
        NavBackStackEntry backStackEntry = (NavBackStackEntry) $this$navGraphViewModels_u24lambda_u2d5_u24default$iv.getValue();
        Intrinsics.checkNotNullExpressionValue(backStackEntry, "backStackEntry");
        return HiltViewModelFactory.create(activity, backStackEntry);
    }
}
