/*
 * Maps each of three launch choices to a fixed string key. toString returns that key, and fromKey
 * maps a key back to its constant by scanning the constants through the Companion.
 */
package app.launch;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum LaunchType {
    LAUNCH_HOME("launchHome"),
    LAUNCH_STATEMENT("launchStatement"),
    LAUNCH_LAST_OPENED("launchLastOpened");
    
    public static final Companion Companion = new Companion(null);
    private final String key;

    private LaunchType(String key) {
        this.key = key;
    }

    /**
     * Static read of the private key, used by the Companion's lookup.
     */
    public static final String getKey(LaunchType launchType) {
        return launchType.key;
    }

    public static LaunchType fromKey(String key) {
        return Companion.fromKey(key);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        /**
         * Compares each constant's key by equality in declaration order. "launchHome" gives
         * LAUNCH_HOME, and an unmatched key such as "LaunchHome" gives null. A null argument fails
         * the not-null check.
         */
        public final LaunchType fromKey(String value) {
            Intrinsics.checkNotNullParameter(value, "value");
            LaunchType[] values = LaunchType.values();
            int length = values.length;
            int index = 0;
            while (true) {
                if (index >= length) {
                    return null;
                }
                LaunchType launchType = values[index];
                if (Intrinsics.areEqual(LaunchType.getKey(launchType), value)) {
                    return launchType;
                }
                index++;
            }
        }
    }

    public String toString() {
        return this.key;
    }
}
