/*
 * Builds the view model factory for a view model scoped to a navigation graph's back stack entry.
 * It uses Hilt's factory with the activity and that entry. The back stack entry comes from a lazy
 * that is also given to BackStackEntryViewModelStoreProvider, so the store and the factory always
 * refer to the same entry.
 */
package jp.co.valvilio.kc.rakutencardapp.android.autorevo.view.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import androidx.hilt.navigation.HiltViewModelFactory;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

import androidx.navigation.NavBackStackEntry;

import kotlin.reflect.KProperty;

public final class BackStackEntryFactoryProvider extends Lambda implements Function0 {
    final Lazy $backStackEntry$delegate;
    final Fragment $this_navGraphViewModels;
    final KProperty $backStackEntry$metadata;

    public BackStackEntryFactoryProvider(Fragment fragment, Lazy lazy, KProperty kProperty) {
        super(0);
        this.$this_navGraphViewModels = fragment;
        this.$backStackEntry$delegate = lazy;
        this.$backStackEntry$metadata = kProperty;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        FragmentActivity activity = this.$this_navGraphViewModels.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        // The first read of the lazy performs the navigation lookup; later reads return the entry
        // it already resolved.
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) this.$backStackEntry$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(navBackStackEntry, "backStackEntry");
        // The factory is bound to both the activity and the back stack entry, and the two null
        // checks above guarantee that both are present.
        return HiltViewModelFactory.create(activity, navBackStackEntry);
    }
}
