/*
 * Picks the ViewModelProvider.Factory for a ViewModel stored in a lazily resolved owner. It uses
 * the owner's own default factory when the owner offers one, and otherwise the default factory of
 * the fragment held here. The result is looked up again on every invoke rather than kept.
 */
package jp.co.valvilio.kc.rakutencardapp.android.googlepay.view.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BackStackFactoryProvider extends Lambda implements Function0 {
    final Fragment $this_addViewModelStoreOwnerBuilder;
    final Lazy $storeOwner;

    public BackStackFactoryProvider(final Fragment $receiver, final Lazy $storeOwner) {
        super(0);
        this.$this_addViewModelStoreOwnerBuilder = $receiver;
        this.$storeOwner = $storeOwner;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        final ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) this.$storeOwner.getValue();
        final HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory;
        // An owner that does not implement HasDefaultViewModelProviderFactory has no factory to
        // offer, so control drops straight to the fragment's factory.
        if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
            hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) storeOwner;
        } else {
            hasDefaultViewModelProviderFactory = null;
        }
        ViewModelProvider.Factory defaultViewModelProviderFactory;
        // A null default from the owner is treated the same as having no default at all.
        if (hasDefaultViewModelProviderFactory != null && (defaultViewModelProviderFactory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory()) != null) {
            return defaultViewModelProviderFactory;
        }
        // In the fallback, the check below throws NullPointerException if the fragment's factory
        // is null.
        final ViewModelProvider.Factory defaultViewModelProviderFactory2 = this.$this_addViewModelStoreOwnerBuilder.getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory2, "defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory2;
    }
}
