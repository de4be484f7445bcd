package jp.co.renvelia.card_app.android.models.raldevex.dao;

import datetime.DateTime;
import jp.co.renvelia.card_app.android.common.utils.DateUtil;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;

/**
 * Summary of one month. currency starts as StringUtils.DEFAULT_VALUE and label starts as "", so
 * neither is null unless a caller sets null. The other fields stay null until set.
 */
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
     * Returns "" when monthText is null or cannot be parsed as a year-month. Otherwise it returns
     * the month in YYYY_MM_SLASH form.
     */
    public String formatMonth() {
        String str = this.monthText;
        if (str == null) {
            return "";
        }
        DateTime endDate = DateUtil.parseHouseholdYearMonth(str);
        return endDate != null ? endDate.format(DateUtil.DatePattern.YYYY_MM_SLASH.toString()) : "";
    }

    public void setCurrency(String str) {
        this.currency = str;
    }

    public void setLabel(String str) {
        this.label = str;
    }

    public void setPeriodEnd(String str) {
        this.periodEnd = str;
    }

    public void setRowCount(Integer num) {
        this.rowCount = num;
    }

    public void setMonthText(String str) {
        this.monthText = str;
    }

    public void setSummaryKey(String str) {
        this.summaryKey = str;
    }
}
