/*
 * Runs the card database's clearAllTables() through the app context and returns its result,
 * turning any exception into a logged warning and a false result.
 */
package jp.co.renvelia.card_app.android.services.dao.datareset;

import jp.co.renvelia.card_app.android.AppContext;
import jp.co.renvelia.card_app.android.common.conditionalbuild.LogFacade;
import jp.co.renvelia.card_app.android.services.dao.base.DaoTask;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.CardDatabaseHelper;

public class DataResetDao extends DaoTask {

	static final String TAG = "a";
	
	public DataResetDao(AppContext context) {
		this.setContext(context);
	}

	/**
	 * データリセットが必要な旨返す
	 */
	public boolean isResetNeeded() {
		// Stays false if opening the database or clearing throws.
		boolean isResetNeeded = false;

		try {
			CardDatabaseHelper helper = getContext().openDatabase();
			isResetNeeded = helper.clearAllTables();

		} catch (Exception e) {
			LogFacade.warnThrowable(TAG, e);
		} 
		
		return isResetNeeded;
	}
	
}
