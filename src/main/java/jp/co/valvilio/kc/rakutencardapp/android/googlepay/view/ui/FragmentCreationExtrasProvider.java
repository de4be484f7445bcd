/*
 * Produces CreationExtras for an activity-scoped view model. A supplied producer wins when it
 * returns non-null; otherwise the activity's default extras are used.
 */
package jp.co.valvilio.kc.rakutencardapp.android.googlepay.view.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

public final class FragmentCreationExtrasProvider extends Lambda implements Function0 {
    final Function0 extrasProducer;
    final Fragment fragment;

    public FragmentCreationExtrasProvider(Function0 extrasProducer, Fragment fragment) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.fragment = fragment;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras creationExtras;
        CreationExtras creationExtras2;
        Function0 function0 = this.extrasProducer;
        // Takes the fallback when the producer is null or returns null. The fragment constructor
        // passes null, so the activity defaults are used there. requireActivity throws if the
        // fragment is detached.
        if (!(function0 == null || (creationExtras2 = (CreationExtras) function0.invoke()) == null)) {
            creationExtras = creationExtras2;
        } else {
            CreationExtras n = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            Intrinsics.checkNotNullExpressionValue(n, "requireActivity().defaultViewModelCreationExtras");
            creationExtras = n;
        }
        return creationExtras;
    }
}
