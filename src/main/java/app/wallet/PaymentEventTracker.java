/*
 * Reports each payment-flow event to two injected trackers, FirebaseTracker and RatTracker, under
 * identical names so both record the same events. The two click methods send an event name
 * together with the page it came from. Every other method sends a page view under the fixed group
 * "app:gpay", and trackPage accepts any page name for screens without a dedicated method. The
 * class keeps no state beyond the two trackers, so its methods can be called in any order.
 */
package app.wallet;

import app.remoteconfig.FirebaseTracker;
import app.remoteconfig.RatTracker;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentEventTracker {
    public static final Companion companion = new Companion(null);
    private final FirebaseTracker firebaseAnalytics;
    private final RatTracker ratTracking;

    /**
     * Both trackers are required; a null argument throws before either field is set.
     */
    public PaymentEventTracker(FirebaseTracker firebaseAnalyticService, RatTracker ratTrackingService) {
        Intrinsics.checkNotNullParameter(firebaseAnalyticService, "firebaseAnalyticService");
        Intrinsics.checkNotNullParameter(ratTrackingService, "ratTrackingService");
        this.firebaseAnalytics = firebaseAnalyticService;
        this.ratTracking = ratTrackingService;
    }

    public final void trackCallContactCvvClick() {
        // The FirebaseTracker call comes first in every method, so an exception from it means the
        // RatTracker call is never made.
        this.firebaseAnalytics.trackClick("onclick_call_contact_cvv", "app:gpay:lockout_cvv");
        this.ratTracking.trackClickEvent("onclick_call_contact_cvv", "app:gpay:lockout_cvv");
    }

    public final void trackCallContactOtpClick() {
        this.firebaseAnalytics.trackClick("onclick_call_contact_otp", "app:gpay:lockout_otp");
        this.ratTracking.trackClickEvent("onclick_call_contact_otp", "app:gpay:lockout_otp");
    }

    public final void trackAmexError() {
        // Screen views pass the page name first and the group second, in the same order for both
        // trackers.
        this.firebaseAnalytics.trackScreenView("app:gpay:amex_error", "app:gpay");
        this.ratTracking.trackPageGroupView("app:gpay:amex_error", "app:gpay");
    }

    public final void trackErrorOtp() {
        this.firebaseAnalytics.trackScreenView("app:gpay:error_otp", "app:gpay");
        this.ratTracking.trackPageGroupView("app:gpay:error_otp", "app:gpay");
    }

    public final void trackInputCvv() {
        this.firebaseAnalytics.trackScreenView("app:gpay:input_cvv", "app:gpay");
        this.ratTracking.trackPageGroupView("app:gpay:input_cvv", "app:gpay");
    }

    public final void trackInputOtp() {
        this.firebaseAnalytics.trackScreenView("app:gpay:input_otp", "app:gpay");
        this.ratTracking.trackPageGroupView("app:gpay:input_otp", "app:gpay");
    }

    public final void trackLockoutCvv() {
        this.firebaseAnalytics.trackScreenView("app:gpay:lockout_cvv", "app:gpay");
        this.ratTracking.trackPageGroupView("app:gpay:lockout_cvv", "app:gpay");
    }

    public final void trackLockoutOtp() {
        this.firebaseAnalytics.trackScreenView("app:gpay:lockout_otp", "app:gpay");
        this.ratTracking.trackPageGroupView("app:gpay:lockout_otp", "app:gpay");
    }

    public final void trackRegistered() {
        this.firebaseAnalytics.trackScreenView("app:gpay:registered", "app:gpay");
        this.ratTracking.trackPageGroupView("app:gpay:registered", "app:gpay");
    }

    public final void trackSendOtp() {
        this.firebaseAnalytics.trackScreenView("app:gpay:send_otp", "app:gpay");
        this.ratTracking.trackPageGroupView("app:gpay:send_otp", "app:gpay");
    }

    public final void trackPage(String pageName) {
        // Rejects null so that neither tracker receives a null page name; any other string, empty
        // included, is passed on unchanged.
        Intrinsics.checkNotNullParameter(pageName, "pageName");
        this.firebaseAnalytics.trackScreenView(pageName, "app:gpay");
        this.ratTracking.trackPageGroupView(pageName, "app:gpay");
    }

    public final void trackSuccessCvv() {
        this.firebaseAnalytics.trackScreenView("app:gpay:success_cvv", "app:gpay");
        this.ratTracking.trackPageGroupView("app:gpay:success_cvv", "app:gpay");
    }

    public final void trackUnregisteredFileError() {
        this.firebaseAnalytics.trackScreenView("app:gpay:unregistered_file_error", "app:gpay");
        this.ratTracking.trackPageGroupView("app:gpay:unregistered_file_error", "app:gpay");
    }

    /**
     * Has no members; it is exposed through the static companion field, and outside code can only
     * build one through the marker constructor.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
