package jp.co.renvelia.card_app.android.data;

import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;

/**
 * サーバレスポンス(JSON)から値を読み込むモデルのインターフェース。
 */
public interface ResponseParser {
    /**
     * レスポンスの内容を読み込む。
     * @param response レスポンス
     */
    void parseResponse(JsonMap response);
}
