package jp.co.valvilio.kc.rakutencardapp.android.pointup.view.ui;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;

import kotlin.Lazy;

import functions.Function0;

import collections.Lambda;

public final class PointUpFragment$OwnerViewModelStoreProvider extends Lambda implements Function0 {

    final Lazy ownerLazy;

    public PointUpFragment$OwnerViewModelStoreProvider(Lazy ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final ViewModelStore f() {
        return FragmentViewModelLazyKt.a(ownerLazy).t();
    }
}
