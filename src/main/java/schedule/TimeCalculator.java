package schedule;

import java.util.Calendar;
import java.util.Date;

/**
 * Time-of-day arithmetic for the location workers' daily schedule.
 */
public final class TimeCalculator {
    private TimeCalculator() {
    }

    /**
     * The date's local hour and minute.
     */
    public static TimeOfDay toTimeOfDay(Date date) {
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return new TimeOfDay(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), null);
    }

    /**
     * Minutes from one time of day to another on the same day: negative when to is earlier, e.g.
     * 10:30 to 09:00 gives -90.
     */
    public static long minutesUntil(TimeOfDay from, TimeOfDay to) {
        return (to.getHour() * 60L + to.getMinute()) - (from.getHour() * 60L + from.getMinute());
    }
}
