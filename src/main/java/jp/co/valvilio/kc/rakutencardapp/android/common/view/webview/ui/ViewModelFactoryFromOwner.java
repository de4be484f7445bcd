/*
 * Chooses the ViewModelProvider.Factory for a ViewModel kept in the owner held in the Lazy. It
 * returns that owner's default factory when the owner offers a non-null one, otherwise the
 * fragment's own default factory. WebViewFragment passes itself as both fragment and owner, so
 * there the first branch already returns the fragment's default factory.
 */
package jp.co.valvilio.kc.rakutencardapp.android.common.view.webview.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryFromOwner extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    final Fragment $this_viewModels;
    final Lazy<? extends ViewModelStoreOwner> $owner$delegate;

    public ViewModelFactoryFromOwner(Fragment fragment, Lazy<? extends ViewModelStoreOwner> owner) {
        super(0);
        this.$this_viewModels = fragment;
        this.$owner$delegate = owner;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory factory;
        // The owner is resolved from the Lazy only when a factory is first needed.
        ViewModelStoreOwner viewModelOwner = (ViewModelStoreOwner) this.$owner$delegate.getValue();
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = viewModelOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelOwner : null;
        // An owner that is not a HasDefaultViewModelProviderFactory, or one returning null, falls
        // back to the fragment's factory.
        if (hasDefaultViewModelProviderFactory != null && (factory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory()) != null) {
            return factory;
        }
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.$this_viewModels.getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
