/*
 * Declares the accessors a screen uses to reach the application object and each shared logic
 * object, one getter per logic type. It holds no state and needs no call order; it only names what
 * an implementer must hand out. Several getter names differ from the type they return, so callers
 * should go by the return type: getPrivacyPolicyLogic yields DataSyncLogic, getFeatureLogic yields
 * RaldeVexListLogic and getSessionLogic yields DeepLinkLogic.
 */
package jp.co.renvelia.card_app.android.views.common;

import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication;
import jp.co.renvelia.card_app.android.logic.AppStartLogic;
import jp.co.renvelia.card_app.android.logic.MiteVanLogic;
import jp.co.renvelia.card_app.android.logic.DataSyncLogic;
import jp.co.renvelia.card_app.android.logic.DeepLinkLogic;
import jp.co.renvelia.card_app.android.logic.RaldeVexListLogic;
import jp.co.renvelia.card_app.android.logic.MenuScreenLogic;
import jp.co.renvelia.card_app.android.logic.app_home.AppHomeDataLogic;
import jp.co.renvelia.card_app.android.logic.app_home.AppHomeLogic;
import jp.co.renvelia.card_app.android.logic.authentication.AuthenticationLogic;
import jp.co.renvelia.card_app.android.logic.authentication.BiometricLogic;
import jp.co.renvelia.card_app.android.logic.banner.BannerLogic;
import jp.co.renvelia.card_app.android.logic.card.CardLogic;
import jp.co.renvelia.card_app.android.logic.cashadvance.CashAdvanceLogic;
import jp.co.renvelia.card_app.android.logic.enaviregistration.BelriFenRegistrationLogic;
import jp.co.renvelia.card_app.android.logic.raldevex.cloud.FavoriteListSync;
import jp.co.renvelia.card_app.android.logic.raldevex.cloud.RaldeVexCloudManager;
import jp.co.renvelia.card_app.android.logic.raldevex.cloud.RaldeVexLogic;
import jp.co.renvelia.card_app.android.logic.mission.MissionStartupHandler;
import jp.co.renvelia.card_app.android.logic.mynupoint.MynupointLogic;
import jp.co.renvelia.card_app.android.logic.pushnotification.PushPermissionLogic;
import jp.co.renvelia.card_app.android.logic.revolving.RevolvingLogic2;
import jp.co.renvelia.card_app.android.logic.storepoint.StorePointLogic;

public interface ActivityComponent {

    /**
     * Returns the application object itself; elsewhere in this package a getApplication2 result is
     * passed on wherever a LogicProvider is expected, as CardStatusHandler does when calling
     * AuthNavigator.
     */
    RakutenCardApplication getApplication2();

    PushPermissionLogic getPushNotificationLogic();

    BannerLogic getBannerLogic();

    BelriFenRegistrationLogic getBelrifenRegistrationLogic();

    AppHomeLogic getAppHomeLogic();

    AppStartLogic getGeneralLogic();

    CashAdvanceLogic getCashAdvanceLogic();

    AppHomeDataLogic getAppHomeState();

    DataSyncLogic getPrivacyPolicyLogic();

    RaldeVexListLogic getFeatureLogic();

    CardLogic getCardLogic();

    MissionStartupHandler getMissionLogic();

    AuthenticationLogic getAuthenticationLogic();

    /**
     * The three RaldeVex cloud accessors return different types: FavoriteListSync here,
     * RaldeVexLogic from getHouseholdCloudLogic and RaldeVexCloudManager from
     * getHouseholdCloudSync.
     */
    FavoriteListSync getHouseholdCloudRecord();

    RaldeVexLogic getHouseholdCloudLogic();

    /**
     * Returns MiteVanLogic despite the name.
     */
    MiteVanLogic getUserLogic();

    MynupointLogic getMyNupointLogic();

    DeepLinkLogic getSessionLogic();

    RevolvingLogic2 getRevolvingLogic();

    /**
     * Returns BiometricLogic; BiometricPromptHelper starts biometric authentication through an
     * accessor of this name on the activity.
     */
    BiometricLogic getAuthStatusLogic();

    StorePointLogic getStorePointLogic();

    MenuScreenLogic getStatementLogic();

    RaldeVexCloudManager getHouseholdCloudSync();

}
