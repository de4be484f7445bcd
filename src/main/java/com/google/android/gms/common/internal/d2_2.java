/*
 * Handler callback for the supervisor e2_2 that maintains its shared map of b2_2 entries, holding
 * that map's lock. Message 0 carries an a2_2 key and drops the entry once no client connections
 * remain, unbinding first if binding had begun. Message 1 is the bind timeout posted by b2_2.e.
 */
package com.google.android.gms.common.internal;

import android.content.ComponentName;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

final class d2_2 implements Handler.Callback {
  d2_2(e2_2 supervisor, c2_2 marker) {
    this.c = supervisor;
  }

  final e2_2 c;

  @Override
  public final boolean handleMessage(Message message) {
    switch (message.what) {
      case 0:
        synchronized (e2_2.p(this.c)) {
          a2_2 serviceKey = (a2_2) message.obj;
          b2_2 serviceConnectionState =
              (b2_2) e2_2.p(this.c).get(serviceKey);
          // Entries that still have registered clients are kept, and a missing key does nothing.
          if (serviceConnectionState != null && serviceConnectionState.i()) {
            if (serviceConnectionState.j()) {
              serviceConnectionState.g("GmsClientSupervisor");
            }
            e2_2.p(this.c).remove(serviceKey);
          }
          return true;
        }
      case 1:
        synchronized (e2_2.p(this.c)) {
          a2_2 serviceKey = (a2_2) message.obj;
          b2_2 serviceConnectionState =
              (b2_2) e2_2.p(this.c).get(serviceKey);
          // Only a connection still in state 3 has timed out. If a callback already moved it to 1
          // or 2, the message is ignored.
          if (serviceConnectionState != null && serviceConnectionState.a() == 3) {
            String keyText = String.valueOf(serviceKey);
            // 47 is the length of the fixed message text, so the builder fits the whole message
            // without growing.
            StringBuilder sb = new StringBuilder(keyText.length() + 47);
            sb.append("Timeout waiting for ServiceConnection callback ");
            sb.append(keyText);
            // The exception is not thrown, only logged to record a stack trace.
            Exception exc = new Exception();
            Log.e("GmsClientSupervisor", sb.toString(), exc);
            // Falls back from the last reported component to the key's component, then to the
            // key's package with class name "unknown", so a name is passed even when none was
            // reported.
            ComponentName componentName = serviceConnectionState.b();
            if (componentName == null) {
              componentName = serviceKey.b();
            }
            if (componentName == null) {
              String packageName = serviceKey.d();
              u_2.k(packageName);
              componentName = new ComponentName(packageName,
                  "unknown");
            }
            serviceConnectionState.onServiceDisconnected(componentName);
          }
          return true;
        }
      default:
        // Returning false for other codes lets the Handler process them itself.
        return false;
    }
  }
}
