/*
 * Builds a Hilt view-model factory bound to a navigation back-stack entry, so view models scoped
 * to that entry can still receive injected dependencies. The entry comes from a Lazy that the
 * caller can share with the matching store provider, so both resolve the same entry. The host
 * activity supplies the context Hilt needs to reach its components.
 */
package messagebox.hilt;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentActivity;

import androidx.hilt.navigation.HiltViewModelFactory;

import androidx.lifecycle.ViewModelProvider;

import androidx.navigation.NavBackStackEntry;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.reflect.KProperty;

public final class BackStackEntryViewModelFactoryProvider extends Lambda implements Function0 {
    final Fragment fragment;
    final Lazy backStackEntry;
    final KProperty backStackEntryProperty;

    public BackStackEntryViewModelFactoryProvider(Fragment fragment, Lazy backStackEntry, KProperty backStackEntryProperty) {
        super(0);
        this.fragment = fragment;
        this.backStackEntry = backStackEntry;
        this.backStackEntryProperty = backStackEntryProperty;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        FragmentActivity activity = this.fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        // Reading the Lazy here runs the back-stack lookup if neither this provider nor the store
        // provider has done so yet.
        NavBackStackEntry entry = (NavBackStackEntry)this.backStackEntry.getValue();
        Intrinsics.checkNotNullExpressionValue(entry, "backStackEntry");
        return HiltViewModelFactory.create(activity, entry);
    }
}
