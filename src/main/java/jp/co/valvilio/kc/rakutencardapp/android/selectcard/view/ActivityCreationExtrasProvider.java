/*
 * Supplies the CreationExtras for a view model kept in the host activity's store. It is built as a
 * no-argument Kotlin function so that the view-model lazy can ask for the extras only when it
 * creates the model.
 */
package jp.co.valvilio.kc.rakutencardapp.android.selectcard.view;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class ActivityCreationExtrasProvider extends Lambda implements Function0 {

    /**
     * May be null. SelectCardFragment passes null, so in that use the activity's default extras
     * are always chosen.
     */
    final Function0 extrasProducer;
    final Fragment fragment;

    public ActivityCreationExtrasProvider(Function0 producer, Fragment fragment) {
        super(0);
        this.extrasProducer = producer;
        this.fragment = fragment;
    }

    /**
     * Uses the producer's result when it is non-null. A null producer or a null result falls back
     * to the fragment's requireActivity().getDefaultViewModelCreationExtras().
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
        // requireActivity throws IllegalStateException when the fragment is not attached at the
        // moment the lazy is first read.
        creationExtras = fragment.requireActivity().getDefaultViewModelCreationExtras();
        return creationExtras;
    }
}
