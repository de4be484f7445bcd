/*
 * A g1_2 task whose a() calls g(1) on the stored k0_2; the callback goes to the superclass.
 */
package com.google.android.gms.common.api.internal;

final class i0_2 extends g1_2 {
    final k0_2 b;

    i0_2(k0_2 anchoredClient, f1_2 callback) {
        super(callback);
        this.b = anchoredClient;
    }

    @Override
    public final void a() {
        b.g(1);
    }
}
