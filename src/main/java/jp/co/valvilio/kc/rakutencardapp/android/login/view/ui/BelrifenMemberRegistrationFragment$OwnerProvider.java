package jp.co.valvilio.kc.rakutencardapp.android.login.view.ui;

import androidx.lifecycle.ViewModelStoreOwner;

import collections.m_2;

/**
 * The supplied object must be a ViewModelStoreOwner. Anything else fails this cast with
 * ClassCastException.
 */
public final class BelrifenMemberRegistrationFragment$OwnerProvider extends m_2 implements yh.a_2 {
    final yh.a_2 fragmentProvider;

    public BelrifenMemberRegistrationFragment$OwnerProvider(yh.a_2 provider) {
        super(0);
        this.fragmentProvider = provider;
    }

    @Override
    public final ViewModelStoreOwner f() {
        return (ViewModelStoreOwner) this.fragmentProvider.f();
    }
}
