/*
 * Builds the ViewModelProvider.Factory for a view model scoped to a navigation back stack entry.
 * It uses HiltViewModelFactory with the hosting activity and that entry. The entry comes from a
 * Lazy, so the lookup runs only on the first invoke and later calls reuse the result.
 */
package statement.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import androidx.hilt.navigation.HiltViewModelFactory;

import androidx.navigation.NavBackStackEntry;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Lazy;
import kotlin.reflect.KProperty;

public final class BackStackEntryFactoryProvider extends Lambda implements Function0 {
	final Fragment fragment;
	final Lazy backStackEntry;
	final KProperty deps;

	public BackStackEntryFactoryProvider(Fragment fragment, Lazy backStackEntry, KProperty deps) {
		super(0);
		this.fragment = fragment;
		this.backStackEntry = backStackEntry;
		this.deps = deps;
	}

	@Override
	public ViewModelProvider.Factory invoke() {
		FragmentActivity requireActivity = this.fragment.requireActivity();
		Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
		// The first getValue runs the back stack lookup. StatementFragment2 shares this Lazy with
		// the store provider, so both see the same entry.
		NavBackStackEntry backStackEntry = (NavBackStackEntry) this.backStackEntry.getValue();
		Intrinsics.checkNotNullExpressionValue(backStackEntry, "backStackEntry");
		return HiltViewModelFactory.create(requireActivity, backStackEntry);
	}
}
