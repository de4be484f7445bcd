package jp.co.valvilio.kc.rakutencardapp.android.selectcard.view;

import androidx.fragment.app.Fragment;

import yh.a_2;

import collections.m_2;

public final class ActivityCreationExtrasProvider extends m_2 implements a_2 {

    final a_2 extrasProducer;
    final Fragment fragment;

    public ActivityCreationExtrasProvider(a_2 producer, Fragment fragment) {
        super(0);
        this.extrasProducer = producer;
        this.fragment = fragment;
    }

    /**
     * Uses the producer's result when it is non-null. A null producer or a null result falls back
     * to the fragment's D1().n().
     */
    @Override
    public final v0.a_2 f() {
        v0.a_2 creationExtras = null;
        a_2 producer = extrasProducer;
        if (producer != null) {
            creationExtras = (v0.a_2) producer.f();
            if (creationExtras != null) {
                return creationExtras;
            }
        }
        creationExtras = fragment.D1().n();
        return creationExtras;
    }
}
