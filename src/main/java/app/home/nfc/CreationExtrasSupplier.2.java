package app.home.nfc;

import androidx.fragment.app.Fragment;

import collections.l_2;
import collections.m_2;

/**
 * Supplies creation extras, preferring the given supplier and falling back to the activity's
 * defaults.
 */
public final class CreationExtrasSupplier extends m_2 implements yh.a_2 {
    public CreationExtrasSupplier(final yh.a_2 GetCreationExtra,
                           final Fragment f) {
        super(0);
        supplier = GetCreationExtra;
        fragment = f;
    }

    @Override
    public final v0.a_2 f() {
        yh.a_2 supplierKt = supplier;
        v0.a_2 creationExtra;
        // A null supplier, or one returning null, both fall through to the activity defaults.
        // HomeCardsFragment passes null, so it always gets the defaults.
        if (supplierKt != null) {
            creationExtra = (v0.a_2) supplierKt.f();
            if (creationExtra != null) {
                return creationExtra;
            }
        }
        // This throws if the fragment is not attached.
        creationExtra = fragment.requireActivity().getDefaultViewModelCreationExtras();
        l_2.e(creationExtra, "requireActivity().defaultViewModelCreationExtras");
        return creationExtra;
    }

    final yh.a_2 supplier;

    final Fragment fragment;
}
