/*
 * Parcelable response holding a boolean result, an optional error message and a status value,
 * written under field ids 1 to 3 that the annotated constructor reads back.
 */
package com.google.android.gms.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import parcelio.ParcelWriter;

@SafeParcelable.Class(creator = "GoogleCertificatesLookupResponseCreator")
public final class zzq extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzq> CREATOR = new j0_2();

    @SafeParcelable.Field(getter = "getResult", id = 1)
    private final boolean J;

    @nullness.MaybeNull
    @SafeParcelable.Field(getter = "getErrorMessage", id = 2)
    private final String K;

    @SafeParcelable.Field(getter = "getStatusValue", id = 3)
    private final int L;

    @SafeParcelable.Constructor
    zzq(@SafeParcelable.Param(id = 1) boolean result,
        @SafeParcelable.Param(id = 2) String errorMessage,
        @SafeParcelable.Param(id = 3) int statusValue) {
        this.J = result;
        this.K = errorMessage;
        // The incoming value is stored as i0_2.a of it minus one, and this stored form is what
        // writeToParcel emits under id 3.
        this.L = i0_2.a(statusValue) - 1;
    }

    public final int L3() {
        // Passes the stored, already shifted value through i0_2.a again rather than returning it
        // as is.
        return i0_2.a(this.L);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flag) {
        final int headerStart = ParcelWriter.beginObject(parcel);
        ParcelWriter.writeBoolean(parcel, 1, this.J);
        ParcelWriter.writeString(parcel, 2, this.K, false);
        ParcelWriter.writeInt(parcel, 3, this.L);
        ParcelWriter.finishObject(parcel, headerStart);
    }

    @nullness.MaybeNull
    public final String z3() {
        // May be null, as the annotation on the field allows.
        return this.K;
    }

    public final boolean K3() {
        return this.J;
    }
}
