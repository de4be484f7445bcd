package jp.co.valvilio.kc.rakutencardapp.android.googlepay.view.ui;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import mh.h_2;

import yh.a_2;

import collections.m_2;

/**
 * A non-null result from provider wins. Otherwise the extras come from the owner when it
 * implements HasDefaultViewModelProviderFactory. An owner that does not implement it gets
 * v0.a_2.a_3.b instead.
 */
public final class BackStackCreationExtrasProvider extends m_2 implements a_2 {
    final a_2 provider;
    final h_2 backStackEntry;

    public BackStackCreationExtrasProvider(final a_2 provider, final h_2 backStackEntry) {
        super(0);
        this.provider = provider;
        this.backStackEntry = backStackEntry;
    }

    @Override
    public final v0.a_2 f() {
        final a_2 fallback = this.provider;
        if (fallback != null) {
            final v0.a_2 result = (v0.a_2) fallback.f();
            if (result != null) {
                return result;
            }
        }
        ViewModelStoreOwner owner = FragmentViewModelLazyKt.a(this.backStackEntry);
        final HasDefaultViewModelProviderFactory hasCreationExtras = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        final v0.a_2 extras = (hasCreationExtras != null ? hasCreationExtras.getDefaultViewModelCreationExtras() : v0.a_2.a_3.b);
        return extras;
    }
}
