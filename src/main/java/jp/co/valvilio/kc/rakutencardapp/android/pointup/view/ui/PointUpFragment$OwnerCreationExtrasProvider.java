package jp.co.valvilio.kc.rakutencardapp.android.pointup.view.ui;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import viewmodel.CreationExtras;

import functions.Function0;

import collections.Lambda;

public final class PointUpFragment$OwnerCreationExtrasProvider extends Lambda implements Function0 {

    final Function0 viewModelProducer;
    final Lazy ownerLazy;

    public PointUpFragment$OwnerCreationExtrasProvider(Function0 viewModelProducer, Lazy ownerLazy) {
        super(0);
        this.viewModelProducer = viewModelProducer;
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final CreationExtras f() {
        Function0 producer = viewModelProducer;
        CreationExtras extras;
        if (producer != null) {
            extras = (CreationExtras) producer.f();
            if (extras != null) {
                return extras;
            }
        }
        ViewModelStoreOwner owner = FragmentViewModelLazyKt.a(ownerLazy);
        HasDefaultViewModelProviderFactory hasDefault;
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            hasDefault = (HasDefaultViewModelProviderFactory) owner;
        } else {
            hasDefault = null;
        }
        if (hasDefault != null) {
            extras = hasDefault.n();
        } else {
            extras = CreationExtras.Empty.b;
        }
        return extras;
    }
}
