package jp.co.valvilio.kc.rakutencardapp.android.login.view.ui;

import androidx.fragment.app.Fragment;

import collections.m_2;

/**
 * Returns the fragment itself, which serves as the view model store owner.
 */
public final class BelrifenMemberRegistrationFragment$FragmentProvider extends m_2 implements yh.a_2 {
    final Fragment fragment;

    public BelrifenMemberRegistrationFragment$FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Fragment f() {
        return this.fragment;
    }
}
