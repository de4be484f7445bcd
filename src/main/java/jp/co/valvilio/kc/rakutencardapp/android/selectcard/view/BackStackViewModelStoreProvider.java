package jp.co.valvilio.kc.rakutencardapp.android.selectcard.view;

import androidx.fragment.app.s0_2;
import androidx.lifecycle.p0_2;

import mh.h_2;

import yh.a_2;

import collections.m_2;

public final class BackStackViewModelStoreProvider extends m_2 implements a_2 {

    final h_2 lazy;

    public BackStackViewModelStoreProvider(h_2 lazy) {
        super(0);
        this.lazy = lazy;
    }

    /**
     * Uses the same owner lazy as the extras and factory providers, so all three resolve the same
     * owner.
     */
    @Override
    public final p0_2 f() {
        return s0_2.a(lazy).t();
    }
}
