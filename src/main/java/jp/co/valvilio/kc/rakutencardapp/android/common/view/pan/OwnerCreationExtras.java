/*
 * Produces the CreationExtras for a view model, preferring the caller's producer, then the
 * defaults of the lazily resolved owner, then an empty set.
 */
package jp.co.valvilio.kc.rakutencardapp.android.common.view.pan;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Lazy;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class OwnerCreationExtras extends Lambda implements Function0 {
    final Function0 extrasProducer;
    final Lazy ownerLazy;

    public OwnerCreationExtras(Function0 extrasProducer, Lazy ownerLazy) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final CreationExtras invoke() {
        Function0 extrasProducer = this.extrasProducer;
        CreationExtras extras;
        // A null producer, or one that returns null, falls through to the owner; for example,
        // built as (null, ownerLazy) it always takes the owner path.
        if (extrasProducer != null) {
            extras = (CreationExtras) extrasProducer.invoke();
            if (extras != null) {
                return extras;
            }
        }
        ViewModelStoreOwner ownerFromLazy = (ViewModelStoreOwner) this.ownerLazy.getValue();
        HasDefaultViewModelProviderFactory factoryOwner;
        // Reading ownerLazy resolves the owner on first use. Owners without default extras get
        // CreationExtras.Empty, so invoke never returns null.
        if (ownerFromLazy instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory) ownerFromLazy;
        } else {
            factoryOwner = null;
        }
        if (factoryOwner != null) {
            extras = factoryOwner.getDefaultViewModelCreationExtras();
        } else {
            extras = CreationExtras.Empty.INSTANCE;
        }
        return extras;
    }
}
