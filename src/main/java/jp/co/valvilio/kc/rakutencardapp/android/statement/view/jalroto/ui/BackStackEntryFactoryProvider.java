/*
 * Supplies the view model factory for a view model kept in a navigation graph's back stack entry.
 * When invoked it reads the back stack entry from a lazy and pairs it with the hosting activity to
 * build a Hilt factory. JalroToFragment shares that lazy with the store and extras providers.
 */
package jp.co.valvilio.kc.rakutencardapp.android.statement.view.jalroto.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavBackStackEntry;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;
import androidx.hilt.navigation.HiltViewModelFactory;

public final class BackStackEntryFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    final Fragment $this_navGraphViewModels;
    /**
     * Shared with BackStackEntryStoreProvider in JalroToFragment, so the graph lookup is done once
     * for both.
     */
    final Lazy $backStackEntry$delegate;
    final KProperty $backStackEntry$metadata;

    public BackStackEntryFactoryProvider(Fragment fragment, Lazy lazy, KProperty property) {
        super(0);
        this.$this_navGraphViewModels = fragment;
        this.$backStackEntry$delegate = lazy;
        this.$backStackEntry$metadata = property;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        FragmentActivity fragmentActivityRequireActivity = this.$this_navGraphViewModels.requireActivity();
        Intrinsics.checkNotNullExpressionValue(fragmentActivityRequireActivity, "requireActivity()");
        NavBackStackEntry backStackEntry = (NavBackStackEntry) this.$backStackEntry$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(backStackEntry, "backStackEntry");
        // requireActivity throws if the fragment is not attached, so this must not be invoked
        // before attachment. Reading the lazy above runs the back stack lookup if no earlier
        // provider has already done so.
        return HiltViewModelFactory.create(fragmentActivityRequireActivity, backStackEntry);
    }
}
