package jp.co.valvilio.kc.rakutencardapp.android.selectcard.view;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.n0_2;

import yh.a_2;

import collections.m_2;

public final class ActivityViewModelFactoryProvider extends m_2 implements a_2 {

    final Fragment fragment;

    public ActivityViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    /**
     * Always takes D1().m() from the fragment. There is no override path, unlike the owner-scoped
     * factory provider.
     */
    @Override
    public final n0_2.b_2 f() {
        n0_2.b_2 defaultViewModelProviderFactory = fragment.D1().m();
        return defaultViewModelProviderFactory;
    }
}
