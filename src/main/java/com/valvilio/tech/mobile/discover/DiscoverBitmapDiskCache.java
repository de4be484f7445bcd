/*
 * Backs Volley's ImageLoader with a disk cache. Bitmaps are stored as PNG bytes in DiskBasedCache
 * entries, keyed by the string ImageLoader passes, and are decoded again on lookup.
 */
package com.valvilio.tech.mobile.discover;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.android.volley.Cache;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.ImageLoader;

import java.io.ByteArrayOutputStream;
import java.io.File;

class DiscoverBitmapDiskCache extends DiskBasedCache implements ImageLoader.ImageCache {
    private final File cacheDir;

    /**
     * Creates a bitmap cache stored as PNG data in the given directory.
     * @param cacheDir Directory holding the cached bitmaps
     * @param diskCacheSize Maximum size of the cache in bytes
     */
        DiscoverBitmapDiskCache(final File cacheDir, final int diskCacheSize) {
            super(cacheDir, diskCacheSize);
            this.cacheDir = cacheDir;
        }

        @Override
        public Bitmap getBitmap(String url) {
            // Returns null on a cache miss, which tells ImageLoader to fetch the image.
            // decodeByteArray also yields null for bytes it cannot decode.
            final Cache.Entry cacheEntry = get(url);
            if (cacheEntry != null) {
                final byte[] bytes = cacheEntry.data;
                return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            }
            return null;
        }

        @Override
        public void putBitmap(String url, Bitmap bitmap) {
            final Cache.Entry cacheEntry = new Cache.Entry();
            // The buffer starts at the bitmap's uncompressed byte count, which PNG output normally
            // stays under. The quality value 100 is ignored for lossless PNG.
            final ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream(bitmap.getByteCount());
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteBuffer);
            cacheEntry.data = byteBuffer.toByteArray();
            // Recreates the cache directory if it was removed after initialization. mkdir makes
            // only the last path level, and a failure is just logged before the put.
            if (cacheDir != null && !cacheDir.exists()) {
                if (!cacheDir.mkdir()) {
                    Log.w(DiscoverBitmapDiskCache.class.getName(),
                            "Failed to create directory");
                }
            }
            put(url, cacheEntry);
        }
    }
