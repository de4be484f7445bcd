/*
 * Sends revolving-payment UI events to two analytics trackers. Every tracking method forwards one
 * event id and one page group, first to FirebaseTracker and then to RatTracker, and the class
 * keeps no state besides those two trackers. Click-style events go through trackClick and
 * trackClickEvent, while screen views go through trackScreenView and trackPageGroupView with the
 * group "app:ato_revolving". The retargeting click, display and send methods take the page group
 * from the caller, and the rest hard-code it. Only the sort-option and statement-assist methods
 * also set a Firebase user property.
 */
package revolving;

import app.banner.RevolvingSortType;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.remoteconfig.FirebaseTracker;
import app.remoteconfig.RatTracker;

public final class RevolvingAnalytics {
    /**
     * Holds no members; the marker constructor lets this static field be built by passing null.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Receives every event first, and is the only target of the setUserProperty calls.
     */
    private final FirebaseTracker firebaseAnalyticService;
    /**
     * Receives the same event id and page group right after the Firebase tracker.
     */
    private final RatTracker ratTrackingService;

    /**
     * Both trackers are required; a null argument throws at once through checkNotNullParameter,
     * before either field is assigned.
     */
    public RevolvingAnalytics(FirebaseTracker firebaseAnalyticService, RatTracker ratTrackingService) {
        Intrinsics.checkNotNullParameter(firebaseAnalyticService, "firebaseAnalyticService");
        Intrinsics.checkNotNullParameter(ratTrackingService, "ratTrackingService");
        this.firebaseAnalyticService = firebaseAnalyticService;
        this.ratTrackingService = ratTrackingService;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * pageGroup must not be null and is passed unchanged to both trackers; the "_mis" method below
     * sends the same data under a different event id.
     */
    public final void trackRetargetingRevolvingClick(String pageGroup) {
        Intrinsics.checkNotNullParameter(pageGroup, "pageGroup");
        this.firebaseAnalyticService.trackClick("iam_retargeting_revolving_click_v2", pageGroup);
        this.ratTrackingService.trackClickEvent("iam_retargeting_revolving_click_v2", pageGroup);
    }

    /**
     * Same shape as the plain click method; only the "_mis" suffix on the event id sets the two
     * apart in both trackers.
     */
    public final void trackRetargetingRevolvingClickMis(String pageGroup) {
        Intrinsics.checkNotNullParameter(pageGroup, "pageGroup");
        this.firebaseAnalyticService.trackClick("iam_retargeting_revolving_click_v2_mis", pageGroup);
        this.ratTrackingService.trackClickEvent("iam_retargeting_revolving_click_v2_mis", pageGroup);
    }

    /**
     * Display events use the same trackClick and trackClickEvent calls as clicks, so only the
     * event id tells a display from a click.
     */
    public final void trackRetargetingRevolvingDisplay(String pageGroup) {
        Intrinsics.checkNotNullParameter(pageGroup, "pageGroup");
        this.firebaseAnalyticService.trackClick("iam_retargeting_revolving_display_v2", pageGroup);
        this.ratTrackingService.trackClickEvent("iam_retargeting_revolving_display_v2", pageGroup);
    }

    public final void trackRetargetingRevolvingDisplayMis(String pageGroup) {
        Intrinsics.checkNotNullParameter(pageGroup, "pageGroup");
        this.firebaseAnalyticService.trackClick("iam_retargeting_revolving_display_v2_mis", pageGroup);
        this.ratTrackingService.trackClickEvent("iam_retargeting_revolving_display_v2_mis", pageGroup);
    }

    /**
     * Takes no page group: the dismiss and error events, including their "_mis" variants, always
     * send "app:iam:topBannerMessage".
     */
    public final void trackRetargetingRevolvingDismiss() {
        this.firebaseAnalyticService.trackClick("iam_retargeting_revolving_dismiss_v2", "app:iam:topBannerMessage");
        this.ratTrackingService.trackClickEvent("iam_retargeting_revolving_dismiss_v2", "app:iam:topBannerMessage");
    }

    public final void trackRetargetingRevolvingDismissMis() {
        this.firebaseAnalyticService.trackClick("iam_retargeting_revolving_dismiss_v2_mis", "app:iam:topBannerMessage");
        this.ratTrackingService.trackClickEvent("iam_retargeting_revolving_dismiss_v2_mis", "app:iam:topBannerMessage");
    }

    /**
     * Errors are also sent through the click calls, under the same fixed top-banner page group as
     * the dismiss events.
     */
    public final void trackRetargetingRevolvingError() {
        this.firebaseAnalyticService.trackClick("iam_retargeting_revolving_error_v2", "app:iam:topBannerMessage");
        this.ratTrackingService.trackClickEvent("iam_retargeting_revolving_error_v2", "app:iam:topBannerMessage");
    }

    public final void trackRetargetingRevolvingErrorMis() {
        this.firebaseAnalyticService.trackClick("iam_retargeting_revolving_error_v2_mis", "app:iam:topBannerMessage");
        this.ratTrackingService.trackClickEvent("iam_retargeting_revolving_error_v2_mis", "app:iam:topBannerMessage");
    }

    /**
     * The send and not-send events each have a "_mistake" twin that handles the page group the
     * same way; only the id suffix differs.
     */
    public final void trackRetargetingRevoSend(String pageGroup) {
        Intrinsics.checkNotNullParameter(pageGroup, "pageGroup");
        this.firebaseAnalyticService.trackClick("iam_retargeting_revo_send_v2", pageGroup);
        this.ratTrackingService.trackClickEvent("iam_retargeting_revo_send_v2", pageGroup);
    }

    public final void trackRetargetingRevoSendMistake(String pageGroup) {
        Intrinsics.checkNotNullParameter(pageGroup, "pageGroup");
        this.firebaseAnalyticService.trackClick("iam_retargeting_revo_send_v2_mistake", pageGroup);
        this.ratTrackingService.trackClickEvent("iam_retargeting_revo_send_v2_mistake", pageGroup);
    }

    public final void trackRetargetingRevoNotSend(String pageGroup) {
        Intrinsics.checkNotNullParameter(pageGroup, "pageGroup");
        this.firebaseAnalyticService.trackClick("iam_retargeting_revo_not_send_v2", pageGroup);
        this.ratTrackingService.trackClickEvent("iam_retargeting_revo_not_send_v2", pageGroup);
    }

    public final void trackRetargetingRevoNotSendMistake(String pageGroup) {
        Intrinsics.checkNotNullParameter(pageGroup, "pageGroup");
        this.firebaseAnalyticService.trackClick("iam_retargeting_revo_not_send_v2_mistake", pageGroup);
        this.ratTrackingService.trackClickEvent("iam_retargeting_revo_not_send_v2_mistake", pageGroup);
    }

    /**
     * The campaign, select-all, deselect-all, announcement-banner, sort and statement-assist
     * clicks all report the input page "app:ato_revolving:input".
     */
    public final void trackRevoCampaign() {
        this.firebaseAnalyticService.trackClick("onclick_revo_campaign", "app:ato_revolving:input");
        this.ratTrackingService.trackClickEvent("onclick_revo_campaign", "app:ato_revolving:input");
    }

    /**
     * Screen views pass the page name first and the group "app:ato_revolving" second; the confirm,
     * complete, error and limit-over screen methods follow the same pattern.
     */
    public final void trackRevoInputScreen() {
        this.firebaseAnalyticService.trackScreenView("app:ato_revolving:input", "app:ato_revolving");
        this.ratTrackingService.trackPageGroupView("app:ato_revolving:input", "app:ato_revolving");
    }

    /**
     * Select-all and deselect-all each exist for this month and next month, which gives four
     * separate event ids.
     */
    public final void trackRevoSelectAllThisMonth() {
        this.firebaseAnalyticService.trackClick("onclick_revo_select_all_this_month", "app:ato_revolving:input");
        this.ratTrackingService.trackClickEvent("onclick_revo_select_all_this_month", "app:ato_revolving:input");
    }

    public final void trackRevoSelectAllNextMonth() {
        this.firebaseAnalyticService.trackClick("onclick_revo_select_all_next_month", "app:ato_revolving:input");
        this.ratTrackingService.trackClickEvent("onclick_revo_select_all_next_month", "app:ato_revolving:input");
    }

    public final void trackRevoDeselectAllThisMonth() {
        this.firebaseAnalyticService.trackClick("onclick_revo_deselect_all_this_month", "app:ato_revolving:input");
        this.ratTrackingService.trackClickEvent("onclick_revo_deselect_all_this_month", "app:ato_revolving:input");
    }

    public final void trackRevoDeselectAllNextMonth() {
        this.firebaseAnalyticService.trackClick("onclick_revo_deselect_all_next_month", "app:ato_revolving:input");
        this.ratTrackingService.trackClickEvent("onclick_revo_deselect_all_next_month", "app:ato_revolving:input");
    }

    /**
     * The statement open and close clicks report the confirm page rather than the input page used
     * by the selection clicks.
     */
    public final void trackRevoThisMonthStatementOpen() {
        this.firebaseAnalyticService.trackClick("onclick_revo_this_month_statement_open", "app:ato_revolving:confirm");
        this.ratTrackingService.trackClickEvent("onclick_revo_this_month_statement_open", "app:ato_revolving:confirm");
    }

    public final void trackRevoThisMonthStatementClose() {
        this.firebaseAnalyticService.trackClick("onclick_revo_this_month_statement_close", "app:ato_revolving:confirm");
        this.ratTrackingService.trackClickEvent("onclick_revo_this_month_statement_close", "app:ato_revolving:confirm");
    }

    public final void trackRevoNextMonthStatementOpen() {
        this.firebaseAnalyticService.trackClick("onclick_revo_next_month_statement_open", "app:ato_revolving:confirm");
        this.ratTrackingService.trackClickEvent("onclick_revo_next_month_statement_open", "app:ato_revolving:confirm");
    }

    public final void trackRevoNextMonthStatementClose() {
        this.firebaseAnalyticService.trackClick("onclick_revo_next_month_statement_close", "app:ato_revolving:confirm");
        this.ratTrackingService.trackClickEvent("onclick_revo_next_month_statement_close", "app:ato_revolving:confirm");
    }

    public final void trackRevoAnnouncementBanner() {
        this.firebaseAnalyticService.trackClick("onclick_revo_announcement_banner", "app:ato_revolving:input");
        this.ratTrackingService.trackClickEvent("onclick_revo_announcement_banner", "app:ato_revolving:input");
    }

    /**
     * Chooses between two ids: true sends "revo_sort_open" and false sends "revo_sort_close", both
     * on the input page.
     */
    public final void trackRevoSortSheet(boolean isOpen) {
        String eventId = isOpen ? "revo_sort_open" : "revo_sort_close";
        this.firebaseAnalyticService.trackClick(eventId, "app:ato_revolving:input");
        this.ratTrackingService.trackClickEvent(eventId, "app:ato_revolving:input");
    }

    /**
     * sortType is checked for null before the switch, which would otherwise throw on a null enum.
     */
    public final void trackRevoSortOption(RevolvingSortType sortType) {
        Intrinsics.checkNotNullParameter(sortType, "sortType");
        // These defaults stay in place for DATE_DESCEND and for any constant the switch does not
        // list, so such a value reports "onclick_revo_sort_date_desc" with the order "date_desc".
        String eventId = "onclick_revo_sort_date_desc";
        String sortOrder = "date_desc";
        // Each listed case overwrites both values; for example, AMOUNT_ASCEND gives the event
        // "onclick_revo_sort_price_asc" and the user property value "price_asc".
        switch (sortType) {
            case DATE_ASCEND:
                eventId = "onclick_revo_sort_date_asc";
                sortOrder = "date_asc";
                break;
            case AMOUNT_DESCEND:
                eventId = "onclick_revo_sort_price_desc";
                sortOrder = "price_desc";
                break;
            case AMOUNT_ASCEND:
                eventId = "onclick_revo_sort_price_asc";
                sortOrder = "price_asc";
                break;
            case NAME:
                eventId = "onclick_revo_sort_name";
                sortOrder = "name";
                break;
        }
        this.firebaseAnalyticService.trackClick(eventId, "app:ato_revolving:input");
        this.ratTrackingService.trackClickEvent(eventId, "app:ato_revolving:input");
        // Runs after both click events and only on Firebase, storing the chosen order under the
        // property name "revo_statement_order".
        this.firebaseAnalyticService.setUserProperty("revo_statement_order", sortOrder);
    }

    public final void trackStatementSelectAssistOpen() {
        this.firebaseAnalyticService.trackClick("onclick_statement_select_assist_open", "app:ato_revolving:input");
        this.ratTrackingService.trackClickEvent("onclick_statement_select_assist_open", "app:ato_revolving:input");
        // Stores the assist panel state as the user property "statement_select_assist": "open"
        // here, and "close" from the close method.
        this.firebaseAnalyticService.setUserProperty("statement_select_assist", "open");
    }

    public final void trackStatementSelectAssistClose() {
        this.firebaseAnalyticService.trackClick("onclick_statement_select_assist_close", "app:ato_revolving:input");
        this.ratTrackingService.trackClickEvent("onclick_statement_select_assist_close", "app:ato_revolving:input");
        this.firebaseAnalyticService.setUserProperty("statement_select_assist", "close");
    }

    /**
     * Completion is sent as a click-style event on the input page, not as a screen view.
     */
    public final void trackRevolvingComplete() {
        this.firebaseAnalyticService.trackClick("revolving_complete", "app:ato_revolving:input");
        this.ratTrackingService.trackClickEvent("revolving_complete", "app:ato_revolving:input");
    }

    public final void trackRevoConfirmScreen() {
        this.firebaseAnalyticService.trackScreenView("app:ato_revolving:confirm", "app:ato_revolving");
        this.ratTrackingService.trackPageGroupView("app:ato_revolving:confirm", "app:ato_revolving");
    }

    /**
     * Each completion outcome has its own page name, so the complete, complete_error and
     * complete_limit_over views are counted separately.
     */
    public final void trackRevoCompleteScreen() {
        this.firebaseAnalyticService.trackScreenView("app:ato_revolving:complete", "app:ato_revolving");
        this.ratTrackingService.trackPageGroupView("app:ato_revolving:complete", "app:ato_revolving");
    }

    public final void trackRevoCompleteErrorScreen() {
        this.firebaseAnalyticService.trackScreenView("app:ato_revolving:complete_error", "app:ato_revolving");
        this.ratTrackingService.trackPageGroupView("app:ato_revolving:complete_error", "app:ato_revolving");
    }

    public final void trackRevoCompleteLimitOverScreen() {
        this.firebaseAnalyticService.trackScreenView("app:ato_revolving:complete_limit_over", "app:ato_revolving");
        this.ratTrackingService.trackPageGroupView("app:ato_revolving:complete_limit_over", "app:ato_revolving");
    }

    public final void trackRevoCompleteToRevoPlan() {
        this.firebaseAnalyticService.trackClick("onclick_revo_complete_to_revo_plan", "app:ato_revolving:complete");
        this.ratTrackingService.trackClickEvent("onclick_revo_complete_to_revo_plan", "app:ato_revolving:complete");
    }

    /**
     * Two methods share this event id; the error variant below sends it with the complete_error
     * page group instead of complete.
     */
    public final void trackRevoCompleteToRepeat() {
        this.firebaseAnalyticService.trackClick("onclick_revo_complete_to_repeat", "app:ato_revolving:complete");
        this.ratTrackingService.trackClickEvent("onclick_revo_complete_to_repeat", "app:ato_revolving:complete");
    }

    /**
     * Same event id as trackRevoCompleteToRepeat; only the page group
     * "app:ato_revolving:complete_error" separates the two calls.
     */
    public final void trackRevoCompleteToRepeatError() {
        this.firebaseAnalyticService.trackClick("onclick_revo_complete_to_repeat", "app:ato_revolving:complete_error");
        this.ratTrackingService.trackClickEvent("onclick_revo_complete_to_repeat", "app:ato_revolving:complete_error");
    }

    /**
     * The chatbox event and the limit-over statement event are the only ones on the
     * complete_limit_over page.
     */
    public final void trackRevoCompleteToChatbox() {
        this.firebaseAnalyticService.trackClick("onclick_revo_complete_to_chatbox", "app:ato_revolving:complete_limit_over");
        this.ratTrackingService.trackClickEvent("onclick_revo_complete_to_chatbox", "app:ato_revolving:complete_limit_over");
    }

    /**
     * Same id as trackRevoCompleteToStatementError; the limit-over and complete_error page groups
     * tell the two apart.
     */
    public final void trackRevoCompleteToStatementLimitOver() {
        this.firebaseAnalyticService.trackClick("onclick_revo_complete_to_statement", "app:ato_revolving:complete_limit_over");
        this.ratTrackingService.trackClickEvent("onclick_revo_complete_to_statement", "app:ato_revolving:complete_limit_over");
    }

    public final void trackRevoCompleteToStatementError() {
        this.firebaseAnalyticService.trackClick("onclick_revo_complete_to_statement", "app:ato_revolving:complete_error");
        this.ratTrackingService.trackClickEvent("onclick_revo_complete_to_statement", "app:ato_revolving:complete_error");
    }

    /**
     * The auto-revolving, bank registration and bank change clicks each have their own id, and all
     * three report the complete page.
     */
    public final void trackRevoCompleteToAutoRevo() {
        this.firebaseAnalyticService.trackClick("onclick_revo_complete_to_autorevo", "app:ato_revolving:complete");
        this.ratTrackingService.trackClickEvent("onclick_revo_complete_to_autorevo", "app:ato_revolving:complete");
    }

    public final void trackRevoCompleteBankRegistration() {
        this.firebaseAnalyticService.trackClick("onclick_revo_complete_bank_registration", "app:ato_revolving:complete");
        this.ratTrackingService.trackClickEvent("onclick_revo_complete_bank_registration", "app:ato_revolving:complete");
    }

    public final void trackRevoCompleteBankChange() {
        this.firebaseAnalyticService.trackClick("onclick_revo_complete_bank_change", "app:ato_revolving:complete");
        this.ratTrackingService.trackClickEvent("onclick_revo_complete_bank_change", "app:ato_revolving:complete");
    }
}
