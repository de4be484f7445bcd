package jp.co.valvilio.kc.rakutencardapp.android.autorevo.view.ui;

import androidx.fragment.app.Fragment;

import navigation.NavBackStackEntry;

import y0.d_2;

import collections.Lambda;

import functions.Function0;

public final class NavEntryProvider extends Lambda implements Function0 {
    final Fragment fragment;
    final int navGraphId;

    public NavEntryProvider(Fragment fragment, int i) {
        super(0);
        this.fragment = fragment;
        this.navGraphId = i;
    }

    @Override
    public final NavBackStackEntry invoke() {
        // Resolves the entry for navGraphId on every invoke. The fragment wraps this in a Lazy so
        // it runs once.
        return d_2.a(fragment).x(navGraphId);
    }
}
