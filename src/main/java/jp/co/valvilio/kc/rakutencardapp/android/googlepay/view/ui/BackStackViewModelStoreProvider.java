package jp.co.valvilio.kc.rakutencardapp.android.googlepay.view.ui;

import androidx.lifecycle.ViewModelStore;

import gi.g_2;

import mh.h_2;

import w0.f_2;

import yh.a_2;

import collections.m_2;

/**
 * The store is taken from the entry held in backStackEntry, which is resolved through getValue()
 * only when f() runs.
 */
public final class BackStackViewModelStoreProvider extends m_2 implements a_2 {
    final h_2 backStackEntry;
    final g_2 deps;

    public BackStackViewModelStoreProvider(final h_2 backStackEntry, final g_2 deps) {
        super(0);
        this.backStackEntry = backStackEntry;
        this.deps = deps;
    }

    @Override
    public final ViewModelStore f() {
        final f_2 backStackEntry = (f_2) this.backStackEntry.getValue();
        ViewModelStore viewModelStore = backStackEntry.t();
        return viewModelStore;
    }
}
