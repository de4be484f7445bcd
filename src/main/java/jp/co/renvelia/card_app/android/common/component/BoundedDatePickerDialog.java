/*
 * Wraps DatePickerDialog so the date can only be picked between DateUtil's earliest selectable
 * date and the end of the current month. The constructor sets these limits on the picker.
 * onDateChanged also moves the picker back inside the limits. When the positive button is pressed,
 * the picker's date is copied into selectedCalendar and dateChanged is set. getSelectedDate and
 * getFormattedDate then read that stored date.
 */
package jp.co.renvelia.card_app.android.common.component;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;

import java.util.Calendar;

import datetime.DateTime;
import jp.co.renvelia.card_app.android.common.utils.DateUtil;

/**
 * BoundedDatePickerDialog keeps the selectable date within a minimum and maximum date.
 */
public class BoundedDatePickerDialog extends DatePickerDialog {
    Calendar selectedCalendar = Calendar.getInstance();
    private boolean dateChanged = false;
    Calendar minCalendar;
    Calendar maxCalendar;

    public BoundedDatePickerDialog(Context context, OnDateSetListener listener, Calendar calendar) {
        super(context, listener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        // Keeps the caller's Calendar object itself rather than a copy, so the set() calls below
        // also change the caller's object.
        selectedCalendar = calendar;
        minCalendar = DateUtil.earliestSelectableCalendar();
        maxCalendar = DateUtil.currentMonthEndCalendar();

        // These picker limits already stop most out-of-range choices. onDateChanged adds a second
        // check.
        getDatePicker().setMinDate(minCalendar.getTimeInMillis());
        getDatePicker().setMaxDate(maxCalendar.getTimeInMillis());
    }

    public String getFormattedDate() {
        final DateTime selectedDate = new DateTime(selectedCalendar.getTime());
        return DateUtil.formatWithPattern(DateUtil.DatePattern.YYYY_MM_DD_SLASH, selectedDate);
    }

    public DateTime getSelectedDate() {
        return new DateTime(selectedCalendar.getTime());
    }

    public boolean isDateChanged() {
        return dateChanged;
    }

    /**
     * onClick updates selectedCalendar
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            int year = getDatePicker().getYear();
            int month = getDatePicker().getMonth();
            int day = getDatePicker().getDayOfMonth();
            // Runs the range check before the value is stored, so a date past either limit is
            // moved back onto the picker.
            onDateChanged(getDatePicker(), year, month, day);
            // Calendar.set(year, month, day) leaves the time-of-day fields unchanged, and month is
            // zero-based (0 is January).
            selectedCalendar.set(year, month, day);

            dateChanged = true;
        }
        super.onClick(dialog, which);
    }

    /**
     * onDateChanged clamps the date in picker to the allowed range
     */
    @Override
    public void onDateChanged(DatePicker view, int year, int month, int day) {
        super.onDateChanged(view, year, month, day);
        // The date is stored before it is checked, so selectedCalendar can hold an out-of-range
        // date even while the picker is moved back.
        selectedCalendar.set(year, month, day);

        // A date after the maximum is moved to the maximum date. A date before the minimum is
        // moved to the minimum date.
        if (selectedCalendar.after(maxCalendar)) {
            view.updateDate(maxCalendar.get(Calendar.YEAR), maxCalendar.get(Calendar.MONTH), maxCalendar.get(Calendar.DAY_OF_MONTH));
        }

        if (selectedCalendar.before(minCalendar)) {
            view.updateDate(minCalendar.get(Calendar.YEAR), minCalendar.get(Calendar.MONTH), minCalendar.get(Calendar.DAY_OF_MONTH));
        }
    }
}
