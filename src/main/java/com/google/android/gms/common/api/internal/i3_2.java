/*
 * Abstract base for calls identified by the int method id in a. It declares hooks for a failure
 * Status, an exception, a connection status, and running against a q1_2 client; g3_2 implements
 * them.
 */
package com.google.android.gms.common.api.internal;

import android.os.DeadObjectException;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;

public abstract class i3_2 {
    public final int a;

    public i3_2(int methodId) {
        this.a = methodId;
    }

    // Turns a failed remote call into a status with code 19 and the exception's description.
    static Status access$2000(RemoteException exception) {
        String simpleName = exception.getClass().getSimpleName();
        String localizedMessage = exception.getLocalizedMessage();
        // Example: new RemoteException("gone") gives "RemoteException: gone"; a null message
        // yields "RemoteException: null" through string concatenation.
        return new Status(19, simpleName + ": " + localizedMessage);
    }

    public abstract void a(@NonNull Status status);

    public abstract void b(@NonNull Exception exception);

    public abstract void c(@NonNull e0_2 connectionStatus, boolean forApi);

    public abstract void d(q1_2<?> client) throws DeadObjectException;
}
