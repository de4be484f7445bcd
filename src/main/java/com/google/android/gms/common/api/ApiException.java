/*
 * Carries a Status as a checked exception, with getters that read its code, its message and the
 * status itself.
 */
package com.google.android.gms.common.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ApiException extends Exception {
    @Deprecated
    @NonNull
    protected final Status J;
    public ApiException(@NonNull Status status) {
        // Code 8 with message "x" gives "8: x"; a null message gives "8: ".
        super(status.L3() + ": " + (status.M3() != null ? status.M3() : ""));
        this.J = status;
    }

    public int b() {
        return this.J.L3();
    }

    @Deprecated
    @Nullable
    public String c() {
        return this.J.M3();
    }

    @NonNull
    public Status a() {
        return this.J;
    }
}
