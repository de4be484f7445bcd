/*
 * Provides an i_2 client in which every overridden operation fails at once with
 * UnsupportedOperationException carrying one fixed message. No override reads its arguments or
 * touches any state. Calls such as d(), e(...), p(...) and j(...) therefore throw before doing
 * anything. Members of i_2 not overridden here keep their inherited behaviour.
 */
package com.google.android.gms.common.api.internal;

import androidx.annotation.NonNull;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.concurrent.TimeUnit;

public class h0_2 extends com.google.android.gms.common.api.i_2 {
    /**
     * Every override shares this text, so each unsupported call reports an identical message.
     */
    private final String e =
        "Method is not supported by connectionless client. APIs supporting connectionless client must not call this method.";

    public h0_2(String msg) {
    }

    @Override
    public final void A() {
        throw new UnsupportedOperationException(e);
    }

    @Override
    public final void B(@NonNull com.google.android.gms.common.api.i_2.b_2 callbacks) {
        throw new UnsupportedOperationException(e);
    }

    @Override
    public final void C(@NonNull com.google.android.gms.common.api.i_2.c_2 onConnectionFailedListener) {
        throw new UnsupportedOperationException(e);
    }

    @Override
    public final void E(@NonNull androidx.fragment.app.d_2 fragmentActivity) {
        throw new UnsupportedOperationException(e);
    }

    @Override
    public final void F(@NonNull com.google.android.gms.common.api.i_2.b_2 callbacks) {
        throw new UnsupportedOperationException(e);
    }

    @Override
    public final void G(@NonNull com.google.android.gms.common.api.i_2.c_2 listener) {
        throw new UnsupportedOperationException(e);
    }

    /**
     * Declared to return a ConnectionResult but never does; callers get the exception instead of a
     * result.
     */
    @Override
    public final ConnectionResult d(){
        throw new UnsupportedOperationException(e);
    }

    /**
     * The timeout is ignored; the call throws immediately instead of waiting.
     */
    @Override
    public final ConnectionResult e(long timeout, @NonNull TimeUnit timeUnit) {
        throw new UnsupportedOperationException(e);
    }

    @Override
    public final com.google.android.gms.common.api.l_2<Status> f() {
        throw new UnsupportedOperationException(e);
    }

    @Override
    public final void g() {
        throw new UnsupportedOperationException(e);
    }

    @Override
    public final void i() {
        throw new UnsupportedOperationException(e);
    }

    /**
     * Even the dump entry point throws, so a caller that dumps every client must expect this
     * exception from this one.
     */
    @Override
    public final void j(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        throw new UnsupportedOperationException(e);
    }

    @NonNull
    @Override
    public final ConnectionResult p(@NonNull com.google.android.gms.common.api.a_2<?> api) {
        throw new UnsupportedOperationException(e);
    }

    @Override
    public final boolean t(@NonNull com.google.android.gms.common.api.a_2<?> api) {
        throw new UnsupportedOperationException(e);
    }

    /**
     * Boolean queries also throw rather than answering false, so callers cannot use them to probe
     * this client.
     */
    @Override
    public final boolean u() {
        throw new UnsupportedOperationException(e);
    }

    @Override
    public final boolean v() {
        throw new UnsupportedOperationException(e);
    }

    @Override
    public final boolean w(@NonNull com.google.android.gms.common.api.i_2.b_2 callbacks) {
        throw new UnsupportedOperationException(e);
    }

    @Override
    public final boolean x(@NonNull com.google.android.gms.common.api.i_2.c_2 listener) {
        throw new UnsupportedOperationException(e);
    }
}
