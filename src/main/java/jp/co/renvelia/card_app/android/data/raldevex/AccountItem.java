/*
 * Holds a label, one reference date and a list of dates, and answers whether a given day is in
 * that list. The month and year text come from the single date field, while containsDate looks
 * only at the list.
 */
package jp.co.renvelia.card_app.android.data.raldevex;

import datetime.DateTime;
import java.util.List;
import jp.co.renvelia.card_app.android.common.utils.DateUtil;

public class AccountItem {
    private DateTime date = null;
    private String label = null;
    private List<DateTime> dates = null;


    public AccountItem() {
    }

    //region Getters
    public String getLabel() {
        return label;
    }

    public DateTime getDate() {
        return date;
    }

    public List<DateTime> getDates() {
        return dates;
    }
    //endregion

    public String getMonthText() {
        // setDate must have been called first, because a null date throws NullPointerException
        // here. For a date in March, the result is "3" with no zero padding.
        return String.valueOf(date.getMonth());
    }

    public String getYearText() {
        return String.valueOf(date.getYear());
    }

    /**
     * Matches by calendar day through DateUtil.compareDays, so two dates count as equal when it
     * returns 0. An empty list gives false, and a null list, the default, throws
     * NullPointerException.
     */
    public boolean containsDate(DateTime aDate) {

        // loop through dates and return true if found
        for (DateTime d : dates) {
            if (DateUtil.compareDays(d, aDate) == 0) {
                return true;
            }
        }

        return false;
    }

    //region Setters
    public void setLabel(String value) {
        label = value;
    }

    public void setDate(DateTime value) {
        date = value;
    }

    public void setDates(List<DateTime> value) {
        dates = value;
    }
    //endregion

}
