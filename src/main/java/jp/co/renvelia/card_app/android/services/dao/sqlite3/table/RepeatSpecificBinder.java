/*
 * Copies a database value into a repeat record's count field, converting it with toInt, as a
 * ValueBinder implementation.
 */
package jp.co.renvelia.card_app.android.services.dao.sqlite3.table;

import jp.co.renvelia.card_app.android.models.householdaccountspecific.householdaccountspecificrepeat.RaldeVexSpecificRepeat;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.DbValue;

class RepeatSpecificBinder implements ValueBinder {

    @Override
    public void bind(RaldeVexSpecificRepeat target, DbValue value) {
        target.setCount(value.toInt());
    }
}
