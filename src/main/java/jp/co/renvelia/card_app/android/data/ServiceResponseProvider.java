package jp.co.renvelia.card_app.android.data;

import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;

/**
 * サーバへ送るリクエスト(JSON)の内容を提供するインターフェース。
 */
public interface ServiceResponseProvider {
    /**
     * 送信する内容を JSON マップとして返す。
     * @return JSON マップ
     */
    JsonMap toJsonMap();
}
