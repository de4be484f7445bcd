package app.remoteconfig;

import a8.q_2;
import a8.r_2;
import a8.s_2;
import a8.t_2;
import a8.u_2;
import a8.v_2;

import app.cashing.CashingAnalyticsTracker;
import app.revolving2.RevolvingReappealScheduler;
import cashing.reappeal.CashingReappealManager;
import revolving.RevolvingAnalytics;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import n8.i_2;

/**
 * Turns callbacks for three re-appeal campaigns into helper calls and tracking. Messages with null
 * data or another campaign name are ignored.
 */
public final class ReAppealMessageListener implements r_2, s_2, v_2, u_2 {
    private final CashingReappealManager cashReAppealHelper;
    private final CashingAnalyticsTracker belnoNorTrackingService;
    private final RevolvingReappealScheduler revoReAppealHelper;
    private final RevolvingAnalytics revolvingTrackingService;
    private q_2 inAppMessageManager;

    public static final Companion Companion = new Companion(null);

    public ReAppealMessageListener(
            CashingReappealManager cashReAppealHelper,
            CashingAnalyticsTracker belnoNorTrackingService,
            RevolvingReappealScheduler revoReAppealHelper,
            RevolvingAnalytics revolvingTrackingService
    ) {
        Intrinsics.checkNotNullParameter(cashReAppealHelper, "cashReAppealHelper");
        Intrinsics.checkNotNullParameter(belnoNorTrackingService, "belnoNorTrackingService");
        Intrinsics.checkNotNullParameter(revoReAppealHelper, "revoReAppealHelper");
        Intrinsics.checkNotNullParameter(revolvingTrackingService, "revolvingTrackingService");
        this.cashReAppealHelper = cashReAppealHelper;
        this.belnoNorTrackingService = belnoNorTrackingService;
        this.revoReAppealHelper = revoReAppealHelper;
        this.revolvingTrackingService = revolvingTrackingService;
        // Every field is assigned before registerListeners passes this object out, so a callback
        // never sees an unset helper.
        q_2 inAppMessaging = q_2.i();
        Intrinsics.checkNotNullExpressionValue(inAppMessaging, "getInstance()");
        this.inAppMessageManager = inAppMessaging;
        registerListeners();
    }

    private final void registerListeners() {
        this.inAppMessageManager.c(this);
        this.inAppMessageManager.d(this);
        this.inAppMessageManager.f(this);
        this.inAppMessageManager.e(this);
    }

    /**
     * Click variants. Each callback filters by campaign name hash first, then equals confirms the
     * exact name, since different strings can share a hash.
     */
    @Override
    public void a(i_2 inAppMessage, n8.a_2 action) {
        Intrinsics.checkNotNullParameter(inAppMessage, "inAppMessage");
        Intrinsics.checkNotNullParameter(action, "action");
        n8.e_2 messageData = inAppMessage.a();
        if (messageData != null) {
            String campaignName = messageData.b();
            int hashCode = campaignName.hashCode();
            if (hashCode == -441297887) {
                if (campaignName.equals("[Android] Cashing Re-Appeal")) {
                    // The cashing helper records a decline on every callback for its campaign,
                    // including display and error.
                    this.cashReAppealHelper.declineReappeal();
                    this.belnoNorTrackingService.trackCashingClick();
                }
            } else if (hashCode != 285523774) {
                // The "Mistake" campaign uses the "Mis" tracking methods, so its figures stay
                // apart from the plain revolving campaign.
                if (hashCode == 1669704796 && campaignName.equals("[Android] Revolving Re-Appeal Mistake")) {
                    RevolvingReappealScheduler.markReAppealHandled(this.revoReAppealHelper, false, 1, null);
                    // Click and display events carry the helper's screen name; error and dismiss
                    // events do not.
                    this.revolvingTrackingService.trackRetargetingRevolvingClickMis(this.revoReAppealHelper.getScreenName());
                }
            } else if (campaignName.equals("[Android] Revolving Re-Appeal")) {
                RevolvingReappealScheduler.markReAppealHandled(this.revoReAppealHelper, false, 1, null);
                this.revolvingTrackingService.trackRetargetingRevolvingClick(this.revoReAppealHelper.getScreenName());
            }
        }
    }

    /**
     * Error variants; the error reason is not passed on to tracking.
     */
    @Override
    public void b(i_2 inAppMessage, t_2.b_2 errorReason) {
        Intrinsics.checkNotNullParameter(inAppMessage, "inAppMessage");
        Intrinsics.checkNotNullParameter(errorReason, "errorReason");
        n8.e_2 messageData = inAppMessage.a();
        if (messageData != null) {
            String campaignName = messageData.b();
            int hashCode = campaignName.hashCode();
            if (hashCode == -441297887) {
                if (campaignName.equals("[Android] Cashing Re-Appeal")) {
                    this.cashReAppealHelper.declineReappeal();
                    this.belnoNorTrackingService.trackCashingError();
                }
            } else if (hashCode != 285523774) {
                if (hashCode == 1669704796 && campaignName.equals("[Android] Revolving Re-Appeal Mistake")) {
                    RevolvingReappealScheduler.markReAppealHandled(this.revoReAppealHelper, false, 1, null);
                    this.revolvingTrackingService.trackRetargetingRevolvingErrorMis();
                }
            } else if (campaignName.equals("[Android] Revolving Re-Appeal")) {
                RevolvingReappealScheduler.markReAppealHandled(this.revoReAppealHelper, false, 1, null);
                this.revolvingTrackingService.trackRetargetingRevolvingError();
            }
        }
    }

    /**
     * Display variants; the revolving campaigns are marked handled as soon as they are shown.
     */
    @Override
    public void c(i_2 inAppMessage) {
        Intrinsics.checkNotNullParameter(inAppMessage, "inAppMessage");
        n8.e_2 messageData = inAppMessage.a();
        if (messageData != null) {
            String campaignName = messageData.b();
            int hashCode = campaignName.hashCode();
            if (hashCode == -441297887) {
                if (campaignName.equals("[Android] Cashing Re-Appeal")) {
                    this.cashReAppealHelper.declineReappeal();
                    this.belnoNorTrackingService.trackCashingDisplay();
                }
            } else if (hashCode != 285523774) {
                if (hashCode == 1669704796 && campaignName.equals("[Android] Revolving Re-Appeal Mistake")) {
                    RevolvingReappealScheduler.markReAppealHandled(this.revoReAppealHelper, false, 1, null);
                    this.revolvingTrackingService.trackRetargetingRevolvingDisplayMis(this.revoReAppealHelper.getScreenName());
                }
            } else if (campaignName.equals("[Android] Revolving Re-Appeal")) {
                RevolvingReappealScheduler.markReAppealHandled(this.revoReAppealHelper, false, 1, null);
                this.revolvingTrackingService.trackRetargetingRevolvingDisplay(this.revoReAppealHelper.getScreenName());
            }
        }
    }

    /**
     * Dismiss variants; same campaign matching as the other callbacks.
     */
    @Override
    public void d(i_2 inAppMessage) {
        Intrinsics.checkNotNullParameter(inAppMessage, "inAppMessage");
        n8.e_2 messageData = inAppMessage.a();
        if (messageData != null) {
            String campaignName = messageData.b();
            int hashCode = campaignName.hashCode();
            if (hashCode == -441297887) {
                if (campaignName.equals("[Android] Cashing Re-Appeal")) {
                    this.cashReAppealHelper.declineReappeal();
                    this.belnoNorTrackingService.trackCashingDismiss();
                }
            } else if (hashCode != 285523774) {
                if (hashCode == 1669704796 && campaignName.equals("[Android] Revolving Re-Appeal Mistake")) {
                    RevolvingReappealScheduler.markReAppealHandled(this.revoReAppealHelper, false, 1, null);
                    this.revolvingTrackingService.trackRetargetingRevolvingDismissMis();
                }
            } else if (campaignName.equals("[Android] Revolving Re-Appeal")) {
                RevolvingReappealScheduler.markReAppealHandled(this.revoReAppealHelper, false, 1, null);
                this.revolvingTrackingService.trackRetargetingRevolvingDismiss();
            }
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
