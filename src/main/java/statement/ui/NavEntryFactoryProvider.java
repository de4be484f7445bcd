/*
 * Chooses the ViewModelProvider.Factory for a view model whose store owner comes from a Lazy. If
 * that owner implements HasDefaultViewModelProviderFactory and returns a non-null factory, that
 * factory is used. Otherwise the fragment's own default factory is the fallback. When the owner is
 * the fragment itself, as in StatementFragment2, both paths give the fragment's factory.
 */
package statement.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Lazy;

public final class NavEntryFactoryProvider extends Lambda implements Function0 {
	final Fragment fragment;
	final Lazy owner;

	public NavEntryFactoryProvider(Fragment fragment, Lazy owner) {
		super(0);
		this.fragment = fragment;
		this.owner = owner;
	}

	@Override
	public ViewModelProvider.Factory invoke() {
		ViewModelStoreOwner obj = ((ViewModelStoreOwner) this.owner.getValue());
		HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory;
		if (obj instanceof HasDefaultViewModelProviderFactory) {
			hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) obj;
		} else {
			hasDefaultViewModelProviderFactory = null;
		}

		ViewModelProvider.Factory factory;
		if (hasDefaultViewModelProviderFactory != null) {
			factory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory();
			// A null factory from the owner falls through to the fragment's factory instead of
			// being returned.
			if (factory != null) {
				return factory;
			}

		}

		// Reached when the owner has no usable default factory of its own.
		factory = this.fragment.getDefaultViewModelProviderFactory();
		Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
		return factory;
	}
}
