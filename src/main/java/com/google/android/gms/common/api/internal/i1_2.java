/*
 * Runs a client's connection as a state machine. o holds the current f1_2 state: it starts as
 * w0_2, and n(), o() and p() replace it with v0_2, k0_2 or a fresh w0_2. Each replacement happens
 * under lock e, calls the new state's a(), then signals condition f, which the blocking f() and
 * i() wait on while the state is v0_2. Callbacks E(), x() and h1() take the lock themselves, while
 * the @GuardedBy methods expect the caller to hold it already. Work for the looper thread is
 * posted through the h1_2 handler.
 */
package com.google.android.gms.common.api.internal;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;

import concurrency.GuardedBy;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;

import org.checkerframework.checker.initialization.qual.NotOnlyInitialized;

public final class i1_2 implements y1_2, t3_2 {
    /**
     * Signalled on every state change to wake threads waiting for a connection result.
     */
    private final Condition f;

    /**
     * Connection results recorded per API key; m() reads this map, and a() clears it when the
     * state's d() returns true.
     */
    final Map<com.google.android.gms.common.api.a_2.c_2<?>, ConnectionResult> k = new HashMap<>();
    /**
     * The most recently received failed connection result.
     */
    @Nullable
    private ConnectionResult p = null;

    final Map<com.google.android.gms.common.api.a_2.c_2<?>, com.google.android.gms.common.api.a_2.f_2> j;
    @Nullable
    final com.google.android.gms.common.internal.f_2 l;
    final Map<com.google.android.gms.common.api.a_2<?>, Boolean> m;
    private final Context g;
    @Nullable
    final com.google.android.gms.common.api.a_2.a_3<? extends com.google.android.gms.signin.f_2, com.google.android.gms.signin.a_2> n;
    final d1_2 r;
    private final com.google.android.gms.common.g_2 h;
    final Lock e;
    // The current state of the client
    @NotOnlyInitialized
    volatile f1_2 o;
    final x1_2 s;
    private final h1_2 i;
    int q;

    public i1_2(
            Context context,
            d1_2 delegated,
            Lock lock,
            Looper looper,
            com.google.android.gms.common.g_2 availability,
            Map<com.google.android.gms.common.api.a_2.c_2<?>, com.google.android.gms.common.api.a_2.f_2> clients,
            @Nullable com.google.android.gms.common.internal.f_2 clientSettings,
            Map<com.google.android.gms.common.api.a_2<?>, Boolean> apiEnabled,
            @Nullable com.google.android.gms.common.api.a_2.a_3<? extends com.google.android.gms.signin.f_2, com.google.android.gms.signin.a_2> clientBuilder,
            ArrayList<s3_2> components,
            x1_2 connectionCallbacks) {
        this.g = context;
        this.e = lock;
        this.h = availability;
        this.j = clients;
        this.l = clientSettings;
        this.m = apiEnabled;
        this.n = clientBuilder;
        this.r = delegated;
        this.s = connectionCallbacks;

        // Each component receives this manager while i, f and o are still null, so anything a
        // component calls back here during a() sees null for them.
        for (s3_2 component : components) {
            component.a(this);
        }

        this.i = new h1_2(this, looper);
        this.f = lock.newCondition();
        // The initial state is w0_2, so k() and l() both report false until n() or o() runs.
        this.o = new w0_2(this);
    }


    @Override
    public final void E(@Nullable Bundle bundle) {
        // Callbacks arriving here take lock e themselves, so the state change they trigger is
        // serialized with n(), o() and p().
        e.lock();
        try {
            this.o.f(bundle);
        } finally {
            this.e.unlock();
        }
    }

    @Override
    @GuardedBy("mLock")
    public final void a() {
        if (this.o.d()) {
            this.k.clear();
        }
    }

    @Override
    @GuardedBy("mLock")
    public final void b() {
        this.o.b();
    }

    @Override
    @GuardedBy("mLock")
    public final <A extends com.google.android.gms.common.api.a_2.b_2, T extends e_2.a_2<? extends com.google.android.gms.common.api.q_2, A>> T c(@NonNull T request) {
        // s() is called on the request before the state sees it, in both c() and e(); c() returns
        // whatever the state returns, while e() returns the original request.
        request.s();
        return this.o.c(request);
    }


    @Override
    public final void x(int cause) {
        this.e.lock();
        try {
            this.o.g(cause);
        } finally {
            this.e.unlock();
        }
    }

    @Override
    public final boolean g(w_2 target) {
        return false;
    }

    @Override
    public final void j() {

    }

    @Override
    public final void d(String prefix, @Nullable FileDescriptor fd, PrintWriter writer, @Nullable String[] args) {
        String innerPrefix = String.valueOf(prefix).concat("  ");
        writer.append(prefix).append("mState=").println(this.o);

        for (com.google.android.gms.common.api.a_2<?> api : this.m.keySet()) {
            writer.append(prefix).append(api.d()).println(":");
            com.google.android.gms.common.internal.u_2.k(this.j.get(api.c()))
                .n(innerPrefix, fd, writer, args);
        }
    }



    @Override
    @GuardedBy("mLock")
    public final <A extends com.google.android.gms.common.api.a_2.b_2, R extends com.google.android.gms.common.api.q_2, T extends e_2.a_2<R, A>> T e(@NonNull T request) {
        request.s();
        this.o.e(request);
        return request;
    }



    @Override
    @GuardedBy("mLock")
    public final ConnectionResult f() {
        // Starts the attempt through the current state before waiting; if the state is not v0_2
        // afterwards, the loop is skipped and the outcome is read at once.
        this.b();

        while (this.o instanceof v0_2) {
            try {
                // await releases lock e while blocked, so the caller must hold it; n(), o() and
                // p() each end with signalAll, and the loop rechecks the state after every
                // wake-up.
                this.f.await();
            } catch (InterruptedException interrupted) {
                // Restores the interrupt flag and returns code 15 instead of waiting on.
                Thread.currentThread().interrupt();
                return new ConnectionResult(15, null);
            }
        }

        if (this.o instanceof k0_2) {
            return ConnectionResult.m0;
        } else {
            // p() stores the failure before signalling, so a waiter that ends in w0_2 finds it
            // here; when none is stored, the fallback is code 13.
            ConnectionResult connectionResult = this.p;
            return connectionResult != null ? connectionResult : new ConnectionResult(13, null);
        }
    }


    @Override
    @GuardedBy("mLock")
    public final ConnectionResult i(long timeout, TimeUnit timeUnit) {
        this.b();

        // Example: timeout 2 with SECONDS gives 2,000,000,000 ns; awaitNanos returns the time
        // left, so a wake-up after 0.5 s leaves 1,500,000,000 ns for the next wait. A timeout of 0
        // while in v0_2 returns code 14 without waiting.
        long nanos = timeUnit.toNanos(timeout);
        while (this.o instanceof v0_2) {
            try {
                // Time is up while still connecting
                if (nanos <= 0L) {
                    // Runs a(), which clears k when the state's d() returns true, before code 14
                    // is reported.
                    this.a();
                    return new ConnectionResult(14, null);
                }
                nanos = this.f.awaitNanos(nanos);
            } catch (InterruptedException interrupted) {
                Thread.currentThread().interrupt();
                return new ConnectionResult(15, null);
            }
        }

        if (this.o instanceof k0_2) {
            return ConnectionResult.m0;
        }

        ConnectionResult connectionResult = this.p;
        return connectionResult != null ? connectionResult : new ConnectionResult(13, null);
    }


    @Override
    @GuardedBy("mLock")
    public final void h() {
        if (this.o instanceof k0_2) {
            ((k0_2)this.o).i();
        }
    }

    @Override
    public final void h1(@NonNull ConnectionResult result, @NonNull com.google.android.gms.common.api.a_2<?> api, boolean flag) {
        this.e.lock();
        try {
            this.o.h(result, api, flag);
        } finally {
            this.e.unlock();
        }
    }



    @Override
    public final boolean k() {
        // k() and l() read the volatile state without the lock, so the answer can change right
        // after they return.
        return this.o instanceof k0_2;
    }

    @Override
    public final boolean l() {
        return this.o instanceof v0_2;
    }

    @Nullable
    @Override
    @GuardedBy("mLock")
    public final ConnectionResult m(@NonNull com.google.android.gms.common.api.a_2<?> api) {
        // Example: for a key in j whose client's N() is false, the result stored in k is returned,
        // or null if none is stored; a key absent from j returns null even if k holds a result.
        com.google.android.gms.common.api.a_2.c_2<?> apiKey = api.c();
        if (this.j.containsKey(apiKey)) {
            if (this.j.get(apiKey).N()) {
                return ConnectionResult.m0;
            } else if (this.k.containsKey(apiKey)) {
                return this.k.get(apiKey);
            }
        }
        return null;
    }


    // Moves to the connecting state and wakes waiting threads.
    final void n() {
        this.e.lock();

        try {
            this.o = new v0_2(this, this.l, this.m, this.h, this.n, this.e, this.g);
            this.o.a();
            this.f.signalAll();
        } finally {
            this.e.unlock();
        }
    }

    // Moves to the connected state and wakes waiting threads.
    final void o() {
        this.e.lock();

        try {
            // r.K() runs before the state becomes k0_2, so anything it triggers still sees the
            // previous state.
            this.r.K();
            this.o = new k0_2(this);
            this.o.a();
            this.f.signalAll();
        } finally {
            this.e.unlock();
        }
    }

    // Records the failure and moves back to the disconnected state.
    final void p(@Nullable ConnectionResult connectionResult) {
        this.e.lock();
        try {
            this.p = connectionResult;
            this.o = new w0_2(this);
            this.o.a();
            this.f.signalAll();
        } finally {
            this.e.unlock();
        }
    }

    // Posts a task to run on the handler's looper.
    final void q(g1_2 task) {
        Message message = this.i.obtainMessage(1, task);
        this.i.sendMessage(message);
    }

    // Posts an exception to be rethrown on the handler's looper.
    final void r(RuntimeException ex) {
        Message message = this.i.obtainMessage(2, ex);
        this.i.sendMessage(message);
    }

}
