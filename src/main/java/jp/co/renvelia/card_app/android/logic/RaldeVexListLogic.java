/*
 * Keeps which RaldeVex screen is showing, starting at the month list, and asks the cloud info
 * logic to reset its month list and raise its change flags. refresh and reloadData do the same
 * work; reloadData is package-private for the full sync task. showInitialDialog records the
 * current time as the last access time that BaseLogic.buildRequestParams sends.
 */
package jp.co.renvelia.card_app.android.logic;

import datetime.DateTime;
import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication;

public class RaldeVexListLogic extends BaseLogic {
	/**
	 * 家計簿の現在表示している画面
	 */
	public enum RaldeVexScreen {
		HHA_MONTH_LIST,
		HHA_MONTH_LIST_BULK_EDIT,
		HHA_CALENDAR,
		HHA_CALENDAR_SEARCH_RESULT,
		HHA_DETAIL_CARD,
		HHA_DETAIL_HAND,
		HHA_DETAIL_PARENT_RECEIPT,
		HHA_DETAIL_CHILD_RECEIPT,
		HHA_DETAIL_CHILD_RECEIPT_LIST,
		HHA_MONTHLY_TARGET_AMOUNT,
		HHA_TARGET_AMOUNT,
	}
	private RaldeVexScreen screen = RaldeVexScreen.HHA_MONTH_LIST;

	public RaldeVexListLogic(RakutenCardApplication app) {
		super (app);
	}

	private void refreshHouseholdData() {
		// The month list is reset before both change flags are raised.
		getApplication().getHouseholdCloudInfoLogic().resetMonthList();
		getApplication().getHouseholdCloudInfoLogic().setChangesFlags(true, true);
	}

	public RaldeVexScreen getScreen() {
		return screen;
	}

	public void refresh() {
		refreshHouseholdData();
	}

	void reloadData() {
		refreshHouseholdData();
	}

	public void setScreen(RaldeVexScreen screen) {
		this.screen = screen;
	}

	public void showInitialDialog() {
		DateTime dialogShownAt = new DateTime();
		getAppProvider().getPreferences().setLastHhaAccessTime(dialogShownAt);
	}
}
