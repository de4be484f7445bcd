/*
 * Supplies CreationExtras for building a view model: the producer given at construction is tried
 * first, and the host activity's default extras are used when that producer is absent or returns
 * null.
 */
package settingsui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class CreationExtrasProducer extends Lambda implements Function0 {
    final Function0 extrasProducer;
    final Fragment fragment;

    public CreationExtrasProducer(Function0 extrasProducer, Fragment fragment) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.fragment = fragment;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras extras;
        Function0 producer = this.extrasProducer;
        // The producer is invoked only when it is non-null, and a null result falls through as
        // well; requireActivity throws if the fragment is not attached.
        if (producer == null || (extras = (CreationExtras) producer.invoke()) == null) {
            extras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            Intrinsics.checkNotNullExpressionValue(extras, "requireActivity().defaultViewModelCreationExtras");
        }

        return extras;
    }
}
