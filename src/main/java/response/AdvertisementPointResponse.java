package response;

import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;

/**
 * 静的コンテンツ取得の結果。結果コードとファイルの内容(文字列)を持つ。結果そのものをエラーとして渡す呼び出し元がある。
 */
public class AdvertisementPointResponse extends ServiceErrorResult {

    private static final String CONTENT_KEY = "content";

    /** ファイルの内容 */
    private String body = null;

    @Override
    public void parseResponse(JsonMap response) {
        super.parseResponse(response);
        body = response != null ? response.getString(CONTENT_KEY) : null;
    }

    /**
     * ファイルの内容。取得できなかった場合は null.
     */
    public String getBody() {
        return body;
    }
}
