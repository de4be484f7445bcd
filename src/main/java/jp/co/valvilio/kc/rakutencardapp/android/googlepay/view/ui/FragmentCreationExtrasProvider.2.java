package jp.co.valvilio.kc.rakutencardapp.android.googlepay.view.ui;

import androidx.fragment.app.Fragment;

import yh.a_2;

import collections.m_2;

/**
 * A non-null result from provider wins; otherwise the activity's default creation extras are used.
 * The fragment passes a null provider, so it gets the activity's extras.
 */
public final class FragmentCreationExtrasProvider extends m_2 implements a_2 {
    final a_2 provider;
    final Fragment fragment;

    public FragmentCreationExtrasProvider(final a_2 provider,
                                          final Fragment fragment) {
        super(0);
        this.provider = provider;
        this.fragment = fragment;
    }

    @Override
    public final v0.a_2 f() {
        final a_2 fallback = this.provider;
        if (fallback != null) {
            v0.a_2 result = (v0.a_2) fallback.f();
            if (result != null) {
                return result;
            }
        }
        v0.a_2 extras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
        return extras;
    }
}
