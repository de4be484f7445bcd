package jp.co.valvilio.kc.rakutencardapp.android.googlepay.view.ui;

import androidx.fragment.app.Fragment;

import androidx.navigation.NavBackStackEntry;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Resolves the entry for graphId from the fragment through NavHostFragment.findNavController. The lookup runs inside invoke(), not
 * at construction.
 */
public final class BackStackEntryProvider extends Lambda implements Function0 {
    final Fragment fragment;
    final int graphId;

    public BackStackEntryProvider(final Fragment fragment, final int graphId) {
        super(0);
        this.fragment = fragment;
        this.graphId = graphId;
    }

    @Override
    public final NavBackStackEntry invoke() {
        return NavHostFragment.findNavController(this.fragment).getBackStackEntry(this.graphId);
    }
}
