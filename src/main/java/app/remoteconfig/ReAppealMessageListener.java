/*
 * Reacts to Firebase In-App Messaging callbacks for three re-appeal campaigns, chosen by campaign
 * name. The constructor takes the FirebaseInAppMessaging singleton and registers this object for
 * click, dismiss, impression and display-error callbacks, so building one is enough to start
 * receiving them, and each new instance registers again. For the cashing campaign every callback
 * calls declineReappeal and one cashing tracking call. For both revolving campaigns every callback
 * calls dismissReappeal(false) and one revolving tracking call, and the "Mistake" campaign uses
 * the *Mis variants. The four callbacks share this state update and differ only in the tracking
 * method; other names and messages without metadata are ignored.
 */
package app.remoteconfig;

import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingClickListener;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDismissListener;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayErrorListener;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingImpressionListener;
import com.google.firebase.inappmessaging.model.Action;
import com.google.firebase.inappmessaging.model.CampaignMetadata;

import app.cashing.CashingAnalyticsTracker;
import app.revolving2.RevolvingReappealScheduler;
import cashing.reappeal.CashingReappealManager;
import revolving.RevolvingAnalytics;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.inappmessaging.model.InAppMessage;

public final class ReAppealMessageListener implements FirebaseInAppMessagingClickListener, FirebaseInAppMessagingDisplayErrorListener, FirebaseInAppMessagingDismissListener, FirebaseInAppMessagingImpressionListener {
    private final CashingReappealManager cashReAppealHelper;
    private final CashingAnalyticsTracker belnoNorTrackingService;
    private final RevolvingReappealScheduler revoReAppealHelper;
    private final RevolvingAnalytics revolvingTrackingService;
    /**
     * Assigned once from getInstance() in the constructor, before registerListeners uses it.
     */
    private FirebaseInAppMessaging inAppMessageManager;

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
        FirebaseInAppMessaging inAppMessaging = FirebaseInAppMessaging.getInstance();
        Intrinsics.checkNotNullExpressionValue(inAppMessaging, "getInstance()");
        this.inAppMessageManager = inAppMessaging;
        registerListeners();
    }

    /**
     * Registers this object for all four listener types, which is why the class implements all
     * four interfaces.
     */
    private final void registerListeners() {
        this.inAppMessageManager.addClickListener(this);
        this.inAppMessageManager.addDismissListener(this);
        this.inAppMessageManager.addImpressionListener(this);
        this.inAppMessageManager.addDisplayErrorListener(this);
    }

    @Override
    public void messageClicked(InAppMessage inAppMessage, Action action) {
        Intrinsics.checkNotNullParameter(inAppMessage, "inAppMessage");
        Intrinsics.checkNotNullParameter(action, "action");
        // A message without campaign metadata is ignored.
        CampaignMetadata messageData = inAppMessage.getCampaignMetadata();
        if (messageData != null) {
            String campaignName = messageData.getCampaignName();
            // The hash picks at most one candidate name and equals confirms it, so another name
            // with the same hash does nothing.
            int hashCode = campaignName.hashCode();
            if (hashCode == -441297887) {
                if (campaignName.equals("[Android] Cashing Re-Appeal")) {
                    this.cashReAppealHelper.declineReappeal();
                    this.belnoNorTrackingService.trackCashingClick();
                }
            } else if (hashCode != 285523774) {
                if (hashCode == 1669704796 && campaignName.equals("[Android] Revolving Re-Appeal Mistake")) {
                    this.revoReAppealHelper.dismissReappeal(false);
                    // The screen name is read after dismissReappeal and passed to the tracker; the
                    // error and dismiss callbacks send no screen name.
                    this.revolvingTrackingService.trackRetargetingRevolvingClickMis(this.revoReAppealHelper.getScreenName());
                }
            } else if (campaignName.equals("[Android] Revolving Re-Appeal")) {
                this.revoReAppealHelper.dismissReappeal(false);
                this.revolvingTrackingService.trackRetargetingRevolvingClick(this.revoReAppealHelper.getScreenName());
            }
        }
    }

    @Override
    public void displayErrorEncountered(InAppMessage inAppMessage, FirebaseInAppMessagingDisplayCallbacks.InAppMessagingErrorReason errorReason) {
        Intrinsics.checkNotNullParameter(inAppMessage, "inAppMessage");
        Intrinsics.checkNotNullParameter(errorReason, "errorReason");
        CampaignMetadata messageData = inAppMessage.getCampaignMetadata();
        if (messageData != null) {
            String campaignName = messageData.getCampaignName();
            int hashCode = campaignName.hashCode();
            if (hashCode == -441297887) {
                if (campaignName.equals("[Android] Cashing Re-Appeal")) {
                    this.cashReAppealHelper.declineReappeal();
                    this.belnoNorTrackingService.trackCashingError();
                }
            } else if (hashCode != 285523774) {
                if (hashCode == 1669704796 && campaignName.equals("[Android] Revolving Re-Appeal Mistake")) {
                    this.revoReAppealHelper.dismissReappeal(false);
                    this.revolvingTrackingService.trackRetargetingRevolvingErrorMis();
                }
            } else if (campaignName.equals("[Android] Revolving Re-Appeal")) {
                this.revoReAppealHelper.dismissReappeal(false);
                this.revolvingTrackingService.trackRetargetingRevolvingError();
            }
        }
    }

    @Override
    public void impressionDetected(InAppMessage inAppMessage) {
        Intrinsics.checkNotNullParameter(inAppMessage, "inAppMessage");
        CampaignMetadata messageData = inAppMessage.getCampaignMetadata();
        if (messageData != null) {
            String campaignName = messageData.getCampaignName();
            int hashCode = campaignName.hashCode();
            if (hashCode == -441297887) {
                if (campaignName.equals("[Android] Cashing Re-Appeal")) {
                    this.cashReAppealHelper.declineReappeal();
                    this.belnoNorTrackingService.trackCashingDisplay();
                }
            } else if (hashCode != 285523774) {
                if (hashCode == 1669704796 && campaignName.equals("[Android] Revolving Re-Appeal Mistake")) {
                    this.revoReAppealHelper.dismissReappeal(false);
                    this.revolvingTrackingService.trackRetargetingRevolvingDisplayMis(this.revoReAppealHelper.getScreenName());
                }
            } else if (campaignName.equals("[Android] Revolving Re-Appeal")) {
                this.revoReAppealHelper.dismissReappeal(false);
                this.revolvingTrackingService.trackRetargetingRevolvingDisplay(this.revoReAppealHelper.getScreenName());
            }
        }
    }

    @Override
    public void messageDismissed(InAppMessage inAppMessage) {
        Intrinsics.checkNotNullParameter(inAppMessage, "inAppMessage");
        CampaignMetadata messageData = inAppMessage.getCampaignMetadata();
        if (messageData != null) {
            String campaignName = messageData.getCampaignName();
            int hashCode = campaignName.hashCode();
            if (hashCode == -441297887) {
                if (campaignName.equals("[Android] Cashing Re-Appeal")) {
                    this.cashReAppealHelper.declineReappeal();
                    this.belnoNorTrackingService.trackCashingDismiss();
                }
            } else if (hashCode != 285523774) {
                if (hashCode == 1669704796 && campaignName.equals("[Android] Revolving Re-Appeal Mistake")) {
                    this.revoReAppealHelper.dismissReappeal(false);
                    this.revolvingTrackingService.trackRetargetingRevolvingDismissMis();
                }
            } else if (campaignName.equals("[Android] Revolving Re-Appeal")) {
                this.revoReAppealHelper.dismissReappeal(false);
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
