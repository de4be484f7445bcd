/*
 * Holds one banner read from a JSON map: parseResponse hands the map to the base class first and
 * then copies seven string fields out of it. isValid then decides whether the parsed banner has
 * enough content to use.
 */
package banner;

import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.data.BaseResult;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;

public class BannerItem extends BaseResult {
    private static final String idKey = "id";
    private static final String titleKey = "title";
    private static final String imageKey = "image";
    private static final String bodyKey = "body";
    private static final String linkTextKey = "linkText";
    private static final String linkUrlKey = "linkUrl";
    private static final String destinationCodeKey = "destinationCode";


    private String id;
    private String title;
    private String image;
    private String body;
    private String linkText;
    private String linkUrl;
    /** リンク先の画面コード(ログインが必要な画面かの判定に使う) */
    private String destinationCode;


    public String getBody() {
        return body;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getLinkText() {
        return linkText;
    }

    public String getDestinationCode() {
        return destinationCode;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getTitle() {
        return title;
    }

    /**
     * True only when id, title and body are all non-empty by StringUtils.isEmpty; image and the
     * two link fields are not checked. It depends on values set by parseResponse, so call it after
     * parsing.
     */
    public boolean isValid(){
        return !StringUtils.isEmpty(id) && !StringUtils.isEmpty(title) && !StringUtils.isEmpty(body);
    }

    @Override
    public void parseResponse(JsonMap json) {
        super.parseResponse(json);

        id = json.getString(idKey);
        title = json.getString(titleKey);
        image = json.getString(imageKey);
        body = json.getString(bodyKey);
        linkText = json.getString(linkTextKey);
        linkUrl = json.getString(linkUrlKey);
        // destinationCode is read with getStringOrDefault and a default of "0", while the other
        // six keys use plain getString.
        destinationCode = json.getStringOrDefault(destinationCodeKey, "0");
    }
}
