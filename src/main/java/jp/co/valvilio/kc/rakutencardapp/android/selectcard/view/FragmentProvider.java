package jp.co.valvilio.kc.rakutencardapp.android.selectcard.view;

import androidx.fragment.app.Fragment;

import yh.a_2;

import collections.m_2;

public final class FragmentProvider extends m_2 implements a_2 {

    final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    /**
     * Returns the same fragment on every call. This makes the fragment itself the owner
     * downstream.
     */
    @Override
    public final Fragment f() {
        return fragment;
    }
}
