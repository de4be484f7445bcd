package analytics;

import logging.Logger;

/**
 * Internal logger of the analytics SDK core.
 */
public final class AnalyticsLogger extends Logger {

    private static boolean debugEnabled;
    public static final Companion Companion = new Companion();

    public AnalyticsLogger() {
        super("Analytics");
        // As in RatLogger, the flag is read once per instance.
        setEnabled(debugEnabled);
    }

    public static final class Companion {

        private Companion() {}

        public void setDebugEnabled(boolean enable) {
            debugEnabled = enable;
        }
    }
}
