/*
 * Finds the back-stack entry for a destination or graph id through the fragment's nav controller,
 * at the moment it is invoked. The fragment must be hosted by navigation and the id must be on the
 * back stack, or the navigation library throws.
 */
package messagebox.hilt;

import androidx.fragment.app.Fragment;

import androidx.navigation.NavBackStackEntry;

import androidx.navigation.fragment.FragmentKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class NavBackStackEntryProvider extends Lambda implements Function0 {
    final Fragment fragment;
    final int id;

    public NavBackStackEntryProvider(Fragment fragment, int id) {
        super(0);
        this.fragment = fragment;
        this.id = id;
    }

    @Override
    public final NavBackStackEntry invoke() {
        return FragmentKt.findNavController(this.fragment).getBackStackEntry(this.id);
    }
}
