/*
 * Tracks one service binding for a single a2_2 key and forwards its events to every callback
 * registered in c. e starts binding through the supervisor e2_2 and records whether it began. It
 * then posts message 1 on the supervisor's handler as a timeout. Both connection callbacks cancel
 * that timeout, store the binder and component, notify all callbacks and update d, holding the
 * lock on e2_2.p, the same map d2_2 locks. g unbinds and resets the state.
 */
package com.google.android.gms.common.internal;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Executor;

final class b2_2 implements ServiceConnection, f2_2 {
  /**
   * Client connections mapped to the callbacks that receive forwarded events; only the values are
   * notified.
   */
  private final Map<ServiceConnection, ServiceConnection> c;
  /**
   * State code: 2 at start, 3 while a bind is pending, 1 once connected, and 2 again after a
   * disconnect, a failed bind or g.
   */
  private int d;
  /**
   * Whether the last bind attempt began; d2_2 reads it through j to decide whether to unbind.
   */
  private boolean e;

  @Nullable
  private IBinder f;

  private final a2_2 g;
  private ComponentName h;

  final e2_2 i;

  public b2_2(e2_2 supervisor, a2_2 serviceKey) {
    this.i = supervisor;
    this.g = serviceKey;
    this.c = new HashMap<>();
    this.d = 2;
  }

  public final void d(ServiceConnection serviceConnection, ServiceConnection callback, String tag) {
    this.c.put(serviceConnection, callback);
  }

  public final void e(String tag, @Nullable Executor executor) {
    this.d = 3;
    e2_2 supervisor = this.i;
    boolean bound = e2_2.o(supervisor).e(e2_2.m(supervisor), tag, this.g.c(e2_2.m(this.i)), this, this.g.a(), executor);
    this.e = bound;
    if (bound) {
      // This timeout message is tagged with the key. If it fires while d is still 3, d2_2 reports
      // the service as disconnected.
      Message message = e2_2.n(this.i).obtainMessage(1, this.g);
      Handler handler = e2_2.n(this.i);
      handler.sendMessageDelayed(message, e2_2.l(this.i));
      return;
    }
    // Binding did not begin, so the state returns to 2 and c is still called with this. An
    // IllegalArgumentException from that call is ignored.
    this.d = 2;
    try {
      e2_2 owner = this.i;
      e2_2.o(owner).c(e2_2.m(owner), this);
    } catch (IllegalArgumentException e) {
    }
  }

  public final void f(ServiceConnection serviceConnection, String tag) {
    this.c.remove(serviceConnection);
  }

  public final void g(String tag) {
    // Cancels any pending timeout first, so it cannot fire after the unbind.
    e2_2.n(this.i).removeMessages(1, this.g);
    e2_2 supervisor = this.i;
    e2_2.o(supervisor).c(e2_2.m(supervisor), this);
    this.e = false;
    this.d = 2;
  }

  public final boolean h(ServiceConnection serviceConnection) {
    return this.c.containsKey(serviceConnection);
  }

  public final boolean i() {
    return this.c.isEmpty();
  }

  @Override
  public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
    synchronized (e2_2.p(this.i)) {
      // Removing the timeout here keeps d2_2 from later reporting a disconnect for a connection
      // that succeeded.
      e2_2.n(this.i).removeMessages(1, this.g);
      this.f = iBinder;
      this.h = componentName;
      Iterator<ServiceConnection> it = this.c.values().iterator();
      while (it.hasNext()) {
        it.next().onServiceConnected(componentName, iBinder);
      }
      this.d = 1;
    }
  }

  @Override
  public final void onServiceDisconnected(ComponentName componentName) {
    synchronized (e2_2.p(this.i)) {
      e2_2.n(this.i).removeMessages(1, this.g);
      this.f = null;
      this.h = componentName;
      Iterator<ServiceConnection> it = this.c.values().iterator();
      while (it.hasNext()) {
        it.next().onServiceDisconnected(componentName);
      }
      this.d = 2;
    }
  }

  public final int a() {
    return this.d;
  }

  public final ComponentName b() {
    return this.h;
  }

  @Nullable
  public final IBinder c() {
    return this.f;
  }

  public final boolean j() {
    return this.e;
  }
}
