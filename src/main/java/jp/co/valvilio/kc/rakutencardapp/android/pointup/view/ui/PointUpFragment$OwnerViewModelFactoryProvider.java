/*
 * Chooses the factory for the fragment-scoped view model. It prefers the lazily resolved owner's
 * default factory when the owner implements HasDefaultViewModelProviderFactory and returns
 * non-null. Otherwise it falls back to the given fragment's own default factory. In
 * PointUpFragment the owner is that same fragment, so both paths lead to the fragment's default
 * factory.
 */
package jp.co.valvilio.kc.rakutencardapp.android.pointup.view.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PointUpFragment$OwnerViewModelFactoryProvider extends Lambda implements Function0 {

    final Fragment fragment;
    final Lazy ownerLazy;

    public PointUpFragment$OwnerViewModelFactoryProvider(Fragment fragment, Lazy ownerLazy) {
        super(0);
        this.fragment = fragment;
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerLazy.getValue();
        HasDefaultViewModelProviderFactory hasDefault;
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            hasDefault = (HasDefaultViewModelProviderFactory) owner;
        } else {
            hasDefault = null;
        }
        ViewModelProvider.Factory factory;
        if (hasDefault != null) {
            factory = hasDefault.getDefaultViewModelProviderFactory();
            if (factory != null) {
                return factory;
            }
        }
        // Reached when the owner lacks default-factory support or returned a null factory.
        factory = fragment.getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
        return factory;
    }
}
