/*
 * Empty final class whose only constructor is private, so it cannot be instantiated.
 */
package app.tracking;

public final class TrackingHolder {
    private TrackingHolder() {
    }
}
