/*
 * Supplies CreationExtras for a view model. A non-null result from the optional producer wins.
 * Otherwise the lazily resolved owner's default extras are used, or CreationExtras.Empty when that
 * owner does not implement HasDefaultViewModelProviderFactory.
 */
package app.home.nfc;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerExtrasSupplier extends Lambda implements Function0 {
    final Function0 producer;
    final Lazy lazy;

    public OwnerExtrasSupplier(Function0 producer, Lazy lazy) {
        super(0);
        this.producer = producer;
        this.lazy = lazy;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras creationExtras;
        Function0 function0 = this.producer;
        if (function0 != null) {
            creationExtras = (CreationExtras) function0.invoke();
            if (creationExtras != null) {
                return creationExtras;
            }
        }
        // Reading the Lazy resolves the owner on first use, and later calls reuse that owner.
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.lazy.getValue();
        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        if (factoryOwner != null) {
            creationExtras = factoryOwner.getDefaultViewModelCreationExtras();
        } else {
            // An owner without default extras still yields a non-null value.
            creationExtras = CreationExtras.Empty.INSTANCE;
        }
        return creationExtras;
    }
}
