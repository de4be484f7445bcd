/*
 * Watches incoming events for the install event and, when one arrives, builds a JSON payload from
 * static app and SDK data plus per-event metadata and hands it to a TrackerListener. The factory
 * and the first constructor assemble the delivery pipeline: an EventDatabase named
 * "database_analytics_sdk", a ten-thread pool and an HttpRequest for the URL, all fed into
 * AbstractTracker.create. The main constructor stores the listener and static info and applies the
 * default scheduling strategy once. handle is then called per event; for any other event it
 * returns false and never touches the listener.
 */
package analytics;

import android.content.Context;
import android.os.Build;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.valvilio.tech.mobile.analytics.AbstractTracker;
import com.valvilio.tech.mobile.analytics.Event;
import com.valvilio.tech.mobile.analytics.EventDatabase;
import com.valvilio.tech.mobile.analytics.HttpRequest;
import com.valvilio.tech.mobile.analytics.SchedulingStrategies;
import com.valvilio.tech.mobile.analytics.TrackerListener;
import com.valvilio.tech.mobile.analytics.rat.JsonObjectDeserializer;

public final class InstallEventTracker implements EventFilter {
    public static final InstallEventTrackerFactory factory = new InstallEventTrackerFactory(null);
    private TrackerListener eventDelivery;
    private final SdkStaticInfo staticInfo;
    private String endpoint;
    /**
     * Registers a JsonObjectDeserializer for JSONObject, and serializeNulls makes map entries
     * whose value is null appear as JSON null rather than being omitted.
     */
    private final Gson serializer = new GsonBuilder().registerTypeAdapter(JSONObject.class, new JsonObjectDeserializer()).serializeNulls().create();

    public static final class InstallEventTrackerFactory {
        public InstallEventTrackerFactory(DefaultConstructorMarker marker) {
            this();
        }

        private InstallEventTrackerFactory() {
        }

        public final InstallEventTracker create(Context context, String url) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(url, "url");
            // The HTTP client is built from the same url that is also stored as the endpoint;
            // false and -1 pass straight to HttpRequest.create.
            return new InstallEventTracker(context, HttpRequest.create(url, false, -1), url);
        }
    }

    public InstallEventTracker(Context context, HttpRequest client, String url) {
        // Each call creates its own fixed pool of 10 threads and its own AbstractTracker over the
        // same database name.
        this(AbstractTracker.create(EventDatabase.create(context, "database_analytics_sdk"), Executors.newFixedThreadPool(10), client, null), SdkStaticInfo.factory.create(context), url);
    }

    public InstallEventTracker(TrackerListener eventDelivery, SdkStaticInfo staticInfo, String currentEndpoint) {
        Intrinsics.checkNotNullParameter(eventDelivery, "eventDelivery");
        Intrinsics.checkNotNullParameter(staticInfo, "staticInfo");
        Intrinsics.checkNotNullParameter(currentEndpoint, "currentEndpoint");
        this.eventDelivery = eventDelivery;
        this.staticInfo = staticInfo;
        this.endpoint = currentEndpoint;
        // Runs once per construction, before any handle call, giving the listener the default
        // scheduling strategy through its onFailure entry point.
        this.eventDelivery.onFailure(SchedulingStrategies.Companion.getDefault().defaultStrategy());
    }

    @Override
    public boolean handle(Event event, MetaData metaData) {
        Intrinsics.checkNotNullParameter(event, "event");
        Intrinsics.checkNotNullParameter(metaData, "metaData");
        // Only an event named exactly "_rem_install" passes; every other name returns false with
        // no payload built.
        if (!Intrinsics.areEqual("_rem_install", event.name)) {
            return false;
        }
        // cp nests app_info one level down, so the JSON comes out as {"cp":{"app_info":...}}
        // beside the flat top-level keys.
        Map ev = new HashMap();
        ev.put("etype", "_rem_internal_install");
        Map cp = new HashMap();
        cp.put("app_info", this.staticInfo.getAppInfo());
        ev.put("cp", cp);
        ev.put("rsdks", this.staticInfo.getSdkInfo());
        ev.put("app_ver", metaData.getDeepLink());
        ev.put("mos", "Android " + Build.VERSION.RELEASE);
        // Integer division truncates, e.g. a timestamp of 1700000123456 gives 1700000123.
        ev.put("ts1", Long.valueOf(event.timestamp / 1000L));
        ev.put("app_name", this.staticInfo.getPackageName());
        ev.put("ver", "9.3.0");
        ev.put("acc", Long.valueOf(477L));
        ev.put("aid", Long.valueOf(1L));
        // Serialization happens on the calling thread before deliver is called; the listener
        // receives the JSON string, not the map.
        String payload = this.serializer.toJson(ev);
        this.eventDelivery.deliver(payload);
        return true;
    }
}
