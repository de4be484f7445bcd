/*
 * Picks the view model factory for the fragment-scoped view model. It uses the lazily resolved
 * owner's default factory when the owner implements HasDefaultViewModelProviderFactory and returns
 * non-null, and otherwise the fragment's own default factory. With the fragment as owner, both
 * paths reach HiltFragment's override, which wraps the standard factory in Hilt's fragment
 * factory.
 */
package jp.co.valvilio.kc.rakutencardapp.android.login.view.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class BelrifenMemberRegistrationFragment$OwnerFactoryProvider extends Lambda implements Function0 {
    final Fragment fragment;
    final Lazy lazyOwner;

    public BelrifenMemberRegistrationFragment$OwnerFactoryProvider(Fragment fragment2, Lazy lazy) {
        super(0);
        this.fragment = fragment2;
        this.lazyOwner = lazy;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.lazyOwner.getValue();
        HasDefaultViewModelProviderFactory factoryOwner;
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory) owner;
        } else {
            factoryOwner = null;
        }
        ViewModelProvider.Factory factory;
        if (factoryOwner != null) {
            factory = factoryOwner.getDefaultViewModelProviderFactory();
            if (factory != null) {
                return factory;
            }
        }
        // Reached when the owner offers no factory interface or a null factory; the null check
        // throws if this factory is null too.
        factory = this.fragment.getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
        return factory;
    }
}
