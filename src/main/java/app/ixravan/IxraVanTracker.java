/*
 * Reports shop-point events to two analytics back ends at once. Each public method makes one call
 * to the FirebaseTracker and one to the RatTracker, always tagging the page "app:shop-point". Both
 * trackers are supplied at construction and kept for the object's lifetime.
 */
package app.ixravan;

import android.os.Bundle;

import app.remoteconfig.FirebaseTracker;
import app.remoteconfig.RatTracker;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class IxraVanTracker {
    public static final Companion Companion = new Companion(null);
    private final FirebaseTracker firebaseAnalytics;
    private final RatTracker ratTracking;

    /**
     * Both trackers are required, and a null argument fails the non-null check before any field is
     * set.
     */
    public IxraVanTracker(FirebaseTracker firebaseTracker, RatTracker ratTracker) {
        Intrinsics.checkNotNullParameter(firebaseTracker, "firebaseAnalyticService");
        Intrinsics.checkNotNullParameter(ratTracker, "ratTrackingService");
        this.firebaseAnalytics = firebaseTracker;
        this.ratTracking = ratTracker;
    }

    public final void trackIxraVanNew(boolean isNew) {
        String eventId;
        // The flag picks the event id, which is used both as the bundle key and as the RAT page
        // view name. For example, true gives key "shop_point_new" with the value "true".
        if (isNew) {
            eventId = "shop_point_new";
        } else {
            eventId = "shop_point_not_new";
        }
        Bundle bundle = new Bundle();
        bundle.putString("page_name", "app:shop-point");
        bundle.putString(eventId, String.valueOf(isNew));
        this.firebaseAnalytics.sendEvent("iam_shop_point", bundle);
        this.ratTracking.trackPageView(eventId, "app:shop-point");
    }

    public final void trackIxraVanClick() {
        this.firebaseAnalytics.trackScreenView("app:shop-point", "app:shop-point");
        this.ratTracking.trackPageGroupView("app:shop-point", "app:shop-point");
    }

    /**
     * Empty holder with no members; the static instance is built when the class loads.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }
}
