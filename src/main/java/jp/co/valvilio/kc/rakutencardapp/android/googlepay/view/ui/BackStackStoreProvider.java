package jp.co.valvilio.kc.rakutencardapp.android.googlepay.view.ui;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;

import mh.Lazy;

import yh.Function0;

import collections.Lambda;

/**
 * Supplies the view-model store from the owner held in $storeOwner.
 */
public final class BackStackStoreProvider extends Lambda implements Function0 {
    final Lazy $storeOwner;

    public BackStackStoreProvider(final Lazy $storeOwner) {
        super(0);
        this.$storeOwner = $storeOwner;
    }

    @Override
    public final ViewModelStore invoke() {
        return FragmentViewModelLazyKt.a(this.$storeOwner).getViewModelStore();
    }
}
