/*
 * Holds five fixed telemetry settings (a version, switches for method invocation and method timing
 * data, a batch period in milliseconds and a cap on invocations per batch) and moves them through
 * an Android Parcel. Values are set once in the constructor and never change afterwards.
 * writeToParcel sends each value through its getter under ids 1 to 5, and the n1_2 object in
 * CREATOR does the reading side.
 */
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

@SafeParcelable.a_2(creator = "RootTelemetryConfigurationCreator")
@p1.a_2
public class RootTelemetryConfiguration extends AbstractSafeParcelable {
  /**
   * Android looks up this static CREATOR field by name to rebuild instances from a Parcel.
   */
  @NonNull
  @p1.a_2
  public static final Parcelable.Creator<RootTelemetryConfiguration> CREATOR =
      new n1_2();

  /**
   * The ids 1 to 5 on these fields match the constructor parameter ids and the ids passed in
   * writeToParcel. Changing one without the others would pair written values with the wrong
   * fields.
   */
  @SafeParcelable.c_2(id = 1, getter = "getVersion")
  private final int version;

  @SafeParcelable.c_2(id = 2, getter = "getMethodInvocationTelemetryEnabled")
  private final boolean methodInvocationTelemetryEnabled;

  @SafeParcelable.c_2(id = 3, getter = "getMethodTimingTelemetryEnabled")
  private final boolean methodTimingTelemetryEnabled;

  @SafeParcelable.c_2(id = 4, getter = "getBatchPeriodMillis")
  private final int batchPeriodMillis;

  @SafeParcelable.c_2(id = 5, getter = "getMaxMethodInvocationsInBatch")
  private final int maxMethodInvocationsInBatch;

  @SafeParcelable.b_2
  public RootTelemetryConfiguration(
      @SafeParcelable.e_2(id = 1) int version,
      @SafeParcelable.e_2(id = 2) boolean methodInvocationTelemetryEnabled,
      @SafeParcelable.e_2(id = 3) boolean methodTimingTelemetryEnabled,
      @SafeParcelable.e_2(id = 4) int batchPeriodMillis,
      @SafeParcelable.e_2(id = 5) int maxMethodInvocationsInBatch) {
    this.version = version;
    this.methodInvocationTelemetryEnabled = methodInvocationTelemetryEnabled;
    this.methodTimingTelemetryEnabled = methodTimingTelemetryEnabled;
    this.batchPeriodMillis = batchPeriodMillis;
    this.maxMethodInvocationsInBatch = maxMethodInvocationsInBatch;
  }

  @p1.a_2
  public int getMaxMethodInvocationsInBatch() {
    return maxMethodInvocationsInBatch;
  }

  @p1.a_2
  public boolean getMethodInvocationTelemetryEnabled() {
    return methodInvocationTelemetryEnabled;
  }

  @p1.a_2
  public boolean getMethodTimingTelemetryEnabled() {
    return methodTimingTelemetryEnabled;
  }

  @p1.a_2
  public int getVersion() {
    return version;
  }

  @p1.a_2
  public int getBatchPeriodMillis() {
    return batchPeriodMillis;
  }

  @Override
  public final void writeToParcel(@NonNull Parcel dest, int flags) {
    // The value returned here is handed to the closing call at the end, so every field write must
    // sit between the two calls.
    int i = r1.a_2.a(dest);
    // Fields go out in id order 1 to 5, read through the getters rather than the raw fields.
    r1.a_2.F(dest, 1, getVersion());
    r1.a_2.g(dest, 2, getMethodInvocationTelemetryEnabled());
    r1.a_2.g(dest, 3, getMethodTimingTelemetryEnabled());
    r1.a_2.F(dest, 4, getBatchPeriodMillis());
    r1.a_2.F(dest, 5, getMaxMethodInvocationsInBatch());
    r1.a_2.b(dest, i);
  }
}
