/*
 * Rebuilds a zav from a Parcel by reading tagged fields up to the end position. Id 1 is an int, id
 * 2 an IBinder, id 3 a ConnectionResult, and ids 4 and 5 are booleans.
 */
package com.google.android.gms.common.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class b1_2 implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.i0(parcel);
    IBinder binder = null;
    ConnectionResult connectionResult = null;
    boolean flag4 = false;
    boolean flag5 = false;
    int intField1 = 0;
    // Each field starts with a header from X, and O takes the id from it. The matching reader then
    // consumes the value, so the next pass meets the next header.
    while (parcel.dataPosition() < end) {
      int readHeader = SafeParcelReader.X(parcel);
      int fieldId = SafeParcelReader.O(readHeader);
      if (fieldId == 1) {
        intField1 = SafeParcelReader.Z(parcel, readHeader);
      } else if (fieldId == 2) {
        binder = SafeParcelReader.Y(parcel, readHeader);
      } else if (fieldId == 3) {
        connectionResult =
            SafeParcelReader.C(parcel, readHeader, ConnectionResult.CREATOR);
      } else if (fieldId == 4) {
        flag4 = SafeParcelReader.P(parcel, readHeader);
      } else if (fieldId != 5) {
        SafeParcelReader.h0(parcel, readHeader);
      } else {
        flag5 = SafeParcelReader.P(parcel, readHeader);
      }
    }
    SafeParcelReader.N(parcel, end);
    // Fields that were absent reach the constructor as 0, null or false.
    return new zav(intField1, binder, connectionResult, flag4, flag5);
  }

  @Override // android.os.Parcelable.Creator
  public final Object[] newArray(int size) {
    // Array form required by Parcelable.Creator; its elements start as null.
    return new zav[size];
  }
}
