/*
 * Models a banner response as a small tree built in one parseResponse call. Five keys are read
 * from a single map. Single groups and lists of groups become BannerGroup objects, and the PR list
 * becomes bare BannerImage objects, each converted through ModelConverter. Each nested BannerGroup
 * then fills its own title and image list, so the whole structure is ready once this call returns.
 * The getters and setters only expose these fields.
 */
package banners;

import java.util.List;

import jp.co.renvelia.card_app.android.common.utils.ModelConverter;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;
import jp.co.renvelia.card_app.android.data.ResponseParser;

public class HomeBanners implements ResponseParser {

    private static final String KEY_TOP_BANNER = "topBanner";
    private static final String KEY_ADVERTISEMENTS_NORMAL = "advertisementsNormal";
    private static final String KEY_ADVERTISEMENTS_WIDE = "advertisementsWide";
    private static final String KEY_EXTRA_POINT = "extraPoint";
    private static final String KEY_PR_BANNER = "prBanner";

    private BannerGroup topBanner;
    private List<BannerGroup> advertisementsNormal;
    private List<BannerGroup> advertisementsWide;
    private BannerGroup extraPoint;
    private List<BannerImage> prBanner;

    public List<BannerGroup> getAdvertisementsNormal() {
        return advertisementsNormal;
    }

    public List<BannerGroup> getAdvertisementsWide() {
        return advertisementsWide;
    }

    public BannerGroup getExtraPoint() {
        return extraPoint;
    }

    public List<BannerImage> getPrBanner() {
        return prBanner;
    }

    public BannerGroup getTopBanner() {
        return topBanner;
    }

    public void setAdvertisementsNormal(List<BannerGroup> advertisementsNormal) {
        this.advertisementsNormal = advertisementsNormal;
    }

    public void setAdvertisementsWide(List<BannerGroup> advertisementsWide) {
        this.advertisementsWide = advertisementsWide;
    }

    public void setExtraPoint(BannerGroup extraPoint) {
        this.extraPoint = extraPoint;
    }

    public void setPrBanner(List<BannerImage> prBanner) {
        this.prBanner = prBanner;
    }

    public void setTopBanner(BannerGroup topBanner) {
        this.topBanner = topBanner;
    }

    @Override
    public void parseResponse(JsonMap data) {
        // topBanner and extraPoint hold one object each, so they use convertItem on a single map;
        // the other three keys hold lists and use convertList.
        setTopBanner(ModelConverter.convertItem(data.getJsonMap(KEY_TOP_BANNER), BannerGroup.class));
        setAdvertisementsNormal(ModelConverter.convertList(data.getJsonMapList(KEY_ADVERTISEMENTS_NORMAL), BannerGroup.class));
        setAdvertisementsWide(ModelConverter.convertList(data.getJsonMapList(KEY_ADVERTISEMENTS_WIDE), BannerGroup.class));
        setExtraPoint(ModelConverter.convertItem(data.getJsonMap(KEY_EXTRA_POINT), BannerGroup.class));
        // prBanner skips the group level: its entries are images with no group title around them.
        setPrBanner(ModelConverter.convertList(data.getJsonMapList(KEY_PR_BANNER), BannerImage.class));
    }
}
