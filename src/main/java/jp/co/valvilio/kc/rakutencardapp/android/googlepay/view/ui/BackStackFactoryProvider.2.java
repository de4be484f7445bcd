package jp.co.valvilio.kc.rakutencardapp.android.googlepay.view.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import mh.h_2;

import yh.a_2;

import collections.m_2;

/**
 * Prefers the owner's default factory. An owner that does not implement
 * HasDefaultViewModelProviderFactory, or whose factory is null, falls back to the fragment's own
 * default factory.
 */
public final class BackStackFactoryProvider extends m_2 implements a_2 {
    final Fragment fragment;
    final h_2 backStackEntry;

    public BackStackFactoryProvider(final Fragment fragment, final h_2 backStackEntry) {
        super(0);
        this.fragment = fragment;
        this.backStackEntry = backStackEntry;
    }

    @Override
    public final ViewModelProvider.Factory f() {
        final ViewModelStoreOwner owner = FragmentViewModelLazyKt.a(this.backStackEntry);
        final HasDefaultViewModelProviderFactory hasDefaultFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        final ViewModelProvider.Factory factory = (hasDefaultFactory != null) ? hasDefaultFactory.getDefaultViewModelProviderFactory() : null;
        return factory != null ? factory : this.fragment.getDefaultViewModelProviderFactory();
    }
}
