/*
 * Holds one set of user settings: server id, time zone, currency, budget period code, start and
 * end day, week start, locale and reminder hour. The constructor fills every field with a default,
 * so a new instance returns no nulls until a setter stores one; setters accept any value without
 * range checks.
 */
package jp.co.renvelia.card_app.android.models.raldevex.dao;

import jp.co.renvelia.card_app.android.logic.raldevex.cloud.enums.BudgetPeriod;

public class SettingsRecord {
    private Integer serverId;
    private String timeZone;
    private String currency;
    private String period;
    private Integer startDay;
    private Integer endDay;
    private Integer weekStart;
    private String locale;
    private Integer reminderHour;

    /**
     * serverId starts at -1, numeric fields at 0 and text fields at empty strings; period starts
     * as the code of BudgetPeriod.MONTHLY.
     */
    public SettingsRecord() {
        this.serverId = -1;
        this.period = BudgetPeriod.MONTHLY.getCode();
        this.currency = "";
        this.startDay = 0;
        this.endDay = 0;
        this.weekStart = 0;
        this.reminderHour = 0;
        this.timeZone = "";
        this.locale = "";
    }

    public Integer getWeekStart() {
        return weekStart;
    }

    public Integer getEndDay() {
        return endDay;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public String getCurrency() {
        return currency;
    }

    public String getPeriod() {
        return period;
    }

    public Integer getServerId() {
        return serverId;
    }

    public Integer getReminderHour() {
        return reminderHour;
    }

    public Integer getStartDay() {
        return startDay;
    }

    public String getLocale() {
        return locale;
    }

    public void setWeekStart(Integer weekStart) {
        this.weekStart = weekStart;
    }

    public void setEndDay(Integer endDay) {
        this.endDay = endDay;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * period holds a code string, not the enum; nothing here checks the given string against
     * BudgetPeriod.
     */
    public void setPeriod(String period) {
        this.period = period;
    }

    public void setServerId(Integer serverId) {
        this.serverId = serverId;
    }

    public void setReminderHour(Integer reminderHour) {
        this.reminderHour = reminderHour;
    }

    public void setStartDay(Integer startDay) {
        this.startDay = startDay;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }
}
