/*
 * Supplies the CreationExtras for the view model lazies built in GooglePayUnregisteredFragment.
 * Both uses there pass a null provider, so extras always come from the lazy owner. Reading the
 * owner forces the lazy, so the navigation lookup or owner unwrapping can run here for the first
 * time.
 */
package jp.co.valvilio.kc.rakutencardapp.android.googlepay.view.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * A non-null result from provider wins. Otherwise the extras come from the owner when it
 * implements HasDefaultViewModelProviderFactory. An owner that does not implement it gets
 * CreationExtras.Empty.INSTANCE instead.
 */
public final class BackStackCreationExtrasProvider extends Lambda implements Function0 {
    /**
     * Optional source of extras that is tried first; null skips straight to the owner.
     */
    final Function0 provider;
    /**
     * Holds the owner whose default extras are the fallback; it is shared with the store and
     * factory providers of the same view model, so all three see one owner.
     */
    final Lazy backStackEntry;

    public BackStackCreationExtrasProvider(final Function0 provider, final Lazy backStackEntry) {
        super(0);
        this.provider = provider;
        this.backStackEntry = backStackEntry;
    }

    @Override
    public final CreationExtras invoke() {
        final Function0 fallback = this.provider;
        if (fallback != null) {
            final CreationExtras result = (CreationExtras) fallback.invoke();
            if (result != null) {
                return result;
            }
        }
        // Throws ClassCastException if the lazy holds something that is not a ViewModelStoreOwner.
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.backStackEntry.getValue();
        final HasDefaultViewModelProviderFactory hasCreationExtras = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        return hasCreationExtras != null ? hasCreationExtras.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
    }
}
