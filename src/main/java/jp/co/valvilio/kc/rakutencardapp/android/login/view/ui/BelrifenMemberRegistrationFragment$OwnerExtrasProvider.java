/*
 * Supplies creation extras from a lazily resolved owner, and the producer's extras win when a
 * producer exists and returns non-null. Otherwise the owner's default extras are used if it
 * implements HasDefaultViewModelProviderFactory, and CreationExtras.Empty is used if not. In the
 * fragment the producer is null and the owner is the fragment itself. As an androidx Fragment it
 * implements that interface, so its own default extras are returned.
 */
package jp.co.valvilio.kc.rakutencardapp.android.login.view.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function0;

public final class BelrifenMemberRegistrationFragment$OwnerExtrasProvider extends Lambda implements Function0 {
    final Function0 extrasProducer;
    final Lazy lazyOwner;

    public BelrifenMemberRegistrationFragment$OwnerExtrasProvider(Function0 producer, Lazy lazy) {
        super(0);
        this.extrasProducer = producer;
        this.lazyOwner = lazy;
    }

    @Override
    public final CreationExtras invoke() {
        HasDefaultViewModelProviderFactory factoryOwner;
        CreationExtras extras;
        Function0 producer = this.extrasProducer;
        if (producer != null && (extras = (CreationExtras) producer.invoke()) != null) {
            return extras;
        }
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.lazyOwner.getValue();
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory) owner;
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
