/*
 * Picks the ViewModelProvider.Factory for a lazily resolved store owner. The owner's own default
 * factory is preferred when the owner implements HasDefaultViewModelProviderFactory and returns a
 * non-null factory. Otherwise the fragment's default factory is used, and it is checked for null
 * before it is returned.
 */
package statement.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FactoryProvider extends Lambda implements Function0 {
    final Fragment $fragment;
    final Lazy $ownerLazy;

    public FactoryProvider(Fragment fragment, Lazy ownerLazy) {
        super(0);
        this.$fragment = fragment;
        this.$ownerLazy = ownerLazy;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.$ownerLazy.getValue());
        HasDefaultViewModelProviderFactory it = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        // An owner without the interface, or one that returns a null factory, falls through to the
        // fragment's factory.
        if (it != null) {
            ViewModelProvider.Factory factory = it.getDefaultViewModelProviderFactory();
            if (factory != null) {
                return factory;
            }
        }
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.$fragment.getDefaultViewModelProviderFactory();
        // Fails at once if the fragment's default factory is null, instead of handing null to the
        // view model machinery.
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
