package jp.co.valvilio.kc.rakutencardapp.android.login.view.ui;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;

import mh.h_2;

import collections.m_2;

/**
 * Uses the store of the lazily resolved owner, here the fragment, so the view model is cleared
 * along with the fragment.
 */
public final class BelrifenMemberRegistrationFragment$OwnerViewModelStoreProvider extends m_2 implements yh.a_2 {
    final h_2 lazyOwner;

    public BelrifenMemberRegistrationFragment$OwnerViewModelStoreProvider(h_2 lazy) {
        super(0);
        this.lazyOwner = lazy;
    }

    @Override
    public final ViewModelStore f() {
        return FragmentViewModelLazyKt.a(this.lazyOwner).getViewModelStore();
    }
}
