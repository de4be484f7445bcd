/*
 * Immutable options holding an optional api name J, built through the nested builder a_2. Equality
 * and hash depend on J alone, through s_2, and b turns J into a Bundle.
 */
package com.google.android.gms.common.internal;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.annotation.RecentlyNonNull;

/**
 * Options for {@link b0_2} clients.
 */
@p1.a_2
public class c0_2 implements com.google.android.gms.common.api.a_2.d_2.f_2 {

  /**
   * Shared default built with a null name, so its Bundle is empty.
   */
  @RecentlyNonNull
  public static final c0_2 K = a().a();

  @Nullable
  private final String J;

  @RecentlyNonNull
  public final Bundle b() {
    Bundle bundle = new Bundle();
    // The "api" key is added only when a name was set.
    if (this.J != null) {
      bundle.putString("api", this.J);
    }
    return bundle;
  }

  @Override
  public final boolean equals(@Nullable Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof c0_2)) {
      return false;
    }
    c0_2 that = (c0_2) obj;
    return s_2.b(this.J, that.J);
  }

  @Override
  public final int hashCode() {
    return s_2.c(this.J);
  }

  /**
   * The marker argument is ignored; the builder passes null.
   */
  c0_2(String apiName, h0_2 marker) {
    this.J = apiName;
  }

  @RecentlyNonNull
  @p1.a_2
  public static a_2 a() {
    return new a_2(null);
  }

  @p1.a_2
  public static class a_2 {

    @Nullable
    private String a;

    private a_2() {}

    a_2(h0_2 marker) {}

    @RecentlyNonNull
    @p1.a_2
    public c0_2 a() {
      return new c0_2(this.a, null);
    }

    @RecentlyNonNull
    @p1.a_2
    public a_2 b(@Nullable String apiName) {
      // Returns this so calls chain: a().b("x").a() yields options whose Bundle maps "api" to "x".
      this.a = apiName;
      return this;
    }
  }
}
