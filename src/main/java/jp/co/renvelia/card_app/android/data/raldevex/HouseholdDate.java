/*
 * Extends DateTime with a flag that marks a date as a normal date, "undefined" or "all". The flag
 * is kept apart from the calendar value, so month navigation changes the date and leaves the flag
 * as it is. copy() and the copy constructor carry the flag across.
 */
package jp.co.renvelia.card_app.android.data.raldevex;

import datetime.DateTime;
import java.text.ParseException;
import java.util.Date;

public class HouseholdDate extends DateTime {
    /**
     * Every constructor except the copy constructor leaves this at NORMAL. Only the two factory
     * methods and the two setters change it.
     */
    private DateState state = DateState.NORMAL;

    private enum DateState {
        NORMAL,
        UNDEFINED,
        ALL
    }

    public static HouseholdDate createAll() {
        HouseholdDate date = new HouseholdDate();
        // The calendar value is fixed to 1970-01-01, so every "all" date holds the same date and
        // only the flag sets it apart. createUndefined does the same with the UNDEFINED flag.
        date.setDate(1970, 1, 1);
        date.state = DateState.ALL;
        return date;
    }

    public static HouseholdDate createUndefined() {
        HouseholdDate date = new HouseholdDate();
        date.setDate(1970, 1, 1);
        date.state = DateState.UNDEFINED;
        return date;
    }

    public HouseholdDate() {
        super();
    }

    public HouseholdDate(Date date) {
        super(date);
    }

    public HouseholdDate(DateTime date) {
        super(date);
    }

    public HouseholdDate(String date, String format) throws ParseException {
        super(date, format);
    }

    // copy constructor
    public HouseholdDate(HouseholdDate date) {
        super(date);
        // The flag is not a DateTime field, so super(date) cannot carry it and it has to be copied
        // here.
        state = date.state;
    }

    public void decrementMonth() {
        addMonths(-1);
    }

    public void incrementMonth() {
        addMonths(1);
    }

    /** 翌月へ進める */
    public void moveToNext() {
        incrementMonth();
    }

    /** 前月へ戻す */
    public void moveToPrevious() {
        decrementMonth();
    }

    @Override
    public HouseholdDate copy() {
        // Overrides copy so the result is a HouseholdDate and keeps the ALL or UNDEFINED flag.
        return new HouseholdDate(this);
    }

    public boolean isAll() {
        return state == DateState.ALL;
    }

    public boolean isUndefined() {
        return state == DateState.UNDEFINED;
    }

    /**
     * Passing false resets the flag only when it is currently ALL. So setAll(false) on an
     * undefined date leaves it undefined.
     */
    public void setAll(boolean flag) {
        if (flag) {
            state = DateState.ALL;
        } else if (isAll()) {
            state = DateState.NORMAL;
        }
    }

    /**
     * Passing false resets the flag only when it is currently UNDEFINED. This way
     * setUndefined(false) never clears an ALL flag.
     */
    public void setUndefined(boolean flag) {
        if (flag) {
            state = DateState.UNDEFINED;
        } else if (isUndefined()) {
            state = DateState.NORMAL;
        }
    }

}
