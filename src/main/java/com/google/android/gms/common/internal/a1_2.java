/*
 * Rebuilds a zat from a Parcel by reading tagged fields up to an end position. Ids 1 and 3 are
 * ints, id 2 is an Account and id 4 is a GoogleSignInAccount.
 */
package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class a1_2
    implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // The position where this object's data ends; the loop below stops there.
    int end = SafeParcelReader.i0(parcel);
    Account account = null;
    int intField1 = 0;
    int intField3 = 0;
    GoogleSignInAccount googleSignInAccount = null;
    // Fields missing from the Parcel keep their defaults of 0 or null. Ids other than 1 to 4 go to
    // h0 instead of ending the read.
    while (parcel.dataPosition() < end) {
      int readHeader = SafeParcelReader.X(parcel);
      int fieldId = SafeParcelReader.O(readHeader);
      if (fieldId == 1) {
        intField1 = SafeParcelReader.Z(parcel, readHeader);
      } else if (fieldId == 2) {
        account = SafeParcelReader.C(parcel, readHeader, Account.CREATOR);
      } else if (fieldId == 3) {
        intField3 = SafeParcelReader.Z(parcel, readHeader);
      } else if (fieldId != 4) {
        SafeParcelReader.h0(parcel, readHeader);
      } else {
        googleSignInAccount =
            SafeParcelReader.C(parcel, readHeader, GoogleSignInAccount.CREATOR);
      }
    }
    // Called with the end position once the loop has consumed every field.
    SafeParcelReader.N(parcel, end);
    return new zat(intField1, account, intField3, googleSignInAccount);
  }

  @Override
  public final Object[] newArray(int size) {
    // Array form required by Parcelable.Creator; its elements start as null.
    return new zat[size];
  }
}
