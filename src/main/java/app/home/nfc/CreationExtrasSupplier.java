/*
 * Supplies the CreationExtras used when a view model is created. It asks an optional producer
 * first, and otherwise reads the extras from the fragment's host activity at call time.
 */
package app.home.nfc;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * A non-null producer whose result is non-null wins. Otherwise, including when producer is null,
 * the extras come from requireActivity().getDefaultViewModelCreationExtras().
 */
public final class CreationExtrasSupplier extends Lambda implements Function0 {
    final Function0 producer;
    final Fragment fragment;

    public CreationExtrasSupplier(Function0 producer, Fragment fragment) {
        super(0);
        this.producer = producer;
        this.fragment = fragment;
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
        // requireActivity() throws IllegalStateException if the fragment is not attached to an
        // activity, so this must only be invoked while attached.
        creationExtras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
        // Throws NullPointerException naming this expression if the activity returned null.
        Intrinsics.checkNotNullExpressionValue(creationExtras, "requireActivity().defaultViewModelCreationExtras");
        return creationExtras;
    }
}
