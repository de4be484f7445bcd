/*
 * Handler bound to a given Looper that carries work for the i1_2 state manager. A message with
 * what 1 runs its g1_2 task against the manager, what 2 rethrows its RuntimeException on the
 * looper's thread, and any other id is only logged. i1_2.q() and i1_2.r() post the two handled
 * kinds.
 */
package com.google.android.gms.common.api.internal;

import android.os.Looper;
import android.os.Message;
import android.util.Log;

final class h1_2 extends com.google.android.gms.internal.base.p_2 {
    final i1_2 a;

    h1_2(i1_2 stateManager, Looper looper) {
        super(looper);
        this.a = stateManager;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            // 1: run a posted task against the state manager
            case 1:
                g1_2 task = (g1_2) msg.obj;
                task.b(a);
                break;
            // 2: rethrow a posted failure on this looper's thread
            case 2:
                throw (RuntimeException) msg.obj;
            default:
                int code = msg.what;
                StringBuilder sb = new StringBuilder(31);
                sb.append("Unknown message id: ").append(code);
                Log.w("GACStateManager", sb.toString());
        }
    }


}
