package jp.co.valvilio.kc.rakutencardapp.android.settings.view.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Picks the owner's default factory when the owner has one. Otherwise it falls back to the
 * fragment's own default factory.
 */
public final class FactoryOwnerProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
   final Fragment $this_viewModels;
   final Lazy $owner$delegate;

   public FactoryOwnerProvider(Fragment $receiver, Lazy $owner$delegate) {
      super(0);
      this.$this_viewModels = $receiver;
      this.$owner$delegate = $owner$delegate;
   }

   @Override
   public final ViewModelProvider.Factory invoke() {
      ViewModelStoreOwner owner = (ViewModelStoreOwner) this.$owner$delegate.getValue();
      HasDefaultViewModelProviderFactory factoryOwner;
      if (owner instanceof HasDefaultViewModelProviderFactory) {
         factoryOwner = (HasDefaultViewModelProviderFactory)owner;
      } else {
         factoryOwner = null;
      }

      ViewModelProvider.Factory factory;
      if (factoryOwner != null) {
         factory = factoryOwner.getDefaultViewModelProviderFactory();
         // A null factory from the owner counts as missing and drops through to the fragment's
         // default.
         if (factory != null) {
            return factory;
         }
      }

      // This fallback is reached when the owner does not implement
      // HasDefaultViewModelProviderFactory or returned null.
      factory = this.$this_viewModels.getDefaultViewModelProviderFactory();
      Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
      return factory;
   }
}
