/*
 * Immutable parcelable settings for connection telemetry. It holds a root configuration, flags for
 * method invocation and method timing telemetry, optional allow and disallow lists of method keys,
 * and a cap on logged invocations. writeToParcel emits the six fields in id order 1 to 6. It reads
 * every field through its getter except the root configuration, which it reads from the field
 * directly.
 */
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import parcels.ParcelWriter;

@SafeParcelable.a_2(creator = "ConnectionTelemetryConfigurationCreator")
@markers.MarkerAnnotation
public class ConnectionTelemetryConfiguration extends AbstractSafeParcelable {
    @NonNull
    @markers.MarkerAnnotation
    public static final Parcelable.Creator<ConnectionTelemetryConfiguration> CREATOR = new y1_2();
    @SafeParcelable.c_2(getter = "getRootTelemetryConfiguration", id = 1)
    private final RootTelemetryConfiguration J;
    @SafeParcelable.c_2(getter = "getMethodInvocationTelemetryEnabled", id = 2)
    private final boolean K;
    @SafeParcelable.c_2(getter = "getMethodTimingTelemetryEnabled", id = 3)
    private final boolean L;
    /**
     * May be null, and the getter then returns null as well.
     */
    @Nullable
    @SafeParcelable.c_2(getter = "getMethodInvocationMethodKeyAllowlist", id = 4)
    private final int[] M;
    /**
     * Stored as given: nothing here checks that the value is positive.
     */
    @SafeParcelable.c_2(getter = "getMaxMethodInvocationsLogged", id = 5)
    private final int N;
    @Nullable
    @SafeParcelable.c_2(getter = "getMethodInvocationMethodKeyDisallowlist", id = 6)
    private final int[] O;

    /**
     * No argument is validated or copied. The arrays are kept by reference, so later changes to
     * them show up here and in anything parcelled afterwards.
     */
    @SafeParcelable.b_2
    public ConnectionTelemetryConfiguration(@NonNull @SafeParcelable.e_2(id = 1) RootTelemetryConfiguration rootTelemetryConfiguration, @SafeParcelable.e_2(id = 2) boolean methodInvocationTelemetryEnabled, @SafeParcelable.e_2(id = 3) boolean methodTimingTelemetryEnabled, @Nullable @SafeParcelable.e_2(id = 4) int[] methodInvocationMethodKeyAllowlist, @SafeParcelable.e_2(id = 5) int maxMethodInvocationsLogged, @Nullable @SafeParcelable.e_2(id = 6) int[] methodInvocationMethodKeyDisallowlist) {
        this.J = rootTelemetryConfiguration;
        this.K = methodInvocationTelemetryEnabled;
        this.L = methodTimingTelemetryEnabled;
        this.M = methodInvocationMethodKeyAllowlist;
        this.N = maxMethodInvocationsLogged;
        this.O = methodInvocationMethodKeyDisallowlist;
    }

    @Nullable
    @markers.MarkerAnnotation
    public int[] getMethodInvocationMethodKeyAllowlist() {
        // Returns the stored array itself, not a copy.
        return this.M;
    }

    @Nullable
    @markers.MarkerAnnotation
    public int[] getMethodInvocationMethodKeyDisallowlist() {
        return this.O;
    }

    @markers.MarkerAnnotation
    public boolean getMethodInvocationTelemetryEnabled() {
        return this.K;
    }

    @markers.MarkerAnnotation
    public boolean getMethodTimingTelemetryEnabled() {
        return this.L;
    }

    @NonNull
    public final RootTelemetryConfiguration getRootTelemetryConfiguration() {
        return this.J;
    }

    @markers.MarkerAnnotation
    public int getMaxMethodInvocationsLogged() {
        return this.N;
    }

    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int flags) {
        int header = ParcelWriter.begin(parcel);
        // The flags passed in are handed on to the nested root configuration when it is written.
        ParcelWriter.writeParcelable(parcel, 1, this.J, flags, false);
        ParcelWriter.writeBoolean(parcel, 2, getMethodInvocationTelemetryEnabled());
        ParcelWriter.writeBoolean(parcel, 3, getMethodTimingTelemetryEnabled());
        // A null array goes through this call unchanged; the false argument is passed along with
        // it.
        ParcelWriter.writeIntArray(parcel, 4, getMethodInvocationMethodKeyAllowlist(), false);
        ParcelWriter.writeInt(parcel, 5, getMaxMethodInvocationsLogged());
        ParcelWriter.writeIntArray(parcel, 6, getMethodInvocationMethodKeyDisallowlist(), false);
        ParcelWriter.finish(parcel, header);
    }
}
