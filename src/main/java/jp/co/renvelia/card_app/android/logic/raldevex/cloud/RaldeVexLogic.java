/*
 * Synchronizes categories and monthly budgets with the cloud service and keeps the current month's
 * budget, householdRecord, in memory for editing. fetchBudgetList first saves the edited
 * householdRecord locally in one task, then from the main thread starts fetchBudgetListAsync. That
 * second task sends the category stamp and the current month's budget stamp, stores a successful
 * response with saveBudgetCategoryData, and rebuilds householdRecord through loadBudgetRecords and
 * buildBudgetDetails before notifying the listener. householdRecord must be set, by a load or the
 * setter, before saveBudgetRecords or buildBudgetDetails run, because both dereference it.
 */
package jp.co.renvelia.card_app.android.logic.raldevex.cloud;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import budget.MonthUpdate;
import carddata.BudgetCategoryData;
import app.budget.response.CategoryAmount;
import app.budget.response.MonthCategoryTotal;
import datetime.DateTime;
import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication;
import jp.co.renvelia.card_app.android.common.conditionalbuild.LogFacade;
import jp.co.renvelia.card_app.android.common.constants.AppConstants;
import jp.co.renvelia.card_app.android.common.utils.DateUtil;
import jp.co.renvelia.card_app.android.data.AsyncTaskState;
import jp.co.renvelia.card_app.android.data.externalserviceclient.ApiRequest;
import jp.co.renvelia.card_app.android.data.externalserviceclient.raldevex.CategoryMonthSyncRequest;
import jp.co.renvelia.card_app.android.logic.raldevex.cloud.enums.HhaApiMethod;
import jp.co.renvelia.card_app.android.logic.task.LogicTask;
import jp.co.renvelia.card_app.android.logic.task.LogicTaskBase;
import jp.co.renvelia.card_app.android.logic.task.TaskListener;
import jp.co.renvelia.card_app.android.logic.task.TaskManager;
import jp.co.renvelia.card_app.android.models.raldevex.dao.AccountItem;
import jp.co.renvelia.card_app.android.models.raldevex.dao.DetailRecord;
import jp.co.renvelia.card_app.android.models.raldevex.dao.HouseholdRecord;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.CloseableUtils;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.SqliteDatabaseWrapper;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.table.BudgetDao;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.table.CategoryBudgetDao;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.table.LastUpdatedDatetimeDao;
import jp.co.renvelia.card_app.android.services.externalserviceclient.raldevex.cloud.RaldeVexCloudService;

public class RaldeVexLogic extends RaldeVexCloudSyncBase {

    private static final String TAG = "a";

    private HouseholdRecord householdRecord;
    private DetailRecord detailRecord;

    /**
     * Computed once in the constructor as a YYYYMM string and never recomputed, so every later
     * request, save and match uses that month.
     */
    private String currentMonth;

    public RaldeVexLogic(RakutenCardApplication application) {
        super(application);
        currentMonth = DateUtil.formatWithPattern(DateUtil.DatePattern.YYYYMM, DateUtil.newHouseholdDate());
    }

    /**
     * Writes a successful budget-list response: it saves the sync header, clears the tables, and
     * then applies categories and budgets in one transaction. Exceptions are logged and swallowed,
     * and commit happens only if nothing threw.
     */
    private void saveBudgetCategoryData(BudgetCategoryData response) {

        SqliteDatabaseWrapper wrapper = null;

        try {

            wrapper = getAppProvider().getDatabaseHelper().getConnection();

            // 1. save common response header of sync
            saveSyncData(wrapper, response.getUpdateResult());

            // 2. init all tables
            deleteAllInTransaction(wrapper);

            // 3. save table data
            wrapper.beginTransaction();

            String lastUpdated = response.getLastUpdated();

            LastUpdatedDatetimeDao lastUpdatedDatetimeDao = new LastUpdatedDatetimeDao(getAppProvider());
            // Categories are replaced through the household cloud logic using this same
            // connection, so they share the transaction below.
            getLogicProvider().getHouseholdCloudLogic().replaceCategoryEntries(wrapper, response.getCategories(),
                    response.getLastUpdated());

            // When the response has no budget block, only the categories are saved and no budget
            // stamps change.
            if (response.getBudget() != null) {

                BudgetDao budgetDao = new BudgetDao(getAppProvider());
                CategoryBudgetDao categoryBudgetDao = new CategoryBudgetDao(getAppProvider());

                List<MonthCategoryTotal> monthCategoryTotals = response.getBudget().getMonthList();
                if (monthCategoryTotals != null) {

                    for (Iterator<MonthCategoryTotal> it = monthCategoryTotals.iterator(); it.hasNext();) {

                        MonthCategoryTotal monthCategoryTotal = it.next();

                        // The month's budget row is removed even when it has no category totals.
                        // In that case nothing is re-inserted, but the month's budget stamp is
                        // still updated afterward.
                        budgetDao.deleteByMonth(wrapper, monthCategoryTotal.getMonth());
                        if (monthCategoryTotal.getCategoryTotals() != null) {

                            // 1. save budget data
                            budgetDao.insertBudget(wrapper, monthCategoryTotal, response.getLastUpdated(),
                                    response.getLastUpdated());

                            // 2. save category budget data
                            for (Iterator<CategoryAmount> it1 = monthCategoryTotal.getCategoryTotals().iterator(); it1
                                    .hasNext();) {
                                CategoryAmount categoryAmount = it1.next();
                                // Each category amount becomes its own row keyed by the month, all
                                // stamped with the response's last-updated value.
                                categoryBudgetDao.insertCategoryBudget(wrapper, monthCategoryTotal.getMonth(),
                                        lastUpdated, categoryAmount);
                            }
                        }

                        // update current budget item last updated time
                        lastUpdatedDatetimeDao.saveItemMonth(wrapper, AppConstants.ReportType.BUDGET.getValue(),
                                monthCategoryTotal.getMonth(), lastUpdated);

                    }

                }

            }

            wrapper.commitTransaction();

        } catch (Exception e) {
            LogFacade.errorThrowable(TAG, e);
        } finally {
            CloseableUtils.closeQuietly(wrapper);
        }

    }

    /**
     * Persists the in-memory householdRecord and its details with the current time as the update
     * stamp. A null householdRecord throws inside the try, where the error is logged and nothing
     * is committed.
     */
    private void saveBudgetRecords() {

        SqliteDatabaseWrapper wrapper = null;

        try {

            wrapper = getAppProvider().getDatabaseHelper().getConnection();

            wrapper.beginTransaction();

            // 1. save budget
            String updateTime = DateUtil.formatDateTimeMillis(new DateTime());
            BudgetDao budgetDao = new BudgetDao(getAppProvider());

            budgetDao.updateBudget(wrapper, householdRecord, updateTime);

            // 2. save category budget
            CategoryBudgetDao categoryBudgetDao = new CategoryBudgetDao(getAppProvider());
            // The budget row is updated regardless, but the global budget stamp moves only when
            // saveAll reports true.
            boolean result = categoryBudgetDao.saveAll(wrapper, householdRecord.getDetails(), updateTime);

            // 3. save last update time
            if (result) {
                LastUpdatedDatetimeDao saveDao = new LastUpdatedDatetimeDao(getAppProvider());
                saveDao.saveItem(wrapper, AppConstants.ReportType.BUDGET.getValue(), updateTime);
            }

            wrapper.commitTransaction();

        } catch (Exception e) {
            LogFacade.errorThrowable(TAG, e);
        } finally {
            CloseableUtils.closeQuietly(wrapper);
        }

    }

    /**
     * Rebuilds householdRecord for currentMonth from the local tables through DAO calls that open
     * their own access without a passed connection.
     */
    private void loadBudgetRecords() {

        BudgetDao budgetDao = new BudgetDao(getAppProvider());
        CategoryBudgetDao categoryBudgetDao = new CategoryBudgetDao(getAppProvider());

        householdRecord = budgetDao.findOrCreateByMonth(currentMonth);

        // Categories are reloaded before they are read, so the list reflects anything
        // saveBudgetCategoryData just replaced.
        getLogicProvider().getHouseholdCloudLogic().reloadCategories();
        List<AccountItem> entities = getLogicProvider().getHouseholdCloudLogic().getCategories();
        List<DetailRecord> detailRecords = categoryBudgetDao.findByMonth(currentMonth, entities);
        householdRecord.setDetails(detailRecords);

        // The return value is ignored here, because buildBudgetDetails also stores its result on
        // householdRecord.
        buildBudgetDetails(entities);

    }

    /**
     * Produces one or more details per category, in category order. The match key is the
     * category's updatedAt when present, otherwise its serverId negated. For example, serverId 7
     * with no updatedAt gives key -7, which matches a detail whose paymentId is -7. Every matching
     * detail is kept, a category with no match gets a new detail, and details matching no category
     * are dropped.
     */
    public List<DetailRecord> buildBudgetDetails(List<AccountItem> accountItems) {

        List<DetailRecord> details = householdRecord.getDetails();
        List<DetailRecord> ds = new ArrayList<DetailRecord>();

        for (Iterator<AccountItem> i = accountItems.iterator(); i.hasNext();) {
            AccountItem accountItem = i.next();

            boolean notUsed = true;

            for (Iterator<DetailRecord> it = details.iterator(); it.hasNext();) {

                DetailRecord detailRecord = it.next();

                // With no updatedAt, the negated serverId is boxed as an Integer and compared to
                // paymentId. Otherwise, paymentId is widened to Long and compared to updatedAt.
                if (null == accountItem.getUpdatedAt() ? Integer
                        .valueOf((-1 * accountItem.getServerId())).equals(detailRecord.getPaymentId()) : accountItem
                                .getUpdatedAt().equals(Long.valueOf(detailRecord.getPaymentId()))) {
                    ds.add(detailRecord);
                    notUsed = false;
                }
            }

            // Add
            if (notUsed) {
                // A placeholder detail for the unmatched category: the memo holds currentMonth,
                // the account id is 0, and paymentId is set to the same key used for matching, so
                // the next build pairs it with its category.
                DetailRecord detailRecord = new DetailRecord();
                detailRecord.setMemo(currentMonth);
                detailRecord.setAccountId(0);
                detailRecord.setPaymentId(
                        null == accountItem.getUpdatedAt() ? (-1 * accountItem.getServerId()) : accountItem
                                .getUpdatedAt().intValue());

                detailRecord.setItem(accountItem);
                ds.add(detailRecord);

            }

        }

        // Replaces the details list, so callers holding the previous list no longer see the
        // current state.
        householdRecord.setDetails(ds);

        return ds;
    }

    /**
     * Two stages: this task only saves local edits and sets no result. The fetch task is enqueued
     * from the main-thread callback, so it starts only after the save has finished.
     */
    public void fetchBudgetList(CloudFavoriteListListener favoriteListener) {

        final TaskManager taskManager = getAppProvider().getTaskManager();
        AsyncTaskState state = new AsyncTaskState(favoriteListener);
        taskManager.enqueue(new CloudSyncTask(taskManager, state, HhaApiMethod.GET_HHA_BUDGET_LIST) {
            @Override
            public void execute() {

                // save edited budget records locally
                saveBudgetRecords();

                // The listener from this task's state is handed to the second task, which is the
                // one that eventually calls it.
                post2(new LogicTaskBase.MainThreadRunnable(getContext()) {
                    @Override
                    protected void onDeliver(AsyncTaskState state, TaskListener listener, Object[] results) {
                        CloudFavoriteListListener favoriteListener = (CloudFavoriteListListener) listener;
                        fetchBudgetListAsync(favoriteListener);
                    }
                });
            }
        });

    }

    /**
     * Always returns null, whatever happens to the task it enqueues, so callers cannot hold or
     * inspect that task.
     */
    public LogicTask fetchBudgetListAsync(CloudFavoriteListListener favoriteListener) {

        final TaskManager taskManager = getAppProvider().getTaskManager();
        AsyncTaskState state = new AsyncTaskState(favoriteListener);
        taskManager.enqueue(new CloudSyncTask(taskManager, state, HhaApiMethod.GET_HHA_BUDGET_LIST) {
            @Override
            public void execute() {
                SqliteDatabaseWrapper wrapper = null;

                // Both stamps stay null if the database read fails, and the request is still sent
                // with them.
                String categoryLastUpdated = null;
                String budgetLastUpdated = null;
                LastUpdatedDatetimeDao lastUpdateDao = new LastUpdatedDatetimeDao(getAppProvider());
                try {
                    // open database connection
                    wrapper = getAppProvider().getDatabaseHelper().getConnection();
                    // get category last updated time
                    categoryLastUpdated = lastUpdateDao.findUpdateDatetimeByItem(wrapper,
                            AppConstants.ReportType.CATEGORY.getValue());
                    // get budget last updated time of the current month
                    budgetLastUpdated = lastUpdateDao.findUpdateDatetimeByItemAndMonth(wrapper,
                            AppConstants.ReportType.BUDGET.getValue(), currentMonth);
                } catch (Exception e) {
                    LogFacade.errorThrowable(TAG, e);
                } finally {
                    CloseableUtils.closeQuietly(wrapper);
                }

                // 1. prepare request header/body
                ApiRequest<CategoryMonthSyncRequest> request = new ApiRequest<CategoryMonthSyncRequest>();
                request.setHeader(buildRequestParams());
                CategoryMonthSyncRequest requestParams = new CategoryMonthSyncRequest();
                syncFromCloud(requestParams);
                requestParams.setCategoryLastUpdated(categoryLastUpdated);
                // Only currentMonth is requested, paired with its own budget stamp, so other
                // months are not refreshed here.
                List<MonthUpdate> targetMonths = new ArrayList<MonthUpdate>();
                MonthUpdate monthUpdate = new MonthUpdate();
                monthUpdate.setMonth(currentMonth);
                monthUpdate.setLastUpdated(budgetLastUpdated);
                targetMonths.add(monthUpdate);
                requestParams.setTargetMonths(targetMonths);
                request.setParameter(requestParams);

                // 2. post/parse
                RaldeVexCloudService sv = new RaldeVexCloudService(getAppProvider().getServiceConnector());
                BudgetCategoryData response = sv.getBudgetList(request);

                // 3. save received data
                if (response.getServiceError().isSuccess()) {
                    // On failure, nothing is written, but the records are still rebuilt from the
                    // existing local data below.
                    saveBudgetCategoryData(response);
                }

                // Runs before the result is set and the listener is posted, so the listener can
                // read getHouseholdRecord with the rebuilt details.
                loadBudgetRecords();

                // notify logic task result
                getContext().setResult(response);

                // Delivers on the main thread the service error from the response and the task's
                // sync mode.
                post2(new LogicTaskBase.MainThreadRunnable(getContext()) {
                    @Override
                    protected void onDeliver(AsyncTaskState state, TaskListener listener, Object[] results) {
                        CloudFavoriteListListener favoriteListener = (CloudFavoriteListListener) listener;
                        favoriteListener.onFavoriteListResult(state.getResult().getServiceError(), syncMode);
                    }
                });
            }
        });
        return null;

    }

    /**
     * @param householdRecord the householdRecord to set
     */
    public void setHouseholdRecord(HouseholdRecord householdRecord) {
        // Supplies the record that saveBudgetRecords persists. The next loadBudgetRecords replaces
        // it.
        this.householdRecord = householdRecord;
    }

    /**
     * @param detailRecord the detailRecord to set
     */
    public void setDetailRecord(DetailRecord detailRecord) {
        // Only stored here and returned by getDetailRecord; nothing else in this class reads it.
        this.detailRecord = detailRecord;
    }

    /**
     * @return the householdRecord
     */
    public HouseholdRecord getHouseholdRecord() {
        return householdRecord;
    }

    /**
     * @return the detailRecord
     */
    public DetailRecord getDetailRecord() {
        return detailRecord;
    }

    /** 予算一覧をクラウドから取得する */
    public LogicTask requestBudgetList(CloudFavoriteListListener listener) {
        // Returns fetchBudgetListAsync's value, which is always null.
        return fetchBudgetListAsync(listener);
    }

    public void requestBudget(CloudFavoriteListListener listener) {
        // Saves local edits first, then fetches through the two-stage flow.
        fetchBudgetList(listener);
    }
}
