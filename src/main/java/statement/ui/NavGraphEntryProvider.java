/*
 * Finds the navigation back stack entry for a destination id through the fragment's NavController.
 * This must run while the fragment is hosted by a NavController whose back stack holds that id;
 * otherwise the lookup throws.
 */
package statement.ui;

import androidx.fragment.app.Fragment;

import androidx.navigation.NavBackStackEntry;

import androidx.navigation.fragment.FragmentKt;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class NavGraphEntryProvider extends Lambda implements Function0 {
	final Fragment fragment;
	final int navGraphId;

	public NavGraphEntryProvider(Fragment fragment, int i) {
		super(0);
		this.fragment = fragment;
		this.navGraphId = i;
	}

	@Override
	public NavBackStackEntry invoke() {
		return FragmentKt.findNavController(fragment).getBackStackEntry(navGraphId);
	}
}
