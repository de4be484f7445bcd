/*
 * Looks up the back-stack entry for a destination id on the fragment's NavController. It throws if
 * the fragment has no NavController or the id is not on the back stack, so it must run after the
 * fragment is inside the navigation host.
 */
package jp.co.valvilio.kc.rakutencardapp.android.googlepay.view.ui;

import androidx.fragment.app.Fragment;

import androidx.navigation.NavBackStackEntry;

import androidx.navigation.fragment.FragmentKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class NavGraphEntryProvider extends Lambda implements Function0 {
    final Fragment fragment;
    final int id;

    public NavGraphEntryProvider(Fragment fragment, int id) {
        super(0);
        this.fragment = fragment;
        this.id = id;
    }

    @Override
    public final NavBackStackEntry invoke() {
        return FragmentKt.findNavController(this.fragment).getBackStackEntry(this.id);
    }
}
