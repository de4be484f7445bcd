/*
 * Wraps the list of banners found under the "mynuPointBanners" key of a response, turning each
 * JSON map in that list into a MyNuPointBanner through ModelConverter.
 */
package jp.co.renvelia.card_app.android.data.mynupoint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import jp.co.renvelia.card_app.android.common.utils.ModelConverter;
import jp.co.renvelia.card_app.android.data.ResponseParser;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;

public class MyNuPointBanners implements ResponseParser {

    private static final String BANNERS_KEY = "mynuPointBanners";

    private List<MyNuPointBanner> banners;

    @Nullable
    public List<MyNuPointBanner> getBanners() {
        return banners;
    }

    /**
     * parseResponse also goes through this setter, so a parse replaces any list set earlier; null
     * is accepted and is returned as is by getBanners.
     */
    public void setBanners(@Nullable final List<MyNuPointBanner> banners) {
        this.banners = banners;
    }

    @Override
    public void parseResponse(@NonNull final JsonMap json) {
        setBanners(ModelConverter.convertList(json.getJsonMapList(BANNERS_KEY), MyNuPointBanner.class));
    }
}
