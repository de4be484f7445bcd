package analytics;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Event names the app turned off (its RATDisabledEventsList string array): Analytics drops such
 * events before any tracker sees them.
 */
public final class DisabledEvents {
    public static final Companion Companion = new Companion();
    private static volatile Set<String> events = Collections.emptySet();

    private DisabledEvents() {
    }

    public static final class Companion {
        private Companion() {
        }

        public void setEvents(List<String> names) {
            events = new HashSet<>(names);
        }

        public boolean contains(String name) {
            return events.contains(name);
        }
    }
}
