/*
 * Builds and caches the monthly and weekly household graph data, reading every series from local
 * SQLite tables and refilling those tables from a cloud call. requestGraphData enqueues
 * GraphDataFetchTask, which calls the service off the main thread and, when the result passes the
 * check in execute, hands it to saveGraphResult to replace the graph, category, budget and comment
 * tables. refreshMonthlyGraphView and refreshWeeklyGraphView rebuild a HouseholdStatement per
 * period: a date axis, one entry per date merged from sorted table rows, two optional per-category
 * series and a rounded axis maximum. loadMonthlyGraphTask and loadWeeklyGraphTask fill a
 * HouseholdSummary for the single month or week being viewed, which the next, previous and move
 * methods shift. All of these share the fields below, so a new day or a category change empties
 * cached series, and the next refresh rebuilds them.
 */
package jp.co.renvelia.card_app.android.logic.raldevex.cloud;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import budget.MonthUpdate;
import carddata.GraphData;
import datetime.DateTime;
import app.budget.response.CategoryAmount;
import app.budget.response.CategoryInfo;
import app.budget.response.DailyBreakdown;
import app.budget.response.MonthCategoryTotal;
import app.budget.response.MonthComment;
import app.budget.response.MonthCommentPage;
import app.budget.response.MonthSummaryPage;
import app.budget.response.MonthlyBreakdown;
import app.budget.response.MonthlyTotals;
import app.budget.response.TrendReport;

import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication;
import jp.co.renvelia.card_app.android.common.conditionalbuild.LogFacade;
import jp.co.renvelia.card_app.android.common.constants.AppConstants;
import jp.co.renvelia.card_app.android.common.utils.CastUtils;
import jp.co.renvelia.card_app.android.common.utils.DateUtil;
import jp.co.renvelia.card_app.android.data.AsyncTaskState;
import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.data.externalserviceclient.ApiRequest;
import jp.co.renvelia.card_app.android.data.externalserviceclient.raldevex.SyncStatusRequest;
import jp.co.renvelia.card_app.android.data.raldevex.CategoryTotal;
import jp.co.renvelia.card_app.android.data.raldevex.HouseholdDate;
import jp.co.renvelia.card_app.android.data.raldevex.HouseholdEntry;
import jp.co.renvelia.card_app.android.data.raldevex.HouseholdStatement;
import jp.co.renvelia.card_app.android.data.raldevex.HouseholdSummary;
import jp.co.renvelia.card_app.android.logic.LoginCallbackWithResult;
import jp.co.renvelia.card_app.android.logic.RefreshCallback;
import jp.co.renvelia.card_app.android.logic.raldevex.cloud.enums.BudgetPeriod;
import jp.co.renvelia.card_app.android.logic.raldevex.cloud.enums.HhaApiMethod;
import jp.co.renvelia.card_app.android.logic.task.LogicTask;
import jp.co.renvelia.card_app.android.logic.task.LogicTaskBase;
import jp.co.renvelia.card_app.android.logic.task.TaskListener;
import jp.co.renvelia.card_app.android.logic.task.TaskManager;
import jp.co.renvelia.card_app.android.models.raldevex.dao.AccountItem;
import jp.co.renvelia.card_app.android.models.raldevex.dao.CloudRecord;
import jp.co.renvelia.card_app.android.models.raldevex.dao.DetailRecord;
import jp.co.renvelia.card_app.android.models.raldevex.dao.DraftRecord;
import jp.co.renvelia.card_app.android.models.raldevex.dao.HouseholdRecord;
import jp.co.renvelia.card_app.android.models.raldevex.dao.SettingsRecord;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.CloseableUtils;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.SqliteDatabaseWrapper;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.table.BudgetDao;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.table.CategoryBudgetDao;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.table.EnthusiasmColumns;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.table.GraphCategoryTable;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.table.HhaGraphTable;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.table.CategoryDao;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.table.LastUpdatedDatetimeDao;
import jp.co.renvelia.card_app.android.services.externalserviceclient.connection.ConnectionFactory;
import jp.co.renvelia.card_app.android.services.externalserviceclient.raldevex.cloud.RaldeVexCloudService;
import jp.co.renvelia.card_app.android.views.common.ActivityComponent;

/**
 * Table accessors, the request header, login handling and sync helpers used below (getExtraTable,
 * getLegacyTable, buildRequestParams, applyLoginResult, saveSyncData, deleteAllInTransaction and
 * others) are inherited rather than defined here.
 */
public class RaldeVexGraphLogic extends RaldeVexCloudSyncBase {
    /**
     * Log tag passed to every LogFacade call in this class.
     */
    private static final String TAG = "f";
    private static final int DAYS_OFFSET = 6;
    /**
     * Day the cached graph data belongs to. resetIfDateChanged truncates it to midnight in place
     * and replaces it when today differs, which also discards the cached statements and both date
     * axes.
     */
    private DateTime baseDate = new DateTime();
    /**
     * Month axis for the monthly statement: dates one month apart in ascending order, built by
     * rebuildMonthlyDates. An empty list is the signal that the axis still has to be built.
     */
    private List<DateTime> monthlyDates = new ArrayList();
    /**
     * Week axis for the weekly statement: dates seven days apart in ascending order, built by
     * rebuildWeeklyDates; empty means not yet built.
     */
    private List<DateTime> weeklyDates = new ArrayList();
    /**
     * First month of the month axis, chosen by updateMonthlyRange as the earliest month found
     * among the current month and the stored tables.
     */
    private DateTime monthlyStartDate = new DateTime();
    /**
     * First day of the week axis, chosen by updateWeeklyRange and aligned with
     * DateUtil.toWeekStart.
     */
    private DateTime weeklyStartDate = new DateTime();
    /**
     * Slot that selectGraphCategory and getSelectedCategory work on; it must be 0 or 1, because
     * the slot list is created with exactly two entries and setGraphPaymentCategoryList rejects
     * any other size.
     */
    private int graphCategoryIndex = 0;
    /**
     * Two category slots, each holding either a category or a placeholder that isEmptyCategory
     * reports as empty. Slot i feeds group i of both the monthly and the weekly statement.
     */
    private List<AccountItem> graphPaymentCategoryList = new ArrayList();
    /**
     * Cached monthly series: entries per axis month, two category groups and the axis maximum
     * stored with setTotal. resetGraphData replaces the whole object rather than clearing it.
     */
    private HouseholdStatement monthlyGraphData = new HouseholdStatement();
    private HouseholdStatement weeklyGraphData = new HouseholdStatement();
    /**
     * Summary for the single month being viewed. nextMonthlyGraph and previousMonthlyGraph move
     * its date in place, moveMonthlyGraphTo replaces it, and refreshMonthlyGraphs fills its items,
     * total, limits and label.
     */
    private HouseholdSummary monthlyGraphRange = HouseholdSummary.createIncome(this.baseDate);
    /**
     * Summary for the single week being viewed, shifted seven days at a time and filled by
     * refreshWeeklyGraphs.
     */
    private HouseholdSummary weeklyGraphRange = HouseholdSummary.createExpense(this.baseDate);

    /**
     * Orders category totals from largest to smallest. Equal totals, and any pair involving NaN,
     * compare as 0, so Collections.sort, which is stable, keeps such items in insertion order.
     */
    class AmountDescComparator implements Comparator<CategoryTotal> {
        AmountDescComparator() {
        }

        @Override
        public int compare(CategoryTotal entry1, CategoryTotal entry2) {
            double amount1 = entry1.getTotal();
            double amount2 = entry2.getTotal();
            if (amount1 < amount2) {
                return 1;
            }
            return amount1 > amount2 ? -1 : 0;
        }
    }

    /**
     * Background fetch that calls the cloud service for graph data and reports the service result
     * to a CloudFavoriteListListener on the main thread, tagged GET_HHA_GRAPH_DATA.
     */
    class GraphDataFetchTask extends LogicTaskBase {

        @Override
        protected void onCancelled() {
            // A cancelled fetch still calls the listener, with createAuthError, so the caller
            // hears back whether the work ran or not.
            post2(new LogicTaskBase.MainThreadRunnable(getContext()) {
                @Override
                protected void onDeliver(AsyncTaskState asyncTaskState, TaskListener taskListener, Object[] args) {
                    ((CloudFavoriteListListener) taskListener).onFavoriteListResult(ServiceErrorResult.createAuthError(), HhaApiMethod.GET_HHA_GRAPH_DATA);
                }
            });
        }

        @Override
        public void execute() {
            // The request was put on the task state by requestGraphData; castToClient narrows it
            // to the SyncStatusRequest form the service expects.
            ApiRequest request = CastUtils.castToClient(getContext().getRequest(), SyncStatusRequest.class);
            ConnectionFactory connectionFactory = RaldeVexGraphLogic.this.getAppProvider().getConnectionFactory();
            RaldeVexCloudService cloudService = new RaldeVexCloudService(connectionFactory);
            // The service is registered with setCancelable only for the duration of the blocking
            // getGraphData call and unregistered straight after it returns.
            setCancelable(cloudService);
            GraphData graphData = cloudService.getGraphData(request);
            setCancelable(null);
            ServiceErrorResult result = graphData.getServiceResult();
            // Local tables are rewritten only when isAuthFamilyError is true and isAZZ02 is false.
            // In every other case the result is still stored on the context and delivered below,
            // but nothing is written to the database.
            if (result.isAuthFamilyError() && !result.isAZZ02()) {
                RaldeVexGraphLogic.this.applyLoginResult(graphData);
                RaldeVexGraphLogic.this.saveGraphResult(graphData);
            }
            // Stored on the context so the main-thread runnable reads the same result object that
            // was saved.
            getContext().setResult(graphData);
            post2(new LogicTaskBase.MainThreadRunnable(getContext()) {
                @Override
                protected void onDeliver(AsyncTaskState asyncTaskState, TaskListener taskListener, Object[] args) {
                    ((CloudFavoriteListListener) taskListener).onFavoriteListResult(GraphDataFetchTask.this.getContext().getResult().getServiceResult(), HhaApiMethod.GET_HHA_GRAPH_DATA);
                }
            });
        }

        GraphDataFetchTask(ActivityComponent activityComponent, AsyncTaskState asyncTaskState) {
            super(activityComponent, asyncTaskState);
        }
    }

    /**
     * Both category slots start as placeholders and both summaries start at baseDate, through
     * initGraphCategories.
     */
    public RaldeVexGraphLogic(RakutenCardApplication application) {
        super(application);
        initGraphCategories();
    }

    /**
     * Axis top for a series: the largest getSpent or getAmount value over all entries, starting
     * from 0 so negative values never raise it, then rounded by roundUpToNiceScale. Null or empty
     * lists return the 500 floor directly, the same floor roundUpToNiceScale applies to small
     * maxima.
     */
    private double calcAxisMax(List<HouseholdEntry> list) {
        if (list == null || list.size() <= 0) {
            return 500.0d;
        }
        double amount = 0.0d;
        for (HouseholdEntry householdEntry : list) {
            if (amount < householdEntry.getSpent()) {
                amount = householdEntry.getSpent();
            }
            if (amount < householdEntry.getAmount()) {
                amount = householdEntry.getAmount();
            }
        }
        return roundUpToNiceScale(amount);
    }

    /**
     * Compares the stored day with today, both at midnight. On a new day it drops the cached
     * statements and axes and adopts today, so the next refresh builds ranges that end relative to
     * the new day; on the same day nothing changes.
     */
    private void resetIfDateChanged() {
        DateTime nowTime = new DateTime();
        nowTime.setTimeToMidnight();
        this.baseDate.setTimeToMidnight();
        int compare = this.baseDate.compareTo(nowTime);
        if (compare != 0) {
            resetGraphData();
            this.baseDate = nowTime;
        }
    }

    /**
     * Rebuilds the monthly entries from scratch: one blank entry per axis month, then three merges
     * over sorted rows. Each merge stops at the first row whose month is not on the axis, which is
     * why updateMonthlyRange starts the axis at the earliest stored month it finds. Comment rows
     * come from loadWeeklyGraphRecords, the same query the weekly reload uses.
     */
    private void reloadMonthlyGraphData() {
        List<SettingsRecord> graphEntries = loadGraphRecords(BudgetPeriod.MONTHLY);
        List<HouseholdRecord> monthlyEntries = loadMonthlyGraphRecords();
        List<CloudRecord> enthusiasmEntries = loadWeeklyGraphRecords();
        this.monthlyGraphData.setEntries(wrapGraphData(this.monthlyDates));
        updateMonthlyGraphData(this.monthlyGraphData.getEntries(), graphEntries);
        // Budget amounts are merged after the graph rows, filling each entry's amount and carrying
        // the last positive budget forward to later months.
        updateMonthlyBudgetData(this.monthlyGraphData.getEntries(), monthlyEntries);
        updateMonthlyEnthusiasmData(this.monthlyGraphData.getEntries(), enthusiasmEntries);
    }

    /**
     * Weekly counterpart: blank entries per week start, then graph rows placed by the week that
     * contains their day and comment icon keys spread over each month's weeks. There is no budget
     * merge for weeks.
     */
    private void reloadWeeklyGraphData() {
        List<SettingsRecord> graphEntries = loadGraphRecords(BudgetPeriod.WEEKLY);
        List<CloudRecord> enthusiasmEntries = loadWeeklyGraphRecords();
        this.weeklyGraphData.setEntries(wrapGraphData(this.weeklyDates));
        updateWeeklyGraphData(this.weeklyGraphData.getEntries(), graphEntries);
        updateWeeklyEnthusiasmData(this.weeklyGraphData.getEntries(), enthusiasmEntries);
    }

    /**
     * Picks the week axis start: today as yyyyMMdd, moved back to the first stored weekly graph
     * day if that is earlier, and back again to the last day of the oldest comment month if that
     * is earlier still. Plain compareTo works because yyyyMMdd strings sort in date order.
     */
    private void updateWeeklyRange() {
        String periodStart = DateUtil.formatWithPattern(DateUtil.DatePattern.YYYYMMDD, this.baseDate);
        String periodEnd = findLatestWeeklyKey();
        String startMonth = findLatestWeeklyDate();
        if (periodEnd != null && periodEnd.compareTo(periodStart) < 0) {
            periodStart = periodEnd;
        }
        // A null comment month keeps periodStart; otherwise the earlier of the two day strings is
        // parsed.
        this.weeklyStartDate = DateUtil.parseDateOnly(startMonth == null || startMonth.compareTo(periodStart) >= 0 ? periodStart : startMonth);
        DateUtil.toWeekStart(this.weeklyStartDate);
    }

    /**
     * Category rows for one stored graph period: the period's row id is looked up by day, its
     * draft rows loaded and each given its category. No matching row, or a lookup error, yields an
     * empty list, which fillGraphPayments turns into no items and a zero total.
     */
    private List<DraftRecord> loadCategoryEntries(BudgetPeriod budgetPeriod, DateTime targetDate) {
        Integer graphGroupId = findPeriodId(budgetPeriod, targetDate);
        if (graphGroupId == null) {
            return new ArrayList<>();
        }
        List<DraftRecord> list = loadBudgetEntries(graphGroupId.intValue());
        attachCategories(list);
        return list;
    }

    /**
     * Looks up the id of the stored graph row for the period and day, formatted as yyyyMMdd;
     * saveGraphData stores monthly rows under their month plus "01". Like every database helper
     * here, it opens one connection per call, closes it quietly in finally, and logs any
     * exception, returning null in that case.
     */
    private Integer findPeriodId(BudgetPeriod budgetPeriod, DateTime targetDate) {
        SqliteDatabaseWrapper database = null;
        Integer graphId = null;
        try {
            database = getAppProvider().getDatabaseHelper().getConnection();
            String targetDay = DateUtil.formatWithPattern(DateUtil.DatePattern.YYYYMMDD, targetDate);
            graphId = getExtraTable().findIdByDivisionAndDate(database, budgetPeriod, targetDay);
        } catch (Exception e) {
            LogFacade.errorThrowable(TAG, e);
        } finally {
            CloseableUtils.closeQuietly(database);
        }
        return graphId;
    }

    /**
     * Fills the axis with one date per month, starting at monthlyStartDate and stopping before the
     * first day of the month two months after baseDate, so the axis ends with the month after the
     * current one. For a start three months before the current month, that gives five entries:
     * three past months, the current month and the next.
     */
    private void rebuildMonthlyDates() {
        this.monthlyDates.clear();
        DateTime iter = new DateTime(this.monthlyStartDate);
        // This local baseDate shadows the field and is the exclusive upper bound of the walk.
        DateTime baseDate = DateUtil.addMonths(this.baseDate, 2);
        baseDate.setDayOfMonth(1);
        while (DateUtil.compareDays(iter, baseDate) < 0) {
            DateTime dateTime = new DateTime(iter);
            this.monthlyDates.add(dateTime);
            iter.addMonths(1);
        }
    }

    /**
     * Same walk in seven-day steps from weeklyStartDate, stopping before the first day of the
     * month two months after baseDate, so the last week starts no later than the final day of next
     * month.
     */
    private void rebuildWeeklyDates() {
        this.weeklyDates.clear();
        DateTime iter = new DateTime(this.weeklyStartDate);
        DateTime baseDate = DateUtil.addMonths(this.baseDate, 2);
        baseDate.setDayOfMonth(1);
        while (DateUtil.compareDays(iter, baseDate) < 0) {
            DateTime dateTime = new DateTime(iter);
            this.weeklyDates.add(dateTime);
            iter.addDays(7);
        }
    }

    /**
     * Draft rows the legacy table holds for the graph id; any exception is logged and answered
     * with an empty list.
     */
    private List<DraftRecord> loadBudgetEntries(int graphGroupId) {
        SqliteDatabaseWrapper database = null;
        List<DraftRecord> list = new ArrayList<>();
        try {
            database = getAppProvider().getDatabaseHelper().getConnection();
            return getLegacyTable().findByGraphId(database, graphGroupId);
        } catch (Exception e) {
            LogFacade.errorThrowable(TAG, e);
            return list;
        } finally {
            CloseableUtils.closeQuietly(database);
        }
    }

    /**
     * Returns what findFirstDate gives for the period, or null when there is no row or the query
     * fails. Callers compare the value as a yyyyMMdd day string.
     */
    private String findLatestPeriodKey(BudgetPeriod budgetPeriod) {
        SqliteDatabaseWrapper database = null;
        String key = null;
        try {
            database = getAppProvider().getDatabaseHelper().getConnection();
            key = this.getExtraTable().findFirstDate(database, budgetPeriod);
        } catch (Exception e) {
            LogFacade.errorThrowable(TAG, e);
        } finally {
            CloseableUtils.closeQuietly(database);
        }
        return key;
    }

    /**
     * Cuts the stored day to its first six characters, the yyyyMM prefix, so it can be compared
     * with the yyyyMM strings in updateMonthlyRange. substring throws if the stored value is
     * shorter than six characters.
     */
    private String findLatestMonthlyKey() {
        String date = findLatestPeriodKey(BudgetPeriod.MONTHLY);
        if (date == null) {
            return null;
        }
        return date.substring(0, 6);
    }

    /**
     * The weekly value is returned unchanged as a full day string, since updateWeeklyRange
     * compares whole days.
     */
    private String findLatestWeeklyKey() {
        String date = findLatestPeriodKey(BudgetPeriod.WEEKLY);
        return date;
    }

    /**
     * Month given by the budget table's queryLatestMonth, used by updateMonthlyRange as one
     * candidate for the axis start; null when absent or on error.
     */
    private String findOldestMonthlyKey() {
        SqliteDatabaseWrapper database = null;
        String oldestMonth = null;
        try {
            database = getAppProvider().getDatabaseHelper().getConnection();
            oldestMonth = this.getBudgetTable().queryLatestMonth(database);
        } catch (Exception e) {
            LogFacade.errorThrowable(TAG, e);
        } finally {
            CloseableUtils.closeQuietly(database);
        }
        return oldestMonth;
    }

    /**
     * Month given by the comment table's findFirstMonth, parsed by callers as a household
     * year-month; null when absent or on error.
     */
    private String findOldestWeeklyKey() {
        SqliteDatabaseWrapper database = null;
        String oldestMonth = null;
        try {
            database = getAppProvider().getDatabaseHelper().getConnection();
            oldestMonth = this.getEnthusiasmTable().findFirstMonth(database);
        } catch (Exception e) {
            LogFacade.errorThrowable(TAG, e);
        } finally {
            CloseableUtils.closeQuietly(database);
        }
        return oldestMonth;
    }

    /**
     * Turns the oldest comment month into the last day of that month as yyyyMMdd, so
     * updateWeeklyRange can compare it with day strings; a null month passes through as null.
     */
    private String findLatestWeeklyDate() {
        String key = findOldestWeeklyKey();
        if (key == null) {
            return null;
        }
        HouseholdDate date = DateUtil.parseHouseholdYearMonth(key);
        DateUtil.setToEndOfMonth(date);
        return DateUtil.formatWithPattern(DateUtil.DatePattern.YYYYMMDD, date);
    }

    /**
     * All budget rows ordered by month. updateMonthlyBudgetData depends on this ascending order
     * for its one-pass merge. Empty on error.
     */
    private List<HouseholdRecord> loadMonthlyGraphRecords() {
        SqliteDatabaseWrapper database = null;
        List<HouseholdRecord> list = new ArrayList<>();
        try {
            database = getAppProvider().getDatabaseHelper().getConnection();
            return this.getBudgetTable().queryAllOrderedByMonth(database);
        } catch (Exception e) {
            LogFacade.errorThrowable(TAG, e);
            return list;
        } finally {
            CloseableUtils.closeQuietly(database);
        }
    }

    // Returns the leading digit and the number of digits of the integer part.
    private int[] splitDigits(double value) {
        // The fraction is dropped by the int cast first. For 1234 the loop divides four times and
        // leaves prev at 1, so it returns {1, 4}; values below 1 return {0, 0}.
        int digits = 0;
        int prev = 0;
        int current = (int) value;
        while (current > 0) {
            digits++;
            prev = current;
            current /= 10;
        }
        return new int[]{prev, digits};
    }

    /**
     * Replaces the category table: every row is deleted, then each server category is upserted
     * with its list position as the index. The first failed upsert returns false, which makes
     * saveGraphResult skip its commit.
     */
    private boolean saveCategoryRecords(SqliteDatabaseWrapper database, List<CategoryInfo> categories, String fetchedAt, String updateMonth) {
        CategoryDao dao = new CategoryDao(getAppProvider());
        dao.deleteAll(database);
        int index = 0;
        for (CategoryInfo category : categories) {
            if (!dao.upsertFromServer(database, index, category, fetchedAt)) {
                return false;
            }
            index++;
        }
        return true;
    }

    /**
     * Merges budget rows into the month entries in one pass; both lists must be ascending by
     * month. Entries before a row's month get the carried amount, the matching entry takes the row
     * through setAmountFrom, and a positive result becomes the new carried amount while zero or
     * less is replaced by it. Entries after the last row get the carried amount too. Example: axis
     * months A to D with budgets B=3000 and D=0 gives A 0, B 3000, C 3000, D 3000.
     */
    private void updateMonthlyBudgetData(List<HouseholdEntry> entries, List<HouseholdRecord> budgets) {
        Iterator<HouseholdEntry> iter = entries.iterator();
        HouseholdEntry entry = null;
        if (iter.hasNext()) {
            entry = iter.next();
        }
        double amount = 0.0d;
        for (HouseholdRecord resultEntry : budgets) {
            HouseholdDate targetDate = DateUtil.parseHouseholdYearMonth(resultEntry.getName());
            // The pointer stays on the matched entry after a row, so the next row first re-sets
            // that entry to the carried value it already holds, then moves on.
            while (entry != null && DateUtil.compareYearMonth(entry.getDate(), targetDate) < 0) {
                entry.setAmount(amount);
                if (iter.hasNext()) {
                    entry = iter.next();
                } else {
                    entry = null;
                }
            }
            // A row whose month is missing from the axis, because the walk passed it or ran off
            // the end, stops the merge after logging. Later entries then keep whatever amount they
            // had.
            if (entry == null || DateUtil.compareYearMonth(entry.getDate(), targetDate) > 0) {
                LogFacade.errorTagged(TAG, "fatal error: updateGraphPaymentMonthDataWithBudget(illegal date)");
                return;
            }
            entry.setAmountFrom(resultEntry);
            if (entry.getAmount() > 0.0d) {
                amount = entry.getAmount();
            } else {
                entry.setAmount(amount);
            }
        }
        while (iter.hasNext()) {
            HouseholdEntry entry2 = iter.next();
            entry2.setAmount(amount);
        }
    }

    /**
     * Same carry-forward merge for one category's budgets: getMemo is parsed as the month,
     * getAccountId supplies the amount through intValue, and the month text is also copied into
     * the entry name. Months with no row and no earlier positive budget end up at 0.
     */
    private void updateMonthlyCategoryData(List<HouseholdEntry> entries, List<DetailRecord> categoryBudgets) {
        Iterator<HouseholdEntry> iter = entries.iterator();
        HouseholdEntry entry = null;
        if (iter.hasNext()) {
            entry = iter.next();
        }
        double amount = 0.0d;
        for (DetailRecord resultEntry : categoryBudgets) {
            HouseholdDate targetDate = DateUtil.parseHouseholdYearMonth(resultEntry.getMemo());
            while (entry != null && DateUtil.compareYearMonth(entry.getDate(), targetDate) < 0) {
                entry.setAmount(amount);
                if (iter.hasNext()) {
                    entry = iter.next();
                } else {
                    entry = null;
                }
            }
            if (entry == null || DateUtil.compareYearMonth(entry.getDate(), targetDate) > 0) {
                LogFacade.errorTagged(TAG, "fatal error: updateGraphPaymentMonthDataWithCategoryBudget(illegal date)");
                return;
            }
            entry.setName(resultEntry.getMemo());
            entry.setAmount(resultEntry.getAccountId().intValue());
            if (entry.getAmount() > 0.0d) {
                amount = entry.getAmount();
            } else {
                entry.setAmount(amount);
            }
        }
        while (iter.hasNext()) {
            HouseholdEntry entry2 = iter.next();
            entry2.setAmount(amount);
        }
    }

    /**
     * Copies each comment row onto the entry of its month with setMemoFrom, walking both lists
     * once in ascending month order. Unlike the budget merges, nothing is carried forward to
     * months that have no row.
     */
    private void updateMonthlyEnthusiasmData(List<HouseholdEntry> entries, List<CloudRecord> enthusiasmEntries) {
        Iterator<HouseholdEntry> iter = entries.iterator();
        HouseholdEntry entry = null;
        if (iter.hasNext()) {
            entry = iter.next();
        }
        for (CloudRecord enthusiasmEntry : enthusiasmEntries) {
            HouseholdDate targetDate = DateUtil.parseHouseholdYearMonth(enthusiasmEntry.getName());
            while (entry != null && DateUtil.compareYearMonth(entry.getDate(), targetDate) < 0) {
                if (iter.hasNext()) {
                    entry = iter.next();
                } else {
                    entry = null;
                }
            }
            if (entry == null || DateUtil.compareYearMonth(entry.getDate(), targetDate) > 0) {
                LogFacade.errorTagged(TAG, "fatal error: updateGraphPaymentMonthDataWithEnthusiasm(illegal date)");
                return;
            }
            entry.setMemoFrom(enthusiasmEntry);
        }
    }

    /**
     * Loads each monthly graph row into the entry of the same year and month. The row's
     * getCurrency holds a full day string, but only its year and month decide the match. Both
     * lists must be ascending, and the first row without a matching axis month ends the merge.
     */
    private void updateMonthlyGraphData(List<HouseholdEntry> entries, List<SettingsRecord> graphEntries) {
        Iterator<HouseholdEntry> iter = entries.iterator();
        HouseholdEntry entry = null;
        if (iter.hasNext()) {
            entry = iter.next();
        }
        for (SettingsRecord graphEntry : graphEntries) {
            DateTime targetDate = DateUtil.parseDateOnly(graphEntry.getCurrency());
            while (entry != null && DateUtil.compareYearMonth(entry.getDate(), targetDate) < 0) {
                if (iter.hasNext()) {
                    entry = iter.next();
                } else {
                    entry = null;
                }
            }
            if (entry == null || DateUtil.compareYearMonth(entry.getDate(), targetDate) > 0) {
                LogFacade.errorTagged(TAG, "fatal error: updateGraphPaymentMonthDataWithGraph(illegal date)");
                return;
            } else {
                entry.loadFrom(graphEntry);
            }
        }
    }

    /**
     * Places each weekly graph row in the week whose span, start through start plus six days,
     * contains the row's day. The inner loop skips weeks that end before that day; if the week it
     * stops on starts after the day, the day lies before the axis and the merge ends. Example: a
     * week starting on day 1 ends on day 7, so a row for day 5 lands there, while one for day 8
     * moves on to the next week.
     */
    private void updateWeeklyGraphData(List<HouseholdEntry> entries, List<SettingsRecord> graphEntries) {
        Iterator<HouseholdEntry> iter = entries.iterator();
        HouseholdEntry entry = null;
        if (iter.hasNext()) {
            entry = iter.next();
        }
        for (SettingsRecord graphEntry : graphEntries) {
            DateTime targetDate = DateUtil.parseDateOnly(graphEntry.getCurrency());
            while (true) {
                if (entry == null) {
                    break;
                }
                DateTime weekEnd = new DateTime(entry.getDate());
                // Six days after the start is the last day of a week, because the axis steps by
                // seven days.
                weekEnd.addDays(6);
                if (DateUtil.compareDays(weekEnd, targetDate) >= 0) {
                    break;
                } else if (iter.hasNext()) {
                    entry = iter.next();
                } else {
                    entry = null;
                }
            }
            if (entry == null || DateUtil.compareDays(entry.getDate(), targetDate) > 0) {
                LogFacade.errorTagged(TAG, "fatal error: updateGraphPaymentWeekDataWithGraph(illegal date)");
                return;
            } else {
                // The pointer stays on this week, so a second row falling in the same week is
                // loaded into the same entry as well.
                entry.loadFrom(graphEntry);
            }
        }
    }

    /**
     * Spreads each month's comment icon key to every week whose start date lies in that month; a
     * null key is stored as an empty string. Weeks are matched by their start date only, so a week
     * that begins in one month and ends in the next takes the first month's key.
     */
    private void updateWeeklyEnthusiasmData(List<HouseholdEntry> entries, List<CloudRecord> enthusiasmEntries) {
        Iterator<HouseholdEntry> iter = entries.iterator();
        HouseholdEntry entry = null;
        if (iter.hasNext()) {
            entry = iter.next();
        }
        for (CloudRecord enthusiasmEntry : enthusiasmEntries) {
            HouseholdDate targetDate = DateUtil.parseHouseholdYearMonth(enthusiasmEntry.getName());
            String iconKey = enthusiasmEntry.getIconKey();
            if (iconKey == null) {
                iconKey = "";
            }
            while (entry != null && DateUtil.compareYearMonth(entry.getDate(), targetDate) < 0) {
                if (iter.hasNext()) {
                    entry = iter.next();
                } else {
                    entry = null;
                }
            }
            // A comment month with no week starting in it, or one past the axis end, ends the
            // merge after logging.
            if (entry == null || DateUtil.compareYearMonth(entry.getDate(), targetDate) > 0) {
                LogFacade.errorTagged(TAG, "fatal error: updateGraphPaymentWeekDataWithEnthusiasm(illegal date)");
                return;
            }
            // This loop steps past every week of the month, so a later row for the same month
            // finds no matching week and ends the merge through the check above.
            while (entry != null && DateUtil.compareYearMonth(entry.getDate(), targetDate) == 0) {
                entry.setMemo(iconKey);
                if (iter.hasNext()) {
                    entry = iter.next();
                } else {
                    entry = null;
                }
            }
        }
    }

    /**
     * Placeholder for an unused slot, a category that no longer exists or a row whose category is
     * missing. Callers test slots with isEmptyCategory rather than by reference.
     */
    private AccountItem createEmptyCategory() {
        AccountItem category = new AccountItem();
        category.setSortIndex(0);
        category.setTimestamp(0L);
        return category;
    }

    /**
     * Gives each draft row its category, looked up by the row's payment id; a missing category
     * gets a placeholder so every row has an item. One connection serves the whole loop, and an
     * exception stops it, leaving later rows unchanged.
     */
    private void attachCategories(List<DraftRecord> budgetEntries) {
        SqliteDatabaseWrapper database = null;
        try {
            database = getAppProvider().getDatabaseHelper().getConnection();
            for (DraftRecord entry : budgetEntries) {
                AccountItem category = getCategoryTable().findByIdOrServerId(database, entry.getPaymentId());
                if (category == null) {
                    category = createEmptyCategory();
                }
                entry.setItem(category);
            }
        } catch (Exception e) {
            LogFacade.errorThrowable(TAG, e);
        } finally {
            CloseableUtils.closeQuietly(database);
        }
    }

    /**
     * One blank entry per axis date, in the same order, which is what the merges walk alongside
     * the sorted rows.
     */
    private List<HouseholdEntry> wrapGraphData(List<DateTime> dates) {
        List<HouseholdEntry> list = new ArrayList<>();
        for (DateTime date : dates) {
            list.add(new HouseholdEntry(date));
        }
        return list;
    }

    /**
     * Chooses the first axis month as the earliest of the current month, the first monthly graph
     * row's month, the budget table's month and the first comment month, ignoring null candidates.
     * All values are yyyyMM strings, which sort in date order, so compareTo picks the earlier one.
     * The result is parsed and truncated to the month's start before rebuildMonthlyDates walks
     * from it.
     */
    private void updateMonthlyRange() {
        String periodStart = DateUtil.formatWithPattern(DateUtil.DatePattern.YYYYMM, this.baseDate);
        String startMonth = findLatestMonthlyKey();
        String startMonth2 = findOldestMonthlyKey();
        String oldestWeekly = findOldestWeeklyKey();
        if (startMonth != null && startMonth.compareTo(periodStart) < 0) {
            periodStart = startMonth;
        }
        if (startMonth2 == null || startMonth2.compareTo(periodStart) >= 0) {
            startMonth2 = periodStart;
        }
        if (oldestWeekly != null && oldestWeekly.compareTo(startMonth2) < 0) {
            startMonth2 = oldestWeekly;
        }
        this.monthlyStartDate = DateUtil.parseHouseholdYearMonth(startMonth2);
        DateUtil.truncateToMonthStart(this.monthlyStartDate);
    }

    /**
     * All comment rows in month order, feeding both the monthly and the weekly comment merges;
     * empty on error.
     */
    private List<CloudRecord> loadWeeklyGraphRecords() {
        SqliteDatabaseWrapper database = null;
        List<CloudRecord> list = new ArrayList<>();
        try {
            database = getAppProvider().getDatabaseHelper().getConnection();
            return this.getEnthusiasmTable().findAllOrderedByMonth(database);
        } catch (Exception e) {
            LogFacade.errorThrowable(TAG, e);
            return list;
        } finally {
            CloseableUtils.closeQuietly(database);
        }
    }

    /**
     * All stored graph rows for the period, in the order findAllGraphs returns them; the merges
     * require that order to be ascending by day. Empty on error.
     */
    private List<SettingsRecord> loadGraphRecords(BudgetPeriod budgetPeriod) {
        SqliteDatabaseWrapper database = null;
        List<SettingsRecord> list = new ArrayList<>();
        try {
            database = getAppProvider().getDatabaseHelper().getConnection();
            return this.getExtraTable().findAllGraphs(database, budgetPeriod);
        } catch (Exception e) {
            LogFacade.errorThrowable(TAG, e);
            return list;
        } finally {
            CloseableUtils.closeQuietly(database);
        }
    }

    /**
     * Budget rows for one category, keyed by the integer value of the category's getUpdatedAt, the
     * same key every category lookup here uses. It is called only for slots that isEmptyCategory
     * accepted, so getUpdatedAt is not null.
     */
    private List<DetailRecord> loadCategoryBudgetRecords(AccountItem category) {
        SqliteDatabaseWrapper database = null;
        List<DetailRecord> graphList = new ArrayList<>();
        int categoryId = category.getUpdatedAt().intValue();
        try {
            database = getAppProvider().getDatabaseHelper().getConnection();
            return this.getCategoryBudgetTable().findByCategoryId(database, categoryId);
        } catch (Exception e) {
            LogFacade.errorThrowable(TAG, e);
            return graphList;
        } finally {
            CloseableUtils.closeQuietly(database);
        }
    }

    /**
     * Fills the summary for the month being viewed: builds the month axis first if it is empty so
     * the next and previous checks have something to search, loads the month's category rows, sums
     * them into sorted items, then sets the per-category limits, the month limit and the comment
     * label. Runs on the worker thread from loadMonthlyGraphTask.
     */
    private void refreshMonthlyGraphs() {
        if (this.monthlyDates.isEmpty()) {
            updateMonthlyRange();
            rebuildMonthlyDates();
        }
        DateTime targetDate = this.monthlyGraphRange.getDate();
        List<DraftRecord> categoryEntries = loadCategoryEntries(BudgetPeriod.MONTHLY, targetDate);
        fillGraphPayments(this.monthlyGraphRange, categoryEntries);
        // Limits must come after fillGraphPayments, which clears the item list and creates the
        // items these limits are set on.
        applyWeeklyBudget();
        applyMonthlyBudget(this.monthlyGraphRange);
        applyMonthlyNote(this.monthlyGraphRange);
    }

    /**
     * Replaces the budget rows month by month and inserts each month's category amounts, returning
     * the month keys written so saveBudgetData can stamp each one. Only the budget table is
     * cleared here. Any failed insert returns null, which saveBudgetData reports as a failure.
     */
    private List<String> saveGraphPayments(SqliteDatabaseWrapper database, List<MonthCategoryTotal> categoryMonths, String fetchedAt, String updateMonth) {
        List<String> monthKeys = new ArrayList<>();
        BudgetDao budgetDao = new BudgetDao(getAppProvider());
        CategoryBudgetDao categoryBudgetDao = new CategoryBudgetDao(getAppProvider());
        budgetDao.deleteAll(database);
        for (MonthCategoryTotal monthTotal : categoryMonths) {
            String month = monthTotal.getMonth();
            monthKeys.add(month);
            if (!budgetDao.insertBudget(database, monthTotal, updateMonth, fetchedAt)) {
                return null;
            }
            List<CategoryAmount> items = monthTotal.getCategoryTotals();
            if (items != null) {
                for (CategoryAmount item : items) {
                    if (!categoryBudgetDao.insertCategoryBudget(database, month, fetchedAt, item)) {
                        return null;
                    }
                }
            }
        }
        return monthKeys;
    }

    /**
     * Rounds a maximum up to a quarter step of its leading power of ten: with lead digit d and
     * power p the candidates are d·p, then a quarter, half and three quarters of the way to
     * (d+1)·p, then (d+1)·p. Examples: 1234 gives 1250, 1300 gives 1500, 1600 gives 1750, 1800
     * gives 2000 and exactly 1000 stays 1000. Anything below 500 gives 500.
     */
    private double roundUpToNiceScale(double value) {
        if (500.0d > value) {
            return 500.0d;
        }
        int[] keta = splitDigits(value);
        int lead = keta[0];
        double exponent = keta[1] - 1;
        // For 1234 the digits are {1, 4}, so p is 1000, the floor step is 1000, the next lead step
        // 2000 and the midpoint 1500.
        int zeroup = ((int) Math.pow(10.0d, exponent)) * lead;
        int aheadup = (lead + 1) * ((int) Math.pow(10.0d, exponent));
        int midup = (zeroup + aheadup) / 2;
        int intValue = (int) value;
        // Upper half: the three-quarter mark unless the value is above it, then the next lead
        // step.
        if (midup < intValue) {
            int quarterup = (midup + aheadup) / 2;
            if (quarterup < intValue) {
                return aheadup;
            }
            return quarterup;
        }
        // Lower half: the quarter mark if the value is strictly below it, otherwise the midpoint;
        // a value equal to the floor step stays on it.
        if (zeroup < intValue) {
            int quarterup = (zeroup + midup) / 2;
            if (intValue < quarterup) {
                return quarterup;
            }
            return midup;
        }
        return zeroup;
    }

    /**
     * Null or empty text counts as zero; any other text must be a number, because
     * Double.parseDouble throws NumberFormatException otherwise.
     */
    private double parseAmount(String value) {
        if (value == null) {
            return 0.0d;
        }
        if (value.length() < 1) {
            return 0.0d;
        }
        return Double.parseDouble(value);
    }

    /**
     * Copies only date, type and name into fresh entries, so a category series shares the axis and
     * the lookup key of its source series but none of its amounts.
     */
    private List<HouseholdEntry> copyGraphData(List<HouseholdEntry> entries) {
        List<HouseholdEntry> list = new ArrayList<>();
        for (HouseholdEntry original : entries) {
            HouseholdEntry entry = new HouseholdEntry(original.getDate());
            entry.setType(original.getType());
            entry.setName(original.getName());
            list.add(entry);
        }
        return list;
    }

    /**
     * Builds one category's monthly series: per-entry values from fillCategoryAmounts, then the
     * category's budgets merged in with the same carry-forward as the monthly total budget line.
     */
    private List<HouseholdEntry> buildCategoryGraphData(AccountItem category) {
        List<DetailRecord> categoryBudgets = loadCategoryBudgetRecords(category);
        List<HouseholdEntry> entries = copyGraphData(this.monthlyGraphData.getEntries());
        fillCategoryAmounts(entries, category);
        updateMonthlyCategoryData(entries, categoryBudgets);
        return entries;
    }

    /**
     * Weekly category series: per-entry values only, with no budget merge.
     */
    private List<HouseholdEntry> buildWeeklyCategoryData(AccountItem category) {
        List<HouseholdEntry> entries = copyGraphData(this.weeklyGraphData.getEntries());
        fillCategoryAmounts(entries, category);
        return entries;
    }

    /**
     * Sets each entry's ratio to the amount the legacy table holds for the entry's type and this
     * category, or 0 when there is none. One connection serves the whole loop, and an exception
     * stops it, leaving later entries unchanged.
     */
    private void fillCategoryAmounts(List<HouseholdEntry> entries, AccountItem category) {
        int categoryId = category.getUpdatedAt().intValue();
        SqliteDatabaseWrapper database = null;
        try {
            database = getAppProvider().getDatabaseHelper().getConnection();
            for (HouseholdEntry entry : entries) {
                Integer amount = getLegacyTable().findAmount(database, entry.getType(), categoryId);
                if (amount == null) {
                    entry.setRatio(0.0d);
                } else {
                    entry.setRatio(amount.intValue());
                }
            }
        } catch (Exception e) {
            LogFacade.errorThrowable(TAG, e);
        } finally {
            CloseableUtils.closeQuietly(database);
        }
    }

    /**
     * Works on the monthly summary: every category item first gets an unlimited limit of positive
     * infinity, which is replaced by the latest category budget for that month when one exists and
     * is above 0.
     */
    private void applyWeeklyBudget() {
        SqliteDatabaseWrapper database = null;
        try {
            database = getAppProvider().getDatabaseHelper().getConnection();
            DateTime date = this.monthlyGraphRange.getDate();
            String targetMonth = DateUtil.formatWithPattern(DateUtil.DatePattern.YYYYMM, date);
            List<CategoryTotal> entries = this.monthlyGraphRange.getItems();
            for (CategoryTotal entry : entries) {
                entry.setLimit(Double.POSITIVE_INFINITY);
                Integer budget = getCategoryBudgetTable().findLatestAmount(database, targetMonth, entry.getCategory());
                if (budget != null && budget.intValue() > 0) {
                    entry.setLimit(budget.intValue());
                }
            }
        } catch (Exception e) {
            LogFacade.errorThrowable(TAG, e);
        } finally {
            CloseableUtils.closeQuietly(database);
        }
    }

    /**
     * Sets the summary's limit from the first budget row for the summary's month, using that row's
     * getSortOrder as the amount; no row, a null value or a value of 0 or less leaves positive
     * infinity. The weekly summary uses it too, where the month of the week's date picks the row.
     */
    private void applyMonthlyBudget(HouseholdSummary range) {
        SqliteDatabaseWrapper database = null;
        try {
            database = getAppProvider().getDatabaseHelper().getConnection();
            DateTime date = range.getDate();
            String targetMonth = DateUtil.formatWithPattern(DateUtil.DatePattern.YYYYMM, date);
            range.setLimit(Double.POSITIVE_INFINITY);
            List<HouseholdRecord> entries = getBudgetTable().queryByMonth(database, targetMonth);
            if (entries != null && entries.size() >= 1) {
                HouseholdRecord entry = entries.get(0);
                if (entry.getSortOrder() != null) {
                    double total = entry.getSortOrder().intValue();
                    if (total > 0.0d) {
                        range.setLimit(total);
                    }
                }
            }
        } catch (Exception e) {
            LogFacade.errorThrowable(TAG, e);
        } finally {
            CloseableUtils.closeQuietly(database);
        }
    }

    /**
     * The label becomes the comment icon key for the summary's month. It is cleared before the
     * lookup, so a month without a row or key does not keep a label from an earlier month.
     */
    private void applyMonthlyNote(HouseholdSummary monthlyRange) {
        SqliteDatabaseWrapper database = null;
        try {
            database = getAppProvider().getDatabaseHelper().getConnection();
            DateTime targetDate = monthlyRange.getDate();
            String targetMonth = DateUtil.formatWithPattern(DateUtil.DatePattern.YYYYMM, targetDate);
            monthlyRange.setLabel("");
            CloudRecord enthusiasmEntry = getEnthusiasmTable().findByMonth(database, targetMonth);
            if (enthusiasmEntry != null) {
                String iconKey = enthusiasmEntry.getIconKey();
                if (iconKey != null) {
                    monthlyRange.setLabel(iconKey);
                } else {
                    monthlyRange.setLabel("");
                }
            }
        } catch (Exception e) {
            LogFacade.errorThrowable(TAG, e);
        } finally {
            CloseableUtils.closeQuietly(database);
        }
    }

    /**
     * Weekly counterpart of refreshMonthlyGraphs: builds the week axis if it is empty, loads the
     * week's category rows into sorted items, then sets the limit and label for the month
     * containing the week. No per-category limits are applied here.
     */
    private void refreshWeeklyGraphs() {
        if (this.weeklyDates.isEmpty()) {
            updateWeeklyRange();
            rebuildWeeklyDates();
        }
        DateTime targetDate = this.weeklyGraphRange.getDate();
        List<DraftRecord> categoryEntries = loadCategoryEntries(BudgetPeriod.WEEKLY, targetDate);
        fillGraphPayments(this.weeklyGraphRange, categoryEntries);
        applyMonthlyBudget(this.weeklyGraphRange);
        applyMonthlyNote(this.weeklyGraphRange);
    }

    /**
     * Replaces both graph tables. Each monthly breakdown is stored under its month plus "01",
     * turning a yyyyMM key into a yyyyMMdd day, and each weekly breakdown under its day as given,
     * with its category amounts stored under the new row id. A null id or a failed category insert
     * returns false at once; a null category list only skips that period's categories.
     */
    private boolean saveGraphData(SqliteDatabaseWrapper database, TrendReport graphMonths, String fetchedAt) {
        HhaGraphTable graphTable = new HhaGraphTable(getAppProvider());
        GraphCategoryTable graphCategoryTable = new GraphCategoryTable(getAppProvider());
        graphTable.deleteAll(database);
        graphCategoryTable.deleteAll(database);
        for (MonthlyBreakdown monthEntry : graphMonths.getMonthly()) {
            String paymentDate = monthEntry.getMonth() + "01";
            MonthlyTotals monthState = monthEntry.getTotals();
            Long graphId = graphTable.insertGraph(database, BudgetPeriod.MONTHLY, paymentDate, monthState, fetchedAt);
            if (graphId == null) {
                return false;
            }
            List<CategoryAmount> categoryTotals = monthState.getCategories();
            if (categoryTotals == null) {
                continue;
            }
            for (CategoryAmount categoryItem : categoryTotals) {
                if (!graphCategoryTable.insertGraphCategory(database, graphId, categoryItem, fetchedAt)) {
                    return false;
                }
            }
        }
        for (DailyBreakdown weekEntry : graphMonths.getWeekly()) {
            String paymentDate2 = weekEntry.getDay();
            MonthlyTotals weekState = weekEntry.getTotals();
            Long graphId2 = graphTable.insertGraph(database, BudgetPeriod.WEEKLY, paymentDate2, weekState, fetchedAt);
            if (graphId2 == null) {
                return false;
            }
            List<CategoryAmount> categoryTotals2 = weekState.getCategories();
            if (categoryTotals2 == null) {
                continue;
            }
            for (CategoryAmount categoryItem2 : categoryTotals2) {
                if (!graphCategoryTable.insertGraphCategory(database, graphId2, categoryItem2, fetchedAt)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Brings the cached monthly statement up to date, in this order: drop it on a new day, stop if
     * isComplete is true, rebuild the axis and entries when it has none, refresh both category
     * slots, then store the largest axis top of the total and category series with setTotal.
     * Groups are rebuilt only when empty, so setGraphPaymentCategoryList and selectGraphCategory
     * empty a group to force its rebuild.
     */
    private void refreshMonthlyGraphData() {
        resetIfDateChanged();
        if (this.monthlyGraphData.isComplete()) {
            return;
        }
        if (!this.monthlyGraphData.hasEntries()) {
            updateMonthlyRange();
            rebuildMonthlyDates();
            reloadMonthlyGraphData();
        }
        double maxValue = calcAxisMax(this.monthlyGraphData.getEntries());
        // Swaps each selected category for its current instance before use, so a deleted category
        // becomes a placeholder and its group is cleared just below.
        refreshGraphCategories();
        // Both statements must hold two group lists, one per slot, because get and set by index
        // assume it.
        for (int index = 0; index < 2; index++) {
            AccountItem category = this.graphPaymentCategoryList.get(index);
            if (isEmptyCategory(category)) {
                this.monthlyGraphData.getGroups().get(index).clear();
            } else if (this.monthlyGraphData.getGroups().get(index).size() < 1) {
                List<HouseholdEntry> toGraph = buildCategoryGraphData(category);
                this.monthlyGraphData.getGroups().set(index, toGraph);
            }
            // An empty group list gives the 500 floor, so the axis never drops below 500.
            double cateGetMax = calcAxisMax(this.monthlyGraphData.getGroups().get(index));
            if (maxValue < cateGetMax) {
                maxValue = cateGetMax;
            }
        }
        this.monthlyGraphData.setTotal(maxValue);
    }

    /**
     * Weekly counterpart of refreshMonthlyGraphData; category series come from
     * buildWeeklyCategoryData, which adds no budget line.
     */
    private void refreshWeeklyGraphData() {
        resetIfDateChanged();
        if (this.weeklyGraphData.isComplete()) {
            return;
        }
        if (!this.weeklyGraphData.hasEntries()) {
            updateWeeklyRange();
            rebuildWeeklyDates();
            reloadWeeklyGraphData();
        }
        double maxValue = calcAxisMax(this.weeklyGraphData.getEntries());
        refreshGraphCategories();
        for (int index = 0; index < 2; index++) {
            AccountItem category = this.graphPaymentCategoryList.get(index);
            if (isEmptyCategory(category)) {
                this.weeklyGraphData.getGroups().get(index).clear();
            } else if (this.weeklyGraphData.getGroups().get(index).size() < 1) {
                List<HouseholdEntry> toGraph = buildWeeklyCategoryData(category);
                this.weeklyGraphData.getGroups().set(index, toGraph);
            }
            double cateGetMax = calcAxisMax(this.weeklyGraphData.getGroups().get(index));
            if (maxValue < cateGetMax) {
                maxValue = cateGetMax;
            }
        }
        this.weeklyGraphData.setTotal(maxValue);
    }

    // Replaces each selected category with the current instance, or with an empty one if it no longer exists.
    private void refreshGraphCategories() {
        boolean hit;
        // Current categories come from the household cloud logic, and matching uses
        // isSameCategory, which compares getUpdatedAt values. Placeholder slots are left as they
        // are.
        List<AccountItem> list = getLogicProvider().getHouseholdCloudLogic().getCategories();
        for (int index = 0; index < 2; index++) {
            AccountItem set = this.graphPaymentCategoryList.get(index);
            if (!isEmptyCategory(set)) {
                Iterator<AccountItem> it = list.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        hit = false;
                        break;
                    }
                    AccountItem source = it.next();
                    if (isSameCategory(source, set)) {
                        this.graphPaymentCategoryList.set(index, source);
                        hit = true;
                        break;
                    }
                }
                if (!hit) {
                    this.graphPaymentCategoryList.set(index, createEmptyCategory());
                }
            }
        }
    }

    /**
     * Rebuilds the summary's items in place: one CategoryTotal per draft row whose category is not
     * empty, using the row's getSortOrder as the amount, with the sum stored as the total and the
     * items sorted largest first. A null list behaves like an empty one: no items and a total of
     * 0.
     */
    private void fillGraphPayments(HouseholdSummary periodRange, List<DraftRecord> categoryEntries) {
        if (categoryEntries == null) {
            categoryEntries = new ArrayList<>();
        }
        List<CategoryTotal> categoryItems = periodRange.getItems();
        categoryItems.clear();
        double totalAmount = 0.0d;
        for (DraftRecord entry : categoryEntries) {
            if (!isEmptyCategory(entry.getItem())) {
                double amount = entry.getSortOrder().intValue();
                AccountItem category = entry.getItem();
                totalAmount += amount;
                CategoryTotal item = new CategoryTotal();
                item.setCategory(category);
                item.setTotal(amount);
                categoryItems.add(item);
            }
        }
        periodRange.setTotal(totalAmount);
        Collections.sort(categoryItems, new AmountDescComparator());
    }

    /**
     * Replaces the comment table with one row per month. An insert result of -1 counts as a
     * failure and stops at that month.
     */
    private boolean saveEnthusiasmRecords(SqliteDatabaseWrapper database, List<MonthComment> monthComments, String fetchedAt) {
        EnthusiasmColumns enthusiasmTable = new EnthusiasmColumns(getAppProvider());
        enthusiasmTable.deleteAll(database);
        for (MonthComment comment : monthComments) {
            long rowId = enthusiasmTable.insert(database, comment.getMonth(), comment.getComment(), fetchedAt);
            if (rowId == -1) {
                return false;
            }
        }
        return true;
    }

    /**
     * True only when hasEntries is false for both statements, as after construction or
     * resetGraphData and before a refresh builds them.
     */
    public boolean isGraphReady() {
        return !this.monthlyGraphData.hasEntries() && !this.weeklyGraphData.hasEntries();
    }

    /**
     * Runs refreshMonthlyGraphs through the task manager and reports through onLoginDataRefreshed
     * on the main thread: createNullError after a normal run, createAuthError if the work was
     * cancelled. The returned task lets the caller cancel it.
     */
    public LogicTask loadMonthlyGraphTask(final LoginCallbackWithResult loginCallbackWithResult) {
        AsyncTaskState rtstate = new AsyncTaskState();
        rtstate.setTask(loginCallbackWithResult);
        TaskManager taskManager = getAppProvider().getTaskManager();
        return taskManager.enqueue(new LogicTaskBase(taskManager, rtstate) {
            @Override
            protected void onCancelled() {
                post2(new LogicTaskBase.MainThreadRunnable(getContext()) {
                    @Override
                    protected void onDeliver(AsyncTaskState asyncTaskState, TaskListener taskListener, Object[] args) {
                        // Only the cancel path checks for a missing listener; the normal delivery
                        // below casts and calls it directly.
                        LoginCallbackWithResult callback = (LoginCallbackWithResult) taskListener;
                        if (callback != null) {
                            callback.onLoginDataRefreshed(ServiceErrorResult.createAuthError());
                        }
                    }
                });
            }

            @Override
            public void execute() {
                final AsyncTaskState asyncTaskState = getContext();
                RaldeVexGraphLogic.this.refreshMonthlyGraphs();
                post2(new LogicTaskBase.MainThreadRunnable(asyncTaskState) {
                    @Override
                    protected void onDeliver(AsyncTaskState taskState, TaskListener taskListener, Object[] args) {
                        ServiceErrorResult rtnServiceResult;
                        // A cancel that arrives after the work but before delivery is still
                        // reported as createAuthError, although the summary has already been
                        // refilled.
                        if (isCancelled()) {
                            rtnServiceResult = ServiceErrorResult.createAuthError();
                        } else {
                            rtnServiceResult = ServiceErrorResult.createNullError();
                        }
                        ((LoginCallbackWithResult) taskListener).onLoginDataRefreshed(rtnServiceResult);
                    }
                });
            }
        });
    }

    /**
     * Jumps to the month of the given date with a fresh summary, then loads it; the parameter
     * shadows the baseDate field.
     */
    public LogicTask moveMonthlyGraphTo(LoginCallbackWithResult loginCallbackWithResult, DateTime baseDate) {
        this.monthlyGraphRange = HouseholdSummary.createIncome(baseDate);
        return loadMonthlyGraphTask(loginCallbackWithResult);
    }

    /**
     * Moves the viewed month forward in place without checking bounds; hasNextMonthly tells
     * whether the axis has a later month.
     */
    public LogicTask nextMonthlyGraph(LoginCallbackWithResult loginCallbackWithResult) {
        this.monthlyGraphRange.getDate().addMonths(1);
        return loadMonthlyGraphTask(loginCallbackWithResult);
    }

    /**
     * Moves the viewed month back in place without checking bounds; hasPreviousMonthly tells
     * whether the axis has an earlier month.
     */
    public LogicTask previousMonthlyGraph(LoginCallbackWithResult loginCallbackWithResult) {
        this.monthlyGraphRange.getDate().addMonths(-1);
        return loadMonthlyGraphTask(loginCallbackWithResult);
    }

    /**
     * Weekly counterpart of loadMonthlyGraphTask, running refreshWeeklyGraphs and reporting
     * through onLoginDataLoaded with the same cancellation rules.
     */
    public LogicTask loadWeeklyGraphTask(final LoginCallbackWithResult loginCallbackWithResult) {
        AsyncTaskState rtstate = new AsyncTaskState();
        rtstate.setTask(loginCallbackWithResult);
        TaskManager taskManager = getAppProvider().getTaskManager();
        return taskManager.enqueue(new LogicTaskBase(taskManager, rtstate) {
            @Override
            protected void onCancelled() {
                post2(new LogicTaskBase.MainThreadRunnable(getContext()) {
                    @Override
                    protected void onDeliver(AsyncTaskState asyncTaskState, TaskListener taskListener, Object[] args) {
                        LoginCallbackWithResult callback = (LoginCallbackWithResult) taskListener;
                        if (callback != null) {
                            callback.onLoginDataLoaded(ServiceErrorResult.createAuthError());
                        }
                    }
                });
            }

            @Override
            public void execute() {
                final AsyncTaskState asyncTaskState = getContext();
                RaldeVexGraphLogic.this.refreshWeeklyGraphs();
                post2(new LogicTaskBase.MainThreadRunnable(asyncTaskState) {
                    @Override
                    protected void onDeliver(AsyncTaskState taskState, TaskListener taskListener, Object[] args) {
                        ServiceErrorResult rtnServiceResult;
                        if (isCancelled()) {
                            rtnServiceResult = ServiceErrorResult.createAuthError();
                        } else {
                            rtnServiceResult = ServiceErrorResult.createNullError();
                        }
                        ((LoginCallbackWithResult) taskListener).onLoginDataLoaded(rtnServiceResult);
                    }
                });
            }
        });
    }

    /**
     * Jumps to the week of the given date with a fresh summary, then loads it. The week checks
     * compare whole days, so the date should equal an axis week start for hasNextWeeklyDate and
     * hasPreviousWeek to find it.
     */
    public LogicTask moveWeeklyGraphTo(LoginCallbackWithResult loginCallbackWithResult, DateTime baseDate) {
        this.weeklyGraphRange = HouseholdSummary.createExpense(baseDate);
        return loadWeeklyGraphTask(loginCallbackWithResult);
    }

    /**
     * Moves the viewed week seven days forward in place without checking bounds.
     */
    public LogicTask nextWeeklyGraph(LoginCallbackWithResult loginCallbackWithResult) {
        this.weeklyGraphRange.getDate().addDays(7);
        return loadWeeklyGraphTask(loginCallbackWithResult);
    }

    /**
     * Moves the viewed week seven days back in place without checking bounds.
     */
    public LogicTask previousWeeklyGraph(LoginCallbackWithResult loginCallbackWithResult) {
        this.weeklyGraphRange.getDate().addDays(-7);
        return loadWeeklyGraphTask(loginCallbackWithResult);
    }

    /**
     * Rebuilds the monthly statement through the task manager, then calls onRefreshStarted on the
     * main thread: createNullError after a run, createAuthError if cancelled first. No task is
     * returned, so the caller cannot cancel this one.
     */
    public void refreshMonthlyGraphView(RefreshCallback refreshCallback) {
        AsyncTaskState rtstate = new AsyncTaskState();
        rtstate.setTask(refreshCallback);
        TaskManager taskManager = getAppProvider().getTaskManager();
        taskManager.enqueue(new LogicTaskBase(taskManager, rtstate) {
            @Override
            protected void onCancelled() {
                post2(new LogicTaskBase.MainThreadRunnable(getContext()) {
                    @Override
                    protected void onDeliver(AsyncTaskState asyncTaskState, TaskListener taskListener, Object[] args) {
                        RefreshCallback callback = (RefreshCallback) taskListener;
                        if (callback != null) {
                            callback.onRefreshStarted(ServiceErrorResult.createAuthError());
                        }
                    }
                });
            }

            @Override
            public void execute() {
                final AsyncTaskState asyncTaskState = getContext();
                RaldeVexGraphLogic.this.refreshMonthlyGraphData();
                post2(new LogicTaskBase.MainThreadRunnable(asyncTaskState) {
                    @Override
                    protected void onDeliver(AsyncTaskState taskState, TaskListener taskListener, Object[] args) {
                        ((RefreshCallback) taskListener).onRefreshStarted(ServiceErrorResult.createNullError());
                    }
                });
            }
        });
    }

    /**
     * Weekly counterpart of refreshMonthlyGraphView, reporting through onRefreshFinished.
     */
    public void refreshWeeklyGraphView(RefreshCallback refreshCallback) {
        AsyncTaskState rtstate = new AsyncTaskState();
        rtstate.setTask(refreshCallback);
        TaskManager taskManager = getAppProvider().getTaskManager();
        taskManager.enqueue(new LogicTaskBase(taskManager, rtstate) {
            @Override
            protected void onCancelled() {
                post2(new LogicTaskBase.MainThreadRunnable(getContext()) {
                    @Override
                    protected void onDeliver(AsyncTaskState asyncTaskState, TaskListener taskListener, Object[] args) {
                        RefreshCallback callback = (RefreshCallback) taskListener;
                        if (callback != null) {
                            callback.onRefreshFinished(ServiceErrorResult.createAuthError());
                        }
                    }
                });
            }

            @Override
            public void execute() {
                final AsyncTaskState asyncTaskState = getContext();
                RaldeVexGraphLogic.this.refreshWeeklyGraphData();
                post2(new LogicTaskBase.MainThreadRunnable(asyncTaskState) {
                    @Override
                    protected void onDeliver(AsyncTaskState taskState, TaskListener taskListener, Object[] args) {
                        ((RefreshCallback) taskListener).onRefreshFinished(ServiceErrorResult.createNullError());
                    }
                });
            }
        });
    }

    /**
     * Builds the sync request: a single target month "all" with no last-updated stamp, plus the
     * stored last-updated stamps for categories, comments and graphs, which stay null if the
     * database cannot be opened. The request is wrapped with the header from buildRequestParams
     * and run by GraphDataFetchTask, whose listener gets the result.
     */
    public LogicTask requestGraphData(CloudFavoriteListListener favoriteListListener) {
        List<MonthUpdate> months = new ArrayList<>();
        MonthUpdate allMonth = new MonthUpdate();
        allMonth.setMonth("all");
        String category = null;
        allMonth.setLastUpdated(null);
        months.add(allMonth);
        SqliteDatabaseWrapper database = openDatabase();
        String enthusiasmLastUpdated = null;
        String graphs = null;
        if (database != null) {
            LastUpdatedDatetimeDao lastUpdatedDao = new LastUpdatedDatetimeDao(getAppProvider());
            category = lastUpdatedDao.findUpdateDatetimeByItem(database, AppConstants.ReportType.CATEGORY.getValue());
            enthusiasmLastUpdated = lastUpdatedDao.findUpdateDatetimeByItem(database, AppConstants.ReportType.ENTHUSIASM.getValue());
            graphs = lastUpdatedDao.findUpdateDatetimeByItem(database, AppConstants.ReportType.GRAPH.getValue());
        }
        CloseableUtils.closeQuietly(database);
        SyncStatusRequest parameter = new SyncStatusRequest();
        syncFromCloud(parameter);
        parameter.setTargetMonths(months);
        parameter.setCategoryLastUpdated(category);
        parameter.setEnthusiasmLastUpdated(enthusiasmLastUpdated);
        parameter.setGraphLastUpdated(graphs);
        ApiRequest request = new ApiRequest<>();
        request.setHeader(buildRequestParams());
        request.setParameter(parameter);
        AsyncTaskState rtstate = new AsyncTaskState(favoriteListListener);
        rtstate.setRequest(request);
        return getAppProvider().getTaskManager().enqueue(new GraphDataFetchTask(getViewCallbacks(), rtstate));
    }

    /**
     * Returns an open connection, or null when opening throws; the caller owns the connection and
     * closes it.
     */
    private SqliteDatabaseWrapper openDatabase() {
        SqliteDatabaseWrapper database = null;
        try {
            return getAppProvider().getDatabaseHelper().getConnection();
        } catch (Exception e) {
            LogFacade.errorThrowable(TAG, e);
            return database;
        }
    }

    /**
     * Persists a fetched result: sync data is saved and the tables are cleared through
     * deleteAllInTransaction before this method's own transaction begins, then graph, category,
     * budget and comment data are written in that order. Commit is reached only when all four
     * succeed; the first failure returns without committing, and finally still closes the
     * connection.
     */
    void saveGraphResult(GraphData graphResult) {
        SqliteDatabaseWrapper database = null;
        try {
            database = getAppProvider().getDatabaseHelper().getConnection();
            saveSyncData(database, graphResult.getUpdateResult());
            deleteAllInTransaction(database);
            database.beginTransaction();
            if (!saveGraphPaymentData(database, graphResult)) {
                return;
            }
            if (!saveCategoryData(database, graphResult)) {
                return;
            }
            if (!saveBudgetData(database, graphResult)) {
                return;
            }
            if (saveEnthusiasmData(database, graphResult)) {
                database.commitTransaction();
            }
        } catch (Exception e) {
            LogFacade.errorThrowable(TAG, e);
        } finally {
            CloseableUtils.closeQuietly(database);
        }
    }

    /**
     * Writes categories when present, then stamps the category last-updated time with the fetch
     * time, also when the response had no categories; returns false only when a row write failed.
     */
    private boolean saveCategoryData(SqliteDatabaseWrapper database, GraphData graphResult) {
        String fetchedAt = graphResult.getLastUpdated();
        List<CategoryInfo> categories = graphResult.getCategories();
        if (categories != null && !saveCategoryRecords(database, categories, fetchedAt, graphResult.getLastUpdated())) {
            return false;
        }
        LastUpdatedDatetimeDao lastUpdatedDao = new LastUpdatedDatetimeDao(getAppProvider());
        lastUpdatedDao.saveItem(database, AppConstants.ReportType.CATEGORY.getValue(), fetchedAt);
        return true;
    }

    /**
     * Unlike the other saves, it stamps each month separately and only for months just written, so
     * a response without budget data leaves every budget stamp unchanged.
     */
    private boolean saveBudgetData(SqliteDatabaseWrapper database, GraphData syncResult) {
        List<String> monthKeys = null;
        String fetchedAt = syncResult.getLastUpdated();
        MonthSummaryPage budget = syncResult.getBudget();
        if (budget != null) {
            List<MonthCategoryTotal> categoryMonths = budget.getMonthList();
            if (categoryMonths != null) {
                monthKeys = saveGraphPayments(database, categoryMonths, fetchedAt, syncResult.getLastUpdated());
                if (monthKeys == null) {
                    return false;
                }
            }
        }
        if (monthKeys != null) {
            LastUpdatedDatetimeDao lastUpdatedDao = new LastUpdatedDatetimeDao(getAppProvider());
            for (String month : monthKeys) {
                lastUpdatedDao.saveItemMonth(database, AppConstants.ReportType.BUDGET.getValue(), month, fetchedAt);
            }
        }
        return true;
    }

    /**
     * Writes comment rows when present, then stamps the comment last-updated time, also when there
     * were none; false only on a failed insert.
     */
    private boolean saveEnthusiasmData(SqliteDatabaseWrapper database, GraphData syncResult) {
        String fetchedAt = syncResult.getLastUpdated();
        MonthCommentPage enthusiasmData = syncResult.getEnthusiasm();
        if (enthusiasmData != null) {
            List<MonthComment> monthComments = enthusiasmData.getMonthList();
            if (monthComments != null && !saveEnthusiasmRecords(database, monthComments, fetchedAt)) {
                return false;
            }
        }
        LastUpdatedDatetimeDao lastUpdatedDao = new LastUpdatedDatetimeDao(getAppProvider());
        lastUpdatedDao.saveItem(database, AppConstants.ReportType.ENTHUSIASM.getValue(), fetchedAt);
        return true;
    }

    /**
     * Writes graph rows when present, then stamps the graph last-updated time, also when there
     * were none; false only on a failed write.
     */
    private boolean saveGraphPaymentData(SqliteDatabaseWrapper database, GraphData syncResult) {
        String fetchedAt = syncResult.getLastUpdated();
        TrendReport graphMonths = syncResult.getGraph();
        if (graphMonths != null && !saveGraphData(database, graphMonths, fetchedAt)) {
            return false;
        }
        LastUpdatedDatetimeDao lastUpdatedDao = new LastUpdatedDatetimeDao(getAppProvider());
        lastUpdatedDao.saveItem(database, AppConstants.ReportType.GRAPH.getValue(), fetchedAt);
        return true;
    }

    /**
     * Returns the live slot list, so changes made through it skip the group clearing that
     * setGraphPaymentCategoryList and selectGraphCategory perform.
     */
    public List<AccountItem> getGraphPaymentCategoryList() {
        return this.graphPaymentCategoryList;
    }

    public int getGraphCategoryIndex() {
        return this.graphCategoryIndex;
    }

    /**
     * Accepts only a two-slot list while the current list also has two slots; otherwise it logs
     * and changes nothing.
     */
    public void setGraphPaymentCategoryList(List<AccountItem> categoryList) {
        int listCount1 = this.graphPaymentCategoryList.size();
        int listCount2 = categoryList.size();
        if (listCount1 != 2 || listCount2 != 2) {
            LogFacade.errorTagged(TAG, "setGraphPaymentCategoryList fatal error " + listCount1 + "," + listCount2);
            return;
        }
        for (int index = 0; index < 2; index++) {
            // A slot whose getUpdatedAt differs, as compared here, has its cached groups emptied
            // in both statements so the next refresh rebuilds them.
            if (this.graphPaymentCategoryList.get(index).getUpdatedAt() != categoryList.get(index).getUpdatedAt()) {
                this.monthlyGraphData.getGroups().set(index, new ArrayList<>());
                this.weeklyGraphData.getGroups().set(index, new ArrayList<>());
            }
        }
        // The caller's list is stored itself, not copied.
        this.graphPaymentCategoryList = categoryList;
    }

    public HouseholdStatement getMonthlyGraphData() {
        return this.monthlyGraphData;
    }

    public void setGraphCategoryIndex(int index) {
        this.graphCategoryIndex = index;
    }

    /**
     * Toggles a category in the active slot: choosing the category already there empties the slot,
     * and choosing one held by the other slot moves it, emptying the other slot so no category
     * appears twice. Example: slots [A, B] with index 0; choosing B gives [B, empty], while
     * choosing A gives [empty, B]. The active slot's groups are emptied when its key changes, and
     * refresh clears the groups of an emptied slot.
     */
    public void selectGraphCategory(AccountItem cateId) {
        int index = this.graphCategoryIndex;
        AccountItem src = this.graphPaymentCategoryList.get(index);
        if (src.getUpdatedAt() != cateId.getUpdatedAt()) {
            this.monthlyGraphData.getGroups().set(index, new ArrayList<>());
            this.weeklyGraphData.getGroups().set(index, new ArrayList<>());
        }
        for (int i = 0; i < 2; i++) {
            if (i != index && isSameCategory(this.graphPaymentCategoryList.get(i), cateId)) {
                this.graphPaymentCategoryList.set(i, createEmptyCategory());
            }
        }
        if (isSameCategory(this.graphPaymentCategoryList.get(index), cateId)) {
            this.graphPaymentCategoryList.set(index, createEmptyCategory());
        } else {
            this.graphPaymentCategoryList.set(index, cateId);
        }
    }

    /**
     * Category in the active slot, possibly a placeholder.
     */
    public AccountItem getSelectedCategory() {
        return this.graphPaymentCategoryList.get(this.graphCategoryIndex);
    }

    /**
     * Drops the cached statements and both axes but keeps the summaries, the selected categories
     * and baseDate, so the next refresh rebuilds everything for the same selection.
     */
    public void resetGraphData() {
        this.monthlyGraphData = new HouseholdStatement();
        this.weeklyGraphData = new HouseholdStatement();
        this.monthlyDates.clear();
        this.weeklyDates.clear();
    }

    /**
     * Categories referenced by the legacy table, in the order of the ids it returns. Ids without a
     * category row are logged at info level and left out.
     */
    public List<AccountItem> loadGraphCategories() {
        List<Integer> categoryIds = loadGraphCategoryIds();
        return loadCategoriesByIds(categoryIds);
    }

    /**
     * Category server ids used by the legacy table; empty on error.
     */
    private List<Integer> loadGraphCategoryIds() {
        SqliteDatabaseWrapper database = null;
        List<Integer> result = new ArrayList<>();
        try {
            database = getAppProvider().getDatabaseHelper().getConnection();
            return getLegacyTable().findCategoryServerIds(database);
        } catch (Exception e) {
            LogFacade.errorThrowable(TAG, e);
            return result;
        } finally {
            CloseableUtils.closeQuietly(database);
        }
    }

    /**
     * Resolves each id through the category table, skipping ids with no row. An exception stops
     * the loop and returns the categories found so far.
     */
    private List<AccountItem> loadCategoriesByIds(List<Integer> categoryIds) {
        SqliteDatabaseWrapper database = null;
        List<AccountItem> result = new ArrayList<>();
        try {
            database = getAppProvider().getDatabaseHelper().getConnection();
            for (Integer id : categoryIds) {
                AccountItem item = getCategoryTable().findByIdOrServerId(database, id);
                if (item == null) {
                    LogFacade.infoTagged(TAG, "getGraphCategoryList()[category][" + id + "]");
                } else {
                    result.add(item);
                }
            }
        } catch (Exception e) {
            LogFacade.errorThrowable(TAG, e);
        } finally {
            CloseableUtils.closeQuietly(database);
        }
        return result;
    }

    public HouseholdStatement getWeeklyGraphData() {
        return this.weeklyGraphData;
    }

    public HouseholdSummary getMonthlyGraphRange() {
        return this.monthlyGraphRange;
    }

    public HouseholdSummary getWeeklyGraphRange() {
        return this.weeklyGraphRange;
    }

    public List<DateTime> getMonthlyDates() {
        return this.monthlyDates;
    }

    public List<DateTime> getWeeklyDates() {
        return this.weeklyDates;
    }

    /**
     * Resets both slots to placeholders and both summaries to baseDate, leaving the cached
     * statements as they are.
     */
    public void initGraphCategories() {
        this.graphPaymentCategoryList.clear();
        for (int categoryIndex = 0; categoryIndex < 2; categoryIndex++) {
            AccountItem empty = createEmptyCategory();
            this.graphPaymentCategoryList.add(empty);
        }
        this.monthlyGraphRange = HouseholdSummary.createIncome(this.baseDate);
        this.weeklyGraphRange = HouseholdSummary.createExpense(this.baseDate);
    }

    /**
     * Compares the two getUpdatedAt values; unboxing throws NullPointerException if either is
     * null.
     */
    public boolean isSameCategory(AccountItem cat1, AccountItem cat2) {
        return cat1.getUpdatedAt().longValue() == cat2.getUpdatedAt().longValue();
    }

    /**
     * Treats null, a null server id or a null getUpdatedAt as empty, and otherwise only the pair 0
     * and 0; a category with just one of the two at zero counts as a real category.
     */
    public boolean isEmptyCategory(AccountItem category) {
        if (category == null || category.getServerId() == null || category.getUpdatedAt() == null) {
            return true;
        }
        return category.getServerId().intValue() == 0 && category.getUpdatedAt().longValue() == 0;
    }

    /**
     * Finds the viewed month on the axis by year and month and reports whether another month
     * follows. It returns false when the axis is empty or lacks that month, as before the first
     * load builds it.
     */
    public boolean hasNextMonthly() {
        DateTime baseDate = this.monthlyGraphRange.getDate();
        int index = 0;
        for (DateTime date : this.monthlyDates) {
            if (DateUtil.compareYearMonth(baseDate, date) == 0) {
                return index < this.monthlyDates.size() - 1;
            }
            index++;
        }
        return false;
    }

    /**
     * Same search, reporting whether an earlier month precedes the viewed one.
     */
    public boolean hasPreviousMonthly() {
        DateTime baseDate = this.monthlyGraphRange.getDate();
        int index = 0;
        for (DateTime date : this.monthlyDates) {
            if (DateUtil.compareYearMonth(baseDate, date) == 0) {
                return index >= 1;
            }
            index++;
        }
        return false;
    }

    /**
     * Finds the viewed week by exact day and reports whether another week follows; false when the
     * day is not on the axis.
     */
    public boolean hasNextWeeklyDate() {
        DateTime baseDate = this.weeklyGraphRange.getDate();
        int index = 0;
        for (DateTime date : this.weeklyDates) {
            if (DateUtil.compareDays(baseDate, date) == 0) {
                return index < this.weeklyDates.size() - 1;
            }
            index++;
        }
        return false;
    }

    /**
     * Same exact-day search, reporting whether an earlier week precedes the viewed one.
     */
    public boolean hasPreviousWeek() {
        DateTime baseDate = this.weeklyGraphRange.getDate();
        int index = 0;
        for (DateTime date : this.weeklyDates) {
            if (DateUtil.compareDays(baseDate, date) == 0) {
                return index >= 1;
            }
            index++;
        }
        return false;
    }

    /**
     * Same answer as hasNextWeeklyDate.
     */
    public boolean hasNextWeekly() {
        return hasNextWeeklyDate();
    }
}
