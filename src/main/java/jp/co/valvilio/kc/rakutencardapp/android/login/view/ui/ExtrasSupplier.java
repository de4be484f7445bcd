/*
 * Supplies creation extras for a view model lookup scoped to the activity. A non-null result from
 * the caller's producer wins; otherwise the host activity's default extras are used.
 */
package jp.co.valvilio.kc.rakutencardapp.android.login.view.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ExtrasSupplier extends Lambda implements Function0 {
    final Function0 extrasProducer;
    final Fragment fragment;

    public ExtrasSupplier(Function0 extrasProducer, Fragment fragment) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.fragment = fragment;
    }

    /**
     * A null producer, or one that returns null, falls through to the activity. requireActivity
     * throws IllegalStateException when the fragment is not attached, so this must run while it
     * is.
     */
    @Override
    public final CreationExtras invoke() {
        Function0 producer = this.extrasProducer;
        CreationExtras extra = null;
        if (producer != null) {
            extra = (CreationExtras)producer.invoke();
            if (extra != null) {
                return extra;
            }
        }

        extra = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(extra, "requireActivity().defaultViewModelCreationExtras");
        return extra;
    }
}
