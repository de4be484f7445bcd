package result;

import jp.co.renvelia.card_app.android.common.conditionalbuild.core.SettingKey;
import jp.co.renvelia.card_app.android.common.conditionalbuild.core.SettingsManager;
import jp.co.renvelia.card_app.android.data.ResponseParser;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;

/**
 * キャンペーン画面のポイントサービス案内の文言(静的コンテンツ)。
 */
public class CampaignTextResult implements ResponseParser {

    private static final String TITLE_KEY = "title";
    private static final String TEXT_KEY = "text";
    private static final String SERVICE_KEY = "service";

    private String title;
    private String text;
    private Service service;

    @Override
    public void parseResponse(JsonMap response) {
        title = response.getString(TITLE_KEY);
        text = response.getString(TEXT_KEY);
        JsonMap serviceMap = response.getJsonMap(SERVICE_KEY);
        if (serviceMap != null) {
            service = new Service();
            service.parseResponse(serviceMap);
        }
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    /** キャンペーン画面のポイントサービス案内(タイトル・アイコン・リンク)。無い場合は null */
    public Service getService() {
        return service;
    }

    /**
     * ポイントサービス案内のセル。
     */
    public static class Service implements ResponseParser {

        private static final String ICON_URL_KEY = "iconUrl";
        private static final String LINK_URL_KEY = "linkUrl";

        private String title;
        private String iconUrl;
        private String linkUrl;

        @Override
        public void parseResponse(JsonMap response) {
            title = response.getString(TITLE_KEY);
            iconUrl = response.getString(ICON_URL_KEY);
            linkUrl = response.getString(LINK_URL_KEY);
        }

        public String getTitle() {
            return title;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        /**
         * 会員サイト(e-NAVI)のページへのリンクなら true. ログインを経て開く.
         */
        public boolean isNaviLink() {
            return linkUrl != null && linkUrl.contains(SettingsManager.getSettingValue(SettingKey.E_NAVI_SERVICE_BASE_PATH));
        }
    }
}
