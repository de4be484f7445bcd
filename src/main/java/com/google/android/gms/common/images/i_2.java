/*
 * Rebuilds a WebImage from a parcel by scanning field headers until the end offset. Fields 1, 3
 * and 4 are read as ints and field 2 as a Uri; other ids are skipped.
 */
package com.google.android.gms.common.images;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class i_2 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.i0(parcel);
        Uri uri = null;
        int field1 = 0;
        int field3 = 0;
        int field4 = 0;
        // Fields may arrive in any order, and any that are absent keep their defaults. For
        // example, a parcel that holds only field 2 gives WebImage(0, uri, 0, 0).
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.X(parcel);
            int fieldId = SafeParcelReader.O(header);
            if (fieldId == 1) {
                field1 = SafeParcelReader.Z(parcel, header);
            } else if (fieldId == 2) {
                uri = SafeParcelReader.C(parcel, header, Uri.CREATOR);
            } else if (fieldId == 3) {
                field3 = SafeParcelReader.Z(parcel, header);
            } else if (fieldId != 4) {
                SafeParcelReader.h0(parcel, header);
            } else {
                field4 = SafeParcelReader.Z(parcel, header);
            }
        }
        SafeParcelReader.N(parcel, end);
        return new WebImage(field1, uri, field3, field4);
    }

    @Override
    public final Object[] newArray(int size) {
        return new WebImage[size];
    }
}
