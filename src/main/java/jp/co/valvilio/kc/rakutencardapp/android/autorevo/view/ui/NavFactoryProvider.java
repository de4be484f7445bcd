package jp.co.valvilio.kc.rakutencardapp.android.autorevo.view.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import gi.g_2;

import core.Lazy;

import navigation.NavBackStackEntry;

import hiltnavigation.HiltViewModelFactory;

import functions.Function0;

import collections.Intrinsics;
import collections.Lambda;

public final class NavFactoryProvider extends Lambda implements Function0 {
    final Fragment fragment;
    final Lazy navEntry;
    final g_2 deps;

    public NavFactoryProvider(Fragment fragment, Lazy navEntry, g_2 deps) {
        super(0);
        this.fragment = fragment;
        this.navEntry = navEntry;
        this.deps = deps;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        FragmentActivity host = fragment.D1();
        Intrinsics.e(host, "requireActivity()");
        NavBackStackEntry backStackEntry = (NavBackStackEntry) navEntry.getValue();
        Intrinsics.e(backStackEntry, "backStackEntry");
        // The factory is built from D1() and the graph's entry. View models with injected
        // dependencies are created for the same entry whose store NavEntryStoreProvider returns.
        ViewModelProvider.Factory backStackFactories = HiltViewModelFactory.create(host,backStackEntry);
        return backStackFactories;
    }
}
