package processing;

import analytics.Analytics;

import com.valvilio.tech.mobile.analytics.Event;
import com.valvilio.tech.mobile.analytics.geo.data.LocationModel;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Sends one location fix through the running SDK as a "loc" event carrying the fix under "loc",
 * while location collection is on. Before the SDK has started, the fix is dropped.
 */
public final class LocationProcessor {
    public static final Companion Companion = new Companion(null);

    private final LocationModel model;

    private LocationProcessor(LocationModel model) {
        this.model = model;
    }

    public void execute() {
        final Analytics analytics = Analytics.Companion.getInstance();
        if (analytics == null || !analytics.isLocationEnabled()) {
            return;
        }
        final Map<String, Object> properties = new HashMap<>();
        properties.put("loc", model);
        analytics.trackEvent(new Event("rat.loc", properties));
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        public LocationProcessor create(LocationModel model) {
            return new LocationProcessor(model);
        }
    }
}
