/*
 * Downloads per-month totals and the dates that have entries from the cloud service, stores them
 * in local SQLite tables, and rebuilds an in-memory list with one item per month.
 * fetchSpecificDates enqueues a task that reads the stored last-updated stamp, sends it with the
 * request, and saves a successful response through saveTotalAmountData and
 * saveMonthTotalsAndDates. It then rebuilds accountItemList through loadAccountItems and
 * buildAccountItem, and finally posts the service error to the listener on the main thread.
 * getAccountItemList exposes the list built by the last completed task.
 */
package jp.co.renvelia.card_app.android.logic.raldevex.cloud;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.budget.response.MonthAmount;
import carddata.TotalAmountData;
import datetime.DateTime;
import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication;
import jp.co.renvelia.card_app.android.common.conditionalbuild.LogFacade;
import jp.co.renvelia.card_app.android.common.constants.AppConstants;
import jp.co.renvelia.card_app.android.common.utils.DateUtil;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.data.AsyncTaskState;
import jp.co.renvelia.card_app.android.data.externalserviceclient.ApiRequest;
import jp.co.renvelia.card_app.android.data.externalserviceclient.raldevex.LastUpdatedSyncRequest;
import jp.co.renvelia.card_app.android.data.raldevex.AccountItemList;
import jp.co.renvelia.card_app.android.data.raldevex.AccountItem;
import jp.co.renvelia.card_app.android.logic.raldevex.cloud.enums.HhaApiMethod;
import jp.co.renvelia.card_app.android.logic.task.LogicTask;
import jp.co.renvelia.card_app.android.logic.task.LogicTaskBase;
import jp.co.renvelia.card_app.android.logic.task.TaskListener;
import jp.co.renvelia.card_app.android.logic.task.TaskManager;
import jp.co.renvelia.card_app.android.models.raldevex.dao.ExpenseRecord;
import jp.co.renvelia.card_app.android.models.raldevex.dao.TagRecord;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.CloseableUtils;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.SqliteDatabaseWrapper;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.table.HhaMonthlyTotalAmountTable;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.table.LastUpdatedDatetimeDao;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.table.SpecificDatesDao;
import jp.co.renvelia.card_app.android.services.externalserviceclient.raldevex.cloud.RaldeVexCloudService;

public class HouseholdBillingLogic extends RaldeVexCloudSyncBase {

    private static final String TAG = "b";

    /**
     * Replaced on every loadAccountItems run and null until the first run, so read it only after a
     * fetch task has finished.
     */
    private AccountItemList accountItemList;

    public HouseholdBillingLogic(RakutenCardApplication application) {
        super(application);
    }

    /**
     * Each list is applied as a full replace: a null list leaves its table untouched, while an
     * empty list clears the table and inserts nothing.
     */
    private void saveMonthTotalsAndDates(SqliteDatabaseWrapper database, List<MonthAmount> monthTotals,
            List<String> dates, String lastUpdate) {

        // 1. save hha monthly total
        if (monthTotals != null) {
            // Every monthly total row is deleted before the new rows are inserted, so months
            // missing from the response disappear locally.
            HhaMonthlyTotalAmountTable dao = new HhaMonthlyTotalAmountTable(getAppProvider());
            dao.deleteAll(database);
            for (Iterator<MonthAmount> it = monthTotals.iterator(); it.hasNext();) {
                MonthAmount mat = it.next();
                dao.insertMonthlyTotal(database, mat, lastUpdate);
            }
        }

        // 2. save hha specific dates
        if (dates != null) {
            SpecificDatesDao dao1 = new SpecificDatesDao(getAppProvider());
            dao1.deleteAll(database);
            for (Iterator<String> it = dates.iterator(); it.hasNext();) {
                String date = it.next();
                dao1.insertDate(database, date, lastUpdate);
            }
        }

        // 3. save hha specific date last updated time
        if (monthTotals != null || dates != null) {
            LastUpdatedDatetimeDao saveDao = new LastUpdatedDatetimeDao(getAppProvider());
            saveDao.saveItem(database, AppConstants.ReportType.SPECIFIC_DATES.getValue(), lastUpdate);
        }

    }

    /**
     * Looks up both tables by the month's YYYYMM key. The label is the stored total's count as a
     * string, or empty when the month has no total row. Any exception, such as an unparsable date
     * name, is logged and makes the method return null for that month.
     */
    private AccountItem buildAccountItem(SqliteDatabaseWrapper db, DateTime dateTime) {

        List<DateTime> spList = new ArrayList<DateTime>();
        // init result entity
        AccountItem entity = null;

        // query specific dates and monthly totals

        SpecificDatesDao spTable = new SpecificDatesDao(getAppProvider());
        HhaMonthlyTotalAmountTable matTable = new HhaMonthlyTotalAmountTable(getAppProvider());
        try {
            String month = DateUtil.formatWithPattern(DateUtil.DatePattern.YYYYMM, dateTime);
            ExpenseRecord mat = matTable.findByMonth(db, month);
            List<TagRecord> match = spTable.findByMonth(db, month);
            for (Iterator<TagRecord> it = match.iterator(); it.hasNext();) {
                TagRecord record = it.next();
                // Each stored record name is parsed as a date-only value to build the list of
                // marked days for the month.
                spList.add(DateUtil.parseDateOnly(record.getName()));
            }

            // build result
            entity = new AccountItem();
            // A copy is required because loadAccountItems passes its loop variable and then
            // advances it in place. Without the copy, every item would end up pointing at the same
            // date.
            entity.setDate(dateTime.copy());
            if (mat != null)
                entity.setLabel(mat.getCount().toString());
            else
                entity.setLabel(StringUtils.EMPTY);
            entity.setDates(spList);
        } catch (Exception e) {
            LogFacade.errorThrowable(TAG, e);
            // loadAccountItems adds the returned value without checking it, so a failed month
            // appears as a null entry in the list.
            return null;
        }

        return entity;
    }

    /**
     * Saves the sync header and clears the tables through the inherited helpers, then writes both
     * lists inside one transaction. Any exception is logged and swallowed, and the commit is
     * reached only when nothing threw.
     */
    private void saveTotalAmountData(TotalAmountData response) {
        SqliteDatabaseWrapper wrapper = null;

        try {
            wrapper = getAppProvider().getDatabaseHelper().getConnection();

            // 1. save common response header of sync
            saveSyncData(wrapper, response.getUpdateResult());

            // 2. init all tables
            deleteAllInTransaction(wrapper);

            // The transaction starts after the clearing step, so only the inserts and the stamp
            // below are committed together.
            wrapper.beginTransaction();

            // save hha monthly total amount and specific dates
            saveMonthTotalsAndDates(wrapper, response.getTotalAmounts(), response.getDates(), response.getLastUpdated());

            wrapper.commitTransaction();

        } catch (Exception e) {
            LogFacade.errorThrowable(TAG, e);
        } finally {
            CloseableUtils.closeQuietly(wrapper);
        }

    }

    /**
     * Builds items for every month from the earliest selectable month through the current month,
     * inclusive. For example, if the earliest month is three months before the current one, the
     * loop yields four items.
     */
    private void loadAccountItems() {
        // The list is reset before the try, so if the connection fails, callers see an empty list
        // rather than stale data.
        accountItemList = new AccountItemList();
        SqliteDatabaseWrapper db = null;

        try {
            db = getAppProvider().getDatabaseHelper().getConnection();

            accountItemList = new AccountItemList();

            DateTime minDate = DateUtil.earliestSelectableDate();
            DateTime maxDate = new DateTime(DateUtil.currentMonthEndCalendar().getTime());
            List<AccountItem> items = new ArrayList<AccountItem>();

            // Both bounds are truncated to the first of their month so that the comparison below
            // steps cleanly month by month.
            DateUtil.truncateToMonthStart(minDate);
            DateUtil.truncateToMonthStart(maxDate);

            while (minDate.compareTo(maxDate) <= 0) {
                AccountItem mai = buildAccountItem(db, minDate);

                items.add(mai);

                // Advances the same object in place, which is why buildAccountItem copies the date
                // it is given.
                minDate.addMonths(1);
            }

            // The items are published only after the loop completes, so an exception midway leaves
            // the list empty.
            accountItemList.setItems(items);

        } catch (Exception e) {
            LogFacade.errorThrowable(TAG, e);
        } finally {
            CloseableUtils.closeQuietly(db);
        }

    }

    /**
     * @return the account item list
     */
    public AccountItemList getAccountItemList() {
        return accountItemList;
    }

    /**
     * Returns the enqueued task. Its result is the raw service response, and the listener receives
     * that response's service error together with the task's sync mode.
     */
    public LogicTask fetchSpecificDates(CloudFavoriteListListener favoriteListener) {
        final TaskManager taskManager = getAppProvider().getTaskManager();
        AsyncTaskState state = new AsyncTaskState(favoriteListener);
        return taskManager.enqueue(new CloudSyncTask(taskManager, state, HhaApiMethod.GET_HHA_SPECIFIC_DATES) {

            @Override
            public void execute() {
                // Stays null if the stamp lookup fails, and the request is still sent with that
                // null value.
                String lastUpdated = null;
                SqliteDatabaseWrapper db = null;
                LastUpdatedDatetimeDao lastUpdateDao = new LastUpdatedDatetimeDao(getAppProvider());
                try {
                    // open database connection
                    db = getAppProvider().getDatabaseHelper().getConnection();
                    // get specific dates last updated time
                    lastUpdated = lastUpdateDao.findUpdateDatetimeByItem(db,
                            AppConstants.ReportType.SPECIFIC_DATES.getValue());
                } catch (Exception e) {
                    LogFacade.errorThrowable(TAG, e);
                } finally {
                    CloseableUtils.closeQuietly(db);
                }

                // 1. prepare request header/body
                ApiRequest<LastUpdatedSyncRequest> request = new ApiRequest<LastUpdatedSyncRequest>();
                request.setHeader(buildRequestParams());
                LastUpdatedSyncRequest requestParams = new LastUpdatedSyncRequest();
                // The base class fills the shared request fields first, and then the stored
                // specific-dates stamp is added.
                syncFromCloud(requestParams);
                requestParams.setLastUpdated(lastUpdated);
                request.setParameter(requestParams);

                // 2. post/parse
                RaldeVexCloudService sv = new RaldeVexCloudService(getAppProvider()
                        .getServiceConnector());
                // Called synchronously on the task's thread, and the response is used directly
                // below.
                TotalAmountData response = sv.getSpecificDates(request);

                // notify logic task result
                getContext().setResult(response);

                // 3. save received data
                if (response.getServiceError().isSuccess()) {
                    // Local tables are replaced only on success. On failure, the existing rows
                    // remain and are still loaded into the list below.
                    saveTotalAmountData(response);
                }

                // 4. load account items
                loadAccountItems();

                // Runs on the main thread after loading, so the listener can read
                // getAccountItemList immediately.
                post2(new LogicTaskBase.MainThreadRunnable(getContext()) {
                    @Override
                    protected void onDeliver(AsyncTaskState state, TaskListener listener, Object[] results) {
                        CloudFavoriteListListener favoriteListener = (CloudFavoriteListListener) listener;
                        favoriteListener.onFavoriteListResult(state.getResult().getServiceError(), syncMode);
                    }
                });
            }
        });

    }


    /** 明細のある日付をクラウドから取得する */
    public LogicTask requestSpecificDates(CloudFavoriteListListener listener) {
        // Delegates directly to fetchSpecificDates and returns the same enqueued task.
        return fetchSpecificDates(listener);
    }
}
