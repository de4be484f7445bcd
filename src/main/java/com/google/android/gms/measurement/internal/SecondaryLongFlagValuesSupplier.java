/*
 * Singleton ValueSupplier, reached only through INSTANCE because the constructor is private,
 * returning SecondaryLongFlagValues.value() after reading Flags.longFlag to initialize Flags.
 */
package com.google.android.gms.measurement.internal;

import com.google.android.gms.internal.measurement.SecondaryLongFlagValues;

public final class SecondaryLongFlagValuesSupplier implements ValueSupplier {
    public static final SecondaryLongFlagValuesSupplier INSTANCE = new SecondaryLongFlagValuesSupplier();

    private SecondaryLongFlagValuesSupplier() {
    }

    @Override
    public final Object getValue() {
        // Touching Flags makes sure its static flags are initialized.
        Flag<Long> flag = Flags.longFlag;
        return SecondaryLongFlagValues.value();
    }
}
