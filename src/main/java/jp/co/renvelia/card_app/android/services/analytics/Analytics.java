package jp.co.renvelia.card_app.android.services.analytics;

import jp.co.renvelia.card_app.android.logic.common.AppScreen;

/**
 * アプリの解析(画面・操作の計測)。名前の定義は {@link AnalyticsConstants} と共通。
 */
public interface Analytics extends AnalyticsConstants {

    /**
     * 操作の種類
     */
    enum AnalyticsAction {
        POINT_DETAIL("point_detail"),
        REVOLVING_HUB("revolving_hub"),
        STATEMENT_SUMMARY("statement_summary");

        private final String value;

        AnalyticsAction(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * プッシュ通知の設定項目
     */
    enum AnalyticsPushSetting {
        info("info"),
        use("use");

        private final String value;

        AnalyticsPushSetting(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * 画面イベント
     */
    enum ScreenEvent {
        login("login"),
        secondPassword("second_password");

        private final String value;

        ScreenEvent(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    void trackPage(AppScreen page);

    void trackPushSetting(AnalyticsPushSetting setting, boolean enabled);

    void trackCardCount(int count);

    void trackCardApplication();

    void trackCardAddition();

    String getLabel(AnalyticsParam param);

    void setReferrer(String referrer);

    void setThemeMode(ThemeMode themeMode);

    void setEntrySource(EntrySource entrySource);

    void setCampaignCode(String campaignCode);

    void resetCampaignCache();

    void sendEvent(String eventName, AnalyticsCategory category);
}
