package jp.co.valvilio.kc.rakutencardapp.android.login.view.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import mh.h_2;

import collections.l_2;
import collections.m_2;

/**
 * Prefers the owner's default factory. When the owner has none, or returns null, it uses the
 * fragment's own factory.
 */
public final class BelrifenMemberRegistrationFragment$OwnerFactoryProvider extends m_2 implements yh.a_2 {
    final Fragment fragment;
    final h_2 lazyOwner;

    public BelrifenMemberRegistrationFragment$OwnerFactoryProvider(Fragment fragment2, h_2 lazy) {
        super(0);
        this.fragment = fragment2;
        this.lazyOwner = lazy;
    }

    @Override
    public final ViewModelProvider.Factory f() {
        ViewModelStoreOwner owner = FragmentViewModelLazyKt.a(this.lazyOwner);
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
        // HiltFragment overrides this getter, so the fallback still goes through its wrapping.
        factory = this.fragment.getDefaultViewModelProviderFactory();
        l_2.e(factory, "defaultViewModelProviderFactory");
        return factory;
    }
}
