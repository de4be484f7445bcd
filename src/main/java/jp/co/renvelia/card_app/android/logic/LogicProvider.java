/*
 * Interface through which logic classes reach each other. BaseLogic returns the application object
 * as this type, so that class implements every getter here. Names overlap with ActivityComponent
 * but do not always map to the same getter. For example, a view's getHouseholdCloudLogic goes to
 * getRaldeVexCloudLogic, not to the getter of that name here.
 */
package jp.co.renvelia.card_app.android.logic;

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
import jp.co.renvelia.card_app.android.logic.raldevex.cloud.CategoryLogic;
import jp.co.renvelia.card_app.android.logic.raldevex.cloud.FavoriteListSync;
import jp.co.renvelia.card_app.android.logic.raldevex.cloud.RaldeVexCloudManager;
import jp.co.renvelia.card_app.android.logic.raldevex.cloud.RaldeVexLogic;
import jp.co.renvelia.card_app.android.logic.mission.MissionStartupHandler;
import jp.co.renvelia.card_app.android.logic.mynupoint.MynupointLogic;
import jp.co.renvelia.card_app.android.logic.privacypolicy.PrivacyPolicyLogic;
import jp.co.renvelia.card_app.android.logic.pushnotification.PushPermissionLogic;
import jp.co.renvelia.card_app.android.logic.revolving.RevolvingLogic;
import jp.co.renvelia.card_app.android.logic.revolving.RevolvingLogic2;
import jp.co.renvelia.card_app.android.logic.storepoint.StorePointLogic;
import jp.co.renvelia.card_app.android.services.inappmessaging.InAppMessagingService;

/**
 * The single access point to the logic instances, implemented by the application. Several method
 * names do not match their return types; for example, getRaldeVexLogic returns
 * AppStartLogic and getStatementLogic returns MiteVanLogic. Always go by the type.
 */
public interface LogicProvider {
	BelriFenRegistrationLogic getBelrifenRegistrationLogic();

	AuthenticationLogic getAuthenticationLogic();
	BiometricLogic getAuthConfigLogic();
	/**
	 * DeepLinkLogic reads the current screen and sets the pending-logout flag through this
	 * instance.
	 */
	AppStartLogic getRaldeVexLogic();
	CashAdvanceLogic getCashAdvanceLogic();

	/**
	 * The full sync's fetchSyncData calls reloadData on this instance after a reset check whose
	 * isNotAuthFamily is false.
	 */
	RaldeVexListLogic getRaldeVexListLogic();
	/**
	 * Both sync tasks call setLoadPending(true) on this instance after running; RaldeVexListLogic
	 * resets its month list through it.
	 */
	RaldeVexCloudManager getHouseholdCloudInfoLogic();
	FavoriteListSync getHouseholdCloudSyncLogic();
	RaldeVexLogic getRaldeVexCloudLogic();
	/**
	 * Returns CategoryLogic; ActivityComponent's method of the same name is wired by BaseLogic to
	 * getRaldeVexCloudLogic instead.
	 */
	CategoryLogic getHouseholdCloudLogic();

	StorePointLogic getStorePointLogic();
	MissionStartupHandler getMissionLogic();
	/**
	 * Two revolving logics are exposed. The view component in BaseLogic forwards only
	 * getRevolvingDataLogic.
	 */
	RevolvingLogic getRevolvingLogic();
	RevolvingLogic2 getRevolvingDataLogic();
	MiteVanLogic getStatementLogic();

	PrivacyPolicyLogic getPrivacyPolicyLogic();
	PushPermissionLogic getPushNotificationLogic();
	MynupointLogic getMyNuPointLogic();
	CardLogic getCardLogic();
	AppHomeLogic getAppHomeLogic();

	/**
	 * Views reach this through ActivityComponent.getPrivacyPolicyLogic, while
	 * getPrivacyPolicyLogic here returns a separate PrivacyPolicyLogic.
	 */
	DataSyncLogic getDataSyncLogic();
	AppHomeDataLogic getAppHomeStateLogic();
	BannerLogic getBannerLogic();
	WidgetSelection getDataLogic();
	MenuScreenLogic getSettingsLogic();
	DeepLinkLogic getDeepLinkLogic();

	InAppMessagingService getInAppMessagingService();

	DataMigrationLogic getDataMigrationLogic();
	LegacyDataMigrator getDataMigrationHelper();
}
