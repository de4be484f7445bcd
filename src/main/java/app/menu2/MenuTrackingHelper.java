/*
 * Sends menu analytics by making one matching call to the FirebaseTracker and one to the
 * RatTracker, with the same name and the page "app:menu". Screen-view methods pair trackScreenView
 * with trackPageGroupView, and click methods pair trackClick with trackClickEvent. Both trackers
 * are injected and kept for the object's lifetime.
 */
package app.menu2;

import app.remoteconfig.FirebaseTracker;
import app.remoteconfig.RatTracker;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MenuTrackingHelper {
    public static final Companion Companion = new Companion(null);
    private final FirebaseTracker firebaseAnalytics;
    private final RatTracker ratTracking;

    /**
     * A null tracker fails the non-null check before either field is assigned.
     */
    public MenuTrackingHelper(FirebaseTracker firebaseTracker, RatTracker ratTracker) {
        Intrinsics.checkNotNullParameter(firebaseTracker, "firebaseAnalyticService");
        Intrinsics.checkNotNullParameter(ratTracker, "ratTrackingService");
        this.firebaseAnalytics = firebaseTracker;
        this.ratTracking = ratTracker;
    }

    public final void trackApplyCardClick() {
        this.firebaseAnalytics.trackScreenView("app:menu:applycard", "app:menu");
        this.ratTracking.trackPageGroupView("app:menu:applycard", "app:menu");
    }

    public final void trackCardChangeClick() {
        this.firebaseAnalytics.trackScreenView("app:menu:card_change", "app:menu");
        this.ratTracking.trackPageGroupView("app:menu:card_change", "app:menu");
    }

    /**
     * Sends the same two calls as trackSettingOpened, so both record an identical
     * "onclick_menu_setting" click.
     */
    public final void trackSettingClick() {
        this.firebaseAnalytics.trackClick("onclick_menu_setting", "app:menu");
        this.ratTracking.trackClickEvent("onclick_menu_setting", "app:menu");
    }

    public final void trackLogoutClick() {
        this.firebaseAnalytics.trackScreenView("app:menu:logout", "app:menu");
        this.ratTracking.trackPageGroupView("app:menu:logout", "app:menu");
    }

    public final void trackMenuOpen() {
        this.firebaseAnalytics.trackScreenView("app:menu", "app:menu");
        this.ratTracking.trackPageGroupView("app:menu", "app:menu");
    }

    public final void trackSettingOpened() {
        this.firebaseAnalytics.trackClick("onclick_menu_setting", "app:menu");
        this.ratTracking.trackClickEvent("onclick_menu_setting", "app:menu");
    }

    /**
     * The caller's name is passed as the middle argument to both trackers, under the fixed event
     * "onclick_menu_setting". A null name fails the check before anything is sent.
     */
    public final void trackSettingNameClick(String trackingEventName) {
        Intrinsics.checkNotNullParameter(trackingEventName, "trackingEventName");
        this.firebaseAnalytics.trackCustomEvent("onclick_menu_setting", trackingEventName, "app:menu");
        this.ratTracking.trackItemClickCustom("onclick_menu_setting", trackingEventName, "app:menu");
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }
}
