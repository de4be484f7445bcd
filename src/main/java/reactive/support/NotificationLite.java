package reactive.support;

import app.callback.Observer;

import java.io.Serializable;

import functions.ObjectHelper;

/**
 * Utility for representing onNext, onError and onComplete signals as plain objects.
 * <p>
 * A completion is represented by {@link #COMPLETE}, an error by a wrapper around the Throwable,
 * and any other object is a regular value.
 */
public enum NotificationLite {
    /**
     * Marker for the completion signal.
     */
    COMPLETE;

    /**
     * Errors are wrapped so that a Throwable sent as a regular value can be told apart from an
     * error signal.
     */
    static final class ErrorNotification implements Serializable {
        final Throwable error;

        ErrorNotification(Throwable error) {
            this.error = error;
        }

        @Override
        public String toString() {
            return "NotificationLite.Error[" + error + "]";
        }

        @Override
        public int hashCode() {
            return error.hashCode();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj instanceof ErrorNotification) {
                ErrorNotification n = (ErrorNotification) obj;

                // Two error notifications are equal when their wrapped Throwables are equal under
                // ObjectHelper.isEqual.
                return ObjectHelper.isEqual(error, n.error);
            }
            return false;
        }

    }

    @Override
    public String toString() {
        return "NotificationLite.Complete";
    }

    /**
     * Constructs an object representation of a complete() call.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static <T> Object complete() {
        return (Object) COMPLETE;
    }

    /**
     * Constructs an object representation of an onNext() call.
     */
    public static <T> Object nextValue(T value) {
        // Values are returned unchanged, so regular values need no allocation.
        return value;
    }

    /**
     * Constructs an object representation of an onError() call.
     */
    public static <T> Object createError(Throwable e) {
        return new ErrorNotification(e);
    }

    /**
     * Returns true if the object represents a completion value.
     */
    public static boolean isComplete(Object o) {
        // An identity comparison is enough because COMPLETE is an enum singleton.
        return o == COMPLETE;
    }

    @SuppressWarnings("unchecked")
    public static <T> T getValue(Object o) {
        // This is an unchecked cast. Callers must first rule out completion and error.
        return (T) o;
    }

    public static Throwable getError(Object o) {
        // Throws ClassCastException if the object is not an error notification.
        return ((ErrorNotification) o).error;
    }

    /**
     * Emits the handled notification type to the target observer.
     *
     * @param o the object (notification) to handle
     * @param s the target observer
     * @return true if the object was a completion or an error
     */
    @SuppressWarnings("unchecked")
    public static <T> boolean accept(Object o, Observer s) {
        // Completion is checked first, then error, and anything else is a value. True means a
        // terminal signal was delivered and no more should follow.
        if (o == COMPLETE) {
            s.onComplete();
            return true;
        } else if (o instanceof ErrorNotification) {
            s.onError(((ErrorNotification) o).error);
            return true;
        } else {
            s.onNext((T) o);
            return false;
        }
    }
}
