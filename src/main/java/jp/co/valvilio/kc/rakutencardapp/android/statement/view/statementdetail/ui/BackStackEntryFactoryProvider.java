/*
 * Builds a Hilt view model factory bound to the navigation back-stack entry held in the lazy.
 * Injected view models can then live in that entry's store and be shared across the navigation
 * graph.
 */
package jp.co.valvilio.kc.rakutencardapp.android.statement.view.statementdetail.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavBackStackEntry;

import kotlin.reflect.KProperty;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.hilt.navigation.HiltViewModelFactory;

public final class BackStackEntryFactoryProvider extends Lambda implements Function0 {
    final Fragment fragment;
    final Lazy backStackEntryProvider;
    final KProperty deps;

    public BackStackEntryFactoryProvider(Fragment fragment, Lazy backStackEntryProvider, KProperty lazyDeps) {
        super(0);
        this.fragment = fragment;
        this.backStackEntryProvider = backStackEntryProvider;
        this.deps = lazyDeps;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // requireActivity throws when the fragment is detached. Reading the lazy looks up the
        // back-stack entry on first use, and both values pass not-null checks before
        // HiltViewModelFactory.create.
        FragmentActivity activityRequireActivity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activityRequireActivity, "requireActivity()");
        NavBackStackEntry backStackEntry = (NavBackStackEntry) backStackEntryProvider.getValue();
        Intrinsics.checkNotNullExpressionValue(backStackEntry, "backStackEntry");
        return HiltViewModelFactory.create(activityRequireActivity, backStackEntry);
    }
}
