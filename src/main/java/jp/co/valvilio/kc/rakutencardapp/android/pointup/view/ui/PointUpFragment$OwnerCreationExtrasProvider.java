/*
 * Supplies the CreationExtras for a view model scoped to a lazily resolved store owner. A non-null
 * result from the producer wins. Otherwise the owner is read from the Lazy, which resolves it on
 * first use. If the owner offers default-factory support its default extras are returned, else the
 * empty extras. PointUpFragment passes a null producer, so there the owner path is the one taken.
 */
package jp.co.valvilio.kc.rakutencardapp.android.pointup.view.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class PointUpFragment$OwnerCreationExtrasProvider extends Lambda implements Function0 {

    final Function0 viewModelProducer;
    final Lazy ownerLazy;

    public PointUpFragment$OwnerCreationExtrasProvider(Function0 viewModelProducer, Lazy ownerLazy) {
        super(0);
        this.viewModelProducer = viewModelProducer;
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final CreationExtras invoke() {
        Function0 producer = viewModelProducer;
        CreationExtras extras;
        if (producer != null) {
            extras = (CreationExtras) producer.invoke();
            if (extras != null) {
                return extras;
            }
        }
        ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerLazy.getValue();
        HasDefaultViewModelProviderFactory hasDefault;
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            hasDefault = (HasDefaultViewModelProviderFactory) owner;
        } else {
            hasDefault = null;
        }
        if (hasDefault != null) {
            extras = hasDefault.getDefaultViewModelCreationExtras();
        } else {
            // An owner without HasDefaultViewModelProviderFactory still yields a non-null value,
            // the empty extras, rather than null.
            extras = CreationExtras.Empty.INSTANCE;
        }
        return extras;
    }
}
