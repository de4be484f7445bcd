package storepointtext;

import java.util.List;

import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;

/**
 * 店舗ポイント画面に並べる店舗ロゴの名前(静的ファイル)。
 */
public class ShopLogoText {

    private static final String LOGO_NAMES_KEY = "logoNames";

    private List<String> logoNames;

    public List<String> getLogoNames() {
        return logoNames;
    }

    public void parse(JsonMap data) {
        logoNames = data.getStringList(LOGO_NAMES_KEY);
    }
}
