package jp.co.renvelia.card_app.android;

import android.app.Application;

import jp.co.renvelia.card_app.android.logic.task.TaskManager;
import jp.co.renvelia.card_app.android.services.analytics.RemoteConfig;
import jp.co.renvelia.card_app.android.services.analytics.firebaseservice.FirebaseAnalyticsTracker;
import jp.co.renvelia.card_app.android.services.analytics.ratservice.RatService;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.CardDatabaseHelper;
import jp.co.renvelia.card_app.android.services.externalserviceclient.connection.ConnectionFactory;
import jp.co.renvelia.card_app.android.services.preferenceservice.AppPreferences;

/**
 * アプリ全体で共有するサービス(タスク実行、設定、DB、通信、解析)へのアクセスを提供する。
 * アプリケーションクラスが実装する。
 */
public interface AppContext {

    /** 非同期タスクの実行マネージャ */
    TaskManager getTaskManager();

    /** アプリ設定 */
    AppPreferences getPreferences();

    default AppPreferences getAppPreferences() {
        return getPreferences();
    }

    /** サーバ接続の生成 */
    ConnectionFactory getServiceConnector();

    default ConnectionFactory getConnectionFactory() {
        return getServiceConnector();
    }

    default ConnectionFactory getApiClient() {
        return getServiceConnector();
    }

    default ConnectionFactory getHttpClient() {
        return getServiceConnector();
    }

    default ConnectionFactory getServiceClient() {
        return getServiceConnector();
    }

    /** データベース */
    CardDatabaseHelper getDatabaseHelper();

    default CardDatabaseHelper openDatabase() {
        return getDatabaseHelper();
    }

    /** データベースが開けて利用できる場合に true */
    boolean isDatabaseReady();

    /** Firebase 解析 */
    FirebaseAnalyticsTracker getFirebaseAnalyticsTracker();

    /** 取得済みのカード・ポイント情報 */
    jp.co.renvelia.card_app.android.data.CacheStore getCacheStore();

    /** RAT 解析 */
    RatService getRatService();

    /** Remote Config の値 */
    RemoteConfig getRemoteConfig();

    /** アプリケーション */
    Application getApplication();
}
