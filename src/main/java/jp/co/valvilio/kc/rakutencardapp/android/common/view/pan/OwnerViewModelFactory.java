/*
 * Chooses the ViewModel factory for a lazily resolved owner: the owner's own default factory when
 * it offers a non-null one, otherwise the captured fragment's default factory.
 */
package jp.co.valvilio.kc.rakutencardapp.android.common.view.pan;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Lazy;

public final class OwnerViewModelFactory extends Lambda implements Function0 {
    final Fragment fragment;
    final Lazy ownerLazy;

    public OwnerViewModelFactory(Fragment fragment, Lazy ownerLazy) {
        super(0);
        this.fragment = fragment;
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // getValue resolves the owner on first use and reuses it afterwards.
        ViewModelStoreOwner ownerFromLazy = (ViewModelStoreOwner) this.ownerLazy.getValue();
        HasDefaultViewModelProviderFactory factoryOwner;
        // Owners that do not implement HasDefaultViewModelProviderFactory go straight to the
        // fragment fallback.
        if (ownerFromLazy instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory) ownerFromLazy;
        } else {
            factoryOwner = null;
        }
        ViewModelProvider.Factory defaultViewModelProviderFactory;
        if (factoryOwner != null) {
            defaultViewModelProviderFactory = factoryOwner.getDefaultViewModelProviderFactory();
            // A null factory from the owner also falls back, so a null result is possible only
            // from the fragment, and that case fails the check below with NullPointerException.
            if (defaultViewModelProviderFactory != null) {
                return defaultViewModelProviderFactory;
            }
        }
        defaultViewModelProviderFactory = this.fragment.getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
