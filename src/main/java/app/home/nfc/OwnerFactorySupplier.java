/*
 * Resolves the ViewModelProvider.Factory at the moment a view model is first created. It reads the
 * owner from a Lazy that can be shared with the store and extras suppliers, so all three see one
 * owner.
 */
package app.home.nfc;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * This prefers the owner's default factory and falls back to the fragment's getDefaultViewModelProviderFactory() when the owner has
 * none or returns null.
 */
public final class OwnerFactorySupplier extends Lambda implements Function0 {
    final Fragment fragment;
    final Lazy lazy;

    public OwnerFactorySupplier(Fragment fragment, Lazy lazy) {
        super(0);
        this.fragment = fragment;
        this.lazy = lazy;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // Reading the Lazy resolves the owner once and then reuses it. A value that is not a
        // ViewModelStoreOwner makes the cast throw ClassCastException.
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.lazy.getValue();
        // An owner that is not a HasDefaultViewModelProviderFactory, including null, goes straight
        // to the fragment's factory.
        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        ViewModelProvider.Factory viewModelFactory;
        if (factoryOwner != null) {
            viewModelFactory = factoryOwner.getDefaultViewModelProviderFactory();
            if (viewModelFactory != null) {
                return viewModelFactory;
            }
        }
        viewModelFactory = this.fragment.getDefaultViewModelProviderFactory();
        // Throws NullPointerException with this expression text if the fragment's default factory
        // is null as well.
        Intrinsics.checkNotNullExpressionValue(viewModelFactory, "defaultViewModelProviderFactory");
        return viewModelFactory;
    }
}
