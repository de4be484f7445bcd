/*
 * Reports statement screen views and clicks to analytics. Nearly every method sends one event to
 * FirebaseTracker and then the same event to RatTracker: taps go through trackClick and
 * trackClickEvent, screens through trackScreenView and trackPageGroupView, each with a page group
 * string. Methods that take a topic id map it to an event name and send nothing when no mapping
 * exists. trackIamStatement is the exception, reaching only FirebaseTracker after a delay. The
 * only state held is the two trackers passed to the constructor.
 */
package statement2;

import app.remoteconfig.FirebaseTracker;
import app.remoteconfig.RatTracker;
import androidcontext.ActionDelayKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StatementTracker {
    public static final Companion companion = new Companion(null);
    /**
     * Receives every event, and is called first in each method.
     */
    private final FirebaseTracker firebaseAnalyticService;
    /**
     * Receives the same events as firebaseAnalyticService through its own method names, except for
     * the delayed statement event.
     */
    private final RatTracker ratTrackingService;

    /**
     * Both trackers are required; a null argument fails the parameter checks.
     */
    public StatementTracker(FirebaseTracker firebaseAnalyticService, RatTracker ratTrackingService) {
        Intrinsics.checkNotNullParameter(firebaseAnalyticService, "firebaseAnalyticService");
        Intrinsics.checkNotNullParameter(ratTrackingService, "ratTrackingService");
        this.firebaseAnalyticService = firebaseAnalyticService;
        this.ratTrackingService = ratTrackingService;
    }

    /**
     * Click events take the event name first and the page group second; the sort button belongs to
     * the "app:statement" group.
     */
    public final void trackSortClick() {
        this.firebaseAnalyticService.trackClick("onclick_statement_sort", "app:statement");
        this.ratTrackingService.trackClickEvent("onclick_statement_sort", "app:statement");
    }

    /**
     * Screen events take the page name first and the group second, so the sort screen is recorded
     * as a page within "app:statement".
     */
    public final void trackSortScreen() {
        this.firebaseAnalyticService.trackScreenView("app:statement:sort", "app:statement");
        this.ratTrackingService.trackPageGroupView("app:statement:sort", "app:statement");
    }

    /**
     * Summary screen clicks use "app:statement:summary" as their group rather than the main
     * statement group.
     */
    public final void trackSummaryNoticeCancelClick() {
        this.firebaseAnalyticService.trackClick("onclick_jalroto_noticecancel", "app:statement:summary");
        this.ratTrackingService.trackClickEvent("onclick_jalroto_noticecancel", "app:statement:summary");
    }

    public final void trackSummaryPrintPdfClick() {
        this.firebaseAnalyticService.trackClick("onclick_jalroto_print_pdf", "app:statement:summary");
        this.ratTrackingService.trackClickEvent("onclick_jalroto_print_pdf", "app:statement:summary");
    }

    /**
     * Fired from the main statement screen, so it uses "app:statement" even though it leads to the
     * summary.
     */
    public final void trackJalroToClick() {
        this.firebaseAnalyticService.trackClick("onclick_statement_statement_summary", "app:statement");
        this.ratTrackingService.trackClickEvent("onclick_statement_statement_summary", "app:statement");
    }

    /**
     * The month is not merged into the page name. It goes to the custom variants as a separate ":"
     * + yearMonth argument, so a yearMonth Y is sent as ":Y" alongside "app:statement:summary".
     */
    public final void trackJalroToScreen(String yearMonth) {
        Intrinsics.checkNotNullParameter(yearMonth, "yearMonth");
        this.firebaseAnalyticService.trackScreenViewCustom("app:statement:summary", ":" + yearMonth, "app:statement");
        this.ratTrackingService.trackPageGroupViewCustom("app:statement:summary", ":" + yearMonth, "app:statement");
    }

    /**
     * A string switch maps five topic ids to event names; a null topic or an unlisted one leaves
     * eventId null, and nothing is sent. For example, "net-cashing" sends
     * "onclick_jalroto_belnonor".
     */
    public final void trackSummaryMenuItemClick(String topicId) {
        String eventId;
        if (topicId != null) {
            switch (topicId) {
                case "point-details":
                    eventId = "onclick_jalroto_pointdetail";
                    break;
                case "net-cashing":
                    eventId = "onclick_jalroto_belnonor";
                    break;
                case "payment-auto-revolving":
                    eventId = "onclick_jalroto_mitevan";
                    break;
                case "creditlimit-availability":
                    eventId = "onclick_jalroto_creditlimit";
                    break;
                // This topic maps to "atorevolving", a different event name from the
                // "mitevan" used for payment-auto-revolving, so the two topics stay separate
                // in reports.
                case "payment-revolving":
                    eventId = "onclick_jalroto_atorevolving";
                    break;
                default:
                    eventId = null;
                    break;
            }
        } else {
            eventId = null;
        }
        // One null check guards both calls, so a topic is sent either to both trackers or to
        // neither.
        if (eventId != null) {
            this.firebaseAnalyticService.trackClick(eventId, "app:statement:summary");
            this.ratTrackingService.trackClickEvent(eventId, "app:statement:summary");
        }
    }

    public final void trackTutorialScreen() {
        this.firebaseAnalyticService.trackScreenView("app:statement:tutorial", "app:statement");
        this.ratTrackingService.trackPageGroupView("app:statement:tutorial", "app:statement");
    }

    public final void trackUpperBannerClick() {
        this.firebaseAnalyticService.trackClick("onclick_statement_upperbanner", "app:statement");
        this.ratTrackingService.trackClickEvent("onclick_statement_upperbanner", "app:statement");
    }

    public final void trackBankClick() {
        this.firebaseAnalyticService.trackClick("onclick_statement_bank", "app:statement");
        this.ratTrackingService.trackClickEvent("onclick_statement_bank", "app:statement");
    }

    public final void trackBankModalChangeClick() {
        this.firebaseAnalyticService.trackClick("onclick_bankmodal_change", "app:statement");
        this.ratTrackingService.trackClickEvent("onclick_bankmodal_change", "app:statement");
    }

    public final void trackBankScreen() {
        this.firebaseAnalyticService.trackScreenView("app:statement:bank", "app:statement");
        this.ratTrackingService.trackPageGroupView("app:statement:bank", "app:statement");
    }

    /**
     * Generic entry for screens without a dedicated method; both strings are required and are
     * passed on unchanged.
     */
    public final void trackScreen(String pageName, String pageGroup) {
        Intrinsics.checkNotNullParameter(pageName, "pageName");
        Intrinsics.checkNotNullParameter(pageGroup, "pageGroup");
        this.firebaseAnalyticService.trackScreenView(pageName, pageGroup);
        this.ratTrackingService.trackPageGroupView(pageName, pageGroup);
    }

    /**
     * Only FirebaseTracker receives this event, and not at once: runDelayed is given the tracker,
     * the value 1400 as the delay, and the callback.
     */
    public final void trackIamStatement() {
        // Local Function0 wrapper, so the callback can be passed where a Kotlin no-argument
        // function is expected; invoke runs track and returns Unit.
        final class IamStatementTracker extends Lambda implements Function0 {
            IamStatementTracker() {
                super(0);
            }

            public final void track() {
                // Reaches the outer instance's tracker through StatementTracker.this.
                StatementTracker.this.firebaseAnalyticService.trackClick("iam_statement", "app:statement");
            }

            @Override
            public Object invoke() {
                track();
                return Unit.INSTANCE;
            }
        }
        ActionDelayKt.runDelayed(this.firebaseAnalyticService, 1400L, new IamStatementTracker());
    }

    public final void trackCreditLimitClick() {
        this.firebaseAnalyticService.trackClick("onclick_statement_creditlimit", "app:statement");
        this.ratTrackingService.trackClickEvent("onclick_statement_creditlimit", "app:statement");
    }

    public final void trackDetailClick() {
        this.firebaseAnalyticService.trackClick("onclick_statement_detail", "app:statement");
        this.ratTrackingService.trackClickEvent("onclick_statement_detail", "app:statement");
    }

    /**
     * Unlike trackHouseholdImportWithMonthClick, this event is grouped under the detail page and
     * carries no month.
     */
    public final void trackHouseholdImportClick() {
        this.firebaseAnalyticService.trackClick("onclick_statementdetail_householdimport", "app:statement:detail");
        this.ratTrackingService.trackClickEvent("onclick_statementdetail_householdimport", "app:statement:detail");
    }

    public final void trackDetailScreen() {
        this.firebaseAnalyticService.trackScreenView("app:statement:detail", "app:statement");
        this.ratTrackingService.trackPageGroupView("app:statement:detail", "app:statement");
    }

    /**
     * Only "payment-revolving" produces an event here. Every other topic, including null, sends
     * nothing, since areEqual is null-safe.
     */
    public final void trackDetailRevolvingClick(String topicId) {
        String eventId;
        if (Intrinsics.areEqual(topicId, "payment-revolving")) {
            eventId = "onclick_statementdetail_atorevolving";
        } else {
            eventId = null;
        }
        if (eventId != null) {
            this.firebaseAnalyticService.trackClick(eventId, "app:statement:detail");
            this.ratTrackingService.trackClickEvent(eventId, "app:statement:detail");
        }
    }

    public final void trackDunningLetterClick() {
        this.firebaseAnalyticService.trackClick("onclick_statement_dunning_letter", "app:statement");
        this.ratTrackingService.trackClickEvent("onclick_statement_dunning_letter", "app:statement");
    }

    public final void trackSearchScreen() {
        this.firebaseAnalyticService.trackScreenView("app:statement:search", "app:statement");
        this.ratTrackingService.trackPageGroupView("app:statement:search", "app:statement");
    }

    public final void trackFloatingScreen() {
        this.firebaseAnalyticService.trackScreenView("app:statement:floating", "app:statement");
        this.ratTrackingService.trackPageGroupView("app:statement:floating", "app:statement");
    }

    /**
     * Here the month becomes part of the page group: a yearMonth Y gives the group
     * "app:statement:Y", while the event name stays fixed.
     */
    public final void trackHouseholdImportWithMonthClick(String yearMonth) {
        Intrinsics.checkNotNullParameter(yearMonth, "yearMonth");
        this.firebaseAnalyticService.trackClick("onclick_statement_householdimport", "app:statement:" + yearMonth);
        this.ratTrackingService.trackClickEvent("onclick_statement_householdimport", "app:statement:" + yearMonth);
    }

    public final void trackLowerBannerClick() {
        this.firebaseAnalyticService.trackClick("onclick_statement_lowerbanner", "app:statement");
        this.ratTrackingService.trackClickEvent("onclick_statement_lowerbanner", "app:statement");
    }

    /**
     * Memo events use bare names without the onclick_ prefix and are grouped under the detail
     * page.
     */
    public final void trackMemoCompleteClick() {
        this.firebaseAnalyticService.trackClick("memo_complete", "app:statement:detail");
        this.ratTrackingService.trackClickEvent("memo_complete", "app:statement:detail");
    }

    public final void trackMemoInputClick() {
        this.firebaseAnalyticService.trackClick("memo_input", "app:statement:detail");
        this.ratTrackingService.trackClickEvent("memo_input", "app:statement:detail");
    }

    public final void trackStatementMenuClick() {
        this.firebaseAnalyticService.trackClick("onclick_statement_statementmenu", "app:statement");
        this.ratTrackingService.trackClickEvent("onclick_statement_statementmenu", "app:statement");
    }

    public final void trackMenuScreen() {
        this.firebaseAnalyticService.trackScreenView("app:statement:menu", "app:statement");
        this.ratTrackingService.trackPageGroupView("app:statement:menu", "app:statement");
    }

    public final void trackMonthChangeScreen() {
        this.firebaseAnalyticService.trackScreenView("app:statement:monthchange", "app:statement");
        this.ratTrackingService.trackPageGroupView("app:statement:monthchange", "app:statement");
    }

    /**
     * Follows the same pattern as trackJalroToScreen but with the page name "app:statement"; the
     * month is passed as the ":" + yearMonth suffix argument.
     */
    public final void trackStatementMonthScreen(String yearMonth) {
        Intrinsics.checkNotNullParameter(yearMonth, "yearMonth");
        this.firebaseAnalyticService.trackScreenViewCustom("app:statement", ":" + yearMonth, "app:statement");
        this.ratTrackingService.trackPageGroupViewCustom("app:statement", ":" + yearMonth, "app:statement");
    }

    /**
     * Three topic ids map to events, and isFromMenu picks between the statementmenu and statement
     * forms of each name. For example, "net-cashing" sends "onclick_statementmenu_belnonor" when
     * isFromMenu is true and "onclick_statement_belnonor" when it is false. Null and unlisted
     * topics send nothing.
     */
    public final void trackPaymentMenuClick(String topicId, boolean isFromMenu) {
        String eventId;
        if (topicId != null) {
            // The hash code only narrows the branch. Each branch still calls equals, so a
            // different string with a matching hash falls through to a null eventId.
            int hashCode = topicId.hashCode();
            if (hashCode != -1590319755) {
                if (hashCode != -303428705) {
                    if (hashCode == 1598900837 && topicId.equals("payment-revolving")) {
                        if (isFromMenu) {
                            eventId = "onclick_statementmenu_atorevolving";
                        } else {
                            eventId = "onclick_statement_atorevolving";
                        }
                    } else {
                        eventId = null;
                    }
                } else if (topicId.equals("net-cashing")) {
                    if (isFromMenu) {
                        eventId = "onclick_statementmenu_belnonor";
                    } else {
                        eventId = "onclick_statement_belnonor";
                    }
                } else {
                    eventId = null;
                }
            } else if (topicId.equals("payment-auto-revolving")) {
                if (isFromMenu) {
                    eventId = "onclick_statementmenu_mitevan";
                } else {
                    eventId = "onclick_statement_mitevan";
                }
            } else {
                eventId = null;
            }
        } else {
            eventId = null;
        }
        if (eventId != null) {
            this.firebaseAnalyticService.trackClick(eventId, "app:statement");
            this.ratTrackingService.trackClickEvent(eventId, "app:statement");
        }
    }

    public final void trackPaymentTopClick() {
        this.firebaseAnalyticService.trackClick("onclick_statement_paymenttop", "app:statement");
        this.ratTrackingService.trackClickEvent("onclick_statement_paymenttop", "app:statement");
    }

    public final void trackPointClick() {
        this.firebaseAnalyticService.trackClick("onclick_statement_point", "app:statement");
        this.ratTrackingService.trackClickEvent("onclick_statement_point", "app:statement");
    }

    public final void trackSearchClick() {
        this.firebaseAnalyticService.trackClick("onclick_statement_search", "app:statement");
        this.ratTrackingService.trackClickEvent("onclick_statement_search", "app:statement");
    }

    /**
     * Holds nothing beyond its constructors.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
