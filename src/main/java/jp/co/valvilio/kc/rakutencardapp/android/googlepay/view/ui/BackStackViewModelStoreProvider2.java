package jp.co.valvilio.kc.rakutencardapp.android.googlepay.view.ui;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;

import mh.h_2;

import yh.a_2;

import collections.m_2;

/**
 * The store is read from the owner that FragmentViewModelLazyKt.a returns for backStackEntry. The
 * fragment passes an owner that resolves to itself.
 */
public final class BackStackViewModelStoreProvider2 extends m_2 implements a_2 {
    final h_2 backStackEntry;

    public BackStackViewModelStoreProvider2(final h_2 backStackEntry) {
        super(0);
        this.backStackEntry = backStackEntry;
    }

    @Override
    public final ViewModelStore f() {
        ViewModelStore store = FragmentViewModelLazyKt.a(this.backStackEntry).getViewModelStore();
        return store;
    }
}
