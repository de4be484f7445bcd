/*
 * Immutable record that groups a registration's t_2 call, its c0_2 counterpart and a Runnable;
 * h3_2 looks entries up by key and uses the t_2 and c0_2 parts when removing them.
 */
package com.google.android.gms.common.api.internal;

import androidx.annotation.NonNull;

public final class h2_2 {
    public final t_2<com.google.android.gms.common.api.a_2.b_2, ?> a;
    public final c0_2<com.google.android.gms.common.api.a_2.b_2, ?> b;
    public final Runnable c;

    public h2_2(@NonNull t_2<com.google.android.gms.common.api.a_2.b_2, ?> registerMethod, @NonNull c0_2<com.google.android.gms.common.api.a_2.b_2, ?> unregisterMethod, @NonNull Runnable cleanup) {
        this.a = registerMethod;
        this.b = unregisterMethod;
        this.c = cleanup;
    }
}
