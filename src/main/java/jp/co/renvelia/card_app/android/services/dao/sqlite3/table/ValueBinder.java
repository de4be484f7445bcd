/*
 * Package-private single-method interface whose bind receives a RaldeVexSpecificRepeat model
 * together with one DbValue.
 */
package jp.co.renvelia.card_app.android.services.dao.sqlite3.table;

import jp.co.renvelia.card_app.android.models.householdaccountspecific.householdaccountspecificrepeat.RaldeVexSpecificRepeat;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.DbValue;

interface ValueBinder {
    public void bind(RaldeVexSpecificRepeat model, DbValue value);
}
