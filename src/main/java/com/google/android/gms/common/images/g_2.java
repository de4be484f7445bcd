/*
 * Image target that forwards each non-quiet result to a listener held only weakly, passing the URI
 * from its key, the drawable and the loaded flag. Equality needs both listeners alive and matching
 * and the URIs equal, while the hash uses the URI key alone.
 */
package com.google.android.gms.common.images;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.s_2;

import java.lang.ref.WeakReference;

public final class g_2 extends h_2 {
    private final WeakReference<ImageManager.a_2> c;

    public g_2(ImageManager.a_2 listener, Uri uri) {
        super(uri, 0);
        com.google.android.gms.common.internal.d_2.c(listener);
        this.c = new WeakReference<>(listener);
    }

    @Override
    protected final void a(@Nullable Drawable drawable, boolean skipFade, boolean quiet, boolean loaded) {
        // Quiet updates never reach the listener. If the listener has been collected, the result
        // is dropped.
        if (!quiet) {
            ImageManager.a_2 listener = this.c.get();
            if (listener != null) {
                // The loaded flag is true only on the bitmap path through h_2.b. The drawable is
                // null on the failure path, because this target's placeholder id is 0.
                listener.a(this.a.a, drawable, loaded);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Equal targets always carry equal URIs, so hashing on the key alone stays consistent with
        // equals.
        return s_2.c(this.a);
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof g_2)) {
            return false;
        }
        g_2 other = (g_2) obj;
        ImageManager.a_2 listener = this.c.get();
        ImageManager.a_2 otherListener = other.c.get();
        if (otherListener == null || listener == null || !s_2.b(otherListener, listener) || !s_2.b(other.a, this.a)) {
            return false;
        }
        return true;
    }
}
