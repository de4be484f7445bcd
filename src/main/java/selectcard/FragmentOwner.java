/*
 * Function that returns the fragment it was built with; SelectCardFragment2 passes it to
 * ViewModelStoreOwnerSupplier so the fragment becomes its own store owner.
 */
package selectcard;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentOwner extends Lambda implements Function0 {
    final Fragment fragment;

    public FragmentOwner(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Fragment invoke() {
        return fragment;
    }
}
