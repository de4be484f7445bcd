package analytics;

/**
 * A failure inside the analytics SDK, handed to the app's error handler instead of being thrown.
 */
public final class AnalyticsException extends Exception {
    public AnalyticsException(String message, Throwable cause) {
        super(message, cause);
    }
}
