/*
 * Parcelable pair of an int and a nullable string. Equality compares both parts, the hash uses
 * only the int, and toString joins them as number:name. Fields are written under ids 1 and 2, the
 * same ids the annotated constructor takes them from.
 */
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;
import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import parcels.ParcelWriter;

@SafeParcelable.a_2(creator = "ClientIdentityCreator")
@SafeParcelable.f_2(1000)
@markers.MarkerAnnotation
public class ClientIdentity extends AbstractSafeParcelable {
    @RecentlyNonNull
    @markers.MarkerAnnotation
    public static final Parcelable.Creator<ClientIdentity> CREATOR = new e0_2();
    @SafeParcelable.c_2(defaultValueUnchecked = "0", id = 1)
    public final int J;
    @RecentlyNullable
    @SafeParcelable.c_2(defaultValueUnchecked = "null", id = 2)
    public final String K;

    @SafeParcelable.b_2
    public ClientIdentity(@SafeParcelable.e_2(id = 1) int number, @Nullable @SafeParcelable.e_2(id = 2) String name) {
        this.J = number;
        this.K = name;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ClientIdentity)) {
            return false;
        }
        ClientIdentity clientIdentity = (ClientIdentity) obj;
        // Comparing K through s_2.b lets this check run even when K is null.
        return clientIdentity.J == this.J && s_2.b(clientIdentity.K, this.K);
    }

    @Override
    @RecentlyNonNull
    public final String toString() {
        int number = this.J;
        String name = this.K;
        // The capacity is the length of the name plus 12, room for the colon and an int of up to
        // 11 characters. A null name adds the 4 characters of "null". For example, J=42 and
        // K="app" give "42:app" in a builder sized 15.
        StringBuilder sb = new StringBuilder(String.valueOf(name).length() + 12);
        sb.append(number);
        sb.append(":");
        sb.append(name);
        return sb.toString();
    }

    @Override
    public final void writeToParcel(@RecentlyNonNull Parcel parcel, int flags) {
        int header = ParcelWriter.begin(parcel);
        ParcelWriter.writeInt(parcel, 1, this.J);
        ParcelWriter.writeString(parcel, 2, this.K, false);
        ParcelWriter.finish(parcel, header);
    }

    @Override
    public final int hashCode() {
        // Equal instances always share J, so this hash is consistent with equals. Instances that
        // differ only in K collide.
        return this.J;
    }
}
