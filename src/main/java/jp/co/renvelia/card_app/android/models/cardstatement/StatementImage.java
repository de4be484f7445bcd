/*
 * parseResponse stores the string found under the imageUrl key, replacing any earlier value, and
 * getImageUrl returns it unchanged.
 */
package jp.co.renvelia.card_app.android.models.cardstatement;

import jp.co.renvelia.card_app.android.data.BaseResult;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;

public class StatementImage extends BaseResult {
    private static final String IMAGE_URL_KEY = "imageUrl";
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public void parseResponse(JsonMap jsonMap) {
        this.imageUrl = jsonMap.getString(IMAGE_URL_KEY);
    }
}
