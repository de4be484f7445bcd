/*
 * Supplies CreationExtras for the select-card view model and resolves the store owner through a
 * shared Lazy. An explicit producer wins when it returns non-null extras. Otherwise the owner's
 * default extras are used when the owner offers them, and CreationExtras.Empty is used when it
 * does not.
 */
package selectcard;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SelectCardCreationExtras extends Lambda implements Function0 {
    final Function0 extrasProducer;
    final Lazy lazy;

    public SelectCardCreationExtras(Function0 extrasProducer, Lazy lazy) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.lazy = lazy;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras creationExtras;
        final Function0 producer = this.extrasProducer;
        // In SelectCardFragment2 the producer is null and the lazy yields the fragment itself, so
        // the fragment's own default extras are used.
        if (producer != null && (creationExtras = (CreationExtras)producer.invoke()) != null) {
            return creationExtras;
        }
        // The first read of the lazy resolves the owner; later reads return that same owner.
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.lazy.getValue());
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = null;
        if (owner  instanceof HasDefaultViewModelProviderFactory) {
            hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory)owner;
        }
        if (hasDefaultViewModelProviderFactory != null) {
            creationExtras = hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras();
        } else {
            // An owner without default-factory support still gets a valid, empty set of extras
            // rather than null.
            creationExtras = CreationExtras.Empty.INSTANCE;
        }
        return creationExtras;
    }
}
