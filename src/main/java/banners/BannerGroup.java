/*
 * Holds one titled group of banner images read from a response map. parseResponse takes the title
 * string and converts the contents list into BannerImage objects through ModelConverter; the
 * setters let callers fill a group by hand.
 */
package banners;

import java.util.List;

import jp.co.renvelia.card_app.android.common.utils.ModelConverter;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;
import jp.co.renvelia.card_app.android.data.ResponseParser;

public class BannerGroup implements ResponseParser {

    private static final String KEY_GROUP_TITLE = "groupTitle";
    private static final String KEY_CONTENTS = "contents";

    private String groupTitle;
    private List<BannerImage> contents;

    public List<BannerImage> getContents() {
        return contents;
    }

    public String getGroupTitle() {
        return groupTitle;
    }

    public void setContents(List<BannerImage> contents) {
        this.contents = contents;
    }

    public void setGroupTitle(String groupTitle) {
        this.groupTitle = groupTitle;
    }

    @Override
    public void parseResponse(JsonMap data) {
        setGroupTitle(data.getString(KEY_GROUP_TITLE));
        // The contents entries are converted with BannerImage.class as the element type, so the
        // resulting list holds BannerImage objects.
        setContents(ModelConverter.convertList(data.getJsonMapList(KEY_CONTENTS), BannerImage.class));
    }
}
