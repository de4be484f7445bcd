/*
 * Holds one month's summary row for an account: currency, label, period end, row count, key and
 * raw month text, each read and written through plain accessors. Currency starts at
 * StringUtils.DEFAULT_VALUE and label at an empty string, while the rest start null. The only
 * derived value is formatMonth, which turns the stored month text into a slash-separated year and
 * month for display.
 */
package jp.co.renvelia.card_app.android.models.raldevex.dao;

import datetime.DateTime;
import jp.co.renvelia.card_app.android.common.utils.DateUtil;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;

public class AccountMonthSummary {
    private String currency = StringUtils.DEFAULT_VALUE;
    private String label = "";
    private String monthText;
    private String periodEnd;
    private Integer rowCount;
    private String summaryKey;

    public String getCurrency() {
        return this.currency;
    }

    public String getLabel() {
        return this.label;
    }

    public String getPeriodEnd() {
        return this.periodEnd;
    }

    public Integer getRowCount() {
        return this.rowCount;
    }

    public String getMonthText() {
        return this.monthText;
    }

    public String getSummaryKey() {
        return this.summaryKey;
    }

    /**
     * Returns an empty string when monthText is null or when DateUtil.parseHouseholdYearMonth
     * gives null, so callers never get null back from this method.
     */
    public String formatMonth() {
        String monthText = this.monthText;
        if (monthText == null) {
            return "";
        }
        DateTime endDate = DateUtil.parseHouseholdYearMonth(monthText);
        return endDate != null ? endDate.format(DateUtil.DatePattern.YYYY_MM_SLASH.toString()) : "";
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setPeriodEnd(String periodEnd) {
        this.periodEnd = periodEnd;
    }

    public void setRowCount(Integer rowCount) {
        this.rowCount = rowCount;
    }

    public void setMonthText(String monthText) {
        this.monthText = monthText;
    }

    public void setSummaryKey(String summaryKey) {
        this.summaryKey = summaryKey;
    }
}
