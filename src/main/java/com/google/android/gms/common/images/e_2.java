/*
 * Wraps a single URI as a key: equality and hash both come from that URI through s_2, so two
 * wrappers holding equal URIs behave as the same key.
 */
package com.google.android.gms.common.images;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.s_2;

final class e_2 {
    public final Uri a;

    public e_2(Uri uri) {
        this.a = uri;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof e_2)) {
            return false;
        }
        return s_2.b(((e_2) obj).a, this.a);
    }

    @Override
    public final int hashCode() {
        return s_2.c(this.a);
    }
}
