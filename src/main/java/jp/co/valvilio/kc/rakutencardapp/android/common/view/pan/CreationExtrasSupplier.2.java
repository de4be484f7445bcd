package jp.co.valvilio.kc.rakutencardapp.android.common.view.pan;

import androidx.fragment.app.Fragment;

import collections.Intrinsics;
import collections.Lambda;

import functions.Function0;

import v0.CreationExtras;

/**
 * Uses extrasProducer's result when both the producer and its result are non-null. Otherwise it
 * falls back to the activity's default extras. PanSmsSendingFragment passes a null producer, so
 * there the activity extras are always used.
 */
public final class CreationExtrasSupplier extends Lambda implements Function0 {
    final Function0 extrasProducer;
    final Fragment fragment;

    public CreationExtrasSupplier(Function0 extrasProducer, Fragment fragment) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.fragment = fragment;
    }

    @Override
    public final CreationExtras invoke() {
        Function0 extrasProducer = this.extrasProducer;
        CreationExtras extras;
        if (extrasProducer != null) {
            extras = (CreationExtras) extrasProducer.invoke();
            if (extras != null) {
                return extras;
            }
        }
        extras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(extras, "requireActivity().defaultViewModelCreationExtras");
        return extras;
    }
}
