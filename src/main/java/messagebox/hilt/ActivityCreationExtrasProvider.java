/*
 * Supplies view-model creation extras when invoked. It asks the optional producer first, and falls
 * back to the default extras of the fragment's host activity when that producer is absent or
 * returns null.
 */
package messagebox.hilt;

import androidx.fragment.app.Fragment;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

public final class ActivityCreationExtrasProvider extends Lambda implements Function0 {
    final Function0 extrasProducer;
    final Fragment fragment;

    public ActivityCreationExtrasProvider(Function0 extrasProducer, Fragment fragment) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.fragment = fragment;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras extras;
        // The assignment inside the condition runs the producer at most once per call. A null
        // result drops through to the activity default, and so does a null producer.
        if(extrasProducer != null && (extras = (CreationExtras)this.extrasProducer.invoke()) != null) {
            return extras;
        } else {
            // The lookup happens at call time, so the fragment must already be attached, or
            // requireActivity throws.
            extras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            Intrinsics.checkNotNullExpressionValue(extras, "requireActivity().defaultViewModelCreationExtras");
            return extras;
        }
    }
}
