/*
 * Sends analytics for the auto-revolving flow to both Firebase and RAT with fixed ids and pages.
 * Page methods send a Firebase screen view and a RAT page group view under the group
 * "app:auto-revolving", and the "off" variants use their own page names. Click methods send the
 * same id to both sinks, always under the page "app:auto-revolving:complete". The only state is
 * the two injected trackers, and delivery depends on their remote-config toggles.
 */
package app.tracking.mitevan;

import app.remoteconfig.FirebaseTracker;
import app.remoteconfig.RatTracker;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MiteVanTracker {

    private final FirebaseTracker firebaseTracker;

    private final RatTracker ratTracker;

    public static final Companion Companion = new Companion(null);

    public MiteVanTracker(FirebaseTracker firebaseAnalyticService, RatTracker ratTrackingService) {
        Intrinsics.checkNotNullParameter(firebaseAnalyticService, "firebaseAnalyticService");
        Intrinsics.checkNotNullParameter(ratTrackingService, "ratTrackingService");
        this.firebaseTracker = firebaseAnalyticService;
        this.ratTracker = ratTrackingService;
    }

    /**
     * The id and page match trackRevoStep1CompleteDuplicate exactly, so reports can't tell which
     * method sent the event.
     */
    public final void trackRevoStep1Complete() {
        firebaseTracker.trackClick("onclick_auto_revo_complete_revo_step1", "app:auto-revolving:complete");
        ratTracker.trackClickEvent("onclick_auto_revo_complete_revo_step1", "app:auto-revolving:complete");
    }

    public final void trackRevoStep1CompleteDuplicate() {
        firebaseTracker.trackClick("onclick_auto_revo_complete_revo_step1", "app:auto-revolving:complete");
        ratTracker.trackClickEvent("onclick_auto_revo_complete_revo_step1", "app:auto-revolving:complete");
    }

    /**
     * Sends the same id and page as trackOnCompleteStatementTap.
     */
    public final void trackOnCompleteStatementClick() {
        firebaseTracker.trackClick("onclick_auto_revo_on_complete_statement", "app:auto-revolving:complete");
        ratTracker.trackClickEvent("onclick_auto_revo_on_complete_statement", "app:auto-revolving:complete");
    }

    /**
     * Firebase logs a screen_view with this page and group, and RAT a "pv" with pgn and ssc.
     */
    public final void trackAutoRevoCompletePage() {
        firebaseTracker.trackScreenView("app:auto-revolving:complete", "app:auto-revolving");
        ratTracker.trackPageGroupView("app:auto-revolving:complete", "app:auto-revolving");
    }

    public final void trackAutoRevoConfirmPage() {
        firebaseTracker.trackScreenView("app:auto-revolving:confirm", "app:auto-revolving");
        ratTracker.trackPageGroupView("app:auto-revolving:confirm", "app:auto-revolving");
    }

    public final void trackAutoRevoInputPage() {
        firebaseTracker.trackScreenView("app:auto-revolving:input", "app:auto-revolving");
        ratTracker.trackPageGroupView("app:auto-revolving:input", "app:auto-revolving");
    }

    /**
     * The "off" pages mirror input, confirm and complete with ":off" inserted, under the same
     * group.
     */
    public final void trackAutoRevoOffCompletePage() {
        firebaseTracker.trackScreenView("app:auto-revolving:off:complete", "app:auto-revolving");
        ratTracker.trackPageGroupView("app:auto-revolving:off:complete", "app:auto-revolving");
    }

    public final void trackAutoRevoOffConfirmPage() {
        firebaseTracker.trackScreenView("app:auto-revolving:off:confirm", "app:auto-revolving");
        ratTracker.trackPageGroupView("app:auto-revolving:off:confirm", "app:auto-revolving");
    }

    public final void trackAutoRevoOffInputPage() {
        firebaseTracker.trackScreenView("app:auto-revolving:off:input", "app:auto-revolving");
        ratTracker.trackPageGroupView("app:auto-revolving:off:input", "app:auto-revolving");
    }

    /**
     * The close click is logged under the complete page, like the other clicks here.
     */
    public final void trackCompleteCloseClick() {
        firebaseTracker.trackClick("onclick_auto_revo_complete_close", "app:auto-revolving:complete");
        ratTracker.trackClickEvent("onclick_auto_revo_complete_close", "app:auto-revolving:complete");
    }

    /**
     * Same event as trackOnCompleteStatementClick; a call from either method gives one identical
     * click in both sinks.
     */
    public final void trackOnCompleteStatementTap() {
        firebaseTracker.trackClick("onclick_auto_revo_on_complete_statement", "app:auto-revolving:complete");
        ratTracker.trackClickEvent("onclick_auto_revo_on_complete_statement", "app:auto-revolving:complete");
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
