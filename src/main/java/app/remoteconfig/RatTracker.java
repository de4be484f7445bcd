/*
 * Sends RAT events through the analytics Event API, gated on the remote-config boolean
 * track_rat_toggle. Two gates exist: trackEvent reads the toggle on every call, and when the
 * config fetch completes a global event filter is installed on Analytics that holds the value read
 * at that moment. Each track method builds a params map of pgn, item_name, ssc, eeid or customerid
 * and calls trackEvent with a type that gets the prefix "rat.". The constructor starts the fetch
 * right away, so each new instance fetches again and replaces the filter.
 */
package app.remoteconfig;

import analytics.Analytics;
import com.valvilio.tech.mobile.analytics.Event;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class RatTracker {

    private final RemoteConfigManager remoteConfigService;

    public static final Companion Companion = new Companion(null);

    public RatTracker(RemoteConfigManager remoteConfigService) {
        Intrinsics.checkNotNullParameter(remoteConfigService, "remoteConfigService");
        this.remoteConfigService = remoteConfigService;
        registerRemoteConfigListener();
    }

    /**
     * Runs when the fetch task completes, success or failure, and reads the toggle at that point.
     * The Companion2 filter fixes that value, so later toggle changes reach the filter only when
     * another fetch completes.
     */
    private static final void onRemoteConfigFetched(RatTracker tracker, Task it) {
        Intrinsics.checkNotNullParameter(tracker, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        boolean enableRatTracking = tracker.remoteConfigService.getBoolean("track_rat_toggle");
        Analytics.Companion.setEventFilter(new Companion2(enableRatTracking));
    }

    public void registerRemoteConfigListener() {
        RatTracker ratTracker = this;
        // The listener keeps a reference to this tracker until the fetch task completes.
        this.remoteConfigService.fetchAndActivateConfig().addOnCompleteListener(it -> onRemoteConfigFetched(ratTracker, it));
    }

    public void trackEvent(String eventType, Map params) {
        Intrinsics.checkNotNullParameter(eventType, "eventType");
        Intrinsics.checkNotNullParameter(params, "params");
        if (this.remoteConfigService.getBoolean("track_rat_toggle")) {
            // The type gets the prefix "rat.", so "click" is sent as "rat.click" with the given
            // params.
            new Event("rat." + eventType, params).send();
        }
    }

    /**
     * Unlike the other methods, this sets the id on the shared Analytics instance rather than
     * sending an event; id is passed on without a null check.
     */
    public void setUserId(String id) {
        Analytics analyticsInstance;
        // Skipped when the toggle is off or getInstance() returns null.
        if (this.remoteConfigService.getBoolean("track_rat_toggle") && (analyticsInstance = Analytics.Companion.getInstance()) != null) {
            analyticsInstance.setUserId(id);
        }
    }

    /**
     * Sends "appear" with the id as item_name; trackClickEvent and trackPageView build the same
     * map under "click" and "pv".
     */
    public void trackItemAppear(String eventId, String pageName) {
        Intrinsics.checkNotNullParameter(eventId, "eventId");
        Intrinsics.checkNotNullParameter(pageName, "pageName");
        Map hashMap = new HashMap();
        hashMap.put("item_name", eventId);
        hashMap.put("pgn", pageName);
        trackEvent("appear", hashMap);
    }

    /**
     * item_name is the id and suffix joined with no separator, for example "onclick_a" and "_b"
     * give "onclick_a_b".
     */
    public void trackItemClickCustom(String eventId, String customEventName, String pageName) {
        Intrinsics.checkNotNullParameter(eventId, "eventId");
        Intrinsics.checkNotNullParameter(customEventName, "customEventName");
        Intrinsics.checkNotNullParameter(pageName, "pageName");
        Map hashMap = new HashMap();
        hashMap.put("item_name", eventId + customEventName);
        hashMap.put("pgn", pageName);
        trackEvent("click", hashMap);
    }

    public void trackClickEvent(String eventId, String pageName) {
        Intrinsics.checkNotNullParameter(eventId, "eventId");
        Intrinsics.checkNotNullParameter(pageName, "pageName");
        Map hashMap = new HashMap();
        hashMap.put("item_name", eventId);
        hashMap.put("pgn", pageName);
        trackEvent("click", hashMap);
    }

    /**
     * Checks the toggle here and again inside trackEvent; a null eeid is sent as an empty string,
     * not skipped.
     */
    public void trackEeidClick(String eeid) {
        if (this.remoteConfigService.getBoolean("track_rat_toggle")) {
            String token = eeid == null ? "" : eeid;
            Map hashMap = new HashMap();
            hashMap.put("eeid", token);
            trackEvent("click", hashMap);
        }
    }

    public void trackPageView(String eventId, String pageName) {
        Intrinsics.checkNotNullParameter(eventId, "eventId");
        Intrinsics.checkNotNullParameter(pageName, "pageName");
        Map hashMap = new HashMap();
        hashMap.put("item_name", eventId);
        hashMap.put("pgn", pageName);
        trackEvent("pv", hashMap);
    }

    /**
     * Unlike trackPageView, the page goes in pgn and the group in ssc, with no item_name.
     */
    public void trackPageGroupView(String pageName, String pageGroup) {
        Intrinsics.checkNotNullParameter(pageName, "pageName");
        Intrinsics.checkNotNullParameter(pageGroup, "pageGroup");
        Map hashMap = new HashMap();
        hashMap.put("pgn", pageName);
        hashMap.put("ssc", pageGroup);
        trackEvent("pv", hashMap);
    }

    public void trackPageGroupViewCustom(String pageName, String customPageName, String pageGroup) {
        Intrinsics.checkNotNullParameter(pageName, "pageName");
        Intrinsics.checkNotNullParameter(customPageName, "customPageName");
        Intrinsics.checkNotNullParameter(pageGroup, "pageGroup");
        // Joined with no separator before the pgn is built, for example "app:menu" and ":faq" give
        // pgn "app:menu:faq".
        trackPageGroupView(pageName + customPageName, pageGroup);
    }

    /**
     * Sends a "click" whose only params are pgn and the member id under customerid.
     */
    public void trackMemberClick(String memberID, String pageName) {
        Intrinsics.checkNotNullParameter(memberID, "memberID");
        Intrinsics.checkNotNullParameter(pageName, "pageName");
        Map hashMap = new HashMap();
        hashMap.put("pgn", pageName);
        hashMap.put("customerid", memberID);
        trackEvent("click", hashMap);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
