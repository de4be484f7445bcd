package app.launch;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Each constant carries a string key; toString returns it, so toString() differs from name().
 */
public enum LaunchType {
    LAUNCH_HOME("launchHome"),
    LAUNCH_STATEMENT("launchStatement"),
    LAUNCH_LAST_OPENED("launchLastOpened");
    
    public static final Companion Companion = new Companion(null);
    private final String key;

    private LaunchType(String str) {
        this.key = str;
    }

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
         * Linear search over values() comparing keys; an unknown key returns null, and a null
         * argument fails the parameter check.
         */
        public final LaunchType fromKey(String str) {
            Intrinsics.checkNotNullParameter(str, "value");
            LaunchType[] values = LaunchType.values();
            int length = values.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    return null;
                }
                LaunchType launchType = values[i];
                if (Intrinsics.areEqual(LaunchType.getKey(launchType), str)) {
                    return launchType;
                }
                i++;
            }
        }
    }

    public String toString() {
        return this.key;
    }
}
