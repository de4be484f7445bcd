/*
 * Rebuilds a zax from a Parcel by walking its tagged fields. Ids 1 to 3 are ints and id 4 is an
 * array of Scope objects read with Scope.CREATOR.
 */
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class c1_2 implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.i0(parcel);
    int intField1 = 0;
    int intField2 = 0;
    int intField3 = 0;
    Scope[] scopes = null;
    // Reads until the end position. Fields that are absent stay 0 or null, so scopes may be null.
    while (parcel.dataPosition() < end) {
      int readHeader = SafeParcelReader.X(parcel);
      int fieldId = SafeParcelReader.O(readHeader);
      if (fieldId == 1) {
        intField1 = SafeParcelReader.Z(parcel, readHeader);
      } else if (fieldId == 2) {
        intField2 = SafeParcelReader.Z(parcel, readHeader);
      } else if (fieldId == 3) {
        intField3 = SafeParcelReader.Z(parcel, readHeader);
      } else if (fieldId != 4) {
        // Unknown ids go to h0 rather than ending the read.
        SafeParcelReader.h0(parcel, readHeader);
      } else {
        scopes =
            SafeParcelReader.K(parcel, readHeader, Scope.CREATOR);
      }
    }
    // Called with the end position once all fields are consumed.
    SafeParcelReader.N(parcel, end);
    return new zax(intField1, intField2, intField3, scopes);
  }

  @Override
  public final Object[] newArray(int size) {
    return new zax[size];
  }
}
