/*
 * Wraps FirebaseAnalytics so that every event and user property is sent only while the
 * remote-config boolean track_analytics_toggle is true. The toggle is read on each call, so a
 * changed value applies to the next send without rebuilding the object. The constructor fetches
 * the FirebaseAnalytics instance through initAnalytics, so getAnalytics works from then on. Click,
 * view and plain events share one shape, an event named by its id with a page_name parameter;
 * screen views use the fixed event name screen_view with three parameters.
 */
package app.remoteconfig;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class FirebaseTracker {
    private final Context context;
    /**
     * Set by the constructor through initAnalytics; reading it through getAnalytics before any set
     * throws.
     */
    public FirebaseAnalytics analytics;
    private final RemoteConfigManager remoteConfig;
    public static final Companion Companion = new Companion(null);

    public FirebaseTracker(Context context, RemoteConfigManager remoteConfigService) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(remoteConfigService, "remoteConfigService");
        this.context = context;
        this.remoteConfig = remoteConfigService;
        // Must run in the constructor because sendEvent and setUserProperty read analytics through
        // getAnalytics, which throws when the field is unset.
        initAnalytics(context);
    }

    /**
     * Shared by trackEvent, trackClick, trackView and trackCustomEvent: the id becomes the
     * Firebase event name and the page travels as page_name.
     */
    private final void sendEventWithPage(String eventId, String pageName) {
        Bundle bundle = new Bundle();
        bundle.putString("page_name", pageName);
        sendEvent(eventId, bundle);
    }

    /**
     * Returns the field when set; otherwise throwUninitializedPropertyAccessException throws, so
     * the trailing return is never reached.
     */
    public final FirebaseAnalytics getAnalytics() {
        FirebaseAnalytics firebaseAnalytics = this.analytics;
        if (firebaseAnalytics != null) {
            return firebaseAnalytics;
        }
        Intrinsics.throwUninitializedPropertyAccessException("analytics");
        return null;
    }

    public final void initAnalytics(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Intrinsics.checkNotNullExpressionValue(firebaseAnalytics, "getInstance(context)");
        setAnalytics(firebaseAnalytics);
    }

    public void sendEvent(String eventId, Bundle param) {
        Intrinsics.checkNotNullParameter(eventId, "eventId");
        Intrinsics.checkNotNullParameter(param, "param");
        // When the toggle is false the event is dropped, not queued, so nothing is sent later when
        // the toggle turns back on.
        if (this.remoteConfig.getBoolean("track_analytics_toggle")) {
            getAnalytics().logEvent(eventId, param);
        }
    }

    public final void setAnalytics(FirebaseAnalytics firebaseAnalytics) {
        Intrinsics.checkNotNullParameter(firebaseAnalytics, "<set-?>");
        this.analytics = firebaseAnalytics;
    }

    public void setUserProperty(String property, String param) {
        Intrinsics.checkNotNullParameter(property, "property");
        Intrinsics.checkNotNullParameter(param, "param");
        // Same gate as sendEvent; a property set while the toggle is off is lost.
        if (this.remoteConfig.getBoolean("track_analytics_toggle")) {
            getAnalytics().setUserProperty(property, param);
        }
    }

    public void trackEvent(String eventId, String pageName) {
        Intrinsics.checkNotNullParameter(eventId, "eventId");
        Intrinsics.checkNotNullParameter(pageName, "pageName");
        sendEventWithPage(eventId, pageName);
    }

    /**
     * The two parts are joined with no separator: "onclick_x" and "_a" give the event
     * "onclick_x_a".
     */
    public void trackCustomEvent(String eventId, String customEventName, String pageName) {
        Intrinsics.checkNotNullParameter(eventId, "eventId");
        Intrinsics.checkNotNullParameter(customEventName, "customEventName");
        Intrinsics.checkNotNullParameter(pageName, "pageName");
        sendEventWithPage(eventId + customEventName, pageName);
    }

    public void trackClick(String eventId, String pageName) {
        Intrinsics.checkNotNullParameter(eventId, "eventId");
        Intrinsics.checkNotNullParameter(pageName, "pageName");
        sendEventWithPage(eventId, pageName);
    }

    public void trackView(String eventId, String pageName) {
        Intrinsics.checkNotNullParameter(eventId, "eventId");
        Intrinsics.checkNotNullParameter(pageName, "pageName");
        sendEventWithPage(eventId, pageName);
    }

    /**
     * screen_name and page_name both carry pageName, and pageGroup goes in page_group.
     */
    public void trackScreenView(String pageName, String pageGroup) {
        Intrinsics.checkNotNullParameter(pageName, "pageName");
        Intrinsics.checkNotNullParameter(pageGroup, "pageGroup");
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", pageName);
        bundle.putString("page_name", pageName);
        bundle.putString("page_group", pageGroup);
        sendEvent("screen_view", bundle);
    }

    public void trackScreenViewCustom(String pageName, String customPageName, String pageGroup) {
        Intrinsics.checkNotNullParameter(pageName, "pageName");
        Intrinsics.checkNotNullParameter(customPageName, "customPageName");
        Intrinsics.checkNotNullParameter(pageGroup, "pageGroup");
        // Joined with no separator, so "app:menu" and ":help" become "app:menu:help" for both
        // names.
        trackScreenView(pageName + customPageName, pageGroup);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
