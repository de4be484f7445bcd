/*
 * Delivers the result of one finished image load to every target waiting on the URI in J. It first
 * takes the receiver registered for that URI out of the manager's map f. Each target then gets
 * either the bitmap through h_2.b or its placeholder through h_2.c. Afterwards the latch is
 * counted down and the URI is removed from the static collection i while holding the static lock
 * h.
 */
package com.google.android.gms.common.images;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

final class d_2 implements Runnable {
    @Nullable
    private final Bitmap K;
    private final CountDownLatch L;
    final ImageManager M;
    private final Uri J;

    public d_2(ImageManager imageManager, Uri uri, Bitmap bitmap, boolean ignoredFlag, CountDownLatch countDownLatch) {
        this.M = imageManager;
        this.J = uri;
        this.K = bitmap;
        this.L = countDownLatch;
    }

    @Override
    public final void run() {
        com.google.android.gms.common.internal.d_2.a("OnBitmapLoadedRunnable must be executed in the main thread");
        Bitmap bitmap = this.K;
        // Removing the receiver, instead of just reading it, means the targets queued for this URI
        // are served once. A later request for the same URI must register again.
        ImageManager.ImageReceiver imageReceiver = (ImageManager.ImageReceiver) this.M.f.remove(this.J);
        if (imageReceiver != null) {
            ArrayList targets = imageReceiver.K;
            int size = targets.size();
            for (int i = 0; i < size; i++) {
                h_2 imageTarget = (h_2) targets.get(i);
                // Because bitmap is a copy of K, both checks test the same field, so the
                // placeholder path runs exactly when the load produced no bitmap.
                if (this.K == null || bitmap == null) {
                    // Record when this URI gave no bitmap and show the placeholder instead
                    this.M.g.put(this.J, SystemClock.elapsedRealtime());
                    imageTarget.c(this.M.a, this.M.d, false);
                } else {
                    imageTarget.b(this.M.a, this.K, false);
                }
                // g_2 targets are left in the manager's collection e; every other target is
                // removed from it once it has been served.
                if (!(imageTarget instanceof g_2)) {
                    this.M.e.remove(imageTarget);
                }
            }
        }
        // The latch is released even when no receiver was registered, so a thread waiting on L is
        // never left blocked by a missing entry.
        this.L.countDown();
        // The static collection i is shared across managers, so it is only changed under the
        // static lock h.
        synchronized (ImageManager.h) {
            ImageManager.i.remove(this.J);
        }
    }
}
