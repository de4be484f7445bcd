package result;

import java.util.List;

import jp.co.renvelia.card_app.android.common.utils.ModelConverter;
import jp.co.renvelia.card_app.android.data.ResponseParser;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;
import jp.co.renvelia.card_app.android.models.cardstatement.StatementImage;

/**
 * 明細画面のキャンペーン申込の案内文言(静的コンテンツ)。
 */
public class StaticTextResult implements ResponseParser {

    private static final String TITLE_KEY = "title";
    private static final String TEXT_KEY = "text";
    private static final String IMAGES_KEY = "images";

    private String title;
    private String text;
    private List<StatementImage> images;

    @Override
    public void parseResponse(JsonMap response) {
        title = response.getString(TITLE_KEY);
        text = response.getString(TEXT_KEY);
        images = ModelConverter.convertList(response.getJsonMapList(IMAGES_KEY), StatementImage.class);
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    /** 未ログイン画面のバナー画像 */
    public List<StatementImage> getImages() {
        return images;
    }
}
