/*
 * Looks up the back stack entry of the navigation graph with the given id through the fragment's
 * NavController. Wrapped in a lazy, it supplies the owner for view models scoped to that graph.
 */
package jp.co.valvilio.kc.rakutencardapp.android.autorevo.view.ui;

import androidx.fragment.app.Fragment;

import androidx.navigation.fragment.FragmentKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidx.navigation.NavBackStackEntry;

public final class NavControllerProvider extends Lambda implements Function0 {
    final Fragment $this_navGraphViewModels;
    final int $navGraphId;

    public NavControllerProvider(Fragment fragment, int navGraphId) {
        super(0);
        this.$this_navGraphViewModels = fragment;
        this.$navGraphId = navGraphId;
    }

    @Override
    public final NavBackStackEntry invoke() {
        // findNavController throws if the fragment is not inside a NavHost, and getBackStackEntry
        // throws IllegalArgumentException if that graph id is not on the back stack.
        return FragmentKt.findNavController(this.$this_navGraphViewModels).getBackStackEntry(this.$navGraphId);
    }
}
