package analytics;

import android.content.Context;

import com.valvilio.tech.mobile.analytics.AbstractTracker;
import com.valvilio.tech.mobile.analytics.AnalyticsClient;
import com.valvilio.tech.mobile.analytics.Event;
import com.valvilio.tech.mobile.analytics.EventDatabase;
import com.valvilio.tech.mobile.analytics.HttpRequest;
import com.valvilio.tech.mobile.analytics.TrackerListener;
import com.valvilio.tech.mobile.analytics.rat.RatEventTracker;

import java.util.concurrent.Executors;

/**
 * Base of the trackers that RatTrackerFactory hands to Analytics: track turns an event into
 * payloads and hands them to the tracker's delivery.
 */
public abstract class EventTracker implements EventFilter {
    public static final Companion Companion = new Companion();

    private final TrackerListener eventDelivery;

    protected EventTracker(TrackerListener eventDelivery) {
        this.eventDelivery = eventDelivery;
    }

    public final TrackerListener getEventDelivery() {
        return eventDelivery;
    }

    /**
     * @return whether the event was handled and its payloads delivered
     */
    public abstract boolean track(Event event, MetaData metaData);

    public abstract void setCookieAllowed(boolean allowed);

    public abstract void setTestMode(boolean testMode);

    /**
     * Payloads carry the advertising id (cka) only while this is on.
     */
    public final void setTrackAdvertisingIdEnabled(boolean enabled) {
        setCookieAllowed(enabled);
    }

    /**
     * Payloads carry the mobile network (mno) fields only while this is on.
     */
    public final void setTrackMnoParamsEnabled(boolean enabled) {
        setTestMode(enabled);
    }

    @Override
    public boolean handle(Event event, MetaData metaData) {
        return track(event, metaData);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The RAT tracker, delivering to the config's url from its own event queue.
         */
        public EventTracker create(Context context, RatEventTracker.RatConfig config) {
            // The cookie client comes first: it installs the cookie handler that the delivery
            // client then sends the endpoint's cookies with.
            AnalyticsClient.create(context, config.getUrl());
            final AbstractTracker delivery = AbstractTracker.create(EventDatabase.create(context, "database_rat_sdk"),
                    Executors.newSingleThreadExecutor(), HttpRequest.create(config.getUrl(), false, 10000), null);
            return new RatEventTracker(context, config, delivery);
        }
    }
}
