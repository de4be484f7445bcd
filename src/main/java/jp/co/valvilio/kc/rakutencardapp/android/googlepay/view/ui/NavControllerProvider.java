/*
 * Finds the navigation back stack entry for the stored destination id through the fragment's
 * NavController. That entry serves as a store owner whose ViewModels last as long as the entry
 * does.
 */
package jp.co.valvilio.kc.rakutencardapp.android.googlepay.view.ui;

import androidx.fragment.app.Fragment;

import androidx.navigation.NavBackStackEntry;

import androidx.navigation.fragment.FragmentKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class NavControllerProvider extends Lambda implements Function0 {
    final Fragment $this_navGraphViewModels;
    final int $navId;

    public NavControllerProvider(final Fragment $receiver, final int $navId) {
        super(0);
        this.$this_navGraphViewModels = $receiver;
        this.$navId = $navId;
    }

    @Override
    public final NavBackStackEntry invoke() {
        // Throws IllegalStateException when the fragment has no NavController, and
        // IllegalArgumentException when no entry with that id is on the back stack.
        return FragmentKt.findNavController(this.$this_navGraphViewModels).getBackStackEntry(this.$navId);
    }
}
