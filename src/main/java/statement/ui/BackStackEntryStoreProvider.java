/*
 * Returns the ViewModelStore of a navigation back stack entry. A view model kept there lives as
 * long as that entry and is shared by every fragment that scopes itself to the same entry. The
 * entry is resolved through a Lazy on first use.
 */
package statement.ui;

import androidx.lifecycle.ViewModelStore;

import androidx.navigation.NavBackStackEntry;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Lazy;
import kotlin.reflect.KProperty;

public final class BackStackEntryStoreProvider extends Lambda implements Function0 {
	final Lazy backStackEntry;
	final KProperty deps;

	public BackStackEntryStoreProvider(Lazy backStackEntry, KProperty deps) {
		super(0);
		this.backStackEntry = backStackEntry;
		this.deps = deps;
	}

	/**
	 * Same as the two-argument form, with deps set to null.
	 */
	public BackStackEntryStoreProvider(Lazy navGraphEntryLazy) {
		this(navGraphEntryLazy, null);
	}

	@Override
	public ViewModelStore invoke() {
		// Reading the Lazy can trigger the back stack lookup, so any failure there surfaces here.
		NavBackStackEntry backStackEntry = (NavBackStackEntry) this.backStackEntry.getValue();
		Intrinsics.checkNotNullExpressionValue(backStackEntry, "backStackEntry");
		ViewModelStore store = backStackEntry.getViewModelStore();
		Intrinsics.checkNotNullExpressionValue(store, "backStackEntry.viewModelStore");
		return store;
	}
}
