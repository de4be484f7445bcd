package jp.co.renvelia.card_app.android.services.analytics;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Remote Config の値(キャンペーン・メッセージボックスのコード、機能の表示フラグ)を読む。
 */
public class RemoteConfig {

    /**
     * Remote Config のキー
     */
    public enum ConfigKey {
        android_home_hidden_campaign_code,
        android_external_campaign_code,
        android_external_messagebox_code,
        android_show_review_statement_detail
    }

    private final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();

    /** 機能の案内を表示した回数 */
    private int featureShownCount = 0;

    /**
     * 最新の値を取得して有効にする。
     */
    public void refreshConfig() {
        remoteConfig.fetchAndActivate();
    }

    public String getConfigValue(ConfigKey key) {
        return remoteConfig.getString(key.name());
    }

    public boolean getConfigFlag(ConfigKey key) {
        return remoteConfig.getBoolean(key.name());
    }

    /**
     * 機能フラグが有効な場合に true.
     */
    public boolean isEnabled(AnalyticsConstants.FeatureFlag flag) {
        return remoteConfig.getBoolean(flag.getValue());
    }

    /**
     * 機能の案内を表示したことを記録する。
     */
    public void markFeatureShown() {
        featureShownCount++;
    }
}
