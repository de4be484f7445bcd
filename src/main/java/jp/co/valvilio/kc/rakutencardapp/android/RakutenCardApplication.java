/*
 * Starts app-wide services when the process starts, then serves as the shared holder of services
 * and logic objects. onCreate loads the settings, creates the notification channels, turns on
 * Firebase Messaging auto-init and subscribes to a fixed topic. It then sets up the point card SDK
 * with an app id and key read from those settings. Most getters follow one shape: a synchronized
 * method builds its object on the first call, stores it in a field and returns that stored object
 * on later calls, passing this application to most constructors. resetSslHandshakeState is the one
 * method that clears a stored object, so the next getServiceConnector call builds a new
 * ConnectionFactory. The version, OS and platform getters read their values on each call without
 * storing them.
 */
package jp.co.valvilio.kc.rakutencardapp.android;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import com.google.firebase.messaging.FirebaseMessaging;

import java.io.IOException;

import app.base2.BaseApplication;

import app.notification.PushNotifier;
import jp.co.valvilio.sdtd.pointcard.sdk.RPCConstants;
import jp.co.valvilio.sdtd.pointcard.sdk.RPCManager;
import jp.co.renvelia.card_app.android.AppContext;
import jp.co.renvelia.card_app.android.AppState;
import jp.co.renvelia.card_app.android.data.CacheStore;
import jp.co.renvelia.card_app.android.common.conditionalbuild.LogFacade;
import jp.co.renvelia.card_app.android.common.conditionalbuild.core.SettingKey;
import jp.co.renvelia.card_app.android.common.conditionalbuild.core.SettingsManager;
import jp.co.renvelia.card_app.android.common.utils.DeviceInfo;
import jp.co.renvelia.card_app.android.logic.AppStartLogic;
import jp.co.renvelia.card_app.android.logic.DataSyncLogic;
import jp.co.renvelia.card_app.android.logic.DeepLinkLogic;
import jp.co.renvelia.card_app.android.logic.LogicProvider;
import jp.co.renvelia.card_app.android.logic.MenuScreenLogic;
import jp.co.renvelia.card_app.android.logic.MiteVanLogic;
import jp.co.renvelia.card_app.android.logic.RaldeVexListLogic;
import jp.co.renvelia.card_app.android.logic.WidgetSelection;
import jp.co.renvelia.card_app.android.logic.advertisementpoint.AdvertisementPointLogic;
import jp.co.renvelia.card_app.android.logic.announcementtool.AnnouncementToolLogic;
import jp.co.renvelia.card_app.android.logic.app_home.AppHomeDataLogic;
import jp.co.renvelia.card_app.android.logic.app_home.AppHomeLogic;
import jp.co.renvelia.card_app.android.logic.authentication.AuthenticationLogic;
import jp.co.renvelia.card_app.android.logic.authentication.BiometricLogic;
import jp.co.renvelia.card_app.android.logic.banner.BannerLogic;
import jp.co.renvelia.card_app.android.logic.card.CardLogic;
import jp.co.renvelia.card_app.android.logic.cashadvance.CashAdvanceLogic;
import jp.co.renvelia.card_app.android.logic.datamigration.DataMigrationLogic;
import jp.co.renvelia.card_app.android.logic.datamigration.LegacyDataMigrator;
import jp.co.renvelia.card_app.android.logic.enaviregistration.BelriFenRegistrationLogic;
import jp.co.renvelia.card_app.android.logic.errorInformation.ErrorInformationLogic;
import jp.co.renvelia.card_app.android.logic.mission.MissionStartupHandler;
import jp.co.renvelia.card_app.android.logic.mynupoint.MynupointLogic;
import jp.co.renvelia.card_app.android.logic.privacypolicy.PrivacyPolicyLogic;
import jp.co.renvelia.card_app.android.logic.pushnotification.PushPermissionLogic;
import jp.co.renvelia.card_app.android.logic.raldevex.cloud.CategoryDefaultLogic;
import jp.co.renvelia.card_app.android.logic.raldevex.cloud.CategoryLogic;
import jp.co.renvelia.card_app.android.logic.raldevex.cloud.FavoriteListSync;
import jp.co.renvelia.card_app.android.logic.raldevex.cloud.HouseholdBillingLogic;
import jp.co.renvelia.card_app.android.logic.raldevex.cloud.RaldeVexCloudManager;
import jp.co.renvelia.card_app.android.logic.raldevex.cloud.RaldeVexGraphLogic;
import jp.co.renvelia.card_app.android.logic.raldevex.cloud.RaldeVexLogic;
import jp.co.renvelia.card_app.android.logic.revolving.RevolvingLogic;
import jp.co.renvelia.card_app.android.logic.revolving.RevolvingLogic2;
import jp.co.renvelia.card_app.android.logic.storepoint.StorePointLogic;
import jp.co.renvelia.card_app.android.logic.task.TaskManager;
import jp.co.renvelia.card_app.android.services.analytics.RemoteConfig;
import jp.co.renvelia.card_app.android.services.analytics.firebaseservice.FirebaseAnalyticsTracker;
import jp.co.renvelia.card_app.android.services.analytics.ratservice.RatService;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.CardDatabaseHelper;
import jp.co.renvelia.card_app.android.services.externalserviceclient.connection.ConnectionFactory;
import jp.co.renvelia.card_app.android.services.inappmessaging.InAppMessagingService;
import jp.co.renvelia.card_app.android.services.preferenceservice.AppPreferences;
import jp.co.renvelia.card_app.android.services.preferenceservice.LoginStatePreferences;
import jp.co.renvelia.card_app.android.views.common.StartupManager;

/**
 * The one Application of the app. Besides the Hilt set-up of its base, it serves the legacy
 * screens: it is their AppContext (tasks, settings, database, server connection, analytics) and
 * their LogicProvider, holding one instance of each logic class, created on first use.
 */
public class RakutenCardApplication extends BaseApplication implements AppContext, LogicProvider {

    /**
     * Tag handed to LogFacade.errorThrowable in the two version lookups and in getDatabaseHelper.
     */
    private static final String TAG = "RakutenCardApplication";

    /**
     * Every field below starts null and is set by its getter on the first call. All reads and
     * writes of these fields happen inside synchronized methods of this instance, so concurrent
     * first calls share one object instead of building two.
     */
    private TaskManager taskManager;
    private AppPreferences preferences;
    private LoginStatePreferences credentialStore;
    private ConnectionFactory serviceConnector;
    private CardDatabaseHelper databaseHelper;
    private FirebaseAnalyticsTracker firebaseAnalyticsTracker;
    private RatService ratService;
    private RemoteConfig remoteConfig;
    private CacheStore cacheStore;
    private StartupManager startupManager;
    private AppState appState;

    /**
     * Getter, field and type names disagree in several places below. For example, getRaldeVexLogic
     * returns the AppStartLogic held in appStartLogic, and getStatementLogic returns a
     * MiteVanLogic. Go by the return type when looking for a logic class.
     */
    private BelriFenRegistrationLogic belrifenRegistrationLogic;
    private AuthenticationLogic authenticationLogic;
    private BiometricLogic authConfigLogic;
    private AppStartLogic appStartLogic;
    private CashAdvanceLogic cashAdvanceLogic;
    private RaldeVexListLogic raldeVexListLogic;
    private RaldeVexCloudManager householdCloudInfoLogic;
    private FavoriteListSync householdCloudSyncLogic;
    private RaldeVexLogic raldeVexCloudLogic;
    private CategoryLogic householdCloudLogic;
    private CategoryDefaultLogic categoryDefaultLogic;
    private RaldeVexGraphLogic raldeVexGraphLogic;
    private HouseholdBillingLogic householdBillingLogic;
    private StorePointLogic storePointLogic;
    private MissionStartupHandler missionLogic;
    private RevolvingLogic revolvingLogic;
    private RevolvingLogic2 revolvingDataLogic;
    private MiteVanLogic miteVanLogic;
    private PrivacyPolicyLogic privacyPolicyLogic;
    private PushPermissionLogic pushNotificationLogic;
    private MynupointLogic myNuPointLogic;
    private CardLogic cardLogic;
    private AppHomeLogic appHomeLogic;
    private DataSyncLogic dataSyncLogic;
    private AppHomeDataLogic appHomeStateLogic;
    private BannerLogic bannerLogic;
    private WidgetSelection widgetSelection;
    private MenuScreenLogic settingsLogic;
    private DeepLinkLogic deepLinkLogic;
    private InAppMessagingService inAppMessagingService;
    private DataMigrationLogic dataMigrationLogic;
    private LegacyDataMigrator dataMigrationHelper;
    private AnnouncementToolLogic announcementToolLogic;
    private ErrorInformationLogic errorInformationLogic;
    private AdvertisementPointLogic advertisementPointLogic;

    @Override
    public void onCreate() {
        // The base class's set-up runs first. After it, one pair of steps depends on order:
        // SettingsManager is initialized before the point card set-up at the end, which reads the
        // app id and key through getSettingValue.
        super.onCreate();
        // 接続先の設定 (assets/settings.xml) は画面より先に読む
        SettingsManager.initialize(this);
        // Channels are created with the application context on each process start, before
        // messaging is enabled on the next lines.
        PushNotifier.NotificationChannels notificationChannels = PushNotifier.NotificationChannels;
        Context applicationContext = getApplicationContext();
        notificationChannels.createChannel(applicationContext);
        // Turning on auto-init lets Firebase Messaging generate its registration token without an
        // explicit call; the topic subscription is then requested on the same instance.
        FirebaseMessaging.getInstance().setAutoInitEnabled(true);
        // The subscription is requested again on every start, and the topic name is a fixed
        // literal.
        FirebaseMessaging.getInstance().subscribeToTopic("PUSH_RC");
        // ポイントカード SDK: 店舗のバーコード画面(BaseActivity)が RPCManager.INSTANCE を使う。
        // 初期化は一度だけ(未初期化の間は INSTANCE が RPCManager そのもの)
        if (RPCManager.INSTANCE.getClass() == RPCManager.class) {
            // domain takes the constant BASE_URL_PRO_REGULAR, otbConstants takes the id and key
            // from settings, and apply closes the chain.
            RPCManager.initialize(this).domain(RPCConstants.BASE_URL_PRO_REGULAR)
                    .otbConstants(SettingsManager.getSettingValue(SettingKey.RPOINT_APP_ID), SettingsManager.getSettingValue(SettingKey.RPOINT_APP_KEY))
                    .apply();
        }
    }

    // ------------------------------------------------------------------
    // アプリ情報
    // ------------------------------------------------------------------

    /** アプリのバージョン名(取得できない場合は空文字) */
    public String getVersionName() {
        // Reads the package info afresh on every call; the result is not cached. ConnectionFactory
        // receives this value only once, when it is built.
        try {
            // versionName may be null in PackageInfo, so null is also turned into an empty string.
            String name = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            return name != null ? name : "";
        } catch (PackageManager.NameNotFoundException e) {
            LogFacade.errorThrowable(TAG, e);
            return "";
        }
    }

    /** アプリのバージョンコード(取得できない場合は 0) */
    public int getVersionCode() {
        try {
            // versionCode is read straight from PackageInfo on each call; only a failed lookup
            // maps to 0.
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            LogFacade.errorThrowable(TAG, e);
            return 0;
        }
    }

    public String getOsVersion() {
        // Delegates to DeviceInfo; the same value is the second argument to ConnectionFactory.
        return DeviceInfo.getSystemVersion();
    }

    public String getPlatformType() {
        // Delegates to DeviceInfo.getDeviceType; this value is not among the ConnectionFactory
        // arguments.
        return DeviceInfo.getDeviceType();
    }

    /** 画面をまたいで共有する実行状態 */
    public synchronized AppState getAppState() {
        // The check and the creation both run under this object's lock, so two threads never end
        // up with different AppState objects.
        if (appState == null) {
            appState = new AppState();
        }
        return appState;
    }

    /** ユーザー操作を受け取るアプリの実行状態 */
    public AppState getAppController() {
        // This method is not synchronized itself, but it relies on getAppState, so both names give
        // the one shared AppState.
        return getAppState();
    }

    /** 起動処理と起動後の表示ページ */
    public synchronized StartupManager getStartupManager() {
        if (startupManager == null) {
            // Built with this application; nothing here clears it, so one StartupManager serves
            // all callers for the life of the process.
            startupManager = new StartupManager(this);
        }
        return startupManager;
    }

    /** 保存済みのログイン情報 */
    public synchronized LoginStatePreferences getCredentialStore() {
        if (credentialStore == null) {
            credentialStore = new LoginStatePreferences(this);
        }
        return credentialStore;
    }

    @Override
    public synchronized CacheStore getCacheStore() {
        // CacheStore, RemoteConfig, RatService, TaskManager and AppState are built with no
        // argument. The preferences, login store, database helper, analytics tracker and
        // StartupManager take this application.
        if (cacheStore == null) {
            cacheStore = new CacheStore();
        }
        return cacheStore;
    }

    @Override
    public synchronized RemoteConfig getRemoteConfig() {
        if (remoteConfig == null) {
            remoteConfig = new RemoteConfig();
        }
        return remoteConfig;
    }

    @Override
    public synchronized RatService getRatService() {
        if (ratService == null) {
            ratService = new RatService();
        }
        return ratService;
    }

    // ------------------------------------------------------------------
    // AppContext
    // ------------------------------------------------------------------

    @Override
    public synchronized TaskManager getTaskManager() {
        // TaskManager is created empty, and the same instance is shared by every caller of
        // getTaskManager.
        if (taskManager == null) {
            taskManager = new TaskManager();
        }
        return taskManager;
    }

    @Override
    public synchronized AppPreferences getPreferences() {
        if (preferences == null) {
            preferences = new AppPreferences(this);
        }
        return preferences;
    }

    @Override
    public synchronized ConnectionFactory getServiceConnector() {
        if (serviceConnector == null) {
            // The three strings are captured when the connector is built: version name (empty if
            // unknown), OS version and device model. They are not read again until
            // resetSslHandshakeState clears the field and the next call builds a new connector.
            serviceConnector = new ConnectionFactory(getVersionName(), getOsVersion(), DeviceInfo.getModelName());
        }
        return serviceConnector;
    }

    /**
     * SSLハンドシェイクのエラー(EZZ12)の後、次の通信を新しい接続設定で始める。
     */
    public synchronized void resetSslHandshakeState() {
        // Only the cached reference is dropped. Code that already holds the old ConnectionFactory
        // keeps using it; only callers that go through getServiceConnector after this get a new
        // one.
        serviceConnector = null;
    }

    /**
     * データベースのパスが取得できない場合は null.
     */
    @Override
    public synchronized CardDatabaseHelper getDatabaseHelper() {
        // If the constructor throws IOException, the error is logged and the field stays null. The
        // method then returns null, and every later call tries the constructor again until one
        // succeeds.
        if (databaseHelper == null) {
            try {
                databaseHelper = new CardDatabaseHelper(this);
            } catch (IOException e) {
                LogFacade.errorThrowable(TAG, e);
            }
        }
        return databaseHelper;
    }

    @Override
    public boolean isDatabaseReady() {
        // False both when no helper could be built and when testConnection reports failure. The
        // helper is fetched under the lock, but testConnection runs after the lock is released.
        CardDatabaseHelper helper = getDatabaseHelper();
        return helper != null && helper.testConnection();
    }

    @Override
    public synchronized FirebaseAnalyticsTracker getFirebaseAnalyticsTracker() {
        if (firebaseAnalyticsTracker == null) {
            firebaseAnalyticsTracker = new FirebaseAnalyticsTracker(this);
        }
        return firebaseAnalyticsTracker;
    }

    @Override
    public Application getApplication() {
        // Returns this same object, which callers already hold as AppContext or LogicProvider.
        return this;
    }

    // ------------------------------------------------------------------
    // LogicProvider
    // ------------------------------------------------------------------

    @Override
    public synchronized BelriFenRegistrationLogic getBelrifenRegistrationLogic() {
        // Every getter in this section except getInAppMessagingService passes this application to
        // its constructor.
        if (belrifenRegistrationLogic == null) {
            belrifenRegistrationLogic = new BelriFenRegistrationLogic(this);
        }
        return belrifenRegistrationLogic;
    }

    @Override
    public synchronized AuthenticationLogic getAuthenticationLogic() {
        if (authenticationLogic == null) {
            authenticationLogic = new AuthenticationLogic(this);
        }
        return authenticationLogic;
    }

    @Override
    public synchronized BiometricLogic getAuthConfigLogic() {
        if (authConfigLogic == null) {
            authConfigLogic = new BiometricLogic(this);
        }
        return authConfigLogic;
    }

    @Override
    public synchronized AppStartLogic getRaldeVexLogic() {
        if (appStartLogic == null) {
            appStartLogic = new AppStartLogic(this);
        }
        return appStartLogic;
    }

    @Override
    public synchronized CashAdvanceLogic getCashAdvanceLogic() {
        if (cashAdvanceLogic == null) {
            cashAdvanceLogic = new CashAdvanceLogic(this);
        }
        return cashAdvanceLogic;
    }

    @Override
    public synchronized RaldeVexListLogic getRaldeVexListLogic() {
        if (raldeVexListLogic == null) {
            raldeVexListLogic = new RaldeVexListLogic(this);
        }
        return raldeVexListLogic;
    }

    @Override
    public synchronized RaldeVexCloudManager getHouseholdCloudInfoLogic() {
        if (householdCloudInfoLogic == null) {
            householdCloudInfoLogic = new RaldeVexCloudManager(this);
        }
        return householdCloudInfoLogic;
    }

    @Override
    public synchronized FavoriteListSync getHouseholdCloudSyncLogic() {
        if (householdCloudSyncLogic == null) {
            householdCloudSyncLogic = new FavoriteListSync(this);
        }
        return householdCloudSyncLogic;
    }

    /**
     * RaldeVexLogic is returned here, by getRaldeVexCloudLogic, not by getRaldeVexLogic.
     */
    @Override
    public synchronized RaldeVexLogic getRaldeVexCloudLogic() {
        if (raldeVexCloudLogic == null) {
            raldeVexCloudLogic = new RaldeVexLogic(this);
        }
        return raldeVexCloudLogic;
    }

    @Override
    public synchronized CategoryLogic getHouseholdCloudLogic() {
        if (householdCloudLogic == null) {
            householdCloudLogic = new CategoryLogic(this);
        }
        return householdCloudLogic;
    }

    public synchronized CategoryDefaultLogic getCategoryDefaultLogic() {
        if (categoryDefaultLogic == null) {
            categoryDefaultLogic = new CategoryDefaultLogic(this);
        }
        return categoryDefaultLogic;
    }

    public synchronized RaldeVexGraphLogic getRaldeVexGraphLogic() {
        if (raldeVexGraphLogic == null) {
            raldeVexGraphLogic = new RaldeVexGraphLogic(this);
        }
        return raldeVexGraphLogic;
    }

    public synchronized HouseholdBillingLogic getHouseholdBillingLogic() {
        if (householdBillingLogic == null) {
            householdBillingLogic = new HouseholdBillingLogic(this);
        }
        return householdBillingLogic;
    }

    @Override
    public synchronized StorePointLogic getStorePointLogic() {
        if (storePointLogic == null) {
            storePointLogic = new StorePointLogic(this);
        }
        return storePointLogic;
    }

    @Override
    public synchronized MissionStartupHandler getMissionLogic() {
        if (missionLogic == null) {
            missionLogic = new MissionStartupHandler(this);
        }
        return missionLogic;
    }

    @Override
    public synchronized RevolvingLogic getRevolvingLogic() {
        if (revolvingLogic == null) {
            revolvingLogic = new RevolvingLogic(this);
        }
        return revolvingLogic;
    }

    @Override
    public synchronized RevolvingLogic2 getRevolvingDataLogic() {
        if (revolvingDataLogic == null) {
            revolvingDataLogic = new RevolvingLogic2(this);
        }
        return revolvingDataLogic;
    }

    @Override
    public synchronized MiteVanLogic getStatementLogic() {
        if (miteVanLogic == null) {
            miteVanLogic = new MiteVanLogic(this);
        }
        return miteVanLogic;
    }

    @Override
    public synchronized PrivacyPolicyLogic getPrivacyPolicyLogic() {
        if (privacyPolicyLogic == null) {
            privacyPolicyLogic = new PrivacyPolicyLogic(this);
        }
        return privacyPolicyLogic;
    }

    @Override
    public synchronized PushPermissionLogic getPushNotificationLogic() {
        if (pushNotificationLogic == null) {
            pushNotificationLogic = new PushPermissionLogic(this);
        }
        return pushNotificationLogic;
    }

    @Override
    public synchronized MynupointLogic getMyNuPointLogic() {
        if (myNuPointLogic == null) {
            myNuPointLogic = new MynupointLogic(this);
        }
        return myNuPointLogic;
    }

    @Override
    public synchronized CardLogic getCardLogic() {
        if (cardLogic == null) {
            cardLogic = new CardLogic(this);
        }
        return cardLogic;
    }

    @Override
    public synchronized AppHomeLogic getAppHomeLogic() {
        if (appHomeLogic == null) {
            appHomeLogic = new AppHomeLogic(this);
        }
        return appHomeLogic;
    }

    @Override
    public synchronized DataSyncLogic getDataSyncLogic() {
        if (dataSyncLogic == null) {
            dataSyncLogic = new DataSyncLogic(this);
        }
        return dataSyncLogic;
    }

    @Override
    public synchronized AppHomeDataLogic getAppHomeStateLogic() {
        if (appHomeStateLogic == null) {
            appHomeStateLogic = new AppHomeDataLogic(this);
        }
        return appHomeStateLogic;
    }

    @Override
    public synchronized BannerLogic getBannerLogic() {
        if (bannerLogic == null) {
            bannerLogic = new BannerLogic(this);
        }
        return bannerLogic;
    }

    @Override
    public synchronized WidgetSelection getDataLogic() {
        if (widgetSelection == null) {
            widgetSelection = new WidgetSelection(this);
        }
        return widgetSelection;
    }

    @Override
    public synchronized MenuScreenLogic getSettingsLogic() {
        if (settingsLogic == null) {
            settingsLogic = new MenuScreenLogic(this);
        }
        return settingsLogic;
    }

    @Override
    public synchronized DeepLinkLogic getDeepLinkLogic() {
        if (deepLinkLogic == null) {
            deepLinkLogic = new DeepLinkLogic(this);
        }
        return deepLinkLogic;
    }

    @Override
    public synchronized InAppMessagingService getInAppMessagingService() {
        if (inAppMessagingService == null) {
            // The one object in this section built without this application as an argument.
            inAppMessagingService = new InAppMessagingService();
        }
        return inAppMessagingService;
    }

    @Override
    public synchronized DataMigrationLogic getDataMigrationLogic() {
        if (dataMigrationLogic == null) {
            dataMigrationLogic = new DataMigrationLogic(this);
        }
        return dataMigrationLogic;
    }

    @Override
    public synchronized LegacyDataMigrator getDataMigrationHelper() {
        if (dataMigrationHelper == null) {
            // Kept apart from DataMigrationLogic above: getDataMigrationHelper returns a
            // LegacyDataMigrator, a separate instance with its own field.
            dataMigrationHelper = new LegacyDataMigrator(this);
        }
        return dataMigrationHelper;
    }

    public synchronized AnnouncementToolLogic getAnnouncementToolLogic() {
        if (announcementToolLogic == null) {
            announcementToolLogic = new AnnouncementToolLogic(this);
        }
        return announcementToolLogic;
    }

    public synchronized ErrorInformationLogic getErrorInformationLogic() {
        if (errorInformationLogic == null) {
            errorInformationLogic = new ErrorInformationLogic(this);
        }
        return errorInformationLogic;
    }

    public synchronized AdvertisementPointLogic getAdvertisementPointLogic() {
        if (advertisementPointLogic == null) {
            // A new logic class follows the same shape as this last getter: a null-initialized
            // field, a synchronized getter, and construction with this application.
            advertisementPointLogic = new AdvertisementPointLogic(this);
        }
        return advertisementPointLogic;
    }
}
