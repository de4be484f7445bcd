/*
 * Chooses the ViewModelProvider.Factory for a view model whose store comes from a lazily resolved
 * owner. It is invoked when the view-model lazy first builds the model. SelectCardFragment hands
 * the same Lazy to this provider, BackStackViewModelStoreProvider and OwnerCreationExtrasProvider,
 * so the store, the extras and the factory all come from one owner.
 */
package jp.co.valvilio.kc.rakutencardapp.android.selectcard.view;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;

public final class OwnerViewModelFactoryProvider extends Lambda implements Function0 {

    final Fragment fragment;
    /**
     * The Lazy is read on each invoke. With the LazyThreadSafetyMode.NONE lazy built by
     * SelectCardFragment, the owner is computed once and then shared.
     */
    final Lazy ownerLazy;

    public OwnerViewModelFactoryProvider(Fragment fragment, Lazy ownerLazy) {
        super(0);
        this.fragment = fragment;
        this.ownerLazy = ownerLazy;
    }

    /**
     * The owner's getDefaultViewModelProviderFactory() is used when the owner is a HasDefaultViewModelProviderFactory and returns non-null. A
     * non-matching owner or a null factory falls back to the fragment's own getDefaultViewModelProviderFactory().
     */
    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = null;
        ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerLazy.getValue();
        HasDefaultViewModelProviderFactory ownentry = (owner instanceof HasDefaultViewModelProviderFactory) ? (HasDefaultViewModelProviderFactory) owner : null;
        if (ownentry != null) {
            defaultViewModelProviderFactory = ownentry.getDefaultViewModelProviderFactory();
            if (defaultViewModelProviderFactory != null) {
                return defaultViewModelProviderFactory;
            }
        }
        // In SelectCardFragment the owner is the fragment itself, so both branches end at that
        // fragment's default factory.
        defaultViewModelProviderFactory = fragment.getDefaultViewModelProviderFactory();
        return defaultViewModelProviderFactory;
    }
}
