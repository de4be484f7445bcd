/*
 * Supplies the CreationExtras used when a view model is created for a fragment. An explicit
 * producer wins; otherwise the host activity's default extras are used, so view models built this
 * way start from activity-level extras.
 */
package app.home2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    final Function0 extrasProducer;
    final Fragment fragment;


    public CreationExtrasProvider(Function0 extrasProducer, Fragment fragment) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.fragment = fragment;
    }
    @Override // Function0
    public final CreationExtras invoke() {
        Function0 extras;
        CreationExtras creationExtrasInvoke;
        extras = extrasProducer;
        // Falls through to the activity when the producer is null or returns null.
        if (extras != null && (creationExtrasInvoke = (CreationExtras) extras.invoke()) != null) {
            return creationExtrasInvoke;
        }
        // requireActivity throws IllegalStateException if the fragment is not attached, so this
        // must only be invoked while attached.
        CreationExtras defaultViewModelCreationExtras = fragment.requireActivity().getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
        return defaultViewModelCreationExtras;
    }
}
