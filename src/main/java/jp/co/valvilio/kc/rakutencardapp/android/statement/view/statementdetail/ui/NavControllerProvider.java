/*
 * Looks up, on each call, the back-stack entry whose destination id is navId in the NavController
 * found for the fragment.
 */
package jp.co.valvilio.kc.rakutencardapp.android.statement.view.statementdetail.ui;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavBackStackEntry;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.navigation.fragment.NavHostFragment;

public final class NavControllerProvider extends Lambda implements Function0 {
    final Fragment fragment;
    final int navId;

    public NavControllerProvider(Fragment fragment, int navId) {
        super(0);
        this.fragment = fragment;
        this.navId = navId;
    }

    @Override
    public final NavBackStackEntry invoke() {
        // findNavController throws IllegalStateException when the fragment has no NavController.
        // getBackStackEntry throws IllegalArgumentException when no entry for navId is on the back
        // stack.
        return NavHostFragment.findNavController(fragment).getBackStackEntry(navId);
    }
}
