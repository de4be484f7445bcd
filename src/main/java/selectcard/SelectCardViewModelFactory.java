/*
 * Chooses the ViewModelProvider.Factory for the select-card view model. The store owner from the
 * shared Lazy is asked first, and the fragment's own default factory is the fallback.
 */
package selectcard;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SelectCardViewModelFactory extends Lambda implements Function0 {
    final Fragment fragment;
    final Lazy lazy;

    public SelectCardViewModelFactory(Fragment fragment, Lazy lazy) {
        super(0);
        this.fragment = fragment;
        this.lazy = lazy;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory viewModelProviderFactory;
        final ViewModelStoreOwner owner = ((ViewModelStoreOwner) lazy.getValue());
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = null;
        // Owners that do not implement HasDefaultViewModelProviderFactory, or that return a null
        // factory, fall through to the fragment. In SelectCardFragment2 the owner is the fragment
        // itself, so both paths end in the same Hilt-wrapped factory.
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory)owner;
        }
        if (hasDefaultViewModelProviderFactory != null) {
            viewModelProviderFactory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory();
            if (viewModelProviderFactory != null) {
                return viewModelProviderFactory;
            }
        }
        // checkNotNullExpressionValue throws if the fragment also returns null, so a null factory
        // never reaches the view model lazy.
        viewModelProviderFactory = fragment.getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(viewModelProviderFactory, "defaultViewModelProviderFactory");
        return viewModelProviderFactory;
    }
}
