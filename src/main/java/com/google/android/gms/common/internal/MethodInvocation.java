/*
 * Immutable parcelable record of a single method invocation. It holds a method key, a result
 * status code and a connection result status code, start and end times in milliseconds, an
 * optional calling module id and entry point, and a service id. writeToParcel emits the fields in
 * id order 1 to 8, which differs from their declaration order here.
 */
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;
import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import parcels.ParcelWriter;

@SafeParcelable.a_2(creator = "MethodInvocationCreator")
@markers.MarkerAnnotation
public class MethodInvocation extends AbstractSafeParcelable {
    @RecentlyNonNull
    public static final Parcelable.Creator<MethodInvocation> CREATOR = new u0_2();
    @Nullable
    @SafeParcelable.c_2(getter = "getCallingEntryPoint", id = 7)
    private final String P;
    @Nullable
    @SafeParcelable.c_2(getter = "getCallingModuleId", id = 6)
    private final String O;
    @SafeParcelable.c_2(getter = "getConnectionResultStatusCode", id = 3)
    private final int L;
    @SafeParcelable.c_2(getter = "getEndTimeMillis", id = 5)
    private final long N;
    @SafeParcelable.c_2(getter = "getMethodKey", id = 1)
    private final int J;
    @SafeParcelable.c_2(getter = "getResultStatusCode", id = 2)
    private final int K;
    /**
     * Marked with default 0, the value a reader would use when id 8 is absent.
     */
    @SafeParcelable.c_2(defaultValue = "0", getter = "getServiceId", id = 8)
    private final int Q;
    @SafeParcelable.c_2(getter = "getStartTimeMillis", id = 4)
    private final long M;

    /**
     * Values are stored unchecked. Nothing ensures the end time in N is not earlier than the start
     * time in M, or that either string is non-null.
     */
    @SafeParcelable.b_2
    public MethodInvocation(@SafeParcelable.e_2(id = 1) int methodKey, @SafeParcelable.e_2(id = 2) int resultStatusCode, @SafeParcelable.e_2(id = 3) int connectionResultStatusCode, @SafeParcelable.e_2(id = 4) long startTimeMillis, @SafeParcelable.e_2(id = 5) long endTimeMillis, @Nullable @SafeParcelable.e_2(id = 6) String callingModuleId, @Nullable @SafeParcelable.e_2(id = 7) String callingEntryPoint, @SafeParcelable.e_2(id = 8) int serviceId) {
        this.J = methodKey;
        this.K = resultStatusCode;
        this.L = connectionResultStatusCode;
        this.M = startTimeMillis;
        this.N = endTimeMillis;
        this.O = callingModuleId;
        this.P = callingEntryPoint;
        this.Q = serviceId;
    }

    @Override
    public final void writeToParcel(@RecentlyNonNull Parcel parcel, int flags) {
        int header = ParcelWriter.begin(parcel);
        ParcelWriter.writeInt(parcel, 1, this.J);
        ParcelWriter.writeInt(parcel, 2, this.K);
        ParcelWriter.writeInt(parcel, 3, this.L);
        ParcelWriter.writeLong(parcel, 4, this.M);
        ParcelWriter.writeLong(parcel, 5, this.N);
        // Both strings may be null; they are written under ids 6 and 7 in that order.
        ParcelWriter.writeString(parcel, 6, this.O, false);
        ParcelWriter.writeString(parcel, 7, this.P, false);
        ParcelWriter.writeInt(parcel, 8, this.Q);
        ParcelWriter.finish(parcel, header);
    }
}
