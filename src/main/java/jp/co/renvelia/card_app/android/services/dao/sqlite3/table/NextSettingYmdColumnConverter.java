/*
 * Copies a column's text value into a RaldeVexSpecificRepeat bean by passing it to the bean's
 * setName, as one of the ValueBinder converters.
 */
package jp.co.renvelia.card_app.android.services.dao.sqlite3.table;

import jp.co.renvelia.card_app.android.models.householdaccountspecific.householdaccountspecificrepeat.RaldeVexSpecificRepeat;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.DbValue;

class NextSettingYmdColumnConverter implements ValueBinder {
  @Override
  public void bind(final RaldeVexSpecificRepeat bean, final DbValue value) {
    bean.setName(value.toText());
  }
}
