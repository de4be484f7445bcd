/*
 * Removes a keyed registration from a client as a d3_2<Boolean> with method id 4. f() and g() read
 * the h2_2 stored under the key in the client's t() map without removing it. h() takes the entry
 * out, then runs its c0_2 part and the t_2 part's a(); with no entry it calls e(false) on the
 * inherited b.
 */
package com.google.android.gms.common.api.internal;

import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.Feature;

public final class h3_2 extends d3_2<Boolean> {
    public final n_2.a_2<?> c;
    public h3_2(n_2.a_2<?> key, com.google.android.gms.tasks.l_2<Boolean> taskSource) {
        super(4, taskSource);
        this.c = key;
    }

    @Nullable
    @Override
    public final Feature[] f(q1_2<?> apiClient) {
        h2_2 registration = (h2_2)apiClient.t().get(c);
        return registration == null ? null : registration.a.c();
    }

    @Override
    public final boolean g(q1_2<?> client) {
        h2_2 registration = (h2_2)client.t().get(c);
        return registration != null && registration.a.e();
    }

    @Override
    public final void h(q1_2<?> apiClient) throws RemoteException {
        // The entry is removed before the c0_2 call runs, so it stays removed even if that call
        // throws RemoteException.
        h2_2 registration = (h2_2)apiClient.t().remove(c);
        if (registration != null) {
            registration.b.b(apiClient.s(), this.b);
            registration.a.a();
        } else {
            this.b.e(false);
        }
    }

    @Override
    public final void c(@NonNull e0_2 connectionStatus, boolean forApi){}
}
