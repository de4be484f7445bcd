package schedule;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A local wall-clock time, hour 0-23 and minute 0-59. The third constructor argument is unused.
 */
public final class TimeOfDay {
    private final int hour;
    private final int minute;

    public TimeOfDay(int hour, int minute, DefaultConstructorMarker marker) {
        this.hour = hour;
        this.minute = minute;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }
}
