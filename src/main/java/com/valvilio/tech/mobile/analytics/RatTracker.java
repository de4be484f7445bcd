package com.valvilio.tech.mobile.analytics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valvilio.tech.mobile.analytics.rat.RatSdk;

import java.util.Map;

/**
 * RatTracker enables managing rat lifecycle.
 */
public abstract class RatTracker extends BaseTracker {
    private static final String PREFIX = "rat.";

    /**
     * Private, so code outside this class can catch it only as RuntimeException.
     */
    private static class NotInitializedException extends RuntimeException {
        NotInitializedException(String message) {
            super(message);
        }
    }

    /**
     * @param name {@link String}
     * @param properties {@link Map}
     * @return {@link Event}
     */
    public static Event createEvent(String name, Map<String, Object> properties) {
        // Prefixes every name: createEvent("click", props) yields an event named "rat.click".
        return new Event(PREFIX + name, properties);
    }

    /**
     * Returns an instance of rat tracker. If one hasn't been initialised, it will throw an exception.
     *
     * @return an {@link RatTracker} instance.
     * @throws NotInitializedException if invoked before initialisation.
     */
    public static RatTracker getInstance() {
        // A null tracker from RatSdk means none is set up yet, and throws instead of returning
        // null.
        RatTracker tracker = RatSdk.Companion.getRatTracker();
        if (tracker == null) {
            throw new NotInitializedException("RatTracker not initialized");
        }
        return tracker;
    }

    /**
     * Gets rat tracker.
     *
     * @return {@link TrackerListener}
     */
    @NonNull
    public abstract TrackerListener getTracker();

    /**
     * @return the rat account ID
     */
    @Nullable
    public abstract String getAccountId();

    /**
     * Enables rat tracker.
     *@param enabled {@link Boolean} enabling/disabling rat tracking
     */
    public abstract void setEnabled(boolean enabled);
}
