package jp.co.valvilio.kc.rakutencardapp.android.googlepay.view.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import gi.g_2;

import mh.Lazy;

import r0.HiltViewModelFactory;

import w0.NavBackStackEntry;

import yh.Function0;

import collections.Intrinsics;
import collections.Lambda;

/**
 * Builds a Hilt factory bound to the activity and the graph's back-stack entry. Injected view
 * models are then created for that entry rather than for the fragment.
 */
public final class BackStackEntryFactoryProvider extends Lambda implements Function0 {
    final Fragment $this_navGraphViewModels;
    final Lazy $backStackEntry;
    final g_2 $backStackEntryProperty;

    public BackStackEntryFactoryProvider(final Fragment $receiver, final Lazy $backStackEntry, final g_2 $backStackEntryProperty) {
        super(0);
        this.$this_navGraphViewModels = $receiver;
        this.$backStackEntry = $backStackEntry;
        this.$backStackEntryProperty = $backStackEntryProperty;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        final FragmentActivity requireActivity = this.$this_navGraphViewModels.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        // Resolves the same lazy entry as BackStackEntryStoreProvider, so store and factory refer
        // to one entry.
        final NavBackStackEntry value = (NavBackStackEntry) this.$backStackEntry.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "backStackEntry");
        return HiltViewModelFactory.create(requireActivity, value);
    }
}
