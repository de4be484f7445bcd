/*
 * Chooses the ViewModelProvider.Factory for a view model whose store owner comes from a shared
 * Lazy. The owner's default factory wins when the owner has one; otherwise the given fragment's
 * default factory is used.
 */
package app.home.nfc;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryFromOwner extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
  final Fragment fragment;
  final Lazy lazy;

  @Override
  public final ViewModelProvider.Factory invoke() {
      ViewModelProvider.Factory factory;
      ViewModelStoreOwner owner = (ViewModelStoreOwner) this.lazy.getValue();
      HasDefaultViewModelProviderFactory factoryOwner = (owner instanceof HasDefaultViewModelProviderFactory) ? (HasDefaultViewModelProviderFactory) owner : null;
      // A null default factory also falls through to the fragment. In the appeal dialog the owner
      // Lazy yields that same fragment, so both branches give its factory.
      if (factoryOwner != null && (factory = factoryOwner.getDefaultViewModelProviderFactory()) != null)
          return factory;
      factory = this.fragment.getDefaultViewModelProviderFactory();
      Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
      return factory;
  }

    public ViewModelFactoryFromOwner(Fragment fragment, Lazy lazy) {
        super(0);
        this.fragment = fragment;
        this.lazy = lazy;
    }
}
