package jp.co.valvilio.kc.rakutencardapp.android.selectcard.view;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.s0_2;
import androidx.lifecycle.n0_2;
import androidx.lifecycle.q0_2;

import mh.h_2;

import yh.a_2;

import collections.m_2;

public final class OwnerViewModelFactoryProvider extends m_2 implements a_2 {

    final Fragment fragment;
    final h_2 ownerLazy;

    public OwnerViewModelFactoryProvider(Fragment fragment, h_2 ownerLazy) {
        super(0);
        this.fragment = fragment;
        this.ownerLazy = ownerLazy;
    }

    /**
     * The owner's m() is used when the owner is an androidx.lifecycle.h_2 and returns non-null. A
     * non-matching owner or a null factory falls back to the fragment's own m().
     */
    @Override
    public final n0_2.b_2 f() {
        n0_2.b_2 defaultViewModelProviderFactory = null;
        q0_2 owner = s0_2.a(ownerLazy);
        androidx.lifecycle.h_2 ownentry = (owner instanceof androidx.lifecycle.h_2) ? (androidx.lifecycle.h_2) owner : null;
        if (ownentry != null) {
            defaultViewModelProviderFactory = ownentry.m();
            if (defaultViewModelProviderFactory != null) {
                return defaultViewModelProviderFactory;
            }
        }
        defaultViewModelProviderFactory = fragment.m();
        return defaultViewModelProviderFactory;
    }
}
