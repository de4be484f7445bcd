/*
 * Static entry point that builds b0_2 clients. a uses the shared default c0_2.K options, while b
 * takes caller options; both end in a new service.p_2.
 */
package com.google.android.gms.common.internal;

import android.content.Context;

import androidx.annotation.RecentlyNonNull;

/**
 * Utility class to obtain {@link b0_2} clients.
 *
 */
@p1.a_2
public class a0_2 {
  private a0_2() {}

  @RecentlyNonNull
  @p1.a_2
  public static b0_2 a(@RecentlyNonNull Context context) {
    return b(context, c0_2.K);
  }

  @RecentlyNonNull
  @p1.a_2
  public static b0_2 b(@RecentlyNonNull Context context, @RecentlyNonNull c0_2 apiOptions) {
    return new com.google.android.gms.common.internal.service.p_2(context, apiOptions);
  }
}
