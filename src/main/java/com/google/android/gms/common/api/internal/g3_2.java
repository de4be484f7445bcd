/*
 * Runs one a0_2 call against a connected client and settles the tasks l_2 with its outcome. The
 * constructor rejects method id 2 when the call's c() is true. d() invokes the call with the
 * client's s() and the task source. Failures return through a(), as a Status mapped by y_2, or
 * through b(), as a raw exception; both paths end in c.d(...). f() and g() return the call's d()
 * and c() unchanged.
 */
package com.google.android.gms.common.api.internal;

import android.os.DeadObjectException;
import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;

public final class g3_2<ResultT> extends e2_2 {
    private final a0_2<com.google.android.gms.common.api.a_2.b_2, ResultT> b;
    private final com.google.android.gms.tasks.l_2<ResultT> c;
    private final y_2 d;


    public g3_2(
            int methodId,
            a0_2<com.google.android.gms.common.api.a_2.b_2, ResultT> method,
            com.google.android.gms.tasks.l_2<ResultT> taskSource,
            y_2 exceptionMapper
    ) {
        super(methodId);
        this.c = taskSource;
        this.b = method;
        this.d = exceptionMapper;
        if (methodId == 2 && method.c()) {
            throw new IllegalArgumentException ("Best-effort write calls cannot pass methods that should auto-resolve missing features.");
        }
    }


    @Override
    public final void a(@NonNull Status status) {
        c.d(
                d.a(status)
        );
    }

    @Override
    public final void b(@NonNull Exception exception) {
        c.d(exception);
    }

    @Override
    public final void c(@NonNull e0_2 connectionStatus, boolean forApi) {
        connectionStatus.b(c, forApi);
    }

    @Override
    public final void d(q1_2<?> client) throws DeadObjectException {
        try {
            b.b(client.s(), c);
        } catch (DeadObjectException deadObjEx) {
            throw deadObjEx;
        } catch (RemoteException remoteEx) {
            // Other remote failures become a status with code 19 and pass through y_2 in a().
            a(i3_2.access$2000(remoteEx));
        } catch (RuntimeException runtimeEx) {
            c.d(runtimeEx);
        }
    }

    @Nullable
    @Override
    public final Feature[] f(q1_2<?> client) {
        return b.d();
    }

    @Override
    public final boolean g(q1_2<?> client) {
        return b.c();
    }
}
