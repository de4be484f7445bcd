/*
 * Carries a telemetry config version and a growing list of MethodInvocation records across a
 * Parcel. The list may start out null. K3 creates an ArrayList on first use and appends to it, so
 * a batch can be built one call at a time. writeToParcel then sends the version under id 1 and the
 * list under id 2.
 */
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.ArrayList;
import java.util.List;

/** Represents a list of method invocations. */
@p1.a_2
@SafeParcelable.a_2(creator = "TelemetryDataCreator")
public class TelemetryData extends AbstractSafeParcelable {

  @SafeParcelable.c_2(id = 1, getter = "getTelemetryConfigVersion")
  private final int telemetryConfigVersion;

  /**
   * Not final, because K3 replaces a null list with a new one. It stays null if the constructor
   * received null and K3 never ran.
   */
  @i4.h_2
  @SafeParcelable.c_2(id = 2, getter = "getMethodInvocations")
  private List<MethodInvocation> methodInvocations;

  @SafeParcelable.b_2
  public TelemetryData(
      @SafeParcelable.e_2(id = 1) int telemetryConfigVersion,
      @i4.h_2 @SafeParcelable.e_2(id = 2) List<MethodInvocation> methodInvocations) {
    this.telemetryConfigVersion = telemetryConfigVersion;
    this.methodInvocations = methodInvocations;
  }

  /**
   * Appends one invocation, creating the list first when it is null. Duplicates are not checked,
   * so adding the same object twice keeps both entries.
   */
  public final void K3(@RecentlyNonNull MethodInvocation method) {
    if (this.methodInvocations == null) {
      this.methodInvocations = new ArrayList<>();
    }
    this.methodInvocations.add(method);
  }

  @Override
  public final void writeToParcel(@RecentlyNonNull Parcel parcel, int flags) {
    int i = r1.a_2.a(parcel);
    r1.a_2.F(parcel, 1, this.telemetryConfigVersion);
    r1.a_2.d0(parcel, 2, this.methodInvocations, false);
    r1.a_2.b(parcel, i);
  }

  public final int getTelemetryConfigVersion() {
    return this.telemetryConfigVersion;
  }

  /**
   * Returns the live list, not a copy, so a caller's changes alter what is later written. Returns
   * null when no list was given and K3 never ran.
   */
  @RecentlyNullable
  public final List<MethodInvocation> getMethodInvocations() {
    return this.methodInvocations;
  }

  /**
   * Android reads this static field to rebuild instances, using the g0_2 object.
   */
  @RecentlyNonNull
  public static final Parcelable.Creator<TelemetryData> CREATOR = new g0_2();
}
