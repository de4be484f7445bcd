/*
 * Image target that shows results in an ImageView held only weakly, so a pending load does not
 * keep the view reachable. Method a picks a fade. A quiet call or a set skipFade shows the
 * drawable directly. Otherwise the view's current drawable and the new one are wrapped together in
 * an i_2, which is started with c(250) after it is set on the view. One constructor keys the
 * target by Uri.EMPTY with a placeholder resource; the other keys it by a real URI with no
 * placeholder.
 */
package com.google.android.gms.common.images;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.s_2;
import com.google.android.gms.internal.base.j_2;

import java.lang.ref.WeakReference;

public final class f_2 extends h_2 {
    /**
     * Once the view has been collected, a does nothing and equals reports false for this target.
     */
    private final WeakReference<ImageView> c;

    public f_2(ImageView imageView, int placeholderResId) {
        super(Uri.EMPTY, placeholderResId);
        com.google.android.gms.common.internal.d_2.c(imageView);
        this.c = new WeakReference<>(imageView);
    }

    @Override
    protected final void a(@Nullable Drawable drawable, boolean skipFade, boolean quiet, boolean loaded) {
        boolean fadeIn;
        // A null referent means the view is gone, so the whole update is skipped.
        ImageView imageView = this.c.get();
        if (imageView != null) {
            if (!quiet && !loaded && (imageView instanceof j_2)) {
                j_2 targetView = (j_2) imageView;
                throw null;
            } else if (quiet || skipFade) {
                fadeIn = false;
            } else {
                fadeIn = true;
            }
            if (fadeIn) {
                // Wrap the drawable currently shown together with the new one
                Drawable current = imageView.getDrawable();
                if (current != null) {
                    // When the view already shows an i_2, the value of its b() becomes the
                    // starting drawable rather than the wrapper itself.
                    if (current instanceof com.google.android.gms.internal.base.i_2) {
                        current = ((com.google.android.gms.internal.base.i_2) current).b();
                    }
                } else {
                    current = null;
                }
                drawable = new com.google.android.gms.internal.base.i_2(current, drawable);
            }
            imageView.setImageDrawable(drawable);
            if (imageView instanceof j_2) {
                j_2 targetView = (j_2) imageView;
                throw null;
            } else if (drawable != null && fadeIn) {
                ((com.google.android.gms.internal.base.i_2) drawable).c(250);
            }
        }
    }

    @Override
    public final int hashCode() {
        // The same value for every instance keeps the hash consistent with equals, whatever the
        // weak references currently hold.
        return 0;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof f_2)) {
            return false;
        }
        f_2 other = (f_2) obj;
        ImageView imageView = this.c.get();
        ImageView otherImageView = other.c.get();
        // Targets count as equal only when both views are still alive and match. A target whose
        // view was collected equals only itself.
        if (otherImageView == null || imageView == null || !s_2.b(otherImageView, imageView)) {
            return false;
        }
        return true;
    }

    /**
     * Placeholder id 0 here makes h_2.c pass a null drawable to a when the load fails.
     */
    public f_2(ImageView imageView, Uri uri) {
        super(uri, 0);
        com.google.android.gms.common.internal.d_2.c(imageView);
        this.c = new WeakReference<>(imageView);
    }
}
