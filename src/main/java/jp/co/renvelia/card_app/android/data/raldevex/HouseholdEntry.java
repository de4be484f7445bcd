/*
 * Holds one row of household data: its type, name, date, memo and a set of numbers. The values
 * come from the setters or from the settings, household and cloud records through the load
 * methods. log writes the name, date, memo and all numeric values to the debug log on one line.
 */
package jp.co.renvelia.card_app.android.data.raldevex;

import datetime.DateTime;
import jp.co.renvelia.card_app.android.common.conditionalbuild.LogFacade;
import jp.co.renvelia.card_app.android.models.raldevex.dao.CloudRecord;
import jp.co.renvelia.card_app.android.models.raldevex.dao.HouseholdRecord;
import jp.co.renvelia.card_app.android.models.raldevex.dao.SettingsRecord;

public class HouseholdEntry {
    /**
     * Every field starts with a non-null default, so a new entry can be logged or read before any
     * setter runs.
     */
    private int type = 0;
    private String name = "";
    private DateTime date = new DateTime();
    private String memo = "";
    private double amount = 0;
    private double budget = 0;
    private double spent = 0;
    private double remaining = 0;
    private double ratio = 0;

    //region ctor

    public HouseholdEntry(DateTime date) {
        // Replaces the default date with a new DateTime built from the argument. setDate, by
        // contrast, stores the reference it is given.
        this.date = new DateTime(date);
    }

    //endregion

    void log(String logTag, String prefix) {
        // Values are joined in a fixed order after the prefix: name, date, memo, amount, budget,
        // spent, remaining, ratio. The type field is not included.
        LogFacade.debugTagged(
                logTag,
                prefix + name + ", " + date + ", " + memo + ", " + amount + ", " + budget + ", " + spent + ", " + remaining + ", " + ratio
        );
    }

    //region Getters
    public DateTime getDate() {
        return date;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public double getAmount() {
        return amount;
    }

    public String getMemo() {
        return memo;
    }

    public double getRatio() {
        return spent;
    }

    /** The period's spending: the graph row's total (loadFrom), or a category's amount (setRatio). */
    public double getSpent() {
        return ratio;
    }

    public double getBudget() {
        return budget;
    }

    public double getRemaining() {
        return remaining;
    }

    //endregion

    //region Setters

    public void setAmountFrom(HouseholdRecord household) {
        // The value goes through intValue(), so a fractional sort order would lose its fraction
        // before being stored as a double.
        amount = household.getSortOrder().intValue();
    }

    public void setMemoFrom(CloudRecord cloud) {
        memo = cloud.getIconKey();
    }

    public void loadFrom(SettingsRecord s) {
        type = s.getServerId();
        name = s.getCurrency();
        // Each numeric value is converted with intValue() before it is stored, so any fractional
        // part is dropped, for example 12.7 becomes 12.0.
        spent = s.getWeekStart().intValue();
        budget = s.getEndDay().intValue();
        remaining = s.getReminderHour().intValue();
        ratio = s.getStartDay().intValue();
    }

    public void setDate(DateTime value) {
        // Stores the given reference directly. Changing that DateTime later will also change this
        // entry's date.
        this.date = value;
    }

    public void setType(int value) {
        type = value;
    }

    public void setName(String value) {
        name = value;
    }

    public void setAmount(double value) {
        amount = value;
    }

    public void setMemo(String value) {
        memo = value;
    }

    public void setRatio(double value) {
        ratio = value;
    }

    //endregion
}
