/*
 * Sorts incoming deep-link URIs into revolving, campaign and statement links and records the
 * target screen, purchase ids and campaign code for later reads. handleUri fills these fields and
 * logs one analytics action to both RatService and the Firebase tracker. getScreen,
 * getPurchaseIds, getCampaignCode and isRevolving read the fields afterwards. For a recognised
 * link, the app-start logic is flagged with a pending logout when the session cannot be refreshed;
 * finishDeepLink clears the fields and that flag.
 */
package jp.co.renvelia.card_app.android.logic;

import android.content.UriMatcher;
import android.net.Uri;

import java.util.List;

import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.logic.common.AppScreen;
import jp.co.renvelia.card_app.android.services.analytics.AnalyticsConstants.AnalyticsCategory;
import jp.co.renvelia.card_app.android.services.analytics.AnalyticsConstants.AnalyticsEvent;
import jp.co.renvelia.card_app.android.services.analytics.firebaseservice.FirebaseAnalyticsTracker;
import jp.co.renvelia.card_app.android.services.analytics.ratservice.RatService;

public class DeepLinkLogic extends BaseLogic {
	private static final String HOST_NAME = "www.issuer.example";
	private static final String STATEMENT_SEGMENT = "statement";
	private static final String PURCHASE_IDS_PARAM = "uriage[]";
	private static final String CAMPAIGN_CODE_PARAM = "camc";
	private static final String SCID_PARAM = "scid";

	private static final int REVOLVING_CODE = 100;
	private static final int CAMPAIGN_CODE = 200;
	private static final int STATEMENT_CODE = 300;

	/**
	 * Each path is registered with and without the /sd segment, and "*" matches exactly one extra
	 * path segment. UriMatcher ignores the scheme. The last entry has a null path, so a URI whose
	 * authority is STATEMENT_SEGMENT and which has no path also maps to STATEMENT_CODE.
	 */
	private static final UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
	static {
		URI_MATCHER.addURI(HOST_NAME, "/e-navi/members/payment/revolving/*",REVOLVING_CODE);
		URI_MATCHER.addURI(HOST_NAME, "/e-navi/members/payment/revolving", REVOLVING_CODE);
		URI_MATCHER.addURI(HOST_NAME, "/e-navi/sd/members/payment/revolving/*",REVOLVING_CODE);
		URI_MATCHER.addURI(HOST_NAME, "/e-navi/sd/members/payment/revolving", REVOLVING_CODE);
		URI_MATCHER.addURI(HOST_NAME, "/e-navi/members/campaign/*", CAMPAIGN_CODE);
		URI_MATCHER.addURI(HOST_NAME, "/e-navi/sd/members/campaign/*", CAMPAIGN_CODE);
		URI_MATCHER.addURI(HOST_NAME, "/e-navi/members/statement/*", STATEMENT_CODE);
		URI_MATCHER.addURI(HOST_NAME, "/e-navi/sd/members/statement/*", STATEMENT_CODE);
		URI_MATCHER.addURI(HOST_NAME, "/e-navi/members/statement", STATEMENT_CODE);
		URI_MATCHER.addURI(HOST_NAME, "/e-navi/sd/members/statement", STATEMENT_CODE);
		URI_MATCHER.addURI(STATEMENT_SEGMENT, null, STATEMENT_CODE);
	}

	/**
	 * handleUri sets purchaseIds only for revolving links and campaignCode only for campaign
	 * links, so the other keeps its earlier value. Call prepareDeepLink first to start from null.
	 */
	private AppScreen screen;
	private List<String> purchaseIds;
	private String campaignCode;
	/**
	 * UriMatcher.NO_MATCH is -1; both isRevolving checks compare against this field.
	 */
	private int matchedCode = UriMatcher.NO_MATCH;

	public DeepLinkLogic(RakutenCardApplication app) {
		super(app);
	}

	/**
	 * Only raises the pending-logout flag and never clears it; in this class, finishDeepLink is
	 * what sets it back to false.
	 */
	private void markNavigationPending() {
		boolean isSessionValid = getLogicProvider().getAuthenticationLogic().canRefreshSession();

		if (!isSessionValid) {
			getLogicProvider().getRaldeVexLogic().setPendingLogout(true);
		}
	}

	/**
	 * Resets the link state before clearing the pending-logout flag; clearPending and
	 * setRequesting(false) both lead here.
	 */
	public void finishDeepLink() {
		prepareDeepLink();
		getLogicProvider().getRaldeVexLogic().setPendingLogout(false);
	}

	public void prepareDeepLink() {
		matchedCode = UriMatcher.NO_MATCH;
		purchaseIds = null;
		campaignCode = null;
		// Points screen back at the app's current screen, so getScreen reports that screen until a
		// link matches.
		screen = getLogicProvider().getRaldeVexLogic().getCurrentScreen();
	}

	public void resetMatchCode() {
		// Clears only the match code; screen, ids and campaign code are kept.
		matchedCode = UriMatcher.NO_MATCH;
	}

	public String getCampaignCode() {
		return campaignCode;
	}

	public AppScreen getScreen() {
		return screen;
	}

	public List<String> getPurchaseIds() {
		return purchaseIds;
	}

	/**
	 * Example: a URI with host HOST_NAME, path /e-navi/sd/members/campaign/x and
	 * CAMPAIGN_CODE_PARAM set to A1 but no SCID_PARAM matches CAMPAIGN_CODE. It stores A1 and
	 * formats deepLinkCampaignDetail with A1 and the default value. For an unmatched URI the
	 * action stays empty, and both trackers are still called with it.
	 */
	public void handleUri(Uri uri) {
		String action = "";
		matchedCode = URI_MATCHER.match(uri);
		String scid = uri.getQueryParameter(SCID_PARAM);

		switch (matchedCode) {
			case REVOLVING_CODE:
				// getQueryParameters returns an empty list when the parameter is absent; that case
				// is stored as null so readers can test for null.
				List<String> ids = uri.getQueryParameters(PURCHASE_IDS_PARAM);
				if (ids != null && ids.size() >= 1) {
					purchaseIds = ids;
				}
				else {
					purchaseIds = null;
				}

				if (StringUtils.isNullOrEmpty(scid)) {
					action = String.format(AnalyticsEvent.deepLinkAtoRevolving.getValue(), AnalyticsEvent.deepLinkDefault.getValue());
				}
				else {
					action = String.format(AnalyticsEvent.deepLinkAtoRevolving.getValue(), scid);
				}

				screen = AppScreen.ENAVIMEISAI;
				markNavigationPending();
				break;

			case CAMPAIGN_CODE:
				String code = uri.getQueryParameter(CAMPAIGN_CODE_PARAM);
				if (!StringUtils.isNullOrEmpty(code)) {
					campaignCode = code;
				}
				else {
					campaignCode = null;
				}

				// Four cases: the top event is used when the campaign code is missing and the
				// detail event when it is present. Each is filled with scid, or with the default
				// value when scid is missing or empty.
				if (StringUtils.isNullOrEmpty(scid) && StringUtils.isNullOrEmpty(campaignCode)) {
					action = String.format(AnalyticsEvent.deepLinkCampaignTop.getValue(), AnalyticsEvent.deepLinkDefault.getValue());
				}
				else if (StringUtils.isNullOrEmpty(scid)) {
					action = String.format(AnalyticsEvent.deepLinkCampaignDetail.getValue(), campaignCode, AnalyticsEvent.deepLinkDefault.getValue());
				}
				else if (StringUtils.isNullOrEmpty(campaignCode)) {
					action = String.format(AnalyticsEvent.deepLinkCampaignTop.getValue(), scid);
				}
				else {
					action = String.format(AnalyticsEvent.deepLinkCampaignDetail.getValue(), campaignCode, scid);
				}

				screen = AppScreen.CAMPAIGN;
				markNavigationPending();
				break;

			case STATEMENT_CODE:
				if (StringUtils.isNullOrEmpty(scid)) {
					action = String.format(AnalyticsEvent.deepLinkStatement.getValue(), AnalyticsEvent.deepLinkDefault.getValue());
				}
				else {
					action = String.format(AnalyticsEvent.deepLinkStatement.getValue(), scid);
				}

				screen = AppScreen.ENAVIMEISAI;
				markNavigationPending();
				break;

			default:
				// An unmatched URI only resets screen; ids, campaign code and the pending-logout
				// flag are left untouched.
				screen = getLogicProvider().getRaldeVexLogic().getCurrentScreen();
				break;
		}

		RatService service = getAppProvider().getRatService();
		service.trackEvent(action, AnalyticsCategory.deeplink);

		FirebaseAnalyticsTracker tracker = getAppProvider().getFirebaseAnalyticsTracker();
		tracker.trackEvent(action, AnalyticsCategory.deeplink);
	}

	public Boolean isRevolving() {
		// Returns a boxed Boolean built from a comparison, so it is never null.
		return matchedCode == REVOLVING_CODE;
	}

	/** 処理していないリボ払いのリンクがある */
	public boolean isRevolvingListPending() {
		// Same test as isRevolving. It turns false after resetMatchCode, resetPending,
		// prepareDeepLink or finishDeepLink.
		return matchedCode == REVOLVING_CODE;
	}

	public void clearPending() {
		finishDeepLink();
	}

	public void resetPending() {
		resetMatchCode();
	}

	/** リンクの処理を始める(true)・終える(false) */
	public void setRequesting(boolean requesting) {
		// Passing true does nothing here; only false clears the link state through finishDeepLink.
		if (!requesting) {
			finishDeepLink();
		}
	}
}
