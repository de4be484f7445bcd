/*
 * Reports the payment top screen to two tracking services. trackPaymentTop sends the same screen
 * name and page group, app:payment:top and app:payment, to each of the trackers stored by the
 * constructor.
 */
package app.analytics;

import app.remoteconfig.FirebaseTracker;
import app.remoteconfig.RatTracker;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PaymentTopTracker {
    public static final Companion companion = new Companion(null);
    private final FirebaseTracker firebaseAnalytics;
    private final RatTracker ratTracking;

    public PaymentTopTracker(FirebaseTracker firebaseAnalyticService, RatTracker ratTrackingService) {
        this.firebaseAnalytics = firebaseAnalyticService;
        this.ratTracking = ratTrackingService;
    }

    public final void trackPaymentTop() {
        // The first tracker is called before the second, so if it throws, the second event is not
        // sent.
        this.firebaseAnalytics.trackScreenView("app:payment:top", "app:payment");
        this.ratTracking.trackPageGroupView("app:payment:top", "app:payment");
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
