/*
 * Reports campaign screen views and one click to two analytics trackers. Each screen method sends
 * the same screen name to the Firebase tracker as a screen view and to the Rat tracker as a page
 * group view, both under the group "app:campaign". The in-app message click goes only to the
 * Firebase tracker and is scheduled through runDelayed rather than sent at once. Nothing is stored
 * between calls besides the two trackers, so the methods can be called in any order.
 */
package app.campaign;

import androidcontext.ActionDelayKt;

import app.remoteconfig.FirebaseTracker;
import app.remoteconfig.RatTracker;

import kotlin.Unit;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class CampaignAnalytics {
    public static final Companion Companion = new Companion(null);
    private final FirebaseTracker firebaseService;
    private final RatTracker ratService;

    public CampaignAnalytics(FirebaseTracker firebaseAnalyticService, RatTracker ratTrackingService) {
        Intrinsics.checkNotNullParameter(firebaseAnalyticService, "firebaseAnalyticService");
        Intrinsics.checkNotNullParameter(ratTrackingService, "ratTrackingService");
        this.firebaseService = firebaseAnalyticService;
        this.ratService = ratTrackingService;
    }

    /**
     * The caller's name is used unchanged as the screen name; a null name throws before either
     * tracker is called.
     */
    public final void trackCategoryPage(String categoryPageName) {
        Intrinsics.checkNotNullParameter(categoryPageName, "categoryPageName");
        firebaseService.trackScreenView(categoryPageName, "app:campaign");
        ratService.trackPageGroupView(categoryPageName, "app:campaign");
    }

    /**
     * Wraps the click in a no-argument lambda and gives it, with the Firebase tracker and 1400, to
     * runDelayed; the click with "iam_campaign" and "app:campaign:top" is recorded only when that
     * lambda is invoked.
     */
    public final void showIamCampaign() {
        class IamCampaignAction extends Lambda implements Function0 {
            IamCampaignAction() {
                super(0);
            }

            public final void track() {
                firebaseService.trackClick("iam_campaign", "app:campaign:top");
            }

            /**
             * Lets the class serve as a Kotlin () -> Unit: it runs track and returns
             * Unit.INSTANCE.
             */
            @Override
            public Object invoke() {
                track();
                return Unit.INSTANCE;
            }
        }

        // The click is handed to runDelayed with its default delay instead of being sent inline. It
        // reaches only the Firebase tracker.
        ActionDelayKt.runDelayed(firebaseService, 1400L, new IamCampaignAction());
    }

    public final void trackDoneEntry() {
        firebaseService.trackScreenView("app:campaign:done_entry", "app:campaign");
        ratService.trackPageGroupView("app:campaign:done_entry", "app:campaign");
    }

    public final void trackNotEntry() {
        firebaseService.trackScreenView("app:campaign:not_entry", "app:campaign");
        ratService.trackPageGroupView("app:campaign:not_entry", "app:campaign");
    }

    public final void trackTop() {
        firebaseService.trackScreenView("app:campaign:top", "app:campaign");
        ratService.trackPageGroupView("app:campaign:top", "app:campaign");
    }

    public final void trackDisplayModeSwitch(boolean detailMode) {
        String screenName;
        // The flag chooses the screen name; trackDisplayModeSwitch(false), for example, sends
        // "app:campaign:display_switching_image" to both trackers.
        if (detailMode) {
            screenName = "app:campaign:display_switching_detail";
        } else {
            screenName = "app:campaign:display_switching_image";
        }
        firebaseService.trackScreenView(screenName, "app:campaign");
        ratService.trackPageGroupView(screenName, "app:campaign");
    }

    public final void trackDisplayVersionSwitch(boolean isNew) {
        String screenName;
        // true selects the "_new" screen name and false the "_old" one, and that name goes to both
        // trackers.
        if (isNew) {
            screenName = "app:campaign:display_switching_new";
        } else {
            screenName = "app:campaign:display_switching_old";
        }
        firebaseService.trackScreenView(screenName, "app:campaign");
        ratService.trackPageGroupView(screenName, "app:campaign");
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }
}
