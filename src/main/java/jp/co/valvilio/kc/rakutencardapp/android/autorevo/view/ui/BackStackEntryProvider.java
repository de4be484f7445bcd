/*
 * Finds the back stack entry for a fixed destination id through the fragment's NavController, each
 * time it is invoked.
 */
package jp.co.valvilio.kc.rakutencardapp.android.autorevo.view.ui;

import androidx.fragment.app.Fragment;

import androidx.navigation.NavBackStackEntry;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class BackStackEntryProvider extends Lambda implements Function0 {

    final Fragment fragment;

    final int navId;

    public BackStackEntryProvider(Fragment fragment, int navId) {
        super(0);
        this.fragment = fragment;
        this.navId = navId;
    }

    @Override // functions.Function0
    public final NavBackStackEntry invoke() {
        // getBackStackEntry throws if no entry with navId is on the back stack, so invoke this
        // only while that destination is live.
        return NavHostFragment.findNavController(this.fragment).getBackStackEntry(this.navId);
    }
}
