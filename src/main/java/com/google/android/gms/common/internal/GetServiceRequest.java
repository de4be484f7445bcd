/*
 * Parcelable request carrying fields under ids 1 to 8 and 10 to 15. Writing is handed to the
 * static method a of z1_2, the same type that serves as CREATOR. The annotated full constructor
 * normalises the package name and picks how the account is stored based on the version in id 1.
 * The short constructor fills only the version, kind, level, enabled flag and attribution tag.
 */
package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

@SafeParcelable.a_2(creator = "GetServiceRequestCreator")
@SafeParcelable.f_2(9)
@markers.MarkerAnnotation
public class GetServiceRequest extends AbstractSafeParcelable {
    @NonNull
    public static final Parcelable.Creator<GetServiceRequest> CREATOR = new z1_2();
    @SafeParcelable.c_2(id = 3)
    int L;
    @Nullable
    @SafeParcelable.c_2(id = 8)
    Account Q;
    @SafeParcelable.c_2(id = 5)
    IBinder N;
    @SafeParcelable.c_2(id = 2)
    final int K;
    @Nullable
    @SafeParcelable.c_2(getter = "getAttributionTag", id = 15)
    private String W;
    @SafeParcelable.c_2(defaultValue = "0", id = 13)
    int U;
    @SafeParcelable.c_2(id = 7)
    Bundle P;
    @SafeParcelable.c_2(id = 11)
    Feature[] S;
    @SafeParcelable.c_2(id = 4)
    String M;
    @SafeParcelable.c_2(id = 12)
    boolean T;
    @SafeParcelable.c_2(id = 10)
    Feature[] R;
    @SafeParcelable.c_2(getter = "isRequestingTelemetryConfiguration", id = 14)
    boolean V;
    @SafeParcelable.c_2(id = 6)
    Scope[] O;
    /**
     * The version read from id 1. It decides below whether the binder in id 5 is kept as is or
     * turned into an account.
     */
    @SafeParcelable.g_2(id = 1)
    final int J;

    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int flags) {
        z1_2.a(this, parcel, flags);
    }

    @SafeParcelable.b_2
    GetServiceRequest(@SafeParcelable.e_2(id = 1) int version, @SafeParcelable.e_2(id = 2) int kind, @SafeParcelable.e_2(id = 3) int level, @SafeParcelable.e_2(id = 4) String packageName, @SafeParcelable.e_2(id = 5) IBinder binder, @SafeParcelable.e_2(id = 6) Scope[] scopes, @SafeParcelable.e_2(id = 7) Bundle bundle, @SafeParcelable.e_2(id = 8) Account account, @SafeParcelable.e_2(id = 10) Feature[] features, @SafeParcelable.e_2(id = 11) Feature[] otherFeatures, @SafeParcelable.e_2(id = 12) boolean enabled, @SafeParcelable.e_2(id = 13) int mode, @SafeParcelable.e_2(id = 14) boolean requestingTelemetryConfiguration, @Nullable @SafeParcelable.e_2(id = 15) String attributionTag) {
        this.J = version;
        this.K = kind;
        this.L = level;
        // An equal package name is replaced by the literal itself, so every such request shares
        // one interned String instance.
        if ("com.google.android.gms".equals(packageName)) {
            this.M = "com.google.android.gms";
        } else {
            this.M = packageName;
        }
        // Older requests carry the account as a binder instead of an Account
        if (version < 2) {
            this.Q = binder != null ? com.google.android.gms.common.internal.a_2.E(m_2.a_2.A(binder)) : null;
        } else {
            // Only from version 2 on is the binder kept in N. Below version 2, N stays null and
            // the account is built from the binder instead.
            this.N = binder;
            this.Q = account;
        }
        this.O = scopes;
        this.P = bundle;
        this.R = features;
        this.S = otherFeatures;
        this.T = enabled;
        this.U = mode;
        this.V = requestingTelemetryConfiguration;
        this.W = attributionTag;
    }

    @Nullable
    public final String getAttributionTag() {
        return this.W;
    }

    @NonNull
    @markers.MarkerAnnotation
    public Bundle z3() {
        return this.P;
    }

    /**
     * Everything not set here keeps its Java default. That leaves the package name, binder,
     * scopes, bundle, account and both feature arrays null, U at 0 and V false.
     */
    public GetServiceRequest(int kind, @Nullable String attributionTag) {
        // Requests built here always carry version 6, so the full constructor's version check
        // would keep both binder and account.
        this.J = 6;
        this.L = com.google.android.gms.common.g_2.a;
        this.K = kind;
        // T starts true for every request built this way.
        this.T = true;
        this.W = attributionTag;
    }
}
