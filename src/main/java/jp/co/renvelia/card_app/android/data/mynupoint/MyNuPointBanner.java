/*
 * Holds one banner entry, an image URL and a link target, read from a JsonMap through the
 * ResponseParser contract; MyNuPointBanners passes this class to ModelConverter.convertList for
 * its banner list.
 */
package jp.co.renvelia.card_app.android.data.mynupoint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.renvelia.card_app.android.data.ResponseParser;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;

public class MyNuPointBanner implements ResponseParser {

    private static final String TARGET_LINK_KEY = "targetLink";
    private static final String IMAGE_URL_KEY = "imageUrl";

    private String targetLink;
    private String imageUrl;

    @Nullable
    public String getImageUrl() {
        return imageUrl;
    }

    @Nullable
    public String getTargetLink() {
        return targetLink;
    }

    @Override
    public void parseResponse(@NonNull final JsonMap json) {
        // Both fields are overwritten on every call and nothing is checked, so the getters return
        // exactly what json.getString gave.
        imageUrl = json.getString(IMAGE_URL_KEY);
        targetLink = json.getString(TARGET_LINK_KEY);
    }
}
