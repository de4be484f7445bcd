package statement.ui;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;

import collections.Lambda;

import functions.Function0;

import kotlin.Lazy;

/**
 * Supplies the store for the fragment-scoped payment support view model.
 */
public final class NavEntryStoreProvider extends Lambda implements Function0 {
	final Lazy owner;

	public NavEntryStoreProvider(Lazy owner) {
		super(0);
		this.owner = owner;
	}

	@Override
	public ViewModelStore invoke() {
		ViewModelStore store = FragmentViewModelLazyKt.a(this.owner).getViewModelStore();
		return store;
	}
}
