/*
 * Delivers a Bitmap to the receiver through its one method once the image is available.
 */
package jp.co.renvelia.card_app.android.logic;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void onBitmapReady(Bitmap bitmap);
}
