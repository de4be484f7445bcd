/*
 * Hands a DataHolder to a listener through a subclass hook and closes the holder later. a() passes
 * the listener and the stored holder to the abstract c(); b() closes the holder if one is set.
 */
package com.google.android.gms.common.api.internal;

import androidx.annotation.RecentlyNonNull;

import annotations.MarkerAnnotation;

import com.google.android.gms.common.data.DataHolder;

@MarkerAnnotation
public abstract class g_2<L> implements n_2.b_2<L> {
    private final DataHolder a; // Nullable


    @MarkerAnnotation
    protected g_2(@RecentlyNonNull DataHolder dataHolder) {
        this.a = dataHolder;
    }

    @Override
    @MarkerAnnotation
    public final void a(@RecentlyNonNull L listener) {
        c(
                listener,
                a
        );
    }

    @Override
    @MarkerAnnotation
    public void b() {
        DataHolder dataHolder = this.a;
        // The field is marked nullable, so a missing holder is skipped rather than closed.
        if (dataHolder != null) {
            dataHolder.close();
        }
    }

    @MarkerAnnotation
    protected abstract void c(@RecentlyNonNull L listener, @RecentlyNonNull DataHolder dataHolder);

}
