/*
 * Picks the ViewModelProvider.Factory for a view model whose store belongs to the owner in the
 * lazy. It uses that owner's own default factory when the owner offers one, and the fragment's
 * default factory otherwise.
 */
package jp.co.valvilio.kc.rakutencardapp.android.statement.view.statementdetail.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BackStackEntryFactoryFallbackProvider extends Lambda implements Function0 {
    final Fragment fragment;
    final Lazy backStackEntryProvider;

    public BackStackEntryFactoryFallbackProvider(Fragment fragment, Lazy backStackEntryProvider) {
        super(0);
        this.fragment = fragment;
        this.backStackEntryProvider = backStackEntryProvider;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // getValue resolves the owner on first use and returns the same owner afterwards.
        ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) this.backStackEntryProvider.getValue();
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory;
        if (viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory) {
            hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) viewModelStoreOwner;
        } else {
            hasDefaultViewModelProviderFactory = null;
        }
        ViewModelProvider.Factory defaultViewModelProviderFactory;
        // Owners without default-factory support, or ones returning null, fall through to the
        // fragment's factory. In StatementDetailFragment the owner is the fragment itself, so both
        // branches yield the same factory.
        if (hasDefaultViewModelProviderFactory != null) {
            defaultViewModelProviderFactory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory();
            if (defaultViewModelProviderFactory != null) {
                return defaultViewModelProviderFactory;
            }
        }
        // The fragment's default factory must be non-null, or the Kotlin check throws
        // NullPointerException with the quoted text.
        defaultViewModelProviderFactory = this.fragment.getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
