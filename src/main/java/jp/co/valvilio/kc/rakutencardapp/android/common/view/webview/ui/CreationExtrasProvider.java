/*
 * Supplies the CreationExtras used when a ViewModel is created. It returns the producer's extras
 * when the producer exists and yields non-null. Otherwise it returns the default extras of the
 * owner held in the Lazy, or empty extras when that owner has no default factory.
 */
package jp.co.valvilio.kc.rakutencardapp.android.common.view.webview.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    final Function0 $extrasProducer;
    final Lazy<? extends ViewModelStoreOwner> $owner$delegate;

    public CreationExtrasProvider(Function0 extrasProducer, Lazy<? extends ViewModelStoreOwner> owner) {
        super(0);
        this.$extrasProducer = extrasProducer;
        this.$owner$delegate = owner;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras creationExtras;
        Function0 extrasProducer = this.$extrasProducer;
        CreationExtras defaultExtras;
        // A null producer and a producer that returns null both fall through to the owner's
        // defaults below.
        if (extrasProducer != null && (creationExtras = (CreationExtras) extrasProducer.invoke()) != null) {
            return creationExtras;
        }
        // The owner is read from the Lazy only at this point, so building this provider does not
        // touch it.
        ViewModelStoreOwner viewModelOwner = (ViewModelStoreOwner) this.$owner$delegate.getValue();
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = viewModelOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelOwner : null;
        if (hasDefaultViewModelProviderFactory != null) {
            defaultExtras = hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras();
        } else {
            defaultExtras = CreationExtras.Empty.INSTANCE;
        }
        return defaultExtras;
    }
}
