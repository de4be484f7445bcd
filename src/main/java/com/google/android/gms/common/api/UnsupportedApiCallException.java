/*
 * Unchecked exception that names a missing Feature in its message.
 */
package com.google.android.gms.common.api;

import androidx.annotation.NonNull;

import com.google.android.gms.common.Feature;

public final class UnsupportedApiCallException extends UnsupportedOperationException {
    private final Feature J;
    @sdk.KeptApi
    public UnsupportedApiCallException(@NonNull Feature feature) {
        this.J = feature;
    }
    @NonNull
    @Override
    public final String getMessage() {
        // Built on each call from the feature's string form; a null feature gives "Missing null".
        return "Missing ".concat(String.valueOf(this.J));
    }
}
