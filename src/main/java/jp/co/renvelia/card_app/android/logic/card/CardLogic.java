/*
 * Keeps the selected card's statement, revolving, campaign and card-list state in memory and loads
 * it from web services through tasks queued on the TaskManager. The request methods build a
 * parameter object, add auth parameters and the selected card hash, and wrap it in an ApiRequest.
 * They store that in an AsyncTaskState together with the listener and enqueue a LogicTaskBase
 * whose execute() calls the service, updates fields and delivers a ServiceErrorResult through
 * post2; a cancelled task reports createAuthError() instead. Monthly statements are cached in
 * statementCache under a year-month key, and selectedMonth, latestMonth, latestRawMonth and
 * oldestMonth describe the range that getMonthLabels and getStatementPosition walk newest first.
 * Sorting happens in place on cached lists and is recorded per statement, so it is redone only
 * when the stored sort preference changes.
 */
package jp.co.renvelia.card_app.android.logic.card;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import datetime.DateTime;
import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication;
import jp.co.renvelia.card_app.android.common.conditionalbuild.LogFacade;
import jp.co.renvelia.card_app.android.common.constants.AppConstants;
import statement2.StatementSortType;
import statement2.FixedStatus;
import jp.co.renvelia.card_app.android.common.constants.ResultCode;
import jp.co.renvelia.card_app.android.common.constants.InstallmentAddedState;
import jp.co.renvelia.card_app.android.common.utils.CastUtils;
import jp.co.renvelia.card_app.android.common.utils.CollectionUtils;
import jp.co.renvelia.card_app.android.common.utils.DateUtil;
import jp.co.renvelia.card_app.android.common.utils.ResourceUtils;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.data.AsyncTaskState;
import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.data.ValidationResult;
import jp.co.renvelia.card_app.android.data.card.revolving.RevolvingRegistrationResult;
import jp.co.renvelia.card_app.android.data.card.revolving.RevolvingStatementData;
import jp.co.renvelia.card_app.android.data.card.revolving.RevolvingTargetData;
import jp.co.renvelia.card_app.android.data.externalserviceclient.ApiRequest;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;
import jp.co.renvelia.card_app.android.data.externalserviceclient.card.CardHashRequest;
import jp.co.renvelia.card_app.android.data.externalserviceclient.card.CardHashSimpleRequest;
import jp.co.renvelia.card_app.android.data.externalserviceclient.card.CardHashVariantRequest;
import jp.co.renvelia.card_app.android.data.externalserviceclient.card.CardHashVariantRequest;
import jp.co.renvelia.card_app.android.data.externalserviceclient.card.PayableAmountSearchRequest;
import jp.co.renvelia.card_app.android.data.externalserviceclient.card.RevolvingTargetRequest;
import jp.co.renvelia.card_app.android.data.externalserviceclient.card.SearchTypeRequest;
import jp.co.renvelia.card_app.android.data.externalserviceclient.card.StatementListRequest;
import jp.co.renvelia.card_app.android.data.externalserviceclient.raldevex.StatementSyncRequest;
import jp.co.renvelia.card_app.android.logic.BaseLogic;
import jp.co.renvelia.card_app.android.logic.mission.PageType;
import jp.co.renvelia.card_app.android.logic.task.LogicTask;
import jp.co.renvelia.card_app.android.logic.task.LogicTaskBase;
import jp.co.renvelia.card_app.android.logic.task.TaskListener;
import jp.co.renvelia.card_app.android.logic.task.TaskManager;
import jp.co.renvelia.card_app.android.models.card.CardInfo;
import jp.co.renvelia.card_app.android.models.cardstatement.CardStatement;
import jp.co.renvelia.card_app.android.models.cardstatement.UsageDetail;
import jp.co.renvelia.card_app.android.models.cardstatement.UsedCardInfo;
import jp.co.renvelia.card_app.android.models.raldevex.dao.CategoryRecord;
import jp.co.renvelia.card_app.android.models.revolving.RevolvingStatementItem;
import jp.co.renvelia.card_app.android.services.analytics.RemoteConfig;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.table.CheckedSpecificDao;
import jp.co.renvelia.card_app.android.services.preferenceservice.AppPreferences;
import jp.co.renvelia.card_app.android.views.common.ActivityComponent;
import jp.co.renvelia.card_app.android.views.sp.tab_card.statement.list.CardStatementUserItem;
import jp.co.renvelia.card_app.android.widget.WidgetType;
import jp.co.renvelia.commons.cryptography.Digest;
import repository.AdvertisementPointRepository;
import request.AdvertisementPointRequest;
import response.AdvertisementPointResponse;
import result.CampaignTextResult;
import result.CampaignsNewResult;
import result.CardListResult;
import result.NewBadgeFlagResult;
import result.StaticTextResult;
import result.UtilizableLimitResult;
import app.cardstatement.detail.CardStatementDetail;
import app.cardstatement.detail.CardStatementListResponse;
import app.statement.StatementData;
import app.webservice.CampaignWebService;
import app.webservice.CreditLimitWebService;
import app.webservice.MemberWebService;
import app.webservice.RevolvingWebService;
import app.webservice.StatementWebService;

/**
 * Calls inherited helpers without a receiver: getAppProvider and getLogicProvider for services and
 * sibling logics, applyAuthParams and buildRequestParams to fill request parameters and headers,
 * and applyLoginResult, which the tasks call only after a successful response not flagged
 * isCommonDataSkipped.
 */
public class CardLogic extends BaseLogic {

    /**
     * Tag for the error log written when clearNewMarks cannot run its save task.
     */
    private static String LOG_TAG = "CardLogic";

    private static final String CODE_ZERO = "0";
    private static final String CODE_ONE  = "1";
    /**
     * Card status value that isValidStatus treats as invalid; any other value, and null, counts as
     * valid.
     */
    private static final String CODE_TWO  = "2";
    /**
     * Repository path fetched by requestCampaignApply; loadStaticText parses its body into
     * staticText.
     */
    private static final String APPLY_CAMPAIGN_PATH = "advertisements/apply_campaign.txt";
    /**
     * Repository path fetched by requestPointServiceData; loadCampaignPointService parses its body
     * into campaignText.
     */
    private static final String POINT_SERVICE_PATH = "campaign/point-service.txt";

    /**
     * Newest-first month labels built lazily by getMonthLabels; resetState and a refresh whose
     * newest month moved set it back to null, so the next call rebuilds it from the current range.
     */
    private List<String> monthLabels = null;

    /**
     * When set, the next selectCard resets all per-card state even if the same card id is chosen
     * again; selectCard clears the flag afterwards.
     */
    private boolean forceRefresh = false;
    /**
     * Month whose statement is shown; its formatMonthKey value addresses statementCache.
     * Navigation changes it in place, so it must be non-null before selectStatementMonth,
     * requestNextMonth or requestPreviousMonth.
     */
    private DateTime selectedMonth;
    /**
     * Newest browsable month. For a card without family cards it is one month after the server's
     * latest date, and unfixed statements are copied under its key.
     */
    private DateTime latestMonth;
    /**
     * Latest date as returned by the server; when it differs from latestMonth, syncMonthKeys asks
     * the server for this month instead of latestMonth.
     */
    private DateTime latestRawMonth;
    /**
     * Oldest month from the last successful refresh; lower bound of getMonthLabels and
     * getStatementPosition.
     */
    private DateTime oldestMonth;
    /**
     * Statements keyed by formatMonthKey output; filled by StatementRefreshTask and pruned by
     * month, by unfixed status or all at once.
     */
    private final Map<String, CardStatement> statementCache = new HashMap<>();
    private CardInfo selectedCard;

    /**
     * Last statement or card task queued; cancelRunningTask stops it, and StatementRefreshTask
     * clears it on delivery only if it is still the same task.
     */
    private LogicTask runningTask;
    /**
     * Counted up by recordOpen; shouldShowReviewDetail can return true only while it is exactly 1.
     */
    private int openCount = 0;
    private int statementIndex = 0;
    /**
     * Success flag of the last loadRevolvingInfo run; stays null until one has completed.
     */
    private Boolean statementFlag;
    private StaticTextResult staticText = null;
    private CampaignTextResult campaignText = null;
    /**
     * Badge-flag result kept from loadNewBadgeFlag; sendStatementRequest clears it unless
     * authentication is in progress.
     */
    private NewBadgeFlagResult cachedDetail;
    private boolean autoRefresh = false;

    /**
     * Statement the detail view works on; getNextStatement and getPreviousStatement find it in
     * statements with indexOf, that is by equals().
     */
    private UsageDetail selectedStatement;

    /**
     * Campaign result that requestPendingResult can return at once while authentication is in
     * progress.
     */
    private CampaignsNewResult pendingResult;
    private List<UsedCardInfo> statementItems;
    /**
     * Last installment search result, stored even on failure; its four lists are sorted, tagged
     * and selected in place.
     */
    private RevolvingStatementData revolvingData;
    /**
     * Registration result kept for every outcome of loadRevolvingStatus except maintenance and
     * connection errors.
     */
    private RevolvingRegistrationResult revolvingResult;
    /**
     * Input of StatementLoadTask: the details given to setFilteredStatements or
     * setDisplayedDetails.
     */
    private List<UsageDetail> filteredStatements;
    /**
     * Copy of filteredStatements prepared by StatementLoadTask with card ids and new marks;
     * getNextStatement and getPreviousStatement step through it.
     */
    private List<UsageDetail> statements;
    private List<CardStatementUserItem> statementTabItems;
    private List<CardStatementUserItem> cardTabItems;
    private String selectedStatementKey;
    /**
     * Last utilizable-limit result, written by loadStatementData and CardDataTask whether or not
     * the call succeeded.
     */
    private UtilizableLimitResult statementResult;
    private CardDataHelper dataHelper;
    /**
     * Card list from the last CardInfoTask, assigned even when that call failed.
     */
    private List<CardInfo> cards;
    /**
     * Notified by CardInfoTask after each successful card-list load; addCardListener keeps entries
     * unique.
     */
    private final List<CardListener> cardListeners = new ArrayList<>();

    public CardLogic(RakutenCardApplication app) {
        super(app);
    }

    /**
     * Comparator base that stores the sort direction as +1 or -1, so subclasses can return it or
     * multiply by it.
     */
    private static abstract class DirectionalComparator<T> implements Comparator<T> {

        static final int SIGN_UP = 1;
        static final int SIGN_DOWN = -1;
        private final int direction;

        /**
         * true gives SIGN_UP (+1) and false gives SIGN_DOWN (-1); only the sign matters to
         * Collections.sort.
         */
        DirectionalComparator(boolean ascending) {
            this.direction = ascending ? SIGN_UP : SIGN_DOWN;
        }

        int getDirection() {
            return direction;
        }

        /**
         * The opposite sign of getDirection(), returned by subclasses for the other side of a
         * comparison.
         */
        int getReverseDirection() {
            return direction * -1;
        }
    }

    /**
     * Removes the selected month's cache entry before forgetting the month, so that month is
     * fetched again when it is selected later. With selectedMonth null, getSortedStatements
     * returns null, and a record-date request then goes to the server.
     */
    private void clearSelectedMonth() {
        if (selectedMonth != null) {
            statementCache.remove(currentMonthKey());
        }
        selectedMonth = null;
    }

    /**
     * Fetches the utilizable limit synchronously on the given task; StatementRefreshTask calls it
     * after caching an unfixed statement. The result is stored in statementResult even on failure.
     */
    private void loadStatementData(LogicTaskBase task) {

        CardHashSimpleRequest reqObj = new CardHashSimpleRequest();
        applyAuthParams(reqObj);
        reqObj.setCardHash(getSelectedCardId());

        ApiRequest<CardHashSimpleRequest> apiObj = new ApiRequest<>();
        apiObj.setHeader(buildRequestParams());
        apiObj.setParameter(reqObj);

        CreditLimitWebService ws = new CreditLimitWebService(getAppProvider().getServiceConnector());
        // Registering the web service as the task's cancelable lets cancelling the task stop the
        // call; it is unregistered once the call returns.
        task.setCancelable(ws);
        UtilizableLimitResult result = ws.getUtilizableLimit(apiObj);

        ServiceErrorResult error = result.getServiceError();
        if (error.isSuccess() && !error.isCommonDataSkipped()) {
            applyLoginResult(result);
        }
        statementResult = result;
        task.setCancelable(null);
    }

    /**
     * Compares year and month only, so differing days still count as the same month; false when
     * either month is unknown.
     */
    private boolean isLatestMonthSelected() {
        return latestMonth != null
                && selectedMonth != null
                && (latestMonth.getYear() == selectedMonth.getYear()
                && latestMonth.getMonth() == selectedMonth.getMonth());
    }

    /**
     * Also true when selectedMonth or latestMonth is null, because isSelectedOlderThanLatest is
     * then false.
     */
    private boolean isSelectedNotOlder() {
        return !isSelectedOlderThanLatest();
    }

    /**
     * Sorts both detail lists of the selected month's cached statement in place with the same
     * comparator; does nothing when that month is not cached, and a null list is skipped.
     */
    private void sortStatements(Comparator<UsageDetail> comparator) {
        final CardStatement usedCard = statementCache.get(currentMonthKey());
        if (usedCard == null) {
            return;
        }
        List<UsageDetail> usageList = usedCard.getCurrentMonthDetailList();
        if (usageList != null) {
            Collections.sort(usageList, comparator);
        }
        usageList = usedCard.getFollowingMonthDetailList();
        if (usageList != null) {
            Collections.sort(usageList, comparator);
        }
    }
    /**
     * Removes every cached statement whose isUnFixed is true, so the next request for those months
     * goes to the server.
     */
    private void removeMarkedStatements() {
        // Removal goes through the iterator because removing from the map inside a key-set loop
        // would throw ConcurrentModificationException.
        for (final Iterator<String> iter = statementCache.keySet().iterator(); iter.hasNext(); ) {
            String key = iter.next();
            CardStatement item = statementCache.get(key);
            if (item != null && item.isUnFixed()) {
                iter.remove();
            }
        }
    }
    /**
     * Sorts all four revolving lists in place with one comparator; does nothing before any
     * revolving search has stored data.
     */
    private void sortRevolving(Comparator<RevolvingStatementItem> comparator) {
        if (revolvingData != null) {
            Collections.sort(revolvingData.getCurrentMonthStatementList(), comparator);
            Collections.sort(revolvingData.getFollowingMonthStatementList(), comparator);
            Collections.sort(revolvingData.getCurrentMonthCaStatementList(), comparator);
            Collections.sort(revolvingData.getFollowingMonthCaStatementList(), comparator);
        }
    }

    /**
     * Key of selectedMonth in statementCache, in the same format StatementRefreshTask uses when
     * filling the cache.
     */
    private String currentMonthKey() {
        return formatMonthKey(selectedMonth);
    }

    /**
     * Orders by usage date string, then by meino number, then by the sequence stamped by
     * applyStatementSettings. Only the date step follows the direction; both tie-breaks put the
     * smaller number first.
     */
    private void sortStatementsByDate(boolean ascending) {
        sortStatements(new DirectionalComparator<UsageDetail>(ascending) {
            @Override
            public int compare(UsageDetail statement0, UsageDetail statement1) {
                String date0 = statement0.getUsageDate();
                String date1 = statement1.getUsageDate();

                // Plain String comparison. With ascending true, a later date0 gives diff > 0 and
                // returns +1, so statement0 sorts after statement1. A null date on either side
                // skips to the tie-breaks.
                if (date0 != null && date1 != null) {
                    int diff = date0.compareTo(date1);
                    if (diff > 0) {
                        return getDirection();
                    } else if (diff < 0) {
                        return getReverseDirection();
                    }
                }

                // meino values must be decimal integer strings; Integer.valueOf throws
                // NumberFormatException on anything else, which ends the sort.
                if (statement0.getMeino() != null && statement1.getMeino() != null) {
                    Integer serial0 = Integer.valueOf(statement0.getMeino());
                    Integer serial1 = Integer.valueOf(statement1.getMeino());

                    if (serial0 > serial1) {
                        return DirectionalComparator.SIGN_UP;
                    } else if (serial0 < serial1) {
                        return DirectionalComparator.SIGN_DOWN;
                    }
                }

                // Sequence is each detail's position in its list, so fully tied entries keep the
                // order the server sent.
                if (statement0.getSequence() > statement1.getSequence()) {
                    return DirectionalComparator.SIGN_UP;
                } else if (statement0.getSequence() < statement1.getSequence()) {
                    return DirectionalComparator.SIGN_DOWN;
                }

                return 0;
            }
        });
    }

    /**
     * Orders revolving items by usage date string, then by sales sequence number. For each step a
     * smaller value returns getDirection() and a larger one its reverse, and a null date falls
     * through to the number step.
     */
    private void sortRevolvingByDate(boolean ascending) {
        sortRevolving(new DirectionalComparator<RevolvingStatementItem>(ascending) {
            @Override
            public int compare(RevolvingStatementItem m1, RevolvingStatementItem m2) {
                String usage1 = m1.getUsageDate();
                String usage2 = m2.getUsageDate();
                if (usage1 == null || usage2 == null) {
                    // do nothing
                } else {
                    int diff = usage1.compareTo(usage2);
                    if (diff < 0) {
                        return getDirection();
                    } else if (diff > 0) {
                        return getReverseDirection();
                    }
                }

                // Without both sequence numbers the items count as equal; otherwise both must
                // parse as integers.
                String order1 = m1.getSalesSequenceNumber();
                String order2 = m2.getSalesSequenceNumber();
                if (order1 == null || order2 == null) {
                    return 0;
                }

                int serial1 = Integer.valueOf(order1);
                int serial2 = Integer.valueOf(order2);
                if (serial1 < serial2) {
                    return getDirection();
                } else if (serial1 > serial2) {
                    return getReverseDirection();
                } else {
                    return 0;
                }
            }
        });
    }

    /**
     * True when the cached statement has never been sorted, or was sorted under a different type
     * than the stored preference; getSortedStatements uses it to skip repeated sorting.
     */
    private boolean needsReload() {
        return !hasCachedStatements() || getCurrentStatementData().getStatementType() == null
                || getCurrentStatementData().getStatementType() != getStatementSortOrder();
    }

    /**
     * Natural String order of use names, with no direction and no tie-break; each compared name
     * must be non-null.
     */
    private void sortStatementsByMerchant() {
        sortStatements(new Comparator<UsageDetail>() {
            @Override
            public int compare(UsageDetail m1, UsageDetail m2) {
                return m1.getUseName().compareTo(m2.getUseName());
            }
        });
    }

    /**
     * Builds the statementCache key: a four-digit zero-padded year followed by a two-digit month.
     * Locale.ENGLISH keeps the digits ASCII whatever the device locale.
     */
    private String formatMonthKey(DateTime dateTime) {
        if (dateTime == null) {
            return "";
        }
        return String.format(
            Locale.ENGLISH,
            "%04d%02d",
            dateTime.getYear(),
            dateTime.getMonth());
    }

    /**
     * Same use-name order as sortStatementsByMerchant, applied to all four revolving lists.
     */
    private void sortRevolvingByName() {
        sortRevolving(new Comparator<RevolvingStatementItem>() {
            @Override
            public int compare(RevolvingStatementItem o1, RevolvingStatementItem o2) {
                return o1.getUseName().compareTo(o2.getUseName());
            }
        });
    }

    /**
     * Adds one month to base.copy() and returns that; a null base gives null.
     */
    private DateTime nextMonthOf(DateTime base) {
        if (base == null) {
            return null;
        }
        DateTime next = base.copy();
        next.addMonths(1);
        return next;
    }

    /**
     * Sends the revolving registration and stores the outcome. Accepted, accepted with notice,
     * partly accepted, already registered and plain success also drop unfixed cached statements,
     * so those months are fetched again. The specific register checks come before the plain
     * isSuccess test, so they take priority.
     */
    private  void loadRevolvingStatus(final LogicTaskBase task) {
        AsyncTaskState loginContext = task.getContext();
        ApiRequest<RevolvingTargetRequest> req = CastUtils.castToClient(loginContext.getData(), RevolvingTargetRequest.class);
        RevolvingRegistrationResult result = new RevolvingWebService(getAppProvider().getServiceConnector()).registerRevolving(req);
        final ServiceErrorResult error = result.getServiceError();

        if (error.isSuccess() && !error.isCommonDataSkipped()) {
            applyLoginResult(result);
        }
        if (error.isRegisterAccepted()) {
            revolvingResult = result;

            removeMarkedStatements();
        } else if (error.isRegisterAcceptedWithNotice()) {
            revolvingResult = result;

            removeMarkedStatements();
        } else if (error.isRegisterPartlyAccepted()) {
            revolvingResult = result;

            removeMarkedStatements();
        } else if (error.isRegisterRefused()) {
            revolvingResult = result;
        } else if (error.isRegisterLimitExceeded()) {
            revolvingResult = result;
        } else if (error.isMaintenance() || error.isConnectionError()) {

        } else if (error.isAlreadyRegistered()) {
            revolvingResult = result;

            removeMarkedStatements();
        } else if (error.isSuccess()) {
            revolvingResult = result;

            removeMarkedStatements();
        }
        // Set on the context for every outcome, including maintenance and connection errors that
        // skipped all branches; the CardActivateCallback always receives the error.
        loginContext.setResult(result);
        task.post2(new LogicTaskBase.MainThreadRunnable(loginContext) {
            @Override
            protected void onDeliver(AsyncTaskState context, TaskListener task, Object[] results) {
                CardActivateCallback lstnr = (CardActivateCallback) task;
                if (lstnr != null) {
                    lstnr.onCardActivated(error);
                }
            }
        });
    }

    /**
     * Asks which revolving items the server already holds as targets, and marks each item in
     * revolvingData selected when its sales sequence number is in that list. Needs revolvingData
     * from an earlier requestInstallmentStatements.
     */
    private void loadRevolvingCheckState(final LogicTaskBase task) {
        AsyncTaskState context = task.getContext();
        ApiRequest<PayableAmountSearchRequest> req = CastUtils.castToClient(context.getData(), PayableAmountSearchRequest.class);
        RevolvingTargetData result = new RevolvingWebService(getAppProvider().getServiceConnector()).getSelectedRevolvingStatementsFromAssist(req);
        final ServiceErrorResult error = result.getServiceError();
        if (error.isSuccess() && !error.isCommonDataSkipped()) {
            applyLoginResult(result);
        }
        context.setResult(result);

        // Selections change only on success, so a failed call leaves the earlier choices in place.
        if (result.getServiceError().isSuccess()) {
            for (RevolvingStatementItem item : getRevolvingData().getCurrentMonthStatementList()) {
                item.setSelected(result.getTargetList().contains(item.getSalesSequenceNumber()));
            }
            for (RevolvingStatementItem item : getRevolvingData().getCurrentMonthCaStatementList()) {
                item.setSelected(result.getTargetList().contains(item.getSalesSequenceNumber()));
            }
            for (RevolvingStatementItem item : getRevolvingData().getFollowingMonthStatementList()) {
                item.setSelected(result.getTargetList().contains(item.getSalesSequenceNumber()));
            }
            // Items of the following-month Ca list are always deselected here, whatever the target
            // list holds.
            for (RevolvingStatementItem item : getRevolvingData().getFollowingMonthCaStatementList()) {
                item.setSelected(false);
            }
        }
        task.post2(new LogicTaskBase.MainThreadRunnable(context) {
            @Override
            protected void onDeliver(AsyncTaskState context, TaskListener task, Object[] results) {
                CardRefreshCallback lstnr = (CardRefreshCallback) task;
                if (lstnr != null) {
                    lstnr.onCardRefreshed(error);
                }
            }
        });
    }

    /**
     * Queues loadRevolvingInfo with the given search request; a cancelled task reports
     * createAuthError() to the RevolvingStatementCallback.
     */
    private void sendInstallmentRequest(RevolvingStatementCallback callback, SearchTypeRequest request) {

        ApiRequest<SearchTypeRequest> apiRequest = new ApiRequest<>();
        apiRequest.setHeader(buildRequestParams());
        apiRequest.setParameter(request);

        AsyncTaskState context = new AsyncTaskState();
        context.setData(apiRequest);
        context.setTask(callback);

        TaskManager mgr = getAppProvider().getTaskManager();
        mgr.enqueue(new LogicTaskBase(mgr, context) {
            @Override
            protected void onCancelled() {
                post2(new MainThreadRunnable(getContext()) {
                    @Override
                    protected void onDeliver(AsyncTaskState context, TaskListener task, Object[] results) {
                        RevolvingStatementCallback lstnr = (RevolvingStatementCallback) task;
                        if (lstnr != null) {
                            lstnr.onRevolvingStatementLoaded(ServiceErrorResult.createAuthError());
                        }
                    }
                });
            }

            @Override
            public void execute() {
                CardLogic.this.loadRevolvingInfo(this);
            }
        });
    }

    /**
     * Queues loadRevolvingCheckState; on cancellation the CardRefreshCallback receives
     * createAuthError().
     */
    private void sendInstallmentUpdate(CardRefreshCallback listener, PayableAmountSearchRequest reqObj) {

        ApiRequest<PayableAmountSearchRequest> apiRequest = new ApiRequest<>();
        apiRequest.setHeader(buildRequestParams());
        apiRequest.setParameter(reqObj);

        AsyncTaskState context = new AsyncTaskState();
        context.setData(apiRequest);
        context.setTask(listener);

        TaskManager mgr = getAppProvider().getTaskManager();
        mgr.enqueue(new LogicTaskBase(mgr, context) {
            @Override
            protected void onCancelled() {
                post2(new MainThreadRunnable(getContext()) {
                    @Override
                    protected void onDeliver(AsyncTaskState context, TaskListener task, Object[] results) {
                        CardRefreshCallback lstnr = (CardRefreshCallback) task;
                        if (lstnr != null) {
                            lstnr.onCardRefreshed(ServiceErrorResult.createAuthError());
                        }
                    }
                });
            }

            @Override
            public void execute() {
                CardLogic.this.loadRevolvingCheckState(this);
            }
        });
    }

    /**
     * Used when the selected month is not cached. With no selected month it falls back to the
     * record-date request. Otherwise it asks for the selected month and fetches only when
     * getSortedStatements finds nothing cached.
     */
    private boolean refreshStatementsAuto(CardUnlockCallback callback) {
        if (selectedMonth == null) {
            return requestStatementsByRecordDate(callback);
        } else {
            boolean shouldUpdate = getSortedStatements() == null;
            return requestStatementsByMonth(currentMonthKey(), callback, shouldUpdate);
        }
    }

    /**
     * shouldUpdate comes from getSortedStatements, which also sorts the cached month as a side
     * effect; with no selected month it is always true.
     */
    private boolean requestStatementsByRecordDate(CardUnlockCallback callback) {

        StatementListRequest reqObj = new StatementListRequest();
        reqObj.setStatementGetType(StatementListRequest.StatementGetType.RECORD_DATE);
        boolean shouldUpdate = getSortedStatements() == null;

        return executeStatementRequest(callback, reqObj, shouldUpdate);

    }

    /**
     * Fetches the new-badge flags. The result is kept on the task side only when it succeeded and
     * is cacheable; the delivery step assigns it again on any success before notifying the
     * NewBadgeFlagCallback.
     */
    private void loadNewBadgeFlag(final LogicTaskBase task) {
        AsyncTaskState context = task.getContext();
        ApiRequest<CardHashVariantRequest> req = CastUtils.castToClient(context.getData(), CardHashVariantRequest.class);
        NewBadgeFlagResult result = new CampaignWebService(getAppProvider().getServiceConnector()).getNewBadgeFlag(req);
        final ServiceErrorResult error = result.getServiceError();
        if (error.isSuccess() && !error.isNotCacheable()) {
            cachedDetail = result;
        }
        context.setResult(result);
        task.post2(new LogicTaskBase.MainThreadRunnable(context) {
            @Override
            protected void onDeliver(AsyncTaskState context, TaskListener task, Object[] results) {
                if (error.isSuccess()) {
                    NewBadgeFlagResult badgeResult = (NewBadgeFlagResult) context.getResult();
                    CardLogic.this.setCachedDetail(badgeResult);
                }
                NewBadgeFlagCallback lstnr = (NewBadgeFlagCallback) task;
                if (lstnr != null) {
                    lstnr.onNewBadgeFlagLoaded(error);
                }
            }
        });
    }

    /**
     * Push requests always go to the server, and StatementRefreshTask then selects the newest
     * month from their response.
     */
    private boolean requestStatementsByPush(CardUnlockCallback callback) {

        StatementListRequest reqObj = new StatementListRequest();
        reqObj.setStatementGetType(StatementListRequest.StatementGetType.PUSH);

        return executeStatementRequest(callback, reqObj, true);
    }

    /**
     * Fetches the point-service text. A null result code counts as success, and the body is parsed
     * into campaignText. A parse failure is only logged: campaignText stays unchanged and the
     * error is still reported. A not-found error becomes createNullError(), the same result
     * StatementLoadTask always reports.
     */
    private void loadCampaignPointService(LogicTaskBase task) {
        AsyncTaskState context = task.getContext();
        ApiRequest<AdvertisementPointRequest> apiRequest = CastUtils.castToClient(context.getData(), AdvertisementPointRequest.class);
        AdvertisementPointRepository repo = new AdvertisementPointRepository(getAppProvider().getServiceConnector());
        task.setCancelable(repo);
        AdvertisementPointResponse result = repo.fetch(apiRequest);
        task.setCancelable(null);
        ServiceErrorResult error = result.getServiceError();
        String errorCode = error.getResultCode();
        if (errorCode == null) {
            JsonMap obj;
            try {
                obj = new JsonMap(result.getBody());
                CampaignTextResult intern = new CampaignTextResult();
                intern.parseResponse(obj);
                campaignText = intern;
            } catch (IOException ex) {
                Log.d("", "campaignPointService staticTextFileData.getContent():" + result.getBody());
                Log.d("", "ex:" + ex);
            }
        } else if (error.isNotFound()) {
            error = ServiceErrorResult.createNullError();
        }

        // The listener receives the error result itself, not the response body.
        context.setResult(error);

        task.post2(new LogicTaskBase.MainThreadRunnable(context) {
            @Override
            protected void onDeliver(AsyncTaskState context, TaskListener task, Object[] results) {
                ServiceErrorResult result = (ServiceErrorResult) context.getResult();
                ((CardResultListener) task).onCardResult(result);
            }
        });
    }

    /**
     * Requests only the month given by monthKey. When shouldUpdate is false, the task reports
     * ResultCode.NULL without calling the server.
     */
    private boolean requestStatementsByMonth(String monthKey, CardUnlockCallback callback, boolean shouldUpdate) {

        StatementListRequest reqObj = new StatementListRequest();
        reqObj.setStatementGetType(StatementListRequest.StatementGetType.MONTH);
        ArrayList<String> targetMonths = new ArrayList<>();
        targetMonths.add(monthKey);
        reqObj.setTargetYearMonthList(targetMonths);

        return executeStatementRequest(callback, reqObj, shouldUpdate);
    }

    /**
     * Runs the installment search and stores whatever comes back in revolvingData. On success,
     * each item of the four lists is tagged as a revolving statement row with its billing month:
     * CURRENT_MONTH for the two current lists and FOLLOWING_MONTH for the two following lists.
     */
    private void loadRevolvingInfo(final LogicTaskBase task) {
        AsyncTaskState ctx = task.getContext();
        ApiRequest<SearchTypeRequest> req =
                CastUtils.castToClient(ctx.getData(),  SearchTypeRequest.class);
        RevolvingStatementData result =
                new RevolvingWebService(getAppProvider().getServiceConnector()).searchStatementForRevolving(req);
        ServiceErrorResult error = result.getServiceError();
        if (error.isSuccess() && !error.isCommonDataSkipped()) {
            applyLoginResult(result);
        }
        this.revolvingData = result;

        if (result.getServiceError().isSuccess()) {
            for (RevolvingStatementItem item : getRevolvingData().getCurrentMonthStatementList()) {
                item.setSectionType(RevolvingStatementItem.SectionType.REVOLVING_STATEMENT_ITEM);
                item.setBillingMonth(RevolvingStatementItem.BillingMonth.CURRENT_MONTH);
            }
            for (RevolvingStatementItem item : getRevolvingData().getCurrentMonthCaStatementList()) {
                item.setSectionType(RevolvingStatementItem.SectionType.REVOLVING_STATEMENT_ITEM);
                item.setBillingMonth(RevolvingStatementItem.BillingMonth.CURRENT_MONTH);
            }
            for (RevolvingStatementItem item : getRevolvingData().getFollowingMonthStatementList()) {
                item.setSectionType(RevolvingStatementItem.SectionType.REVOLVING_STATEMENT_ITEM);
                item.setBillingMonth(RevolvingStatementItem.BillingMonth.FOLLOWING_MONTH);
            }
            for (RevolvingStatementItem item : getRevolvingData().getFollowingMonthCaStatementList()) {
                item.setSectionType(RevolvingStatementItem.SectionType.REVOLVING_STATEMENT_ITEM);
                item.setBillingMonth(RevolvingStatementItem.BillingMonth.FOLLOWING_MONTH);
            }
        }
        // Written on failure too, so getStatementFlag reflects the latest attempt.
        statementFlag = error.isSuccess();
        ctx.setResult(result);

        final ServiceErrorResult err = error;
        task.post2(new LogicTaskBase.MainThreadRunnable(ctx) {
            @Override
            protected void onDeliver(AsyncTaskState context, TaskListener task, Object[] results) {
                RevolvingStatementCallback lstnr = (RevolvingStatementCallback) task;
                if (lstnr != null) {
                    lstnr.onRevolvingStatementLoaded(err);
                }
            }
        });
    }

    /**
     * Orders by the amount parsed as an int: the usage amount for FAMILY details and the
     * present-month bill for the others. Values that are null or do not parse become null and sort
     * after every number in either direction; two nulls count as equal.
     */
    private void sortStatementsByAmount(boolean asciending) {
        sortStatements(new DirectionalComparator<UsageDetail>(asciending) {
            private Integer parseIntOrNull(String value) {
                try {
                    return Integer.parseInt(value);
                } catch (Exception ignored) {
                    return null;
                }
            }

            @Override
            public int compare(UsageDetail statement1, UsageDetail statement2) {
                FixedStatus type1 = statement1.getStatementDivision();
                FixedStatus type2 = statement2.getStatementDivision();

                // Any parse failure, such as a value with separators, is caught by parseIntOrNull
                // and yields null rather than an exception.
                Integer bill1 = parseIntOrNull(
                        type1 == FixedStatus.FAMILY
                                ? statement1.getUsageAmount() : statement1.getPresentMonthBill());
                Integer bill2 = parseIntOrNull(
                        type2 == FixedStatus.FAMILY
                                ? statement2.getUsageAmount() : statement2.getPresentMonthBill());

                if (bill1 != null || bill2 != null) {
                    if (bill1 == null) {
                        return 1;
                    } else if (bill2 == null) {
                        return -1;
                    } else {
                        // Worked case for AMOUNT_ASCEND, which getSortedStatements passes as
                        // false: direction is -1, and for bills 100 and 300,
                        // bill2.compareTo(bill1) is 1, times -1 gives -1, so 100 comes first.
                        return bill2.compareTo(bill1) * getDirection();
                    }
                }

                return 0;
            }
        });
    }

    /**
     * Each revolving amount must be a decimal integer string for Integer.parseInt; a smaller
     * amount returns getDirection() and a larger one its reverse.
     */
    private void sortRevolvingByAmount(boolean ascending) {
        sortRevolving(new DirectionalComparator<RevolvingStatementItem>(ascending) {
            @Override
            public int compare(RevolvingStatementItem item0, RevolvingStatementItem item1) {
                Integer amount0 = Integer.parseInt(item0.getRevolvingAmount());
                Integer amount1 = Integer.parseInt(item1.getRevolvingAmount());
                if (amount0 < amount1) {
                    return getDirection();
                } else if (amount0 > amount1) {
                    return getReverseDirection();
                }
                return 0;
            }
        });
    }

    /**
     * Maps the stored preference string back to the enum by name; a missing or unknown value
     * yields DATE_DESCEND, so the result is never null.
     */
    @NonNull
    public StatementSortType getStatementSortOrder() {
        String type = getAppProvider().getAppPreferences().getCardSortType();
        for (StatementSortType sort : StatementSortType.values()) {
            if (sort.name().equals(type)) {
                return sort;
            }
        }
        return StatementSortType.DATE_DESCEND;
    }

    /**
     * Hex SHA-256 of id, billing month and sales sequence number joined with no separator.
     * markUnreadStatements reads these keys and HouseholdSaveTask writes them, so a saved key is
     * what later clears a statement's new mark.
     */
    private String buildSha256Key(String id, String statementMonth, String sequence) {
        final String hash = id + statementMonth + sequence;
        return Digest.hexDigest(Digest.Algorithm.SHA256, hash);
    }

    public int getStatementIndex() {
        return statementIndex;
    }

    /**
     * Refreshes remote config and counts this open for shouldShowReviewDetail.
     */
    public void recordOpen() {
        getAppProvider().getRemoteConfig().refreshConfig();
        openCount++;
    }

    public void clearLists() {
        setStatementListItems(null);
        setStatementItems(null);
    }

    public List<UsedCardInfo> getStatementItems() {
        return statementItems;
    }

    /**
     * Switches the selected card. State is reset when the new card has no id, has a different id
     * from the current one, or forceRefresh is set; the comparison runs before resetState nulls
     * selectedCard. The two hashes are saved to preferences, so getSelectedCardId and
     * getSelectedLoginSequenceHash still answer when selectedCard is null.
     */
    public void selectCard(CardInfo selected) {
        if (selected == null) {
            return;
        }
        if (StringUtils.isNullOrEmpty(selected.getCardId()) || !selected.getCardId().equals(getSelectedCardId()) || forceRefresh) {
            resetState();
            getLogicProvider().getCashAdvanceLogic().resetFields();
        }
        selectedCard = selected;
        forceRefresh = false;

        AppPreferences prefs = getAppProvider().getAppPreferences();
        prefs.setCardHash(selected.getCardId());
        prefs.setLoginSequenceHash(selected.getLoginSequenceHash());
    }

    /**
     * Builds the detail view for the selected statement and passes whether the selected month is
     * not older than the latest.
     */
    public CardStatementDetail buildStatementView(@NonNull Context context) {
        UsageDetail statement  = getSelectedStatement();
        return new CardStatementDetail(context, statement, isSelectedNotOlder());
    }

    public List<UsageDetail> getFilteredStatements() {
        return filteredStatements;
    }

    public void setForceRefresh(boolean forceRefresh) {
        this.forceRefresh = forceRefresh;
    }

    /**
     * Unlike clearSelectedMonth, this keeps selectedMonth, so the next request for that month
     * misses the cache and goes to the server.
     */
    public void removeSelectedMonthCache() {
        if (selectedMonth != null) {
            statementCache.remove(currentMonthKey());
        }
    }

    public UtilizableLimitResult getStatementResult() {
        return statementResult;
    }

    public void setCachedDetail(NewBadgeFlagResult result) {
        cachedDetail = result;
    }

    /**
     * Needs the selected month to be cached. Its statement year-month is read as six characters,
     * year then month, and becomes year/month. Months not older than latestMonth are then wrapped
     * in the card_statement_year_month_title format.
     */
    public String getSelectedMonthTitle() {
        String monthStr = getSortedStatements().getStatementYearMonth();
        monthStr = monthStr.substring(0 ,4) + "/" + monthStr.substring(4 , 6);

        if (isSelectedNotOlder()) {
            monthStr = String.format(ResourceUtils.getString2(getAppContext(), R.string.card_statement_year_month_title), monthStr);
        }
        return monthStr;
    }

    /**
     * False whenever no month is selected, even if other months are cached.
     */
    public boolean hasCachedStatements() {
        return selectedMonth != null && statementCache.containsKey(currentMonthKey());
    }

    public void setSelectedStatementKey(String key) {
        selectedStatementKey = key;
    }

    /**
     * True only when the selected month is cached and at least one of its two detail lists is
     * non-empty.
     */
    public boolean hasStatementItems() {
        boolean hasItems = false;
        if (hasCachedStatements()) {
            CardStatement usedCard = getCurrentStatementData();
            if (!CollectionUtils.isEmpty(usedCard.getCurrentMonthDetailList())
                    || !CollectionUtils.isEmpty(usedCard.getFollowingMonthDetailList())) {
                hasItems = true;
            }
        }
        return hasItems;
    }

    public void setSelectedStatement(UsageDetail statement) {
        selectedStatement = statement;
    }

    public boolean hasSelectedMonth() {
        return (selectedMonth != null);
    }

    public void setAutoRefresh(boolean autoRefresh) {
        this.autoRefresh = autoRefresh;
    }

    public void setStatementIndex(int index) {
        statementIndex = index;
    }
        public List<CardStatementUserItem> getStatementListItems() {
        return statementTabItems;
    }

    public boolean getStatementFlag() {
        return statementFlag;
    }

    public void setStatementItems(List<UsedCardInfo> statementItems) {
        this.statementItems = statementItems;
    }

    /**
     * Marks details of an unfixed cached statement as read by saving their hash keys. A first
     * element of "all", in any letter case, selects every current-month detail. Otherwise each
     * non-empty number is matched against the current-month list only, and a number given twice
     * adds its detail twice. Fixed or uncached statements are ignored.
     */
    public void clearNewMarks(String key, List<String> salesSequenceNumbers) {
        if (StringUtils.isNullOrEmpty(key) || CollectionUtils.isEmpty(salesSequenceNumbers)) {
            return;
        }
        final CardStatement usedCard = statementCache.get(key);
        if (usedCard != null && usedCard.isUnFixed()) {
            final List<UsageDetail> statements = usedCard.getCurrentMonthDetailList();
            if (CollectionUtils.isEmpty(statements)) {
                return;
            }

            List<UsageDetail> requestTargets = new ArrayList<>();

            if (salesSequenceNumbers.get(0).equalsIgnoreCase("all")) {
                requestTargets.addAll(statements);
            } else {
                for (String salesSequenceNumber : salesSequenceNumbers) {
                    if (StringUtils.isNullOrEmpty(salesSequenceNumber)) {
                        continue;
                    }
                    for (UsageDetail detail : statements) {
                        if (detail != null &&  detail.getSalesSequenceNumber() != null &&  salesSequenceNumber.equals(detail.getSalesSequenceNumber())) {
                            requestTargets.add(detail);
                        }
                    }
                }
            }

            if (requestTargets.isEmpty()) {
                return;
            }

            // The save task runs directly through execute() in the caller instead of being queued,
            // and any exception is logged rather than passed on.
            try {
                new HouseholdSaveTask(getViewCallbacks(), requestTargets).execute();
            } catch (Exception ex) {
                LogFacade.errorTaggedThrowable(LOG_TAG, ex, "clearNewMark");
            }
        }
    }

    /**
     * Sorts revolvingData by DATE_ASCEND as a side effect. It then returns true when the billing
     * amount is above zero, or failing that the current-month total including fees; a null or
     * empty string does not count as positive.
     */
    public boolean hasRevolvingAmount() {
        RevolvingStatementData data = getSortedRevolving(AppConstants.HhaSortType.DATE_ASCEND);

        if (!StringUtils.isNullOrEmpty(data.getBillingAmount())
                && Integer.valueOf(data.getBillingAmount()) > 0) {
            return true;
        }
        return (!StringUtils.isNullOrEmpty(data.getCurrentMonthTotalIncludingFeeAmount())
                && Integer.valueOf(data.getCurrentMonthTotalIncludingFeeAmount()) > 0);
    }

    public void setFilteredStatements(List<UsageDetail> filteredStatements) {
        this.filteredStatements = filteredStatements;
    }

    public boolean isForceRefresh() {
        return forceRefresh;
    }

    /**
     * True when any of these holds: push data waits, a widget selection exists, the selected month
     * is not cached, the statement page is current, or the user changed or is locked.
     * refreshStatements branches on most of these; isUserLocked is checked only here.
     */
    public boolean shouldRefreshAll() {
        return getLogicProvider().getPushNotificationLogic().isPushDataPresent()
                || getLogicProvider().getDataLogic().hasSelection()
                || !hasCachedStatements()
                || getLogicProvider().getMissionLogic().getCurrentPage() == PageType.STATEMENT
                || getLogicProvider().getStatementLogic().isUserChanged()
                || getLogicProvider().getStatementLogic().isUserLocked();
    }

    /**
     * True only when a card is selected and its isPointPaymentAvailableFlag is set.
     */
    public boolean isSelectedCardPrimary() {
        CardInfo selectedCard = getSelectedCard();
        return selectedCard != null && selectedCard.isPointPaymentAvailableFlag();
    }

    /**
     * Searches for code as a whole word inside the remote-config value, with Pattern.quote making
     * any regex characters in code literal. With a config of AB,CD, the code CD matches because
     * the comma is a word boundary; C does not match, since C and D are both word characters.
     */
    public Boolean isHiddenCampaign(String code) {
        String hiddenCampaignCode = getAppProvider().getRemoteConfig().getConfigValue(RemoteConfig.ConfigKey.android_home_hidden_campaign_code);
        if (StringUtils.isNullOrEmpty(hiddenCampaignCode) || StringUtils.isNullOrEmpty(code)) {
            return false;
        }
        Pattern pattern = Pattern.compile("\\b" + Pattern.quote(code) + "\\b");
        Matcher matcher = pattern.matcher(hiddenCampaignCode);
        if (matcher.find()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isPrimaryAndLatest() {
        if (!isSelectedCardPrimary()) {
            return false;
        }
        return isSelectedMonthCurrent();
    }

    /**
     * Splits the remote-config value on commas and trims each entry before an exact,
     * case-sensitive comparison. With "X1, Y2", the code Y2 matches despite the space; a null code
     * never matches.
     */
    public Boolean isExternalCampaign(String code) {
        String campaignCode = getAppProvider().getRemoteConfig().getConfigValue(RemoteConfig.ConfigKey.android_external_campaign_code);
        if (StringUtils.isNullOrEmpty(campaignCode)) {
            return false;
        }

        String[] externalCampaignCodes = campaignCode.split(",");
        for (String externalCampaignCode : externalCampaignCodes) {
            if (externalCampaignCode.trim().equals(code)) {
                return true;
            }
        }

        return false;
    }

    /**
     * True only when selectedMonth compares equal to the start of the current month as built by
     * DateUtil.monthStartCopy.
     */
    public boolean isSelectedMonthCurrent() {
        if (selectedMonth == null) {
            return false;
        }

        DateTime currentYearMonth = DateUtil.monthStartCopy(DateUtil.nowDate());
        return selectedMonth.compareTo(currentYearMonth) == 0;
    }

    /**
     * Same comma-list check as isExternalCampaign, using the message-box config key.
     */
    public Boolean isExternalMessageBox(String code) {
        String messageBoxCode = getAppProvider().getRemoteConfig().getConfigValue(RemoteConfig.ConfigKey.android_external_messagebox_code);
        if (StringUtils.isNullOrEmpty(messageBoxCode)) {
            return false;
        }

        String[] externalMessageBoxCodes = messageBoxCode.split(",");
        for (String externalMessageBoxCode : externalMessageBoxCodes) {
            if (externalMessageBoxCode.trim().equals(code)) {
                return true;
            }
        }

        return false;
    }

    public void clearCache() {
        statementCache.clear();
    }

    public boolean isAutoRefresh() {
        return autoRefresh;
    }

    public List<CardStatementUserItem> getCardTabItems() {
        return cardTabItems;
    }

    public boolean isValidStatus(String status) {
        if (status != null) {
            return !status.equals(CODE_TWO);
        } else {
            return true;
        }
    }

    /**
     * Returns a new list of the selected items in their current order; src itself is not changed.
     */
    public List<RevolvingStatementItem> filterSelectedRevolving(List<RevolvingStatementItem> src) {
        List<RevolvingStatementItem> dst = new ArrayList<>();
        for (RevolvingStatementItem item : src) {
            if (item.isSelected()) {
                dst.add(item);
            }
        }
        return dst;
    }

    public CardInfo getSelectedCard() {
        return this.selectedCard;
    }

    /**
     * Falls back to the card hash saved by selectCard when no card is selected in memory, for
     * example after resetState.
     */
    public String getSelectedCardId() {
        if (this.selectedCard == null) {
            return getAppProvider().getAppPreferences().getCardHash();
        }
        return this.selectedCard.getCardId();
    }

    /**
     * Returns true only when openCount is exactly 1, the remote-config flag is on, and either no
     * version has been rated or the device has not changed. A true result raises openCount to 2,
     * and openCount is never lowered, so each instance returns true at most once.
     */
    public boolean shouldShowReviewDetail() {
        boolean configValue = getAppProvider().getRemoteConfig().getConfigFlag(RemoteConfig.ConfigKey.android_show_review_statement_detail);
        // No rated version is stored until a review was saved: the review is then still due.
        String ratedVersion = getAppProvider().getAppPreferences().getRatedAppVersion();
        boolean showReview = openCount == 1 && (ratedVersion == null || !getLogicProvider().getRaldeVexLogic().hasDeviceChanged()) && configValue;
        if (showReview) {
            openCount += 1;
        }
        return showReview;
    }

    /**
     * Empty when no card is selected; a card whose status fails isValidStatus gets the
     * card_invalid_label text in front of its name.
     */
    public String getSelectedCardLabel() {
        String label;
        if (selectedCard == null) {
            label = "";
        } else {
            if (isValidStatus(selectedCard.getStatus())) {
                label = selectedCard.getCardName();
            } else {
                String prefix = getAppContext().getResources().getString(R.string.card_invalid_label);
                label = prefix + selectedCard.getCardName();
            }
        }
        return label;
    }

    /**
     * Queues a HouseholdSaveTask that records one statement as read; a statement without a billing
     * month or sales sequence number saves nothing.
     */
    public LogicTask markStatementAsRead(UsageDetail statement) {
        List<UsageDetail> targets = new ArrayList<>();
        targets.add(statement);
        return getAppProvider().getTaskManager().enqueue(new HouseholdSaveTask(getViewCallbacks(), targets));
    }

    /**
     * Requires the selected month to be cached; the summary comes from that cached statement.
     */
    public StatementData getSelectedMonthSummary() {
        return statementCache.get(currentMonthKey()).getSummaryData();
    }

    /**
     * Queues loadCampaignPointService for POINT_SERVICE_PATH; cancellation reports
     * createAuthError() to the CardResultListener.
     */
    public void requestPointServiceData(final CardResultListener callback) {

        AdvertisementPointRequest reqObj = new AdvertisementPointRequest();
        reqObj.setPath(POINT_SERVICE_PATH);

        ApiRequest<AdvertisementPointRequest> apiRequest = new ApiRequest<>();
        apiRequest.setHeader(buildRequestParams());
        apiRequest.setParameter(reqObj);

        AsyncTaskState taskState = new AsyncTaskState();
        taskState.setData(apiRequest);
        taskState.setTask(callback);

        TaskManager mgr = getAppProvider().getTaskManager();
        mgr.enqueue(new LogicTaskBase(mgr, taskState) {
            @Override
            protected void onCancelled() {
                post2(new MainThreadRunnable(getContext()) {
                    @Override
                    protected void onDeliver(AsyncTaskState context, TaskListener task, Object[] results) {
                        CardResultListener mLstnr = (CardResultListener) task;
                        if (mLstnr != null) {
                            mLstnr.onCardResult(ServiceErrorResult.createAuthError());
                        }
                    }
                });
            }

            @Override
            public void execute() {
                CardLogic.this.loadCampaignPointService(this);
            }
        });
    }

    public DateTime getLatestMonth() {
        return latestMonth;
    }

    public String getSelectedStatementKey() {
        return selectedStatementKey;
    }

    public CampaignsNewResult getPendingResult() {
        return pendingResult;
    }

    public RevolvingRegistrationResult getRevolvingResult() {
        return revolvingResult;
    }

    public LogicTaskBase requestPendingResult(CardLoadCallback listener) {
        // Outside authentication the cached result is always dropped, so only calls made while
        // authentication is in progress can reuse it.
        if (!getLogicProvider().getAuthenticationLogic().isInProgress()) {
            pendingResult = null;
        }
        // On reuse the listener is called synchronously with ResultCode.NULL, and null is returned
        // instead of a task.
        if (pendingResult != null) {
            listener.onCardLoaded(new ServiceErrorResult(ResultCode.NULL));
            return null;
        }

        CardHashRequest reqObj = new CardHashRequest();
        applyAuthParams(reqObj);
        reqObj.setCardHash(getSelectedCardId());

        ApiRequest<CardHashRequest> apiReq = new ApiRequest<>();
        apiReq.setHeader(buildRequestParams());
        apiReq.setParameter(reqObj);

        AsyncTaskState taskState = new AsyncTaskState();
        taskState.setData(apiReq);
        taskState.setTask(listener);

        TaskManager mgr = getAppProvider().getTaskManager();
        LogicTaskBase task = new LogicTaskBase(mgr, taskState) {
            @Override
            protected void onCancelled() {
                post2(new MainThreadRunnable(getContext()) {
                    @Override
                    protected void onDeliver(AsyncTaskState context, TaskListener task, Object[] results) {
                        CardLoadCallback lstnr = (CardLoadCallback) task;
                        if (lstnr != null) {
                            lstnr.onCardLoaded(ServiceErrorResult.createAuthError());
                        }
                    }
                });
            }

            @Override
            public void execute() {
                AsyncTaskState context = getContext();
                ApiRequest<CardHashRequest> apiRequest =
                        CastUtils.castToClient(context.getData(), CardHashRequest.class);
                CampaignWebService ws = new CampaignWebService(CardLogic.this.getAppProvider().getServiceConnector());
                CampaignsNewResult pendingResult = ws.getCampaignsNew(apiRequest);
                ServiceErrorResult error = pendingResult.getServiceError();
                // Kept on the task side only when it succeeded and is cacheable; the delivery step
                // below stores it again on any success.
                if (error.isSuccess() && !error.isNotCacheable()) {
                    CardLogic.this.pendingResult = pendingResult;
                }
                context.setResult(pendingResult);

                post2(new MainThreadRunnable(context) {
                    @Override
                    protected void onDeliver(AsyncTaskState context, TaskListener task, Object[] results) {
                        ServiceErrorResult error = context.getResult().getServiceError();

                        // The login result is applied on delivery here, unlike the other tasks,
                        // which apply it inside execute().
                        if (error.isSuccess()) {
                            CampaignsNewResult result = (CampaignsNewResult) context.getResult();
                            CardLogic.this.setPendingResult(result);
                            if (!error.isCommonDataSkipped()) {
                                CardLogic.this.applyLoginResult(result);
                            }
                        }

                        CardLoadCallback lstnr = (CardLoadCallback) task;
                        if (lstnr != null) {
                            lstnr.onCardLoaded(error);
                        }
                    }
                });
            }
        };

        mgr.enqueue(task);

        return task;
    }

    public RevolvingStatementData getRevolvingData() {
        return revolvingData;
    }

    /**
     * Registers the selected revolving items through loadRevolvingStatus. revolvingData must
     * already be loaded.
     */
    public void sendRevolvingRequest(CardActivateCallback cb) {

        RevolvingTargetRequest reqObj = new RevolvingTargetRequest();
        applyAuthParams(reqObj);
        reqObj.setCardHash(getSelectedCardId());

        // Targets are gathered in a fixed order: current, following, current Ca, then following
        // Ca.
        List<RevolvingStatementItem> targets = new ArrayList<>();
        targets.addAll(filterSelectedRevolving(revolvingData.getCurrentMonthStatementList()));
        targets.addAll(filterSelectedRevolving(revolvingData.getFollowingMonthStatementList()));
        targets.addAll(filterSelectedRevolving(revolvingData.getCurrentMonthCaStatementList()));
        targets.addAll(filterSelectedRevolving(revolvingData.getFollowingMonthCaStatementList()));
        reqObj.setRevolvingTargets(targets);

        ApiRequest<RevolvingTargetRequest> apiRequest = new ApiRequest<>();
        apiRequest.setHeader(buildRequestParams());
        apiRequest.setParameter(reqObj);

        AsyncTaskState context = new AsyncTaskState();
        context.setData(apiRequest);
        context.setTask(cb);

        TaskManager mgr = getAppProvider().getTaskManager();
        mgr.enqueue(new LogicTaskBase(mgr, context) {
            @Override
            protected void onCancelled() {
                post2(new MainThreadRunnable(getContext()) {
                    @Override
                    protected void onDeliver(AsyncTaskState context, TaskListener task, Object[] results) {
                        CardActivateCallback lstnr = (CardActivateCallback) task;
                        if (lstnr != null) {
                            lstnr.onCardActivated(ServiceErrorResult.createAuthError());
                        }
                    }
                });
            }

            @Override
            public void execute() {
                CardLogic.this.loadRevolvingStatus(this);
            }
        });
    }

    /**
     * Created on first use and then reused for the lifetime of this logic.
     */
    public CardDataHelper getDataHelper() {
        if (dataHelper == null) {
            dataHelper = new CardDataHelper(this, getAppProvider().getAppPreferences());
        }
        return dataHelper;
    }

    /**
     * Forces a server request for the selected month after removing its cache entry. Without a
     * selected month it falls back to the record-date request, which then always fetches.
     */
    public boolean reloadSelectedMonth(CardUnlockCallback callback) {
        if (selectedMonth == null) {
            return requestStatementsByRecordDate(callback);
        }
        String monthKey = currentMonthKey();
        statementCache.remove(monthKey);
        // When the latest month is selected, every unfixed entry is removed as well, not just this
        // month's.
        if (isLatestMonthSelected()) {
            removeMarkedStatements();
        }
        return requestStatementsByMonth(monthKey, callback, true);
    }

    public UsageDetail getSelectedStatement() {
        return selectedStatement;
    }

    /**
     * Saves or deletes the selected statement's household entry, but only when a month is selected
     * and the statement's save-target flag is APPROVAL; otherwise nothing is sent and cb is not
     * called. selectedStatement must be set.
     */
    public void requestHouseholdUpdate(CardLimitCallback cb) {

        if (selectedMonth != null && getSelectedStatement().getSaveTargetFlag() == UsageDetail.ApprovalState.APPROVAL) {
            List<String> salesSequenceNumbers = new ArrayList<>();
            salesSequenceNumbers.add(getSelectedStatement().getSalesSequenceNumber());

            // Toggles: a statement already saved is deleted, and any other is saved.
            StatementSyncRequest.StatementAction action = getSelectedStatement().isSaved()
                    ? StatementSyncRequest.StatementAction.Delete : StatementSyncRequest.StatementAction.Save;
            // The target billing month is taken from selectedMonth, not from the statement.
            String  targetBillingMonth = DateUtil.formatYearMonth(selectedMonth);
            getSelectedStatement().getSaveState();

            getApplication().getHouseholdCloudInfoLogic().fetchHouseholdWithCard(action, targetBillingMonth, salesSequenceNumbers, cb);
        }
    }

    /**
     * Sorts the four revolving lists in place and returns the same revolvingData. A null sort type
     * returns it unsorted, and a null revolvingData stays null.
     */
    public RevolvingStatementData getSortedRevolving(AppConstants.HhaSortType sortType) {
        if (sortType != null) {
            switch (sortType) {
                case AMOUNT_ASCEND:
                    sortRevolvingByAmount(true);
                    break;
                case AMOUNT_DESCEND:
                    sortRevolvingByAmount(false);
                    break;
                case DATE_ASCEND:
                    sortRevolvingByDate(true);
                    break;
                case DATE_DESCEND:
                    sortRevolvingByDate(false);
                    break;
                case NAME:
                    sortRevolvingByName();
                    break;
                default:
                    break;
            }
        }
        return revolvingData;
    }

    /**
     * Saves every statement of the selected month by sending the "all" marker in place of sequence
     * numbers; without a selected month nothing is sent and the callback is not called.
     */
    public void requestHouseholdSaveAll(CardLimitCallback callback) {
        if (selectedMonth == null) {
            return;
        }
        List<String> ids = new ArrayList<>();
        ids.add("all");
        getApplication().getHouseholdCloudInfoLogic().fetchHouseholdWithCard(
                StatementSyncRequest.StatementAction.Save, DateUtil.formatYearMonth(selectedMonth), ids, callback);
    }

    /**
     * Returns the selected month's cached statement, sorting its lists first when the stored
     * preference differs from the sort type last applied; null when that month is not cached.
     */
    public CardStatement getSortedStatements() {
        if (!hasCachedStatements()) {
            return null;
        }

        if (needsReload()) {
            switch (getStatementSortOrder()) {
                case AMOUNT_ASCEND:
                    // Each flag fits its comparator's sign convention: AMOUNT_ASCEND passes false
                    // to the amount comparator and DATE_ASCEND passes true to the date comparator,
                    // and both put the smallest value first.
                    sortStatementsByAmount(false);
                    break;
                case AMOUNT_DESCEND:
                    sortStatementsByAmount(true);
                    break;
                case DATE_ASCEND:
                    sortStatementsByDate(true);
                    break;
                case MERCHANT_NAME:
                    sortStatementsByMerchant();
                    break;
                case DATE_DESCEND:
                    sortStatementsByDate(false);
                    break;
                default:
                    break;
            }
            // Recording the sort type keeps needsReload false until the preference changes or the
            // cache entry is replaced.
            getCurrentStatementData().setStatementType(getStatementSortOrder());
        }
        return statementCache.get(currentMonthKey());
    }

    /**
     * Clears everything tied to the current card: cache, month range and labels, limit and
     * campaign results, the card list, the selected card and both list-item lists. Revolving data,
     * the two text results and cachedDetail are left as they are.
     */
    public void resetState() {
        statementCache.clear();
        monthLabels = null;
        selectedMonth = null;
        latestMonth = null;
        latestRawMonth = null;
        oldestMonth = null;
        statementResult = null;
        pendingResult = null;
        selectedCard = null;
        cards = null;
        clearLists();
    }

    /**
     * Stored by enum name, which getStatementSortOrder matches on read.
     */
    public void setSortOrder(StatementSortType sortId) {
        getAppProvider().getAppPreferences().setCardSortType(sortId.name());
    }

    public List<CardInfo> getCards() {
        return cards;
    }

    /**
     * Detaches the listener from the task's context before cancelling, so the old listener can no
     * longer be reached through that context.
     */
    public void cancelRunningTask() {
        if (runningTask == null) {
            return;
        }
        if (runningTask.getContext() != null) {
            runningTask.getContext().setTask(null);
        }
        runningTask.cancel();
        runningTask = null;
    }

    /**
     * Queues StatementLoadTask, which rebuilds the statements list from filteredStatements; the
     * callback goes to AsyncTaskState's constructor instead of setTask.
     */
    public LogicTask queueStatementLoad(StatementLoadCallback callback) {
        final AsyncTaskState request = new AsyncTaskState(callback);
        final TaskManager taskManager = getAppProvider().getTaskManager();
        return taskManager.enqueue(new StatementLoadTask(taskManager, request));
    }

    public DateTime getSelectedMonth() {
        return selectedMonth;
    }

    /**
     * Unlike getSortedStatements, returns the cached entry without sorting; null when no month is
     * selected or that month is not cached.
     */
    public CardStatement getCurrentStatementData() {
        if (selectedMonth == null) {
            return null;
        }
        return statementCache.get(currentMonthKey());
    }

    /**
     * Index of selectedMonth in the newest-first range from latestMonth down to oldestMonth,
     * matching the positions in getMonthLabels. Example: latest month M with M-2 selected gives 2.
     * A month outside the range, or any missing bound, gives 0, the same as the latest month.
     */
    public int getStatementPosition() {
        if (oldestMonth == null || latestMonth == null || selectedMonth == null) {
            return 0;
        }

        DateTime cursor = latestMonth.copy();
        int position = 0;
        // The cursor steps back one month at a time and stops once it passes oldestMonth, so the
        // loop runs once per month in the range.
        while (cursor.compareTo(oldestMonth) >= 0) {
            if (selectedMonth.compareTo(cursor) == 0) {
                return position;
            }
            position += 1;
            cursor.addMonths(-1);
        }
        return 0;
    }

    /**
     * Picks how to load statements from pending app events, checked in priority order, and returns
     * whether a server request will be made. Push data and a widget selection are consumed here,
     * so each one triggers at most once.
     */
    public boolean refreshStatements(CardUnlockCallback callback) {
        if (getLogicProvider().getPushNotificationLogic().isPushDataPresent()) {
            getLogicProvider().getPushNotificationLogic().clearPushDataPresence();
            return requestStatementsByPush(callback);
        }
        // A changed user with an expired session gets a push request; otherwise the selected month
        // is cleared before the record-date request.
        if (getLogicProvider().getStatementLogic().isUserChanged()) {
            if (getLogicProvider().getStatementLogic().isSessionExpired()) {
                return requestStatementsByPush(callback);
            }
            clearSelectedMonth();
            return requestStatementsByRecordDate(callback);
        } else if (getLogicProvider().getMissionLogic().getCurrentPage() == PageType.STATEMENT) {
            clearSelectedMonth();
            return requestStatementsByRecordDate(callback);
        } else if  (getLogicProvider().getDataLogic().hasSelection()) {
            WidgetType widgetType = getLogicProvider().getDataLogic().getSelectedWidget();
            getLogicProvider().getDataLogic().clearSelection();
            if (widgetType == WidgetType.AVAILABLE_AMOUNT) {
                return requestStatementsByPush(callback);
            } else {
                clearSelectedMonth();
                return requestStatementsByRecordDate(callback);
            }
        } else {
            // With the month cached, the record-date request gets shouldUpdate false, and the task
            // answers with ResultCode.NULL without calling the server.
            if (hasCachedStatements()) {
                return requestStatementsByRecordDate(callback);
            } else {
                return refreshStatementsAuto(callback);
            }
        }
    }

    /**
     * Null when no month is selected; otherwise formatted with DateUtil's YYYY_MM_SLASH pattern.
     */
    public String getSelectedMonthSlash() {
        if (selectedMonth != null) {
            return DateUtil.formatWithPattern(DateUtil.DatePattern.YYYY_MM_SLASH, selectedMonth);
        }
        return null;
    }

    /**
     * Moves selectedMonth in place to the month of the label at position, reading the year from
     * characters 0 to 4 and the month from 5 to 7. A label that does not parse returns false with
     * no request; if only the year fails, the day and month have already changed. selectedMonth
     * must not be null.
     */
    public boolean selectStatementMonth(CardUnlockCallback callback, int position) {
        final String label = getMonthLabels().get(position);
        try {
            // Setting day 1 first keeps the date valid for whichever month is set next.
            selectedMonth.setDayOfMonth(1);
            selectedMonth.setMonth(Integer.parseInt(label.substring(5, 7)));
            selectedMonth.setYear(Integer.parseInt(label.substring(0, 4)));
        } catch (NumberFormatException e) {
            return false;
        }
        boolean shouldUpdate = !hasCachedStatements();
        return requestStatementsByMonth(currentMonthKey(), callback, shouldUpdate);
    }

    /**
     * Builds labels newest first, from latestMonth down to oldestMonth inclusive; latest M and
     * oldest M-2 give three labels. Returns null without caching while either bound is unknown;
     * once built, the list is reused until monthLabels is reset.
     */
    public List<String> getMonthLabels() {
        if (monthLabels == null) {
            if (oldestMonth == null) {
                return null;
            }
            if (latestMonth == null) {
                return null;
            }
            DateTime cursor = latestMonth.copy();
            List<String> labels = new ArrayList<>();
            while (cursor.compareTo(oldestMonth) >= 0) {
                labels.add(DateUtil.formatYearMonthSlash(cursor));
                cursor.addMonths(-1);
            }
            // Only the first label, the latest month, is wrapped in the
            // card_statement_year_month_title format.
            if (!labels.isEmpty()) {
                String format = getAppContext().getResources().getString(R.string.card_statement_year_month_title);
                String month = labels.get(0);
                month = String.format(Locale.US, format, month);
                labels.set(0, month);
            }
            monthLabels = labels;
        }
        return monthLabels;
    }

    public CampaignTextResult getCampaignText() {
        return this.campaignText;
    }

    public NewBadgeFlagResult getCachedDetail() {
        return cachedDetail;
    }

    /**
     * Steps selectedMonth forward one month in place, with no check against latestMonth, and
     * fetches only when the new month is not cached.
     */
    public boolean requestNextMonth(CardUnlockCallback listener) {
        selectedMonth.setDayOfMonth(1);
        selectedMonth.addMonths(1);
        boolean shouldUpdate = !hasCachedStatements();
        return requestStatementsByMonth(currentMonthKey(), listener, shouldUpdate);
    }

    /**
     * Steps selectedMonth back one month in place, with no check against oldestMonth, and fetches
     * only when the new month is not cached.
     */
    public boolean requestPreviousMonth(CardUnlockCallback listener) {
        selectedMonth.setDayOfMonth(1);
        selectedMonth.addMonths(-1);
        boolean shouldUpdate = !hasCachedStatements();
        return requestStatementsByMonth(currentMonthKey(), listener, shouldUpdate);
    }

    /**
     * Neighbour in the statements list built by StatementLoadTask; null past the end. If
     * selectedStatement is not in the list, indexOf gives -1, so the first element is returned.
     */
    public UsageDetail getNextStatement() {
        int position = statements.indexOf(selectedStatement) + 1;
        return position < statements.size() ? statements.get(position) : null;
    }

    /**
     * Null before the first element, and also when selectedStatement is not in the list, because
     * -1 - 1 is below zero.
     */
    public UsageDetail getPreviousStatement() {
        int position = statements.indexOf(selectedStatement) - 1;
        return position >= 0 ? statements.get(position) : null;
    }

    /**
     * Queues loadStaticText for APPLY_CAMPAIGN_PATH; the parsed body is stored in staticText and
     * the CampaignCallback gets the outcome.
     */
    public void requestCampaignApply(final CampaignCallback callback) {

        AdvertisementPointRequest reqObj = new AdvertisementPointRequest();
        reqObj.setPath(APPLY_CAMPAIGN_PATH);

        ApiRequest<AdvertisementPointRequest> apiRequest = new ApiRequest<>();
        apiRequest.setHeader(buildRequestParams());
        apiRequest.setParameter(reqObj);

        AsyncTaskState context = new AsyncTaskState();
        context.setData(apiRequest);
        context.setTask(callback);

        TaskManager mgr = getAppProvider().getTaskManager();
        mgr.enqueue(new LogicTaskBase(mgr, context) {
            @Override
            protected void onCancelled() {
                post2(new MainThreadRunnable(getContext()) {
                    @Override
                    protected void onDeliver(AsyncTaskState context, TaskListener task, Object[] results) {
                        CampaignCallback lstnr = (CampaignCallback) task;
                        if (lstnr != null) {
                            lstnr.onCampaignLoaded(ServiceErrorResult.createAuthError());
                        }
                    }
                });
            }

            @Override
            public void execute() {
                CardLogic.this.loadStaticText(this);
            }
        });
    }

    /**
     * Queues CardDataTask for the utilizable limit and records it as runningTask, so
     * cancelRunningTask or a later statement request can cancel it.
     */
    public void sendStatementCheck(CardTabCallback callback) {

        CardHashSimpleRequest reqObj = new CardHashSimpleRequest();
        applyAuthParams(reqObj);
        reqObj.setCardHash(getSelectedCardId());

        ApiRequest<CardHashSimpleRequest> apiObj = new ApiRequest<>();
        apiObj.setHeader(buildRequestParams());
        apiObj.setParameter(reqObj);

        AsyncTaskState context = new AsyncTaskState();
        context.setData(apiObj);
        context.setTask(callback);

        TaskManager mgr = getAppProvider().getTaskManager();
        CardDataTask task = new CardDataTask(mgr, context);
        mgr.enqueue(task);
        runningTask = task;
    }

    /**
     * Queues loadNewBadgeFlag. Outside authentication the cached badge result is cleared first, so
     * getCachedDetail returns null until the new result arrives.
     */
    public void sendStatementRequest(NewBadgeFlagCallback callback) {
        if (!getLogicProvider().getAuthenticationLogic().isInProgress()) {
            cachedDetail = null;
        }

        CardHashVariantRequest reqObj = new CardHashVariantRequest();
        applyAuthParams(reqObj);
        reqObj.setCardHash(getSelectedCardId());
        ApiRequest<CardHashVariantRequest> apiReq  = new ApiRequest<>();
        apiReq.setHeader(buildRequestParams());
        apiReq.setParameter(reqObj);

        AsyncTaskState taskState = new AsyncTaskState();
        taskState.setData(apiReq);
        taskState.setTask(callback);

        TaskManager tasks = getAppProvider().getTaskManager();
        tasks.enqueue(new LogicTaskBase(tasks, taskState) {
            @Override
            protected void onCancelled() {
                post2(new MainThreadRunnable(getContext()) {
                    @Override
                    protected void onDeliver(AsyncTaskState context, TaskListener task, Object[] results) {
                        NewBadgeFlagCallback lstnr = (NewBadgeFlagCallback) task;
                        if (lstnr != null) {
                            lstnr.onNewBadgeFlagLoaded(ServiceErrorResult.createAuthError());
                        }
                    }
                });
            }

            @Override
            public void execute() {
                CardLogic.this.loadNewBadgeFlag(this);
            }
        });
    }

    /**
     * Searches installment statements with the INSTALLMENT_TWICE_ADDED type; loadRevolvingInfo
     * fills revolvingData from the response.
     */
    public void requestInstallmentStatements(RevolvingStatementCallback callback) {

        SearchTypeRequest reqObj = new SearchTypeRequest();
        applyAuthParams(reqObj);
        reqObj.setCardHash(getSelectedCardId());
        reqObj.setSearchType(InstallmentAddedState.INSTALLMENT_TWICE_ADDED);
        sendInstallmentRequest(callback, reqObj);
    }

    /**
     * Same fallback as getSelectedCardId, using the login sequence hash that selectCard saves.
     */
    public String getSelectedLoginSequenceHash() {
        if (selectedCard == null) {
            return getAppProvider().getAppPreferences().getLoginSequenceHash();
        }
        return selectedCard.getLoginSequenceHash();
    }

    /**
     * Queues CardInfoTask to reload the card list and records it as runningTask.
     */
    public void sendCardRequest(CardUpdateCallback callback) {

        CardHashVariantRequest reqObj = new CardHashVariantRequest();
        applyAuthParams(reqObj);
        reqObj.setCardHash(getSelectedCardId());

        ApiRequest<CardHashVariantRequest> apiObj = new ApiRequest<>();
        apiObj.setHeader(buildRequestParams());
        apiObj.setParameter(reqObj);

        AsyncTaskState context = new AsyncTaskState();
        context.setData(apiObj);
        context.setTask(callback);

        TaskManager mgr = getAppProvider().getTaskManager();
        CardInfoTask task = new CardInfoTask(mgr, context);
        mgr.enqueue(task);
        runningTask = task;
    }

    // 画面から呼ばれる名前: 上の処理への入口
    public void updateCardInfo(CardUpdateCallback callback) {
        sendCardRequest(callback);
    }

    /** カード一覧を取得し、結果を onCardsLoaded で返す */
    public void requestCards(final CardEventListener listener) {
        // Adapts CardUpdateCallback to CardEventListener: the result code becomes a
        // ValidationResult, while progress, completion and errors pass through unchanged.
        sendCardRequest(new CardUpdateCallback() {
            @Override
            public void onCardUpdated(ServiceErrorResult errorResult) {
                listener.onCardsLoaded(new ValidationResult(errorResult.getResultCode()));
            }

            @Override
            public void onProgress(AsyncTaskState state, float progress) {
                listener.onProgress(state, progress);
            }

            @Override
            public void onTaskComplete(LogicTaskBase taskInstance) {
                listener.onTaskComplete(taskInstance);
            }

            @Override
            public void onError(Exception e) {
                listener.onError(e);
            }
        });
    }

    /** カードがまだ選ばれていない(ログイン直後の選択が必要) */
    public boolean isCardSelectionRequired() {
        return getSelectedCard() == null;
    }

    public void setTargetCard(CardInfo card) {
        selectCard(card);
    }

    public List<CardStatementUserItem> getCardStatementUserItems() {
        return getStatementListItems();
    }

    public String getCurrentMonthSlash() {
        return getSelectedMonthSlash();
    }

    public CardStatement getDisplayedStatement() {
        return getCurrentStatementData();
    }

    public boolean hasStatementData() {
        return hasStatementItems();
    }

    public void setDisplayedDetails(List<UsageDetail> details) {
        setFilteredStatements(details);
    }

    /** キャッシュを使わずに明細を取得し直す */
    public boolean requestStatementsFresh(CardUnlockCallback callback) {
        // Dropping the selected month's cache first sends refreshStatements to the server even
        // where it would otherwise answer from cache.
        removeSelectedMonthCache();
        return refreshStatements(callback);
    }

    public RevolvingStatementData getRevolvingInfo() {
        return getRevolvingData();
    }

    public void updatePayableAmountLimit(String paymentAmount, CardRefreshCallback listener) {
        requestInstallmentUpdate(paymentAmount, listener);
    }

    /**
     * Asks for revolving targets under the given payable amount limit; loadRevolvingCheckState
     * applies the answer to the selections in revolvingData.
     */
    public void requestInstallmentUpdate(String paymentAmount, CardRefreshCallback listener) {

        PayableAmountSearchRequest reqObj = new PayableAmountSearchRequest();
        reqObj.setPayableAmountLimitThousands(paymentAmount);
        applyAuthParams(reqObj);
        reqObj.setCardHash(getSelectedCardId());
        reqObj.setSearchType(InstallmentAddedState.INSTALLMENT_TWICE_ADDED);
        sendInstallmentUpdate(listener, reqObj);
    }

    /**
     * True when selectedMonth is later than oldestMonth by year and month; false while
     * selectedMonth or latestMonth is null.
     */
    public Boolean hasEarlierMonths() {
        return selectedMonth != null && latestMonth != null && DateUtil.compareYearMonth(selectedMonth, oldestMonth) > 0;
    }

    /**
     * True when selectedMonth is earlier than latestMonth by year and month; false when either is
     * null.
     */
    public Boolean isSelectedOlderThanLatest() {
        return selectedMonth != null && latestMonth != null && DateUtil.compareYearMonth(selectedMonth, latestMonth) < 0;

    }

    public StaticTextResult getStaticText() {
        return staticText;
    }

    public void setStatementListItems(List<CardStatementUserItem> statementTabItems) {
        this.statementTabItems = statementTabItems;
    }

    public void clearPendingResult() {
        pendingResult = null;
    }

    public void setCardListItems(List<CardStatementUserItem> listItems) {
        this.cardTabItems = listItems;
    }

    /** カード情報の更新を受け取るリスナーを登録します(同じリスナーは一度だけ) */
    public void addCardListener(CardListener listener) {
        // Null and already registered listeners are ignored, so each listener gets onDataRefreshed
        // once per successful card-list load.
        if (listener != null && !cardListeners.contains(listener)) {
            cardListeners.add(listener);
        }
    }

    private void setPendingResult(CampaignsNewResult result) {
        pendingResult = result;
    }

    /**
     * Common path of every statement request: it cancels the tracked task, fills auth parameters
     * and the card hash, then queues and tracks a StatementRefreshTask. The value returned is
     * shouldUpdate itself, which tells callers whether the server will be asked.
     */
    private boolean executeStatementRequest(CardUnlockCallback callback, StatementListRequest reqObj, boolean shouldUpdate) {
        // Cancelling first means at most one statement refresh reports to a listener; the
        // superseded listener is detached by cancelRunningTask.
        cancelRunningTask();

        applyAuthParams(reqObj);
        reqObj.setCardHash(getSelectedCardId());
        ApiRequest<StatementListRequest> apiObj = new ApiRequest<>();
        apiObj.setHeader(buildRequestParams());
        apiObj.setParameter(reqObj);
        AsyncTaskState context = new AsyncTaskState();
        context.setData(apiObj);
        context.setTask(callback);
        TaskManager mgr = getAppProvider().getTaskManager();
        StatementRefreshTask task = new StatementRefreshTask(mgr, context, shouldUpdate);
        mgr.enqueue(task);
        runningTask = task;
        return shouldUpdate;
    }

    /**
     * Same fetch-and-parse flow as loadCampaignPointService, but the body goes into staticText and
     * the CampaignCallback receives the outcome.
     */
    private void loadStaticText(LogicTaskBase task) {
        AsyncTaskState context = task.getContext();
        ApiRequest<AdvertisementPointRequest> apiRequest = CastUtils.castToClient(context.getData(), AdvertisementPointRequest.class);
        AdvertisementPointRepository repo = new AdvertisementPointRepository(getAppProvider().getServiceConnector());
        task.setCancelable(repo);
        AdvertisementPointResponse result = repo.fetch(apiRequest);
        task.setCancelable(null);
        ServiceErrorResult error = result.getServiceError();
        String errorCode = error.getResultCode();
        if (errorCode  == null) {
            JsonMap obj;
            try {
                obj = new JsonMap(result.getBody());
                StaticTextResult intern = new StaticTextResult();
                intern.parseResponse(obj);
                staticText = intern;
            }  catch (IOException ex) {
                Log.d("", "staticTextFileData.getContent():" + result.getBody());
                Log.d("", "ex:" + ex);
            }
        } else if (error.isNotFound()) {
            error = ServiceErrorResult.createNullError();
        }

        context.setResult(error);

        task.post2(new LogicTaskBase.MainThreadRunnable(context) {
            @Override
            protected void onDeliver(AsyncTaskState context, TaskListener task, Object[] results) {
                ServiceErrorResult result = (ServiceErrorResult) context.getResult();
                CampaignCallback lstnr = (CampaignCallback) task;
                lstnr.onCampaignLoaded(result);
            }
        });
    }

    /**
     * Prepares the statements list used for detail navigation from the currently filtered details,
     * without a server call.
     */
    private final class StatementLoadTask extends LogicTaskBase {

        StatementLoadTask(TaskManager manager,
                          AsyncTaskState taskState) {
            super(manager, taskState);
        }

        /**
         * Works on a new list holding the filtered details, so filteredStatements itself keeps its
         * contents. Needs the selected month to be cached, because its unfixed status decides
         * whether new marks are computed.
         */
        private ServiceErrorResult buildStatementResult() {

            CardStatement list = statementCache.get(currentMonthKey());
            List<UsageDetail> statements = new ArrayList<>();

            if (getFilteredStatements() != null) {
                statements.addAll(getFilteredStatements());
            }
            // The card id is stamped on each detail because it is the first part of the hash key
            // that read markers use.
            for (final UsageDetail statement : statements) {
                statement.setId(getSelectedCardId());
            }

            if (list.isUnFixed()) {
                markUnreadStatements(statements);
            }

            // Published to the outer statements field for getNextStatement and
            // getPreviousStatement.
            CardLogic.this.statements = statements;

            return ServiceErrorResult.createNullError();
        }

        /**
         * Loads all saved keys once, then flags each detail as new unless its key is among them.
         */
        private void markUnreadStatements(List<UsageDetail> statements) {
            CheckedSpecificDao categoryHashDao = new CheckedSpecificDao(CardLogic.this.getAppProvider());
            Set<String> hashSet = categoryHashDao.loadCheckedKeys();

            for (UsageDetail statement : statements) {
                String hash = buildSha256Key(statement.getId(), statement.getBillTargetMonth(), statement.getSalesSequenceNumber());
                statement.setNewMark(!hashSet.contains(hash));
            }
        }

        @Override
        protected void onCancelled() {
            post2(new MainThreadRunnable(getContext()) {
                @Override
                protected void onDeliver(AsyncTaskState context, TaskListener task, Object[] results) {
                    StatementLoadCallback lstnr = (StatementLoadCallback) task;
                    if (lstnr != null) {
                        lstnr.onStatementLoaded(ServiceErrorResult.createAuthError());
                    }
                }
            });
        }

        @Override
        public void execute() {
            // The same createNullError() value is handed to both runnables, and the result set
            // below is what the listener reads.
            ServiceErrorResult statementResult = ServiceErrorResult.createNullError();
            post2(new MainThreadRunnable(getContext(), statementResult) {
                @Override
                protected void onDeliver(AsyncTaskState context, TaskListener task, Object[] results) {
                    StatementLoadCallback lstnr = (StatementLoadCallback) task;
                    if (lstnr != null) {
                        lstnr.onStatementLoadStarted();
                    }
                }
            });
            // Order on every run: onStatementLoadStarted is posted first, then the list is built,
            // then onStatementLoaded delivers the result.
            getContext().setResult(buildStatementResult());
            post2(new MainThreadRunnable(getContext(), statementResult) {
                @Override
                protected void onDeliver(AsyncTaskState context, TaskListener task, Object[] results) {
                    StatementLoadCallback mLstnr = (StatementLoadCallback) task;
                    ServiceErrorResult result = (ServiceErrorResult) context.getResult();
                    if (mLstnr != null) {
                        mLstnr.onStatementLoaded(result);
                    }
                }
            });
        }
    }

    /**
     * Fetches the utilizable limit for sendStatementCheck and passes the error to
     * onUtilizableLimitLoaded.
     */
    private final class CardDataTask extends LogicTaskBase {

        CardDataTask(TaskManager manager, AsyncTaskState taskState) {
            super(manager, taskState);
        }

        @Override
        protected void onCancelled() {
            post2(new MainThreadRunnable(getContext()) {
                @Override
                protected void onDeliver(AsyncTaskState context, TaskListener task, Object[] results) {
                    CardUpdateCallback lstnr = (CardUpdateCallback) task;
                    if (lstnr != null) {
                        lstnr.onCardUpdated(ServiceErrorResult.createAuthError());
                    }
                }
            });
        }

        @Override
        public void execute() {
            final AsyncTaskState context = getContext();
            ApiRequest<CardHashSimpleRequest> req =
                    CastUtils.castToClient(context.getData(), CardHashSimpleRequest.class);

            CreditLimitWebService ws = new CreditLimitWebService(CardLogic.this.getAppProvider().getServiceConnector());
            setCancelable(ws);
            final UtilizableLimitResult result = ws.getUtilizableLimit(req);
            setCancelable(null);
            ServiceErrorResult error = result.getServiceError();
            if (error.isSuccess() && !error.isCommonDataSkipped()) {
                CardLogic.this.applyLoginResult(result);
            }
            // Stored even on failure, so getStatementResult shows the latest attempt.
            CardLogic.this.statementResult = result;
            post2(new MainThreadRunnable(getContext(), result.getServiceError()) {
                @Override
                protected void onDeliver(AsyncTaskState context, TaskListener task, Object[] results) {
                    CardTabCallback lstnr = (CardTabCallback) task;
                    if (lstnr != null) {
                        lstnr.onUtilizableLimitLoaded(result.getServiceError());
                    }
                }
            });
        }
    }

    /**
     * Reloads the card list through MemberWebService.
     */
    private final class CardInfoTask extends LogicTaskBase {

        CardInfoTask(TaskManager manager, AsyncTaskState taskState) {
            super(manager, taskState);
        }

        @Override
        protected void onCancelled() {
            post2(new MainThreadRunnable(getContext()) {
                @Override
                protected void onDeliver(AsyncTaskState context, TaskListener task, Object[] results) {
                    CardUpdateCallback lstnr = (CardUpdateCallback) task;
                    if (lstnr != null) {
                        lstnr.onCardUpdated(ServiceErrorResult.createAuthError());
                    }
                }
            });
        }

        @Override
        public void execute() {
            AsyncTaskState context = getContext();
            ApiRequest<CardHashVariantRequest> req =
                    CastUtils.castToClient(context.getData(),  CardHashVariantRequest.class);

            MemberWebService ws = new MemberWebService(CardLogic.this.getAppProvider().getServiceConnector());
            setCancelable(ws);
            final CardListResult result = ws.getCardList(req);
            setCancelable(null);
            ServiceErrorResult error = result.getServiceError();
            if (error.isSuccess()  && !error.isCommonDataSkipped()) {
                CardLogic.this.applyLoginResult(result);
            }
            // Assigned even when the call failed, replacing any earlier list.
            CardLogic.this.cards = result.getCardList();

            post2(new MainThreadRunnable(getContext(), result.getServiceError()) {
                @Override
                protected void onDeliver(AsyncTaskState context, TaskListener task, Object[] results) {
                    CardUpdateCallback lstnr = (CardUpdateCallback) task;
                    if (lstnr != null) {
                        lstnr.onCardUpdated(result.getServiceError());
                    }
                    // Card listeners hear only about successful loads, and only after the direct
                    // callback.
                    if (result.getServiceError().isSuccess()) {
                        for (CardListener cardListener : cardListeners) {
                            cardListener.onDataRefreshed();
                        }
                    }
                }
            });
        }
    }

    /**
     * Performs a statement request, or just reports ResultCode.NULL when refreshRequested is
     * false, and then updates the month range and statementCache from the response.
     */
    private final class StatementRefreshTask extends LogicTaskBase {
        /**
         * Chosen by the caller from its cache check; false means no network call at all.
         */
        boolean refreshRequested;
        StatementRefreshTask(TaskManager manager,
                                    AsyncTaskState taskState, boolean refreshRequested) {
            super(manager, taskState);
            this.refreshRequested = refreshRequested;
        }

        /**
         * Stores source.clone() under targetMonth's key after moving the following-month total,
         * detail list and used-card list into the current-month slots and clearing the
         * following-month total and details. When source has summary data, the summary total
         * becomes source's following-month total.
         */
        private void cacheStatementCopy(CardStatement source, DateTime targetMonth) {
            final String monthKey = formatMonthKey(targetMonth);
            final CardStatement cloned = source.clone();
            cloned.setStatementYearMonth(monthKey);
            cloned.setCurrentMonthTotalAmount(cloned.getFollowingMonthTotalAmount());
            cloned.setCurrentMonthDetailList(cloned.getFollowingMonthDetailList());
            cloned.setCurrentMonthUsedCardList(cloned.getFollowingMonthUsedCardList());
            cloned.setFollowingMonthTotalAmount(null);
            cloned.setFollowingMonthDetailList(null);
            if (source.getSummaryData() != null) {
                final StatementData summary = cloned.getSummaryData();
                summary.setStatementTotalAmount(source.getFollowingMonthTotalAmount());
            }
            statementCache.put(monthKey, cloned);
        }

        /**
         * Gives every detail in both lists the statement's division and its list position as
         * sequence, tags the summary with the division, then caches the statement under its own
         * year-month.
         */
        private void applyStatementSettings(CardStatement usedCard) {
            final FixedStatus statementType = usedCard.getStatementDivision();

            if (!CollectionUtils.isEmpty(usedCard.getCurrentMonthDetailList())) {
                int sequence = 0;
                for (UsageDetail statement : usedCard.getCurrentMonthDetailList()) {
                    statement.setStatementDivision(statementType);
                    // Sequence restarts at 0 in each list; the date comparator uses it as the last
                    // tie-break.
                    statement.setSequence(sequence++);
                }
            }

            if (!CollectionUtils.isEmpty(usedCard.getFollowingMonthDetailList())) {
                int sequence = 0;
                for (UsageDetail statement : usedCard.getFollowingMonthDetailList()) {
                    statement.setStatementDivision(statementType);
                    statement.setSequence(sequence++);
                }
            }

            if (usedCard.getSummaryData() != null) {
                usedCard.getSummaryData().setCategory(statementType);
            }

            statementCache.put(usedCard.getStatementYearMonth(), usedCard);
        }

        /**
         * When latestMonth is the locally added month and differs from latestRawMonth, a request
         * naming latestMonth's key is changed in place to name latestRawMonth's key, without
         * adding it twice. Example: latest M+1 and raw M with targets [M+1] gives [M]. Does
         * nothing before the first refresh or when no month list is set.
         */
        private void syncMonthKeys(ApiRequest<StatementListRequest> req) {
            if (req == null || CardLogic.this.latestMonth == null || CardLogic.this.latestRawMonth == null) {
                return;
            }
            List<String> targetMonths = req.getParameter().getTargetYearMonthList();
            if (targetMonths == null) {
                return;
            }

            String formattedLatestMonth = CardLogic.this.formatMonthKey(CardLogic.this.latestMonth);
            String formattedLatestRawMonth =  CardLogic.this.formatMonthKey(CardLogic.this.latestRawMonth);
            // Equal keys mean no month was added, as for cards with family cards, so the list is
            // left alone.
            if (formattedLatestMonth.equals(formattedLatestRawMonth)) {
                return;
            }

            boolean latestMonthFound = false;
            boolean latestRawMonthFound = false;
            for (String yearMonth : targetMonths) {
                if (formattedLatestMonth.equals(yearMonth)) {
                    latestMonthFound = true;
                } else if (formattedLatestRawMonth.equals(yearMonth)) {
                    latestRawMonthFound = true;
                }
            }
            if (latestMonthFound) {
                targetMonths.remove(formattedLatestMonth);
                if (!latestRawMonthFound) {
                    targetMonths.add(formattedLatestRawMonth);
                }
            }
        }

        @Override
        protected void onCancelled() {
            post2(new MainThreadRunnable(getContext()) {
                @Override
                protected void onDeliver(AsyncTaskState context, TaskListener task, Object[] results) {
                    CardUnlockCallback lstnr = (CardUnlockCallback) task;
                    if (lstnr != null) {
                        lstnr.onCardUnlocked(ServiceErrorResult.createAuthError());
                    }
                    if (CardLogic.this.runningTask == StatementRefreshTask.this) {
                        CardLogic.this.runningTask = null;
                    }
                }
            });
        }

        @Override
        public void execute() {
            AsyncTaskState context = getContext();
            context.setResult(new ServiceErrorResult(ResultCode.EZZ03));
            // No server call: the listener gets ResultCode.NULL and the cached data stays as it
            // is.
            if (!refreshRequested) {
                context.setResult(new ServiceErrorResult(ResultCode.NULL));
            } else {
                ApiRequest<StatementListRequest> apiRequest = CastUtils.castToClient(context.getData(), StatementListRequest.class);
                StatementWebService ws = new StatementWebService(CardLogic.this.getAppProvider().getServiceConnector());
                // Push detection reads the request type, which syncMonthKeys does not change.
                boolean isPushRequest = apiRequest != null &&
                        apiRequest.getParameter().getStatementGetType() == StatementListRequest.StatementGetType.PUSH;
                // Runs before the call so the server is asked for the raw month rather than the
                // locally added one.
                syncMonthKeys(apiRequest);
                setCancelable(ws);
                CardStatementListResponse result = ws.searchStatement(apiRequest);
                setCancelable(null);
                ServiceErrorResult error = result.getServiceError();
                context.setResult(result);

                if (error.isSuccess()) {
                    if (!error.isCommonDataSkipped()) {
                        CardLogic.this.applyLoginResult(result);
                    }
                    CardInfo cardInfo = result.getCardModel();
                    if (!CollectionUtils.isEmpty(result.getStatementDataList())) {
                        final DateTime newMonth;
                        final DateTime baseMonth = result.getLatestDate();
                        // Cards with family cards keep the server's latest month as newest; other
                        // cards get one extra month, which cacheStatementCopy fills for unfixed
                        // statements.
                        if (cardInfo.hasFamilyCard()) {
                            newMonth = baseMonth.copy();
                        } else {
                            newMonth = CardLogic.this.nextMonthOf(baseMonth);
                        }

                        // A push request moves the selection to the newest month, or clears it
                        // when the response is flagged isNoData.
                        if (isPushRequest) {
                            selectedMonth = error.isNoData() ? null : newMonth.copy();
                        }

                        // A different newest month shifts the whole range, so the cache and month
                        // labels are dropped before refilling.
                        if (!newMonth.equals(latestMonth)) {
                            statementCache.clear();
                            monthLabels = null;
                        }

                        // The range fields are set before the loop, because cacheStatementCopy
                        // below keys its copy by latestMonth.
                        latestRawMonth = baseMonth;
                        latestMonth = newMonth;
                        oldestMonth = result.getOldestDate();

                        for (final CardStatement usedCard : result.getStatementDataList()) {
                            // With no selection, the first statement in the response decides
                            // selectedMonth from its year-month.
                            if (selectedMonth == null) {
                                selectedMonth = DateUtil.parseDateTimeWithPattern(DateUtil.DatePattern.YYYYMM, usedCard.getStatementYearMonth());
                            }

                            applyStatementSettings(usedCard);
                            // An unfixed statement gets its summary total from its current-month
                            // total, is also stored under latestMonth, and triggers a synchronous
                            // utilizable-limit load on this task.
                            if (usedCard.isUnFixed()) {
                                if (usedCard.getSummaryData() != null) {
                                    final StatementData summary = usedCard.getSummaryData();
                                    summary.setStatementTotalAmount(usedCard.getCurrentMonthTotalAmount());
                                }
                                cacheStatementCopy(usedCard, latestMonth);
                                CardLogic.this.loadStatementData(this);
                            }
                        }
                    }
                }
            }
            // Delivers whatever result the context holds, then untracks this task only if no newer
            // task has replaced it.
            post2(new MainThreadRunnable(context) {
                @Override
                protected void onDeliver(AsyncTaskState context, TaskListener task, Object[] results) {
                    CardUnlockCallback lstnr = (CardUnlockCallback) task;
                    if (lstnr != null) {
                        lstnr.onCardUnlocked(context.getResult().getServiceError());
                    }
                    if (CardLogic.this.runningTask == StatementRefreshTask.this) {
                        CardLogic.this.runningTask = null;
                    }
                }
            });
        }
    }

    /**
     * Saves read markers: one CategoryRecord of billing month and hash key per statement, written
     * in a single saveChecked call.
     */
    private static final class HouseholdSaveTask extends LogicTaskBase {

        private List<UsageDetail> statementsToSave;

        /**
         * Built from a view component rather than a TaskManager; the card logic used for keys is
         * reached through that component.
         */
        HouseholdSaveTask(ActivityComponent context, List<UsageDetail> statements) {
            super(context, new AsyncTaskState());
            this.statementsToSave = statements;
        }

        /**
         * Nothing is reported on cancellation; the task state carries no listener.
         */
        @Override
        protected void onCancelled() {
        }

        @Override
        public void execute() {
            final CheckedSpecificDao categoryHashDao = new CheckedSpecificDao(getViewContext().getApplication2());
            setCancelable(categoryHashDao);

            final List<CategoryRecord> hashList = new ArrayList<>();

            // Statements without a billing month or sales sequence number are skipped, since the
            // key needs both.
            for (UsageDetail statement : statementsToSave) {
                final String statementMonth = statement.getBillTargetMonth();
                final String sequence = statement.getSalesSequenceNumber();
                if (statementMonth == null || sequence == null) {
                    continue;
                }
                // Uses the same key builder as markUnreadStatements, so these entries clear the
                // new mark on the next load.
                final String key = getViewContext().getCardLogic().buildSha256Key(statement.getId(), statementMonth, sequence);
                hashList.add(new CategoryRecord(statementMonth, key));
            }

            // An empty batch never reaches the DAO.
            if (!hashList.isEmpty()) {
                categoryHashDao.saveChecked(hashList);
            }
        }
    }
}
