/*
 * Singleton ValueSupplier that returns LongFlagValues.value() as an Object, after reading
 * Flags.longFlag so that Flags is initialized first.
 */
package com.google.android.gms.measurement.internal;

import com.google.android.gms.internal.measurement.LongFlagValues;

public final class LongFlagValuesSupplier implements ValueSupplier {
    public static final LongFlagValuesSupplier INSTANCE = new LongFlagValuesSupplier();

    private LongFlagValuesSupplier() {
    }

    @Override
    public final Object getValue() {
        // Touching Flags makes sure its static flags are initialized.
        Flag<Long> flag = Flags.longFlag;
        return LongFlagValues.value();
    }
}
