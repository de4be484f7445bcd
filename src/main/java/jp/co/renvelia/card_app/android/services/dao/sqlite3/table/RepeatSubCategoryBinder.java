/*
 * Binds one database value to a repeat model by converting it to an int and storing it as the
 * model's index.
 */
package jp.co.renvelia.card_app.android.services.dao.sqlite3.table;

import jp.co.renvelia.card_app.android.models.householdaccountspecific.householdaccountspecificrepeat.RaldeVexSpecificRepeat;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.DbValue;

class RepeatSubCategoryBinder implements ValueBinder {
	@Override
	public void bind(RaldeVexSpecificRepeat target, DbValue value) {
		target.setIndex(value.toInt());
	}
}
