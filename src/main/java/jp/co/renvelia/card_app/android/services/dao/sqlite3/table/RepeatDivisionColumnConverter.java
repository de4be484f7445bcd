/*
 * Turns a column's text value into a RaldeVexSpecificRepeat bean's repeat type by passing it to
 * setRepeatTypeFromCode.
 */
package jp.co.renvelia.card_app.android.services.dao.sqlite3.table;

import jp.co.renvelia.card_app.android.models.householdaccountspecific.householdaccountspecificrepeat.RaldeVexSpecificRepeat;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.DbValue;

class RepeatDivisionColumnConverter implements ValueBinder {
  @Override
  public void bind(final RaldeVexSpecificRepeat bean, final DbValue value) {
    bean.setRepeatTypeFromCode(value.toText());
  }
}
