package jp.co.valvilio.kc.rakutencardapp.android.googlepay.view.ui;

import androidx.lifecycle.ViewModelStoreOwner;

import yh.a_2;

import collections.m_2;

/**
 * Casts whatever provider returns; a provider yielding a non-ViewModelStoreOwner throws
 * ClassCastException here.
 */
public final class ViewModelStoreOwnerUnwrapper extends m_2 implements a_2 {

    final a_2 provider;

    public ViewModelStoreOwnerUnwrapper(final a_2 provider) {
        super(0);
        this.provider = provider;
    }

    @Override
    public final ViewModelStoreOwner f() {
        return (ViewModelStoreOwner) this.provider.f();
    }
}
