/*
 * Supplies creation extras for a view model whose store owner comes from a lazy. An explicit
 * producer wins when it is non-null and returns non-null. Otherwise the owner's default extras are
 * used if it offers them, and empty extras if it does not. JalroToFragment passes a null producer
 * and a lazy that resolves to itself, so the fragment's default extras apply.
 */
package jp.co.valvilio.kc.rakutencardapp.android.statement.view.jalroto.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    final Function0 $extrasProducer;
    final Lazy $this_navGraphViewModels;

    public ViewModelExtrasProvider(Function0 function0, Lazy lazy) {
        super(0);
        this.$extrasProducer = function0;
        this.$this_navGraphViewModels = lazy;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras creationExtras;
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory;
        Function0 function0 = this.$extrasProducer;
        if (function0 != null && (creationExtras = (CreationExtras) function0.invoke()) != null) {
            return creationExtras;
        }
        // Reading the lazy resolves the owner if no other provider has done so already.
        ViewModelStoreOwner navDestination$delegate = (ViewModelStoreOwner) this.$this_navGraphViewModels.getValue();
        if (navDestination$delegate instanceof HasDefaultViewModelProviderFactory) {
            hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) navDestination$delegate;
        } else {
            hasDefaultViewModelProviderFactory = null;
        }
        if (hasDefaultViewModelProviderFactory != null) {
            creationExtras = hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras();
        } else {
            // An owner without defaults gets empty extras rather than null.
            creationExtras = CreationExtras.Empty.INSTANCE;
        }
        return creationExtras;
    }
}
