/*
 * Keeps seven code strings already wrapped as TextValue, the DbValue form that selection arguments
 * take in these queries.
 */
package jp.co.renvelia.card_app.android.services.dao.sqlite3.table;

import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.DbValue;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.TextValue;

class ErrorCodes {
    static final DbValue[] ERROR_CODES = {new TextValue("E0522"), new TextValue("E0523"), new TextValue("E0524"), new TextValue("E0525"), new TextValue("E0526"), new TextValue("E0527"), new TextValue("AHC01")};
}
