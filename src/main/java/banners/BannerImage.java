/*
 * Holds one banner's image string and url string, read by parseResponse from the image and url
 * keys of a response map.
 */
package banners;

import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;
import jp.co.renvelia.card_app.android.data.ResponseParser;

public class BannerImage implements ResponseParser {

    private static final String KEY_IMAGE = "image";
    private static final String KEY_URL = "url";

    private String image;
    private String url;

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public void parseResponse(JsonMap data) {
        // Both fields are overwritten on every call, so parsing again replaces earlier values.
        image = data.getString(KEY_IMAGE);
        url = data.getString(KEY_URL);
    }
}
