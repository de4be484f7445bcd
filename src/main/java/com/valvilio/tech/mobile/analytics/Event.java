package com.valvilio.tech.mobile.analytics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import analytics.Analytics;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Event is the entity that holds data for analytics.
 */
public final class Event implements Serializable {
    /**
     * Fixed so previously serialized events stay readable; changing it makes deserializing them
     * fail.
     */
    private static final long serialVersionUID = -7806440382743754631L;

    /**
     * Name of this event.
     */
    @NonNull
    public final String name;

    /**
     * Properties for this event.
     */
    @NonNull
    public final Map<String, Object> properties;

    /**
     * Timestamp at which the event happened.
     * <p>long</p>
     */
    public final long timestamp;

    /**
     * Holds the given map itself when non-null, so later changes to the caller's map change this
     * event.
     */
    public Event(@NonNull String eventName, @Nullable Map<String, Object> props) {
        // The name is kept exactly as given; RatTracker.createEvent adds its prefix before calling
        // this constructor.
        name = eventName;
        // Null properties become an empty HashMap, so properties is never null after construction.
        properties = props == null ? new HashMap<String, Object>() : props;
        // Time of construction, not of send; an event built early and sent later keeps the earlier
        // time.
        timestamp = System.currentTimeMillis();
    }

    /**
     * Tells AnalyticsManager to work on this event.
     */
    public void send() {
        // Throws IllegalStateException if the SDK has not been started yet.
        final Analytics analytics = Analytics.Companion.getInstance();
        if (analytics == null) {
            throw new IllegalStateException("Analytics SDK was not initialized.");
        }
        analytics.trackEvent(this);
    }

    /**
     * Regular event names that may be used with {@link Event}.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public interface EventNames {
        /**
         * Event for initial launch of a fresh install
         */
        String remInitLaunch = "_rem_init_launch";

        /**
         * Event for subsequent launches
         */
        String remLaunch = "_rem_launch";

        /**
         * Event for end session
         */
        String remEndSession = "_rem_end_session";

        /**
         * Event for update
         */
        String remUpdate = "_rem_update";

        /**
         * Event for install
         */
        String remInstall = "_rem_install";

        /**
         * Event for login
         */
        String remLogin = "_rem_login";

        /**
         * Event for logout
         */
        String remLogout = "_rem_logout";

        /**
         * Event for process the push notification
         */
        String remPushNotify = "_rem_push_notify";

        /**
         * Event for visit for discover page
         */
        String remDiscoverDiscoverpageVisit = "_rem_discover_discoverpage_visit";

        /**
         * Event for tap for discover page
         */
        String remDiscoverDiscoverpageTap = "_rem_discover_discoverpage_tap";

        /**
         * Event for redirect for discover page
         */
        String remDiscoverDiscoverpageRedirect = "_rem_discover_discoverpage_redirect";

        /**
         * Event for visit for discover preview
         */
        String remDiscoverDiscoverpreviewVisit = "_rem_discover_discoverpreview_visit";

        /**
         * Event for tap for discover preview
         */
        String remDiscoverDiscoverpreviewTap = "_rem_discover_discoverpreview_tap";

        /**
         * Event for redirect for discover preview
         */
        String remDiscoverDiscoverpreviewRedirect = "_rem_discover_discoverpreview_redirect";

        /**
         * Event for show more for discover preview
         */
        String remDiscoverDiscoverpreviewShowmore = "_rem_discover_discoverpreview_showmore";

        /**
         * Event for visit
         */
        String remVisit = "_rem_visit";
    }

    /**
     * Keys that may be used with {@link Event Event.properties}.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public interface PropertyKeys {
        /**
         * {@link String}<p>Tracking id</p>
         * {@link Event} properties key.
         */
        String trackingId = "tracking_id";

        /**
         * {@link String}<p>PR Application</p>
         * {@link Event} properties key.
         */
        String prApp = "prApp";

        /**
         * {@link String}<p>PR Store url</p>
         * {@link Event} properties key.
         */
        String prStoreUrl = "prStoreUrl";

        /**
         * {@link String}<p>Card info end key</p>
         * {@link Event} properties key.
         */
        String cardInfoEndKey = "card_info_end_key";

        /**
         * {@link String}<p>Page id</p>
         * {@link Event} properties key.
         */
        String pageId = "page_id";

        /**
         * {@link String}<p>Page url</p>
         * {@link Event} properties key.
         */
        String pageUrl = "page_url";

        /**
         * {@link String}<p>Referrer url</p>
         * {@link Event} properties key.
         */
        String referrerUrl = "referrer_url";

        /**
         * {@link String}<p>Load type</p>
         * {@link Event} properties key.
         */
        String loadType = "load_type";
    }
}
