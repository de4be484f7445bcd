/*
 * Returns the activity's ViewModelStore, which scopes a view model to the activity. Every fragment
 * of that activity that uses this store gets the same instance.
 */
package statement.ui;

import androidx.fragment.app.Fragment;

import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class ActivityViewModelStoreProvider extends Lambda implements Function0 {
	final Fragment fragment;

	public ActivityViewModelStoreProvider(Fragment fragment) {
		super(0);
		this.fragment = fragment;
	}

	@Override
	public ViewModelStore invoke() {
		// Needs an attached fragment at call time.
		ViewModelStore store = fragment.requireActivity().getViewModelStore();
		Intrinsics.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");
		return store;
	}
}
