/*
 * Holds a non-empty scope URI string as a parcelable value. Equality, hashing and toString use
 * only the URI. writeToParcel stores the version under id 1 and the URI under id 2, the same ids
 * the annotated constructor reads back.
 */
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.ReflectedParcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import parcelio.ParcelWriter;

@SafeParcelable.Class(creator = "ScopeCreator")
@sdk.KeptApi
public final class Scope extends AbstractSafeParcelable implements ReflectedParcelable {
    @NonNull
    public static final Parcelable.Creator<Scope> CREATOR = new c0_2();
    @SafeParcelable.VersionField(id = 1)
    final int J;
    @SafeParcelable.Field(getter = "getScopeUri", id = 2)
    private final String K;

    @SafeParcelable.Constructor
    Scope(@SafeParcelable.Param(id = 1) int version,
          @SafeParcelable.Param(id = 2) String scopeUri) {
        // Rejects a null or empty URI, so every instance built through this constructor holds a
        // usable string for equals and hashCode.
        Preconditions.checkNotEmpty(scopeUri, "scopeUri must not be null or empty");
        this.J = version;
        this.K = scopeUri;
    }

    public Scope(@NonNull String scopeUri) {
        // Public instances always carry version 1.
        this(1, scopeUri);
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof Scope)) {
            return false;
        } else {
            Scope scope = (Scope) obj;
            // The version field is ignored, so two scopes with equal URIs but different versions
            // compare equal.
            return this.K.equals(scope.K);
        }
    }

    @Override
    public final int hashCode() {
        return this.K.hashCode();
    }

    @Override
    public final void writeToParcel(@NonNull Parcel dest, int flags) {
        // finishObject takes the position returned by beginObject, so the two calls must bracket
        // the field writes.
        int headerStart = ParcelWriter.beginObject(dest);
        ParcelWriter.writeInt(dest, 1, this.J);
        ParcelWriter.writeString(dest, 2, this.z3(), false);
        ParcelWriter.finishObject(dest, headerStart);
    }

    @Override
    @NonNull
    public final String toString() {
        return this.K;
    }

    @sdk.KeptApi
    @NonNull
    public final String z3() {
        return this.K;
    }
}
