package time;

import java.util.Calendar;

/** Hands out a calendar set to the current time in the default zone and locale. */
public final class CalendarProvider {
    public Calendar getCalendar() {
        return Calendar.getInstance();
    }
}
