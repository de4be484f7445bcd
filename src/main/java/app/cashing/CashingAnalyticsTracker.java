/*
 * Reports retargeting cashing banner actions and net cashing page views to two analytics backends
 * at once. Each banner method builds a Firebase parameter Bundle and sends one named event, then
 * sends the same name to the Rat tracker as the item_name of a click event. The page view methods
 * pass one page name, plus the shared net cashing group, to the screen view and page group calls
 * of both backends. The class holds no mutable state, so its methods may be called in any order.
 */
package app.cashing;

import android.os.Bundle;

import app.remoteconfig.FirebaseTracker;
import app.remoteconfig.RatTracker;

import java.util.HashMap;
import java.util.Map;

public final class CashingAnalyticsTracker {

    /**
     * Receives every event first; the Rat call that follows runs only if this call returns
     * normally.
     */
    private final FirebaseTracker firebaseAnalyticService;
    private final RatTracker ratTrackingService;

    /**
     * Both trackers are stored as given; no method checks them for null.
     */
    public CashingAnalyticsTracker(
        FirebaseTracker firebaseAnalyticService,
        RatTracker ratTrackingService
    ) {
        this.firebaseAnalyticService = firebaseAnalyticService;
        this.ratTrackingService = ratTrackingService;
    }

    /**
     * Cashing display
     */
    public final void trackCashingDisplay() {
        String firebaseItemName = CASHING_DISPLAY;
        Bundle param = new Bundle();
        // Sets page_name to app:iam:topBannerMessage, the same tag the click, dismiss and error
        // events carry.
        param.putString(PAGE_NAME_TOP_MESSAGE_FIREBASE, IAM_TOP_BANNER_MESSAGE_FIREBASE);
        firebaseAnalyticService.sendEvent(firebaseItemName, param);

        Map<String, String> map = new HashMap<>();
        map.put(ITEM_NAME, firebaseItemName);
        // Rat gets the event type click for the display event too; only the item_name value, here
        // iam_retargeting_cashing_display, tells the actions apart.
        ratTrackingService.trackEvent(CLICK, map);
    }

    /**
     * Cashing Button Click
     */
    public final void trackCashingClick() {
        String firebaseItemName = CASHING_CLICK;
        Bundle param = new Bundle();
        param.putString(PAGE_NAME_TOP_MESSAGE_FIREBASE, IAM_TOP_BANNER_MESSAGE_FIREBASE);
        firebaseAnalyticService.sendEvent(firebaseItemName, param);

        Map<String, String> map = new HashMap<>();
        map.put(ITEM_NAME, firebaseItemName);
        ratTrackingService.trackEvent(CLICK, map);
    }

    /**
     * Cashing Dismiss Button Click
     */
    public final void trackCashingDismiss() {
        String firebaseItemName = CASHING_DISMISS;
        Bundle param = new Bundle();
        param.putString(PAGE_NAME_TOP_MESSAGE_FIREBASE, IAM_TOP_BANNER_MESSAGE_FIREBASE);
        firebaseAnalyticService.sendEvent(firebaseItemName, param);

        Map<String, String> map = new HashMap<>();
        map.put(ITEM_NAME, firebaseItemName);
        ratTrackingService.trackEvent(CLICK, map);
    }

    /**
     * Cashing not-sent event, without a page name
     */
    public final void trackCashingNotSent() {
        // The Bundle stays empty: unlike display, click, dismiss and error, the not-sent and send
        // events carry no page_name to Firebase.
        Bundle param = new Bundle();
        String firebaseItemName = CASHING_NOT_SEND;
        firebaseAnalyticService.sendEvent(firebaseItemName, param);

        Map<String, String> map = new HashMap<>();
        map.put(ITEM_NAME, firebaseItemName);
        ratTrackingService.trackEvent(CLICK, map);
    }

    /**
     * Cashing send event, without a page name
     */
    public final void trackCashingSend() {
        Bundle param = new Bundle();
        String firebaseItemName = CASHING_SEND;
        firebaseAnalyticService.sendEvent(firebaseItemName, param);

        Map<String, String> map = new HashMap<>();
        map.put(ITEM_NAME, firebaseItemName);
        ratTrackingService.trackEvent(CLICK, map);
    }

    /**
     * Cashing Error events
     */
    public final void trackCashingError() {
        String firebaseItemName = CASHING_ERROR;
        Bundle param = new Bundle();
        param.putString(PAGE_NAME_TOP_MESSAGE_FIREBASE, IAM_TOP_BANNER_MESSAGE_FIREBASE);
        firebaseAnalyticService.sendEvent(firebaseItemName, param);

        Map<String, String> map = new HashMap<>();
        map.put(ITEM_NAME, firebaseItemName);
        // Error events take the same two-step path and reach Rat as a click with item_name
        // iam_retargeting_cashing_error.
        ratTrackingService.trackEvent(CLICK, map);
    }

    /**
     * Net Cashing landing page view
     */
    public final void trackBelnoNor() {
        // The landing page and its group are the same string, so both backends get app:net_cashing
        // twice.
        firebaseAnalyticService.trackScreenView(PAGE_NAME_NET_CASHING, PAGE_GROUP_GROUP_NET_CASHING);
        ratTrackingService.trackPageGroupView(PAGE_NAME_NET_CASHING, PAGE_GROUP_GROUP_NET_CASHING);
    }

    /**
     * Net Cashing confirmation page view
     */
    public final void trackBelnoNorConfirm() {
        // Uses the same group as the landing page, so the confirmation and completion views both
        // fall under app:net_cashing.
        firebaseAnalyticService.trackScreenView(
            PAGE_NAME_NET_CASHING_CONFIRMATION,
            PAGE_GROUP_GROUP_NET_CASHING
        );
        ratTrackingService.trackPageGroupView(
            PAGE_NAME_NET_CASHING_CONFIRMATION,
            PAGE_GROUP_GROUP_NET_CASHING
        );
    }

    /**
     * Net Cashing completion page view
     */
    public final void trackBelnoNorComplete() {
        firebaseAnalyticService.trackScreenView(
            PAGE_NAME_NET_CASHING_COMPLETION,
            PAGE_GROUP_GROUP_NET_CASHING
        );
        ratTrackingService.trackPageGroupView(
            PAGE_NAME_NET_CASHING_COMPLETION,
            PAGE_GROUP_GROUP_NET_CASHING
        );
    }

    private static final String PAGE_NAME_NET_CASHING = "app:net_cashing";
    /**
     * Aliases the landing page name; changing it would regroup all three page views.
     */
    private static final String PAGE_GROUP_GROUP_NET_CASHING = PAGE_NAME_NET_CASHING;
    private static final String PAGE_NAME_NET_CASHING_CONFIRMATION = "app:net_cashing:confirm";
    private static final String PAGE_NAME_NET_CASHING_COMPLETION = "app:net_cashing:complete";
    private static final String CLICK = "click";
    private static final String ITEM_NAME = "item_name";
    private static final String IAM_TOP_BANNER_MESSAGE_FIREBASE = "app:iam:topBannerMessage";
    /**
     * The Firebase parameter key, paired with the banner page name as its value.
     */
    private static final String PAGE_NAME_TOP_MESSAGE_FIREBASE = "page_name";
    private static final String CASHING_DISPLAY = "iam_retargeting_cashing_display";
    private static final String CASHING_CLICK = "iam_retargeting_cashing_click";
    private static final String CASHING_DISMISS = "iam_retargeting_cashing_dismiss";
    private static final String CASHING_NOT_SEND = "iam_retargeting_cashing_not_send";
    private static final String CASHING_SEND = "iam_retargeting_cashing_send";
    private static final String CASHING_ERROR = "iam_retargeting_cashing_error";

    /**
     * Companion declares no members; the constants are private static fields of the outer class.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }
}
