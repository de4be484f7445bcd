/*
 * Declares a client interface, extending j_2 over c0_2, whose single method takes TelemetryData
 * and returns a k_2 parameterized by Void.
 */
package com.google.android.gms.common.internal;

import androidx.annotation.RecentlyNonNull;

/** Telemetry client created by {@link a0_2}. */
@p1.a_2
public interface b0_2 extends com.google.android.gms.common.api.j_2<c0_2> {

  @RecentlyNonNull
  @p1.a_2
  com.google.android.gms.tasks.k_2<Void> a(@RecentlyNonNull TelemetryData telemetryData);
}
