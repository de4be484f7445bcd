/*
 * Represents the outcome of an API call as a status code with an optional message, resolution
 * PendingIntent and ConnectionResult, plus a version number. The public constructors all funnel
 * into the five-argument constructor, defaulting the version to 1 and missing parts to null. That
 * constructor is also the one the parcel creator targets, reading the ids that writeToParcel
 * emits. Predicates classify the code, S3 gives readable text, and R3 launches the resolution
 * intent when one exists.
 */
package com.google.android.gms.common.api;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.ReflectedParcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import parcelio.ParcelWriter;

@SafeParcelable.Class(creator = "StatusCreator")
@sdk.KeptApi
public final class Status extends AbstractSafeParcelable implements Result, ReflectedParcelable {
    /**
     * Shared instances with fixed codes and no message. P3 and O3 test for the codes used by P and
     * S, and the ConnectionResult constructor defaults to the code used by U.
     */
    @NonNull
    @com.google.android.gms.common.internal.y_2
    @com.google.android.gms.common.util.d0_2
    @sdk.KeptApi
    public static final Status O = new Status(0);
    @NonNull
    @com.google.android.gms.common.internal.y_2
    @sdk.KeptApi
    public static final Status P = new Status(14);
    @NonNull
    @com.google.android.gms.common.internal.y_2
    @sdk.KeptApi
    public static final Status Q = new Status(8);
    @NonNull
    @com.google.android.gms.common.internal.y_2
    @sdk.KeptApi
    public static final Status R = new Status(15);
    @NonNull
    @com.google.android.gms.common.internal.y_2
    @sdk.KeptApi
    public static final Status S = new Status(16);
    @NonNull
    @com.google.android.gms.common.internal.y_2
    public static final Status U = new Status(17);
    @NonNull
    @sdk.KeptApi
    public static final Status T = new Status(18);
    @NonNull
    public static final Parcelable.Creator<Status> CREATOR = new d0_2();
    /**
     * The version travels under id 1000, apart from the field ids 1 to 4.
     */
    @SafeParcelable.VersionField(id = 1000)
    final int J;
    @SafeParcelable.Field(getter = "getStatusCode", id = 1)
    private final int K;
    @Nullable
    @SafeParcelable.Field(getter = "getStatusMessage", id = 2)
    private final String L;
    @Nullable
    @SafeParcelable.Field(getter = "getPendingIntent", id = 3)
    private final PendingIntent M;
    @Nullable
    @SafeParcelable.Field(getter = "getConnectionResult", id = 4)
    private final ConnectionResult N;

    @sdk.KeptApi
    public Status(int statusCode) {
        // Chains down to the five-argument constructor with version 1 and a null message, intent
        // and connection result.
        this(statusCode, (String) null);
    }

    public final void R3(@NonNull Activity activity, int requestCode) throws IntentSender.SendIntentException {
        // Without a resolution intent the call returns silently, so callers need not check N3
        // first.
        if (!this.N3()) {
            return;
        }
        PendingIntent pendingIntent = this.M;
        Preconditions.checkNotNull(pendingIntent);
        // The result comes back to the activity's onActivityResult under requestCode; the null
        // fill-in intent and zero flags send the intent unchanged.
        activity.startIntentSenderForResult(pendingIntent.getIntentSender(), requestCode, null, 0, 0, 0);
    }

    @NonNull
    public final String S3() {
        String statusMessage = this.L;
        // Falls back to the text CommonStatusCodes gives for the code when no message was set.
        return statusMessage != null ? statusMessage : CommonStatusCodes.getStatusCodeString(this.K);
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (!(obj instanceof Status)) return false;
        Status status = (Status) obj;
        // All five fields, including the version, must match; hashCode hashes the same five, so
        // equal statuses hash alike.
        return this.J == status.J && this.K == status.K && Objects.equal(this.L, status.L) && Objects.equal(this.M, status.M) && Objects.equal(this.N, status.N);
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(this.J, this.K, this.L, this.M, this.N);
    }

    @Override
    @NonNull
    public final String toString() {
        Objects.ToStringHelper helper = Objects.toStringHelper(this);
        // Labelled statusCode but shows S3's text, so the message when one exists; the
        // ConnectionResult is left out.
        helper.add("statusCode", this.S3());
        helper.add("resolution", this.M);
        return helper.toString();
    }

    @Override
    @sdk.KeptApi
    public final void writeToParcel(@NonNull Parcel parcel, int flags) {
        int headerStart = ParcelWriter.beginObject(parcel);
        ParcelWriter.writeInt(parcel, 1, this.L3());
        ParcelWriter.writeString(parcel, 2, this.M3(), false);
        ParcelWriter.writeParcelable(parcel, 3, this.M, flags, false);
        ParcelWriter.writeParcelable(parcel, 4, this.z3(), flags, false);
        // finishObject needs the header position from beginObject, so all writes stay between
        // those calls.
        ParcelWriter.writeInt(parcel, 1000, this.J);
        ParcelWriter.finishObject(parcel, headerStart);
    }

    @sdk.KeptApi
    Status(int version, int statusCode, @Nullable String statusMessage, @Nullable PendingIntent pendingIntent) {
        this(version, statusCode, statusMessage, pendingIntent, null);
    }

    @sdk.KeptApi
    public Status(int statusCode, @Nullable String statusMessage) {
        this(1, statusCode, statusMessage, (PendingIntent) null);
    }

    @sdk.KeptApi
    public Status(int statusCode, @Nullable String statusMessage, @Nullable PendingIntent pendingIntent) {
        this(1, statusCode, statusMessage, pendingIntent);
    }

    public Status(@NonNull ConnectionResult connectionResult, @NonNull String statusMessage) {
        // Defaults the code to 17, the same code the U constant carries.
        this(connectionResult, statusMessage, 17);
    }

    @Deprecated
    @sdk.KeptApi
    public Status(@NonNull ConnectionResult connectionResult, @NonNull String statusMessage, int statusCode) {
        // The resolution intent is taken from the ConnectionResult, so N3 and R3 follow whatever
        // that result holds.
        this(1, statusCode, statusMessage, connectionResult.getResolution(), connectionResult);
    }

    @SafeParcelable.Constructor
    @sdk.KeptApi
    Status(@SafeParcelable.Param(id = 1000) int version,
           @SafeParcelable.Param(id = 1) int statusCode,
           @Nullable @SafeParcelable.Param(id = 2) String statusMessage,
           @Nullable @SafeParcelable.Param(id = 3) PendingIntent pendingIntent,
           @Nullable @SafeParcelable.Param(id = 4) ConnectionResult connectionResult) {
        this.J = version;
        this.K = statusCode;
        this.L = statusMessage;
        this.M = pendingIntent;
        this.N = connectionResult;
    }


    @Nullable
    public final PendingIntent K3() {
        return this.M;
    }

    public final int L3() {
        return this.K;
    }

    @Nullable
    public final String M3() {
        return this.L;
    }

    @com.google.android.gms.common.util.d0_2
    public final boolean N3() {
        // A non-null intent is the only condition R3 checks before launching.
        return this.M != null;
    }

    public final boolean O3() {
        return this.K == 16;
    }

    public final boolean P3() {
        return this.K == 14;
    }

    public final boolean Q3() {
        // True for code zero, the code of O, and for any negative code.
        return this.K <= 0;
    }

    @sdk.KeptApi
    @NonNull
    @Override
    public final Status getStatus() {
        // A Status serves as its own Result.
        return this;
    }

    @Nullable
    public final ConnectionResult z3() {
        // Returns the ConnectionResult given at construction, or null for statuses made without
        // one.
        return this.N;
    }

}
