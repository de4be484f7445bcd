/*
 * Base class for image targets. It holds the URI key and a placeholder resource id. Both entry
 * points funnel into the abstract method a. b wraps a loaded bitmap in a BitmapDrawable and
 * reports loaded=true. c resolves the placeholder and reports loaded=false, passing skipFade
 * through. Neither entry point sets quiet.
 */
package com.google.android.gms.common.images;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.base.k_2;

public abstract class h_2 {
    /**
     * Resource id 0 means there is no placeholder.
     */
    protected int b = 0;
    final e_2 a;

    public h_2(Uri uri, int placeholderResId) {
        this.a = new e_2(uri);
        this.b = placeholderResId;
    }

    final void b(Context context, Bitmap bitmap, boolean ignoredFlag) {
        com.google.android.gms.common.internal.d_2.c(bitmap);
        BitmapDrawable bitmapDrawable = new BitmapDrawable(context.getResources(), bitmap);
        // Bitmap results never skip the fade and are always marked as loaded.
        a(bitmapDrawable, false, false, true);
    }

    final void c(Context context, k_2 ignored, boolean skipFade) {
        Drawable drawable;
        int resId = this.b;
        // With id 0, no resource lookup is made and subclasses receive a null drawable.
        if (resId != 0) {
            drawable = context.getResources().getDrawable(resId);
        } else {
            drawable = null;
        }
        a(drawable, skipFade, false, false);
    }

    protected abstract void a(@Nullable Drawable drawable, boolean skipFade, boolean quiet, boolean loaded);
}
