package jp.co.valvilio.sdtd.pointcard.sdk.utility;

import android.annotation.TargetApi;

import android.graphics.Bitmap;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.collection.LruCache;

/**
 * This class sets up an in memory cache using no more than one eighth of available memory
 */
class CustomLRUCache extends LruCache<String, Bitmap> {

    /**
     * The size limit and every sizeOf result are in kilobytes, so both must use the same unit.
     */
    private CustomLRUCache(int maxSize) {
        super(maxSize);
    }

    @NonNull
    static CustomLRUCache initialize() {
        // Retrieve size of available memory in kilobytes
        final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);

        // Use one eighth of available memory for this memory cache
        return new CustomLRUCache(maxMemory / 8);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
    protected int sizeOf(@NonNull String key, @NonNull Bitmap bitmap) {
        int bitmapSize = bitmap.getByteCount();

        // A 1000x1000 bitmap of 4,000,000 bytes counts as 3906; anything under 1024 bytes counts
        // as 0.
        return bitmapSize / 1024;
    }
}
