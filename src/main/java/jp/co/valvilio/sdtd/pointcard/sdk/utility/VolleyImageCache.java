package jp.co.valvilio.sdtd.pointcard.sdk.utility;

import android.graphics.Bitmap;

import com.android.volley.toolbox.ImageLoader;

/**
 * Keeps the SDK's loaded images in memory, up to an eighth of the heap.
 */
public class VolleyImageCache implements ImageLoader.ImageCache {

    private final CustomLRUCache mCache = CustomLRUCache.initialize();

    @Override
    public Bitmap getBitmap(String url) {
        return mCache.get(url);
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        mCache.put(url, bitmap);
    }
}
