/*
 * Parcelable holder for one IBinder. It writes the binder as a strong binder, and the parcel
 * constructor reads it back in the same single step. describeContents reports 0.
 */
package com.google.android.gms.common.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepName;

@KeepName
@markers.MarkerAnnotation
public final class BinderWrapper implements Parcelable {
    @NonNull
    public static final Parcelable.Creator<BinderWrapper> CREATOR = new v1_2();
    private IBinder J;

    @Override
    public final int describeContents() {
        return 0;
    }

    @markers.MarkerAnnotation
    public BinderWrapper(@NonNull IBinder binder) {
        this.J = binder;
    }

    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int flags) {
        parcel.writeStrongBinder(this.J);
    }

    /**
     * The second argument is not read.
     */
    BinderWrapper(Parcel parcel, w1_2 ignored) {
        this.J = parcel.readStrongBinder();
    }
}
