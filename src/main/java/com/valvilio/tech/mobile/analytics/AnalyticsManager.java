package com.valvilio.tech.mobile.analytics;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * AnalyticsManager. Instance should be retrieved via the method <code>getInstance()</code> of this class.
 */
public abstract class AnalyticsManager {

    /**
     * Holds the single manager. It stays null until init runs, and getInstance fails while it is
     * null.
     */
    protected static AnalyticsManager instance;

    /**
     * Unchecked, so callers of getInstance are not forced to catch it.
     */
    protected static class SdkNotInitializedException extends RuntimeException {
        SdkNotInitializedException(final String errorMessage) {
            super(errorMessage);
        }
    }

    /**
     * Initialize AnalyticsManager.
     * @param optOut true if the user opted out of analytics
     */
    static void init(final Context context, final boolean optOut) {
        // Each call builds a new manager and replaces the previous one. References obtained
        // earlier keep pointing at the old instance.
        instance = new AnalyticsManagerImpl(context, optOut);
    }

    /**
     * Get AnalyticsManager instance.
     * @return AnalyticsManager instance.
     * @throws SdkNotInitializedException if {@link #init(Context, boolean)} was not called before.
     */
    public static AnalyticsManager getInstance() {
        // Throws instead of returning null, so a missing init fails at the call site and not
        // later.
        if (instance == null) {
            throw new SdkNotInitializedException("Analytics SDK was not initialized.");
        }
        return instance;
    }

    /**
     * Set debug mode of the SDK.
     * @param debugMode
     */
    public abstract void setDebugMode(boolean debugMode);

    /**
     * Set opt-out flag for the AnalyticsManager
     * @param optOut True to deny analytics data collection, otherwise set to false.
     */
    public abstract void setOptOut(boolean optOut);

    /**
     * Enable or disable automatic events.
     * @deprecated
     * @param optOut
     */
    @Deprecated
    public abstract void setAutoEventEnabled(boolean optOut);

    /**
     * Enable or disable data collection.
     * @param enable
     */
    public abstract void setDataCollectionEnabled(boolean enable);

    /**
     * Set application specific user Id
     * @param userId
     */
    public abstract void setUserId(@NonNull final String userId);

    /**
     * Set the App customized UserProfile.
     * @param userProfile UserProfile instance that contains a set of entities about the user
     */
    public abstract void setUserProfile(@Nullable final UserProfile userProfile);

    /**
     * Set the screen name to be displayed in the event logs.
     * @param screenName
     */
    public abstract void setScreenName(@Nullable final String screenName);

    /**
     * Method used to log any App specific custom events along with event name and its corresponding properties.
     * @param customEventData
     * @param eventProperties key value pair info for the custom event
     */
    public abstract void trackCustomEvent(@NonNull final CustomEventData customEventData,
            @Nullable final EventProperties eventProperties);

    /**
     * Static and does not read instance, so listeners can be registered before init is called.
     */
    public static void addEventListener(final AnalyticsListener eventListener) {
        AnalyticsManagerImpl.eventListeners.register(eventListener);
    }

    public abstract void trackEvent(final Event event) throws IllegalArgumentException;

    /**
     * @param trackingConfig
     */
    abstract void setTrackingConfig(final TrackingConfig trackingConfig);

    abstract void flushPendingEvents();

    abstract void clearSession();
}
