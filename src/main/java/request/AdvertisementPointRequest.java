package request;

import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;
import jp.co.renvelia.card_app.android.data.externalserviceclient.base.BaseCardHashClient;

/**
 * 静的コンテンツ(お知らせ・バナー・文言などのファイル)取得のリクエストパラメーター。
 * 取得するファイルのパスを指定する。
 */
public class AdvertisementPointRequest extends BaseCardHashClient {

    private static final String FILE_PATH_KEY = "filePath";

    /** 取得するファイルのパス */
    private String path = null;

    @Override
    public JsonMap toJsonMap() {
        // 認証情報を設定していないリクエスト(ログイン前にも取得する店舗画面の文言など)はパスのみ
        JsonMap map = getAuthenticationState() != null ? super.toJsonMap() : new JsonMap();
        map.putString(FILE_PATH_KEY, path);
        return map;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
