/*
 * Supplies CreationExtras to a view model lazy. An optional producer gets the first say, and the
 * host activity's default extras are the fallback.
 */
package selectcard;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FragmentDefaultCreationExtras extends Lambda implements Function0 {
    final Function0 extrasProducer;
    final Fragment fragment;

    public FragmentDefaultCreationExtras(Function0 extrasProducer, Fragment fragment) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.fragment = fragment;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras defaultViewModelCreationExtras;
        final Function0 function0 = extrasProducer;
        // A producer that is null and a producer that returns null both fall through to the
        // activity defaults; SelectCardFragment2 passes null, so it always takes the fallback.
        if (function0 != null && (defaultViewModelCreationExtras = (CreationExtras)function0.invoke()) != null) {
            return defaultViewModelCreationExtras;
        }
        // requireActivity throws IllegalStateException when the fragment is not attached, so the
        // lazy must first be read while attached.
        defaultViewModelCreationExtras = fragment.requireActivity().getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
        return defaultViewModelCreationExtras;
    }
}
