/*
 * Produces app icons in two ways: a URL sized to a pixel width for network loading, or a bitmap
 * read from bundled assets for offline use.
 */
package com.valvilio.tech.mobile.discover.ui;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.valvilio.tech.mobile.discover.models.DiscoverApp;

import java.io.IOException;
import java.io.InputStream;

final class AppImages {
    private static final String LOG_TAG = "Discover";
    private static final String IMAGE_DIR = "images/";

    /**
     * Null or empty input gives an empty string. A URL with no host goes to the query-parameter
     * branch.
     */
    static String sizedIconUrl(String iconUrl, int pxSize) {
        if (TextUtils.isEmpty(iconUrl)) {
            return "";
        } else {
            String host = Uri.parse(iconUrl).getHost();
            if (host != null && (host.contains("ggpht.com") || host.contains("googleusercontent.com"))) {
                // Everything from the last "=w" onward is dropped before the new width is added,
                // so an icon ending in "=w100" requested at 48 px ends in "=w48". Other hosts get
                // a "width=48" query parameter appended instead.
                String cleaned = iconUrl.contains("=w") ? iconUrl.substring(0, iconUrl.lastIndexOf("=w")) : iconUrl;
                return cleaned + "=w" + pxSize;
            } else {
                return Uri.parse(iconUrl).buildUpon().appendQueryParameter("width", String.valueOf(pxSize)).toString();
            }
        }
    }

    /* offline apps uses local asset file as an app icon */
    static void loadOfflineIcon(Context context, DiscoverApp discoverApp, ImageView iconView) {
        // Only the last path segment of the icon URL is used, and it is looked up under images/ in
        // the assets. A null URL or a failed open leaves the view unchanged.
        if (discoverApp.getAlternativeIconUrl() != null) {
            String[] pathSegments = discoverApp.getAlternativeIconUrl().split("/");
            String iconFileName = pathSegments[pathSegments.length - 1];
            InputStream inputStream = null;

            try {
                inputStream = context.getAssets().open(IMAGE_DIR + iconFileName);
                iconView.setImageBitmap(BitmapFactory.decodeStream(inputStream));
            } catch (IOException e) {
                Log.w(LOG_TAG, "Error during opening image file from assets: " + e.getMessage());
            } finally {
                // Closing in finally releases the stream after decoding too, and any error from
                // close is ignored.
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException ignored) {
                    }
                }
            }

        }
    }

    private AppImages() {
        // static class
    }

}
