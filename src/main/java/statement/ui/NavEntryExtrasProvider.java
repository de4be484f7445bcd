/*
 * Picks CreationExtras for a view model in three steps. It tries the optional producer's result
 * first, then the default extras of the lazily resolved ViewModelStoreOwner if that owner
 * implements HasDefaultViewModelProviderFactory, and otherwise returns CreationExtras.Empty.
 * StatementFragment2 passes a null producer and an owner that resolves to the fragment itself, so
 * the fragment's default extras are used.
 */
package statement.ui;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Lazy;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class NavEntryExtrasProvider extends Lambda implements Function0 {
	final Function0 producer;
	final Lazy owner;

	public NavEntryExtrasProvider(Function0 producer, Lazy owner) {
		super(0);
		this.producer = producer;
		this.owner = owner;
	}

	@Override
	public CreationExtras invoke() {
		Function0 producer = this.producer;
		if (producer != null) {
			CreationExtras extras = (CreationExtras) producer.invoke();
			if (extras != null) {
				return extras;
			}
		}
		// Reading the Lazy may create the owner. The same Lazy is shared with the store and
		// factory providers, so all three use one owner.
		ViewModelStoreOwner obj = ((ViewModelStoreOwner) this.owner.getValue());
		HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory;
		if (obj instanceof HasDefaultViewModelProviderFactory) {
			hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) obj;
		} else {
			hasDefaultViewModelProviderFactory = null;
		}

		if (hasDefaultViewModelProviderFactory != null) {
			return hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras();
		} else {
			return CreationExtras.Empty.INSTANCE;
		}
	}
}
