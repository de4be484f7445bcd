package jp.co.valvilio.kc.rakutencardapp.android.selectcard.view;

import androidx.lifecycle.q0_2;

import yh.a_2;

import collections.m_2;

public final class ViewModelStoreOwnerProvider extends m_2 implements a_2 {

    final a_2 provider;

    public ViewModelStoreOwnerProvider(a_2 provider) {
        super(0);
        this.provider = provider;
    }

    /**
     * The cast throws ClassCastException if the wrapped provider returns something that is not a
     * q0_2.
     */
    @Override
    public final q0_2 f() {
        return (q0_2) provider.f();
    }
}
