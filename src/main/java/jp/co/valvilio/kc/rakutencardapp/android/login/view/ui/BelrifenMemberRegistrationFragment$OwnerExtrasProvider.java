package jp.co.valvilio.kc.rakutencardapp.android.login.view.ui;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import mh.h_2;

import collections.m_2;

/**
 * Picks creation extras in order: the producer if it yields non-null, then the owner's defaults if
 * the owner has a default factory, else a fixed fallback.
 */
public final class BelrifenMemberRegistrationFragment$OwnerExtrasProvider extends m_2 implements yh.a_2 {
    final yh.a_2 extrasProducer;
    final h_2 lazyOwner;

    public BelrifenMemberRegistrationFragment$OwnerExtrasProvider(yh.a_2 producer, h_2 lazy) {
        super(0);
        this.extrasProducer = producer;
        this.lazyOwner = lazy;
    }

    @Override
    public final v0.a_2 f() {
        HasDefaultViewModelProviderFactory factoryOwner;
        v0.a_2 extras;
        yh.a_2 producer = this.extrasProducer;
        if (producer != null && (extras = (v0.a_2) producer.f()) != null) {
            return extras;
        }
        ViewModelStoreOwner owner = FragmentViewModelLazyKt.a(this.lazyOwner);
        // An owner without a default factory contributes no extras of its own.
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory) owner;
        } else {
            factoryOwner = null;
        }
        if (factoryOwner != null) {
            extras = factoryOwner.getDefaultViewModelCreationExtras();
        } else {
            extras = v0.a_2.a_3.b;
        }
        return extras;
    }
}
