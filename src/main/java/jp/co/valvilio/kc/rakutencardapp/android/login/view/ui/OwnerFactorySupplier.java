/*
 * Chooses the factory for a view model scoped to a lazily resolved owner. It prefers that owner's
 * default factory and falls back to the given fragment's own default factory.
 */
package jp.co.valvilio.kc.rakutencardapp.android.login.view.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OwnerFactorySupplier extends Lambda implements Function0 {
    final Fragment fragment;
    final Lazy ownerLazy;

    public OwnerFactorySupplier(Fragment fragment, Lazy ownerLazy) {
        super(0);
        this.fragment = fragment;
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // The fragment's factory is used both when the owner lacks
        // HasDefaultViewModelProviderFactory and when the owner returns a null factory. When the
        // owner is the fragment itself, as in SecondPasswordFragment, the first branch already
        // answers.
        ViewModelStoreOwner producer = (ViewModelStoreOwner)this.ownerLazy.getValue();
        HasDefaultViewModelProviderFactory defaultFactory = producer instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)producer : null;
        ViewModelProvider.Factory factory = null;
        if (defaultFactory != null) {
            factory = defaultFactory.getDefaultViewModelProviderFactory();
        }

        if (factory != null) {
            return factory;
        } else {
            factory = this.fragment.getDefaultViewModelProviderFactory();
            Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
            return factory;
        }
    }
}
