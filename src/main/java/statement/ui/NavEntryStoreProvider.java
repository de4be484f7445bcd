/*
 * Returns the ViewModelStore of whichever owner the Lazy resolves to. The owner is created on
 * first use and reused afterwards, which keeps the store the same across calls.
 */
package statement.ui;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Lazy;

public final class NavEntryStoreProvider extends Lambda implements Function0 {
	final Lazy owner;

	public NavEntryStoreProvider(Lazy owner) {
		super(0);
		this.owner = owner;
	}

	@Override
	public ViewModelStore invoke() {
		ViewModelStore store = ((ViewModelStoreOwner) this.owner.getValue()).getViewModelStore();
		return store;
	}
}
