/*
 * Returns the back stack entry for navGraphId, looked up through the held fragment's
 * NavController. Wrapped in a Lazy, it defers the lookup until first use.
 */
package jp.co.valvilio.kc.rakutencardapp.android.autorevo.view.ui;

import androidx.fragment.app.Fragment;

import androidx.navigation.NavBackStackEntry;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class NavEntryProvider extends Lambda implements Function0 {
    final Fragment fragment;
    final int navGraphId;

    public NavEntryProvider(Fragment fragment, int navGraphId) {
        super(0);
        this.fragment = fragment;
        this.navGraphId = navGraphId;
    }

    @Override
    public final NavBackStackEntry invoke() {
        // Throws if the fragment has no NavController or no entry with that id is on the back
        // stack.
        return NavHostFragment.findNavController(fragment).getBackStackEntry(navGraphId);
    }
}
