package statement.ui;

import androidx.lifecycle.ViewModelStore;

import navigation.NavBackStackEntry;

import collections.Intrinsics;

import collections.Lambda;

import functions.Function0;

import kotlin.Lazy;

/**
 * View models in this store live as long as the graph's back-stack entry.
 */
public final class BackStackEntryStoreProvider extends Lambda implements Function0 {
	final Lazy backStackEntry;
	final gi.g_2 deps;

	public BackStackEntryStoreProvider(Lazy backStackEntry, gi.g_2 deps) {
		super(0);
		this.backStackEntry = backStackEntry;
		this.deps = deps;
	}

	@Override
	public ViewModelStore invoke() {
		// Reading the lazy performs the back-stack lookup on the first view-model access.
		NavBackStackEntry backStackEntry = (NavBackStackEntry) this.backStackEntry.getValue();
		Intrinsics.e(backStackEntry, "backStackEntry");
		ViewModelStore store = backStackEntry.getViewModelStore();
		Intrinsics.e(store, "backStackEntry.viewModelStore");
		return store;
	}
}
