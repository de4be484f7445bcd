package jp.co.valvilio.kc.rakutencardapp.android.pointup.view.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import functions.Function0;

import collections.Intrinsics;
import collections.Lambda;

public final class PointUpFragment$OwnerViewModelFactoryProvider extends Lambda implements Function0 {

    final Fragment fragment;
    final Lazy ownerLazy;

    public PointUpFragment$OwnerViewModelFactoryProvider(Fragment fragment, Lazy ownerLazy) {
        super(0);
        this.fragment = fragment;
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final ViewModelProvider.Factory f() {
        ViewModelStoreOwner owner = FragmentViewModelLazyKt.a(ownerLazy);
        HasDefaultViewModelProviderFactory hasDefault;
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            hasDefault = (HasDefaultViewModelProviderFactory) owner;
        } else {
            hasDefault = null;
        }
        ViewModelProvider.Factory factory;
        if (hasDefault != null) {
            factory = hasDefault.m();
            if (factory != null) {
                return factory;
            }
        }
        factory = fragment.m();
        Intrinsics.e(factory, "defaultViewModelProviderFactory");
        return factory;
    }
}
