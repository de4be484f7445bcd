package statement.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import hiltnavigation.HiltViewModelFactory;

import navigation.NavBackStackEntry;

import collections.Intrinsics;

import collections.Lambda;

import functions.Function0;

import kotlin.Lazy;

/**
 * Builds a Hilt factory from the activity and the graph's entry. Hilt view models then get state
 * from that entry.
 */
public final class BackStackEntryFactoryProvider extends Lambda implements Function0 {
	final Fragment fragment;
	final Lazy backStackEntry;
	final gi.g_2 deps;

	public BackStackEntryFactoryProvider(Fragment fragment, Lazy backStackEntry, gi.g_2 deps) {
		super(0);
		this.fragment = fragment;
		this.backStackEntry = backStackEntry;
		this.deps = deps;
	}

	@Override
	public ViewModelProvider.Factory invoke() {
		FragmentActivity requireActivity = this.fragment.requireActivity();
		Intrinsics.e(requireActivity, "requireActivity()");
		// Uses the same lazy entry as BackStackEntryStoreProvider, so the store and factory refer
		// to one entry.
		NavBackStackEntry backStackEntry = (NavBackStackEntry) this.backStackEntry.getValue();
		Intrinsics.e(backStackEntry, "backStackEntry");
		return HiltViewModelFactory.create(requireActivity, backStackEntry);
	}
}
