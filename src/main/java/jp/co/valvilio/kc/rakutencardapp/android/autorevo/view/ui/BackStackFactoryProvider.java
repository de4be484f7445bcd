/*
 * Builds the view model factory for a view model scoped to the back stack: a Hilt factory tied to
 * the host activity and to the back stack entry. The entry comes from a lazy that the store
 * provider also uses, so the navigation lookup runs once and both sides see the same entry.
 */
package jp.co.valvilio.kc.rakutencardapp.android.autorevo.view.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.reflect.KProperty;

import kotlin.Lazy;

import androidx.hilt.navigation.HiltViewModelFactory;

import androidx.navigation.NavBackStackEntry;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BackStackFactoryProvider extends Lambda implements Function0 {

    final Fragment fragment;

    final Lazy backStackEntry;

    final KProperty lazyDeps;

    public BackStackFactoryProvider(Fragment fragment, Lazy backStackEntry, KProperty lazyDeps) {
        super(0);
        this.fragment = fragment;
        this.backStackEntry = backStackEntry;
        this.lazyDeps = lazyDeps;
    }

    @Override // functions.Function0
    public final ViewModelProvider.Factory invoke() {
        FragmentActivity requireActivity = this.fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        // getValue runs the entry lookup on first use and returns the cached entry after that; a
        // null activity or a null entry fails with a NullPointerException naming the expression.
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) this.backStackEntry.getValue();
        Intrinsics.checkNotNullExpressionValue(navBackStackEntry, "backStackEntry");
        return HiltViewModelFactory.create(requireActivity, navBackStackEntry);
    }
}
