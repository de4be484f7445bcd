package settings;

import com.google.android.gms.location.Priority;

import schedule.TimeOfDay;

/**
 * Default settings of the SDK's location collection: balanced power accuracy, collected every day
 * from 00:00 to 23:59 local time.
 */
public final class RatDefaults {
    public static final RatDefaults DEFAULTS =
            new RatDefaults(Accuracy.BALANCED, new TimeOfDay(0, 0, null), new TimeOfDay(23, 59, null));

    /**
     * Location accuracy, valued as the fused location provider's priority.
     */
    public enum Accuracy {
        HIGH(Priority.PRIORITY_HIGH_ACCURACY),
        BALANCED(Priority.PRIORITY_BALANCED_POWER_ACCURACY),
        LOW(Priority.PRIORITY_LOW_POWER);

        private final int value;

        Accuracy(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private final Accuracy accuracy;
    private final TimeOfDay startTime;
    private final TimeOfDay stopTime;

    private RatDefaults(Accuracy accuracy, TimeOfDay startTime, TimeOfDay stopTime) {
        this.accuracy = accuracy;
        this.startTime = startTime;
        this.stopTime = stopTime;
    }

    public Accuracy accuracy() {
        return accuracy;
    }

    public TimeOfDay startTime() {
        return startTime;
    }

    public TimeOfDay stopTime() {
        return stopTime;
    }
}
