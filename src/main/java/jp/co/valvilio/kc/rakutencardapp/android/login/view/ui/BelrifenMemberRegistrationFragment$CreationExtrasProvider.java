package jp.co.valvilio.kc.rakutencardapp.android.login.view.ui;

import androidx.fragment.app.Fragment;

import collections.l_2;
import collections.m_2;

/**
 * Uses the producer's extras when the producer exists and yields non-null. Otherwise it falls back
 * to the activity's defaults, which is always the case with the null producer passed here.
 */
public final class BelrifenMemberRegistrationFragment$CreationExtrasProvider extends m_2 implements yh.a_2 {
    final yh.a_2 extrasProducer;
    final Fragment fragment;

    public BelrifenMemberRegistrationFragment$CreationExtrasProvider(yh.a_2 producer, Fragment fragment2) {
        super(0);
        this.extrasProducer = producer;
        this.fragment = fragment2;
    }

    @Override
    public final v0.a_2 f() {
        v0.a_2 extras;
        yh.a_2 producer = this.extrasProducer;
        if (producer != null && (extras = (v0.a_2) producer.f()) != null) {
            return extras;
        }
        v0.a_2 defaultExtras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
        l_2.e(defaultExtras, "requireActivity().defaultViewModelCreationExtras");
        return defaultExtras;
    }
}
