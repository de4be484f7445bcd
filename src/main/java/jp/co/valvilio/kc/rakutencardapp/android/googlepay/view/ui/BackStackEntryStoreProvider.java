/*
 * Supplies the ViewModelStore of a navigation back-stack entry, so view models created through it
 * live as long as that entry rather than the fragment. It shares its lazy entry with the factory
 * provider built in the same constructor.
 */
package jp.co.valvilio.kc.rakutencardapp.android.googlepay.view.ui;

import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.reflect.KProperty;

import kotlin.Lazy;

import androidx.navigation.NavBackStackEntry;

import kotlin.jvm.functions.Function0;

public final class BackStackEntryStoreProvider extends Lambda implements Function0 {
    final Lazy backStackEntry;
    final KProperty deps;

    public BackStackEntryStoreProvider(Lazy backStackEntry, KProperty deps) {
        super(0);
        this.backStackEntry = backStackEntry;
        this.deps = deps;
    }

    @Override
    public final ViewModelStore invoke() {
        Lazy $this$navGraphViewModels_u24lambda_u2d5_u24default$iv = this.backStackEntry;
        // Resolving the lazy here may trigger the NavController lookup, so this must not run
        // before the fragment is in the navigation host.
        NavBackStackEntry backStackEntry = (NavBackStackEntry) $this$navGraphViewModels_u24lambda_u2d5_u24default$iv.getValue();
        Intrinsics.checkNotNullExpressionValue(backStackEntry, "backStackEntry");
        ViewModelStore t = backStackEntry.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(t, "backStackEntry.viewModelStore");
        return t;
    }
}
