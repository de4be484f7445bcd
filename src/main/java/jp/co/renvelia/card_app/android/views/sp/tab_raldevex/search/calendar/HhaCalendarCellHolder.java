/*
 * Lays out one month as a grid of up to six weeks by seven days and fills it from an AccountItem.
 * The constructor finds the six week rows and their day cells and stores them in flat arrays in
 * row-major order. bind then walks the dates from the first to the last visible day, setting each
 * cell's number, colour, dot icon, background and date tag. Week rows that the month does not
 * reach are hidden.
 */
package jp.co.renvelia.card_app.android.views.sp.tab_raldevex.search.calendar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import datetime.DateTime;
import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.renvelia.card_app.android.common.utils.DateUtil;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.data.raldevex.AccountItem;

public class HhaCalendarCellHolder {

    // Up to six weeks of seven days are shown per month
    private final int cellCount = 7 * 6;
    private final int rowCount = 6;

    /**
     * Resolved once per holder so that bind can reuse them for every cell.
     */
    private final int normalTextColor;
    private final int otherMonthTextColor;
    private final Drawable defaultBackground;
    private final Drawable todayBackground;
    private final Drawable selectedBackground;

    private TextView yearLabel;
    private TextView monthLabel;
    private TextView monthExpensesLabel;

    private View[] weekAreas;
    /**
     * Each entry is indexed as week * 7 + weekday, filled by bindWeekRow.
     */
    private View[] dayCells = new View[cellCount];
    private TextView[] dayLabels = new TextView[cellCount];
    private ImageView[] dayPointIcons = new ImageView[cellCount];

    public HhaCalendarCellHolder(View parent) {

        Context context = parent.getContext();
        normalTextColor = ContextCompat.getColor(context, R.color.rc_black_1);
        otherMonthTextColor = ContextCompat.getColor(context, R.color.system_gray_4);
        defaultBackground = ContextCompat.getDrawable(context, R.drawable.hha_calendar_shape_cell_default);
        todayBackground = ContextCompat.getDrawable(context, R.drawable.hha_calendar_shape_cell_today);
        selectedBackground = ContextCompat.getDrawable(context, R.drawable.hha_calendar_shape_cell_selected);

        monthLabel = (TextView) parent.findViewById(R.id.hha_calendar_month_label);
        yearLabel = (TextView) parent.findViewById(R.id.hha_calendar_year_label);
        monthExpensesLabel = (TextView) parent.findViewById(R.id.hha_calendar_month_expenses_value);

        weekAreas = new View[rowCount];
        weekAreas[0] = parent.findViewById(R.id.hha_calendar_week0_area);
        weekAreas[1] = parent.findViewById(R.id.hha_calendar_week1_area);
        weekAreas[2] = parent.findViewById(R.id.hha_calendar_week2_area);
        weekAreas[3] = parent.findViewById(R.id.hha_calendar_week3_area);
        weekAreas[4] = parent.findViewById(R.id.hha_calendar_week4_area);
        weekAreas[5] = parent.findViewById(R.id.hha_calendar_week5_area);
        for (int i = 0; i < rowCount; ++i) {
            bindWeekRow(weekAreas[i], i);
        }
    }

    private void bindDayCell(View dayCellView, int day) {
        dayCells[day] = dayCellView;
        dayLabels[day] = (TextView) dayCellView.findViewById(R.id.hha_calendar_day_label);
        dayPointIcons[day] = (ImageView) dayCellView.findViewById(R.id.hha_calendar_day_point_icon);
    }

    private void bindWeekRow(View weekView, int week) {

        // The first cell of a row has index week * 7; for example, week 2 fills indices 14 through
        // 20.
        int day = week * 7;
        bindDayCell(weekView.findViewById(R.id.hha_calendar_week_day0_area), day++);
        bindDayCell(weekView.findViewById(R.id.hha_calendar_week_day1_area), day++);
        bindDayCell(weekView.findViewById(R.id.hha_calendar_week_day2_area), day++);
        bindDayCell(weekView.findViewById(R.id.hha_calendar_week_day3_area), day++);
        bindDayCell(weekView.findViewById(R.id.hha_calendar_week_day4_area), day++);
        bindDayCell(weekView.findViewById(R.id.hha_calendar_week_day5_area), day++);
        bindDayCell(weekView.findViewById(R.id.hha_calendar_week_day6_area), day);
    }

    public void bind(AccountItem accountItem, DateTime selectedDay) {
        if (accountItem == null) return;

        // Visible range: from the start of the week holding the 1st
        // to the end of the week holding the last day of the month
        DateTime startDate = DateUtil.monthStartCopy(accountItem.getDate());
        // The date returned by monthStartCopy is changed in place and later moved forward a day at
        // a time by the loop.
        DateUtil.toWeekStart(startDate);

        DateTime endDate = DateUtil.monthStartCopy(accountItem.getDate());
        DateUtil.setToEndOfMonth(endDate);
        DateUtil.toWeekEnd(endDate);

        monthLabel.setText(accountItem.getYearText());
        yearLabel.setText(accountItem.getMonthText());
        monthExpensesLabel.setText(StringUtils.formatLabel(accountItem.getLabel()));

        int day = 0;
        // compareDays < 1 includes endDate itself. day is incremented first, so day - 1 is the
        // array index, and after the loop day equals the number of cells filled.
        while (DateUtil.compareDays(startDate, endDate) < 1) {
            ++day;

            dayLabels[day - 1].setText(String.valueOf(startDate.getDayOfMonth()));

            if (DateUtil.compareYearMonth(startDate, accountItem.getDate()) == 0) {
                // Only days in the item's own month carry a date tag. A copy is stored because
                // startDate keeps changing as the loop runs.
                dayCells[day - 1].setTag(startDate.copy());
                dayLabels[day - 1].setTextColor(normalTextColor);
            } else {
                dayCells[day - 1].setTag(null);
                dayLabels[day - 1].setTextColor(otherMonthTextColor);
            }

            if (accountItem.containsDate(startDate)) {
                dayPointIcons[day - 1].setVisibility(View.VISIBLE);
            } else {
                dayPointIcons[day - 1].setVisibility(View.INVISIBLE);
            }

            // For days in the month, the selected day comes before today, which comes before the
            // default background. Days from other months always get the default background.
            if (DateUtil.compareYearMonth(startDate, accountItem.getDate()) == 0) {
                if (DateUtil.compareDays(selectedDay, startDate) == 0) {
                    dayCells[day - 1].setBackground(selectedBackground);
                } else if (DateUtil.compareDays(new DateTime(), startDate) == 0) {
                    dayCells[day - 1].setBackground(todayBackground);
                } else {
                    dayCells[day - 1].setBackground(defaultBackground);
                }
            } else {
                dayCells[day - 1].setBackground(defaultBackground);
            }

            startDate.addDays(1);
        }

        // Converts the cell count into rows. For example, 35 filled cells give 5 weeks, so row 5
        // is set to GONE and takes no space.
        int weeks = day / 7;
        for (int i = 0; i < rowCount; ++i) {
            if (i < weeks) {
                weekAreas[i].setVisibility(View.VISIBLE);
            } else {
                weekAreas[i].setVisibility(View.GONE);
            }
        }
    }

}
