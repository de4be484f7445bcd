package jp.co.valvilio.kc.rakutencardapp.android.selectcard.view;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;

public final class OwnerCreationExtrasProvider extends Lambda implements Function0 {

    final Function0 extrasProducer;
    final Lazy ownerLazy;

    public OwnerCreationExtrasProvider(Function0 producer, Lazy ownerLazy) {
        super(0);
        this.extrasProducer = producer;
        this.ownerLazy = ownerLazy;
    }

    /**
     * Order: the producer's non-null result, then the owner's getDefaultViewModelCreationExtras() when the owner is a
     * HasDefaultViewModelProviderFactory. Otherwise the constant CreationExtras.Empty.INSTANCE is used, so the result is never
     * taken from a null owner cast.
     */
    @Override
    public final CreationExtras invoke() {
        CreationExtras creationExtras = null;
        Function0 producer = extrasProducer;
        if (producer != null) {
            creationExtras = (CreationExtras) producer.invoke();
            if (creationExtras != null) {
                return creationExtras;
            }
        }
        ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerLazy.getValue();
        HasDefaultViewModelProviderFactory ownentry = (owner instanceof HasDefaultViewModelProviderFactory) ? (HasDefaultViewModelProviderFactory) owner : null;
        if (ownentry != null) {
            creationExtras = ownentry.getDefaultViewModelCreationExtras();
        } else {
            creationExtras = CreationExtras.Empty.INSTANCE;
        }
        return creationExtras;
    }
}
