package jp.co.valvilio.kc.rakutencardapp.android.googlepay.view.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import gi.g_2;

import mh.h_2;

import w0.f_2;

import yh.a_2;

import collections.m_2;

/**
 * Builds the factory from the activity and the same backStackEntry value the store provider uses,
 * via r0.a_2.a, so store and factory refer to one entry.
 */
public final class BackStackViewModelFactoryProvider extends m_2 implements a_2 {
    final Fragment fragment;
    final h_2 backStackEntry;
    final g_2 deps;

    public BackStackViewModelFactoryProvider(final Fragment fragment, final h_2 backStackEntry,
                                             final g_2 deps) {
        super(0);
        this.fragment = fragment;
        this.backStackEntry = backStackEntry;
        this.deps = deps;
    }

    @Override
    public final ViewModelProvider.Factory f() {
        FragmentActivity activity = this.fragment.requireActivity();
        f_2 backStackEntry = (f_2) this.backStackEntry.getValue();
        return r0.a_2.a(activity, backStackEntry);
    }
}
