package jp.co.renvelia.card_app.android.common.conditionalbuild.core;

import jp.co.renvelia.card_app.android.data.authorization.AuthorizationBannerItemData;

/**
 * サーバから取得したアプリ設定(ログイン画面のバナー)と、設定から組み立てる Web の URL。
 */
public class AppConfig {

    /** ログイン画面の「カードをお持ちでない方」バナー */
    public final AuthorizationBannerItemData loginBanner;

    public AppConfig(AuthorizationBannerItemData loginBanner) {
        this.loginBanner = loginBanner;
    }

    /** Web で入力する会員登録ページ */
    public static String getWebInputUrl() {
        return BelrifenUrlBuilder.inputViaWebUrl();
    }
}
