/*
 * Picks the CreationExtras for a ViewModel stored in a lazily resolved owner by trying three
 * sources in order and returning the first that applies: the explicit producer, then the owner's
 * default extras, then CreationExtras.Empty.
 */
package jp.co.valvilio.kc.rakutencardapp.android.googlepay.view.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class BackStackExtrasProvider extends Lambda implements Function0 {
    final Function0 $extrasProducer;
    final Lazy $storeOwner;

    public BackStackExtrasProvider(final Function0 $extrasProducer, final Lazy $storeOwner) {
        super(0);
        this.$extrasProducer = $extrasProducer;
        this.$storeOwner = $storeOwner;
    }

    @Override
    public final CreationExtras invoke() {
        final Function0 $extrasProducer = this.$extrasProducer;
        CreationExtras empty = null;
        // A null producer, or one that returns null, falls through to the owner. The fragment
        // passes null, so in that use this step always falls through.
        if ($extrasProducer != null && (empty = (CreationExtras) $extrasProducer.invoke()) != null) {
            return empty;
        }
        // getValue forces the Lazy, so the owner is resolved now if it was not resolved already. A
        // value that is not a ViewModelStoreOwner throws ClassCastException.
        final ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) this.$storeOwner.getValue();
        final HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory;
        if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
            hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) storeOwner;
        } else {
            hasDefaultViewModelProviderFactory = null;
        }
        if (hasDefaultViewModelProviderFactory != null) {
            return hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras();
        }
        final CreationExtras.Empty INSTANCE = CreationExtras.Empty.INSTANCE;
        return (CreationExtras) INSTANCE;
    }
}
