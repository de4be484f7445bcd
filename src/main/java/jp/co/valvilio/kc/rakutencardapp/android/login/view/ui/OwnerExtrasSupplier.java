/*
 * Picks the creation extras for a view model whose owner is resolved lazily. A non-null result
 * from an explicit producer wins, then the owner's own default extras, then empty extras.
 */
package jp.co.valvilio.kc.rakutencardapp.android.login.view.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class OwnerExtrasSupplier extends Lambda implements Function0 {
    final Function0 extrasProducer;
    final Lazy ownerLazy;

    public OwnerExtrasSupplier(Function0 extrasProducer, Lazy ownerLazy) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.ownerLazy = ownerLazy;
    }

    /**
     * With a null producer, as SecondPasswordFragment passes, this always skips straight to the
     * owner step.
     */
    @Override
    public final CreationExtras invoke() {
        Function0 producer = this.extrasProducer;
        CreationExtras defaultExtras;
        if (producer != null) {
            defaultExtras = (CreationExtras)producer.invoke();
            if (defaultExtras != null) {
                return defaultExtras;
            }
        }

        // Reading the lazy resolves the owner only on first use. An owner that does not implement
        // HasDefaultViewModelProviderFactory yields CreationExtras.Empty, never null.
        ViewModelStoreOwner owner = (ViewModelStoreOwner)this.ownerLazy.getValue();
        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)owner : null;
        if (factoryOwner != null) {
            defaultExtras = factoryOwner.getDefaultViewModelCreationExtras();
        } else {
            defaultExtras = CreationExtras.Empty.INSTANCE;
        }

        return defaultExtras;
    }
}
