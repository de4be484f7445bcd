/*
 * Shared base for the logic classes. It holds the application object, which serves as the
 * LogicProvider for reaching sibling logic instances and as the AppContext for preferences, the
 * task manager, trackers and connections. Before a service call, subclasses use applyAuthParams to
 * set credentials and buildRequestParams to build the device header. applyLoginResult writes a
 * login-type response back into authentication, card and analytics state. getViewCallbacks builds
 * one ActivityComponent per instance, and each of its getters forwards to the provider.
 */
package jp.co.renvelia.card_app.android.logic;

import android.content.Context;

import com.google.firebase.iid.FirebaseInstanceId;

import datetime.DateTime;
import jp.co.renvelia.card_app.android.AppContext;
import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication;
import jp.co.renvelia.card_app.android.common.utils.DateUtil;
import jp.co.renvelia.card_app.android.common.utils.DeviceInfo;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.data.CardDataResult;
import jp.co.renvelia.card_app.android.data.externalserviceclient.DeviceHeader;
import jp.co.renvelia.card_app.android.data.externalserviceclient.base.AuthenticatedServiceClient;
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
import jp.co.renvelia.card_app.android.models.card.CardInfo;
import jp.co.renvelia.card_app.android.services.analytics.firebaseservice.FirebaseAnalyticsTracker;
import jp.co.renvelia.card_app.android.views.common.ActivityComponent;

public abstract class BaseLogic {
	/**
	 * Set once by the constructor. getLogicProvider, getAppProvider and getApplication all return
	 * this same object under different types, so the application class must implement both
	 * LogicProvider and AppContext.
	 */
	private RakutenCardApplication application = null;
	/**
	 * Null until the first getViewCallbacks call, which creates the component and keeps it for
	 * later calls.
	 */
	private ActivityComponent viewCallbacks = null;

	public BaseLogic(RakutenCardApplication app) {
		this.application = app;
	}

	/**
	 * Reads every value from the logic instances at call time, so calling it just before sending
	 * picks up the latest tokens. The access-token field is filled from getRefreshToken and the
	 * refresh-token field from getStoredRefreshToken. The logged-in flag comes from the biometric
	 * config logic's isNeedBiometricAuthentication, not from the authentication logic.
	 */
	protected void applyAuthParams(AuthenticatedServiceClient base) {
		AuthenticationLogic auth = getLogicProvider().getAuthenticationLogic();
		base.setAccessToken(auth.getRefreshToken());
		base.setRefreshToken(auth.getStoredRefreshToken());
		base.setUserHash(auth.getStoredUserKey());
		base.setAuthenticationState(auth.resolveLoginType());
		base.setLoggedIn(getLogicProvider().getAuthConfigLogic().isNeedBiometricAuthentication());
	}

	/**
	 * Builds the header that DataSyncLogic pairs with a request body in ApiRequest. The last
	 * access time is stored by RaldeVexListLogic.showInitialDialog. When none is stored, the field
	 * is sent as an empty string rather than null. The installation id is read from
	 * FirebaseInstanceId on every call.
	 */
	protected DeviceHeader buildRequestParams() {
		DateTime date = getAppProvider().getPreferences().getLastHhaAccessTime();
		String dateTime = date != null ? DateUtil.formatWithPattern(DateUtil.DatePattern.YYYYMMDDHHMMSS, date) : "";

		DeviceHeader params = new DeviceHeader();
		params.setAppVersion(getApplication().getVersionName());
		params.setLastHhaAccess(dateTime);
		params.setModelName(DeviceInfo.getModelName());
		params.setOsVersion(getApplication().getOsVersion());
		params.setPlatformType(getApplication().getPlatformType());
		params.setInstallationId(FirebaseInstanceId.getInstance().getId());
		return params;
	}

	/**
	 * Each anonymous getter calls getLogicProvider() when it is invoked, not when the component is
	 * built, so it returns whatever instance the provider holds at that moment.
	 */
	protected ActivityComponent getViewCallbacks() {
		if (viewCallbacks == null) {
			viewCallbacks = new ActivityComponent() {
				@Override
				public StorePointLogic getStorePointLogic() {
					return getLogicProvider().getStorePointLogic();
				}

				@Override
				public RakutenCardApplication getApplication2() {
					return getApplication();
				}

				@Override
				public PushPermissionLogic getPushNotificationLogic() {
					return getLogicProvider().getPushNotificationLogic();
				}

				@Override
				public BannerLogic getBannerLogic() {
					return getLogicProvider().getBannerLogic();
				}

				@Override
				public BelriFenRegistrationLogic getBelrifenRegistrationLogic() {
					return getLogicProvider().getBelrifenRegistrationLogic();
				}

				@Override
				public AppHomeLogic getAppHomeLogic() {
					return getLogicProvider().getAppHomeLogic();
				}

				// Getter names and targets are crossed in several places: this one returns
				// getRaldeVexLogic as AppStartLogic, getPrivacyPolicyLogic returns DataSyncLogic,
				// and getStatementLogic returns MenuScreenLogic. When adding or changing one,
				// match by return type.
				@Override
				public AppStartLogic getGeneralLogic() {
					return getLogicProvider().getRaldeVexLogic();
				}

				@Override
				public CashAdvanceLogic getCashAdvanceLogic() {
					return getLogicProvider().getCashAdvanceLogic();
				}

				@Override
				public AppHomeDataLogic getAppHomeState() {
					return getLogicProvider().getAppHomeStateLogic();
				}

				@Override
				public DataSyncLogic getPrivacyPolicyLogic() {
					return getLogicProvider().getDataSyncLogic();
				}

				@Override
				public MissionStartupHandler getMissionLogic() {
					return getLogicProvider().getMissionLogic();
				}

				@Override
				public RaldeVexLogic getHouseholdCloudLogic() {
					return getLogicProvider().getRaldeVexCloudLogic();
				}

				@Override
				public AuthenticationLogic getAuthenticationLogic() {
					return getLogicProvider().getAuthenticationLogic();
				}

				@Override
				public RaldeVexCloudManager getHouseholdCloudSync() {
					return getLogicProvider().getHouseholdCloudInfoLogic();
				}

				@Override
				public MiteVanLogic getUserLogic() {
					return getLogicProvider().getStatementLogic();
				}

				@Override
				public RevolvingLogic2 getRevolvingLogic() {
					return getLogicProvider().getRevolvingDataLogic();
				}

				@Override
				public DeepLinkLogic getSessionLogic() {
					return getLogicProvider().getDeepLinkLogic();
				}

				@Override
				public MynupointLogic getMyNupointLogic() {
					return getLogicProvider().getMyNuPointLogic();
				}

				@Override
				public BiometricLogic getAuthStatusLogic() {
					return getLogicProvider().getAuthConfigLogic();
				}

				@Override
				public MenuScreenLogic getStatementLogic() {
					return getLogicProvider().getSettingsLogic();
				}

				@Override
				public FavoriteListSync getHouseholdCloudRecord() {
					return getLogicProvider().getHouseholdCloudSyncLogic();
				}

				@Override
				public RaldeVexListLogic getFeatureLogic() {
					return getLogicProvider().getRaldeVexListLogic();
				}

				@Override
				public CardLogic getCardLogic() {
					return getLogicProvider().getCardLogic();
				}
			};
		}

		return viewCallbacks;
	}

	/**
	 * Returns the application-level Context rather than an activity's, so it is not tied to any
	 * screen's lifecycle.
	 */
	protected Context getAppContext() {
		return application.getApplicationContext();
	}

	/**
	 * 画面に紐づくロジックが、その画面IDを返す。
	 */
	public String getScreenId() {
		// Returns null at this level; a logic that has a screen ID must override this to report
		// it.
		return null;
	}

	public LogicProvider getLogicProvider() {
		return application;
	}

	public AppContext getAppProvider() {
		return application;
	}

	protected RakutenCardApplication getApplication() {
		return application;
	}

	/**
	 * Applies the response in a fixed order: authentication flags, then the card force-refresh
	 * flag, then the analytics user id, then card selection. A null or empty member hash leaves
	 * the tracker's previous user id in place.
	 */
	protected void applyLoginResult(CardDataResult result) {
		AuthenticationLogic auth = getLogicProvider().getAuthenticationLogic();
		auth.setSessionRestored(result.isSecondPwdFlag());
		auth.setAuthModel(result.getAuthModel());

		CardLogic cardLogic = getLogicProvider().getCardLogic();
		cardLogic.setForceRefresh(result.isNeedCardSelection());

		FirebaseAnalyticsTracker tracker = getAppProvider().getFirebaseAnalyticsTracker();
		if (!StringUtils.isNullOrEmpty(result.getWebMemberIdHash())) {
			tracker.setUserId(result.getWebMemberIdHash());
		}

		CardInfo card = result.getCardModel();
		// A card is selected only when the response needs no card selection and carries a card.
		// When selection is needed, only the force-refresh flag set above records that.
		if (!result.isNeedCardSelection() && card != null) {
			cardLogic.selectCard(card);
		}
	}
}
