package jp.co.valvilio.kc.rakutencardapp.android.selectcard.view;

import androidx.fragment.app.s0_2;
import androidx.lifecycle.q0_2;

import mh.h_2;

import yh.a_2;

import collections.m_2;

public final class OwnerCreationExtrasProvider extends m_2 implements a_2 {

    final a_2 extrasProducer;
    final h_2 ownerLazy;

    public OwnerCreationExtrasProvider(a_2 producer, h_2 ownerLazy) {
        super(0);
        this.extrasProducer = producer;
        this.ownerLazy = ownerLazy;
    }

    /**
     * Order: the producer's non-null result, then the owner's n() when the owner is an
     * androidx.lifecycle.h_2. Otherwise the constant v0.a_2.a_3.b is used, so the result is never
     * taken from a null owner cast.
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
        q0_2 owner = s0_2.a(ownerLazy);
        androidx.lifecycle.h_2 ownentry = (owner instanceof androidx.lifecycle.h_2) ? (androidx.lifecycle.h_2) owner : null;
        if (ownentry != null) {
            creationExtras = ownentry.n();
        } else {
            creationExtras = v0.a_2.a_3.b;
        }
        return creationExtras;
    }
}
