/*
 * Summarises income or expense totals per category for one period. The factory methods choose the
 * kind and snap the date to the start of its period. The items, total, limit and label are then
 * filled through the setters.
 */
package jp.co.renvelia.card_app.android.data.raldevex;

import datetime.DateTime;
import java.util.ArrayList;
import java.util.List;
import jp.co.renvelia.card_app.android.common.utils.DateUtil;

public class HouseholdSummary {
    /**
     * Defaults to income, and createExpense sets it to false.
     */
    private boolean income = true;

    private DateTime date = null;
    private List<CategoryTotal> items = new ArrayList<>();
    private double total = 0;
    /**
     * As in CategoryTotal, the default limit is positive infinity, so any finite total is below it
     * until setLimit is called.
     */
    private double limit = Double.POSITIVE_INFINITY;
    private String label = "";

    //region static construction

    public static HouseholdSummary createIncome(DateTime date) {
        HouseholdSummary v = new HouseholdSummary();
        v.income = true;

        // A new DateTime is built from the argument and then moved back to the first day of its
        // month. The caller's DateTime is not passed to the truncation.
        v.date = new DateTime(date);
        DateUtil.truncateToMonthStart(v.date);

        return v;
    }

    public static HouseholdSummary createExpense(DateTime date) {
        HouseholdSummary v = new HouseholdSummary();
        v.income = false;

        v.date = new DateTime(date);
        // Expense summaries start on the start of the week that holds the date, not on the month
        // start used for income.
        DateUtil.toWeekStart(v.date);

        return v;
    }

    //endregion

    //region Getters
    public DateTime getDate() {
        return date;
    }

    public List<CategoryTotal> getItems() {
        return items;
    }

    public double getTotal() {
        return total;
    }

    public double getLimit() {
        return limit;
    }

    public String getLabel() {
        return label;
    }

    public boolean isIncome() {
        return income;
    }

    //endregion

    //region Setters

    public void setIncome(boolean income) {
        this.income = income;
    }

    public void setDate(DateTime value) {
        this.date = value;
    }

    public void setItems(List<CategoryTotal> values) {
        items = values;
    }

    public void setTotal(double value) {
        total = value;
    }

    public void setLimit(double value) {
        limit = value;
    }

    public void setLabel(String value) {
        label = value;
    }

    //endregion
}
