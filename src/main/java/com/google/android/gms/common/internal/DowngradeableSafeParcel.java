/*
 * Abstract parcelable base that adds an instance flag, set by M3 and read by N3, plus two static
 * helpers that enter a lock shared by all instances. Subclasses must supply L3.
 */
package com.google.android.gms.common.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

@markers.MarkerAnnotation
public abstract class DowngradeableSafeParcel extends AbstractSafeParcelable implements ReflectedParcelable {
    private static final Object K = new Object();
    /**
     * Starts false and changes only through M3.
     */
    private boolean J = false;

    @Nullable
    @markers.MarkerAnnotation
    protected static Integer K3() {
        synchronized (K) {
        }
        return null;
    }

    @markers.MarkerAnnotation
    protected static boolean z3(@NonNull String value) {
        synchronized (K) {
        }
        return true;
    }

    @markers.MarkerAnnotation
    protected abstract boolean L3(int value);

    @markers.MarkerAnnotation
    public void M3(boolean value) {
        this.J = value;
    }

    @markers.MarkerAnnotation
    protected boolean N3() {
        return this.J;
    }
}
