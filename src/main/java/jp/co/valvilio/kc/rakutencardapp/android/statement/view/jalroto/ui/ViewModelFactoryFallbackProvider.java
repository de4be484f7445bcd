/*
 * Chooses the factory for a view model whose owner comes from a lazy. The owner's own default
 * factory is used if it provides one, and the fragment's default factory otherwise.
 * JalroToFragment passes itself as the fragment and, through the lazy, as the owner, so both paths
 * end at its own factory.
 */
package jp.co.valvilio.kc.rakutencardapp.android.statement.view.jalroto.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryFallbackProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    final Fragment $this_navGraphViewModels;
    final Lazy $backStackEntry;

    public ViewModelFactoryFallbackProvider(Fragment fragment, Lazy lazy) {
        super(0);
        this.$this_navGraphViewModels = fragment;
        this.$backStackEntry = lazy;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory;
        // The lazy's value is cast to a store owner, so any other value fails the cast here.
        ViewModelStoreOwner navDestination$delegate = (ViewModelStoreOwner) this.$backStackEntry.getValue();
        ViewModelProvider.Factory defaultViewModelProviderFactory;
        if (navDestination$delegate instanceof HasDefaultViewModelProviderFactory) {
            hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) navDestination$delegate;
        } else {
            hasDefaultViewModelProviderFactory = null;
        }
        if (hasDefaultViewModelProviderFactory != null) {
            defaultViewModelProviderFactory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory();
            // Checking for null lets an owner that returns no factory still fall through to the
            // fragment's default.
            if (defaultViewModelProviderFactory != null) {
                return defaultViewModelProviderFactory;
            }
        }
        // The last resort is the fragment's default factory, not the activity's.
        ViewModelProvider.Factory defaultViewModelProviderFactory2 = this.$this_navGraphViewModels.getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory2, "defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory2;
    }
}
