package jp.co.valvilio.kc.rakutencardapp.android.googlepay.view.ui;

import mh.w_2;

import yh.a_2;

import collections.m_2;

/**
 * Shared stateless action whose f() does nothing; it serves as the FeliCa dialog's cancel handler.
 */
final class NoOpAction extends m_2 implements a_2 {

    public static final NoOpAction INSTANCE = new NoOpAction();

    NoOpAction() {
        super(0);
    }

    public final void doNothing() {
    }

    @Override
    public Object f() {
        doNothing();
        return w_2.a;
    }
}
