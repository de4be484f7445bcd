package jp.co.valvilio.kc.rakutencardapp.android.googlepay.view.ui;

import androidx.fragment.app.Fragment;

import yh.a_2;

import collections.m_2;

/**
 * Returns the fragment it was given. ViewModelStoreOwnerUnwrapper wraps it so the fragment becomes
 * the owner.
 */
public final class FragmentProvider extends m_2 implements a_2 {
    final Fragment fragment;

    public FragmentProvider(final Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Fragment f() {
        return this.fragment;
    }
}
