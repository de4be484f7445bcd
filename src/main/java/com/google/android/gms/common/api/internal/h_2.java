/*
 * Abstract result that pairs a Status with a DataHolder and releases the holder on demand. The
 * one-argument constructor builds the Status from the holder's P3() value, so it dereferences the
 * holder and cannot take null. The two-argument constructor stores both as given. a0() returns the
 * stored Status, and release() closes the holder when one is present.
 */
package com.google.android.gms.common.api.internal;

import androidx.annotation.RecentlyNonNull;

import annotations.MarkerAnnotation;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;

@MarkerAnnotation
public abstract class h_2 implements com.google.android.gms.common.api.q_2, com.google.android.gms.common.api.n_2  {
    @RecentlyNonNull
    @MarkerAnnotation
    protected final Status J;
    @RecentlyNonNull
    @MarkerAnnotation
    protected final DataHolder K; // Nullable


    @MarkerAnnotation
    protected h_2(@RecentlyNonNull DataHolder dataHolder) {
        this(
                dataHolder,
                new Status(dataHolder.P3())
        );
    }

    @MarkerAnnotation
    protected h_2(@RecentlyNonNull DataHolder dataHolder, @RecentlyNonNull Status status) {
        this.J = status;
        this.K = dataHolder;
    }

    @Override
    @RecentlyNonNull
    @MarkerAnnotation
    public Status a0() {
        return J;
    }

    @Override
    @MarkerAnnotation
    public void release() {
        DataHolder dataHolder = this.K;
        if (dataHolder != null) {
            dataHolder.close();
        }
    }
}
