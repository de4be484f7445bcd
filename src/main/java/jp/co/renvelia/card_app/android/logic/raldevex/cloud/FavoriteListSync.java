/*
 * Synchronizes the favorite list between the local SQLite tables and the cloud service, and keeps
 * an in-memory cache of it. fetchFavoriteList reads the stored favorite timestamp, sends it in a
 * request, and calls the service in a queued task. On success that task rewrites the local
 * favorite and category tables under the response's timestamp; either way it reloads the
 * non-deleted favorites into favoriteCache and hands the result to the listener through post2.
 * refreshFavoriteList first queues a task that flags enabled cached entries for deletion, and
 * starts fetchFavoriteList only from that task's delivered callback. Each database helper opens
 * its own connection, closes it in finally, and logs errors rather than rethrowing them.
 */
package jp.co.renvelia.card_app.android.logic.raldevex.cloud;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.budget.response.ExpenseItem;
import carddata.FavoriteCategoryData;
import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication;
import jp.co.renvelia.card_app.android.common.conditionalbuild.LogFacade;
import jp.co.renvelia.card_app.android.common.constants.AppConstants;
import jp.co.renvelia.card_app.android.common.utils.CastUtils;
import jp.co.renvelia.card_app.android.data.AsyncTaskState;
import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.data.externalserviceclient.ApiRequest;
import jp.co.renvelia.card_app.android.data.externalserviceclient.raldevex.FavoriteSyncRequest;
import jp.co.renvelia.card_app.android.data.raldevex.CategorySelection;
import jp.co.renvelia.card_app.android.logic.raldevex.cloud.enums.HhaApiMethod;
import jp.co.renvelia.card_app.android.logic.task.LogicTask;
import jp.co.renvelia.card_app.android.logic.task.TaskListener;
import jp.co.renvelia.card_app.android.logic.task.TaskManager;
import jp.co.renvelia.card_app.android.models.raldevex.dao.AccountItem;
import jp.co.renvelia.card_app.android.models.raldevex.dao.FlaggedRecord;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.CloseableUtils;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.SqliteDatabaseWrapper;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.table.FavoriteTable;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.table.CategoryDao;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.table.LastUpdatedDatetimeDao;
import jp.co.renvelia.card_app.android.services.externalserviceclient.raldevex.cloud.RaldeVexCloudService;

public class FavoriteListSync extends RaldeVexCloudSyncBase {
    private static final String TAG = "e";

    /**
     * Shared by the queued tasks and by callers of getFavoriteCache: every fetch task replaces its
     * categories, and refreshFavoriteList reads them to choose which entries to flag.
     */
    private final CategorySelection favoriteCache = new CategorySelection();

    public FavoriteListSync(RakutenCardApplication application) {
        super(application);
    }

    /**
     * Reads the non-deleted favorites and attaches the matching active category item to each one.
     * On an exception it logs and returns what it has built so far, which is an empty list if the
     * query itself failed.
     */
    private List<FlaggedRecord> loadFavoriteEntries() {
        FavoriteTable favoriteTable = new FavoriteTable(getAppProvider());
        CategoryDao householdCategoryDao = new CategoryDao(getAppProvider());
        List<FlaggedRecord> favorites = new ArrayList<>();
        SqliteDatabaseWrapper database = null;
        try {
            database = getAppProvider().getDatabaseHelper().getConnection();
            favorites = favoriteTable.findAllNotDeleted(database);

            // Load and attach item reference info
            List<AccountItem> masterItems = householdCategoryDao.findActive();
            // Two lookups are built because a favorite's category id is resolved one of two ways,
            // depending on its sign.
            Map<Integer, AccountItem> itemsById = mapItemsById(masterItems);
            Map<Integer, AccountItem> itemsByCode = mapItemsByCode(masterItems);
            for (FlaggedRecord favoriteItem : favorites) {
                Integer categoryId = favoriteItem.getCategoryId();
                AccountItem listItem;
                // A negative id is a server id with its sign flipped, so -12 looks up server id
                // 12. A non-negative id goes through the code map, and null leaves the item unset.
                if (categoryId != null && categoryId < 0) {
                    listItem = itemsById.get(categoryId * -1);
                } else if (categoryId != null) {
                    listItem = itemsByCode.get(categoryId);
                } else {
                    listItem = null;
                }
                // When there is no match, the favorite keeps whatever item it already had rather
                // than being cleared.
                if (listItem != null) {
                    favoriteItem.setItem(listItem);
                }
            }
        } catch (Exception e) {
            LogFacade.errorThrowable(TAG, e);
        } finally {
            CloseableUtils.closeQuietly(database);
        }
        return favorites;
    }

    /**
     * Returns the stored last-updated value for the favorite report type, or null if the read
     * throws, because null is the initial value. fetchFavoriteList sends the value unchanged.
     */
    private String loadFavoriteSetting() {
        SqliteDatabaseWrapper database = null;
        String updateDatetime = null;
        try {
            database = getAppProvider().getDatabaseHelper().getConnection();
            LastUpdatedDatetimeDao lastUpdatedDatetimeDao = new LastUpdatedDatetimeDao(getAppProvider());
            updateDatetime = lastUpdatedDatetimeDao.findUpdateDatetimeByItem(database, AppConstants.ReportType.FAVORITE.getValue());
        } catch (Exception e) {
            LogFacade.errorThrowable(TAG, e);
        } finally {
            CloseableUtils.closeQuietly(database);
        }
        return updateDatetime;
    }

    /**
     * Applies a successful response. It saves the update result, calls deleteAllInTransaction, and
     * then, in one transaction of its own, replaces the favorites and categories stamped with the
     * response's last-updated value.
     */
    private void saveSyncResponse(FavoriteCategoryData favoriteCategoryData) {
        SqliteDatabaseWrapper database = null;
        try {
            database = getAppProvider().getDatabaseHelper().getConnection();
            saveSyncData(database, favoriteCategoryData.getUpdateResult());
            deleteAllInTransaction(database);
            database.beginTransaction();
            replaceFavoriteItems(database, favoriteCategoryData.getFavorites(), favoriteCategoryData.getLastUpdated());
            getLogicProvider().getHouseholdCloudLogic().replaceCategoryEntries(database, favoriteCategoryData.getCategories(), favoriteCategoryData.getLastUpdated());
            database.commitTransaction();
        } catch (Exception e) {
            LogFacade.errorThrowable(TAG, e);
        } finally {
            CloseableUtils.closeQuietly(database);
        }
    }

    /**
     * Keys items by server id; a later item with the same id replaces an earlier one.
     */
    private Map<Integer, AccountItem> mapItemsById(List<AccountItem> items) {
        Map<Integer, AccountItem> result = new HashMap<>();
        for (AccountItem item : items) {
            result.put(item.getServerId(), item);
        }
        return result;
    }

    /**
     * Keys items by the int value of getUpdatedAt, which is what non-negative favorite category
     * ids are matched against. For duplicate keys the last item wins.
     */
    private Map<Integer, AccountItem> mapItemsByCode(List<AccountItem> items) {
        Map<Integer, AccountItem> result = new HashMap<>();
        for (AccountItem item : items) {
            result.put(item.getUpdatedAt().intValue(), item);
        }
        return result;
    }

    /**
     * A null list leaves both the table and the saved timestamp untouched. An empty list clears
     * the table and still saves the timestamp.
     */
    void replaceFavoriteItems(SqliteDatabaseWrapper database, List<ExpenseItem> favorites, String lastUpdatedDatetime) {
        if (favorites == null) { return; }
        FavoriteTable favoriteTable = new FavoriteTable(getAppProvider());
        // Deleting every row first makes the server list replace the local rows rather than merge
        // with them.
        favoriteTable.deleteAll(database);
        for (ExpenseItem favorite : favorites) {
            favoriteTable.insertFavoriteFromServer(database, favorite, lastUpdatedDatetime);
        }
        // save last updated time
        LastUpdatedDatetimeDao lastUpdatedDatetimeDao = new LastUpdatedDatetimeDao(getAppProvider());
        lastUpdatedDatetimeDao.saveItem(database, AppConstants.ReportType.FAVORITE.getValue(), lastUpdatedDatetime);
    }

    /**
     * Returns the live field rather than a copy, so callers see the categories set by the latest
     * fetch task.
     */
    public CategorySelection getFavoriteCache() {
        return favoriteCache;
    }

    /**
     * Flags enabled cached favorites for deletion, then fetches the favorite list.
     * @param listener result listener
     */
    public void refreshFavoriteList(final CloudFavoriteListListener listener) {
        // Establish task state
        AsyncTaskState state = new AsyncTaskState();
        state.setTask(listener);

        // Setup sync task
        TaskManager taskManager = getAppProvider().getTaskManager();
        taskManager.enqueue(new CloudSyncTask(taskManager, state, HhaApiMethod.GET_HHA_FAVORITE_LIST) {
            @Override
            public void execute() {
                // The entries come from the cache filled by an earlier fetch. Only enabled entries
                // are flagged; the rest keep their current edit flag.
                List<FlaggedRecord> pendingChanges = favoriteCache.getCategories();
                FavoriteTable favoriteTable = new FavoriteTable(getAppProvider());
                for (FlaggedRecord pendingEntry : pendingChanges) {
                    if (pendingEntry.isEnabled()) {
                        favoriteTable.updateEditFlag(pendingEntry, AppConstants.EditAction.DELETE);
                    }
                }
                MainThreadRunnable mainThreadRunnable = new MainThreadRunnable(getContext()) {
                    @Override
                    protected void onDeliver(AsyncTaskState state, TaskListener listener, Object[] args) {
                        CloudFavoriteListListener typedListener = (CloudFavoriteListListener) listener;
                        // The fetch starts only from this delivered callback, after every flag
                        // update above has run, and it reuses the same listener.
                        fetchFavoriteList(typedListener);
                    }
                };
                post2(mainThreadRunnable);
            }
        });
    }

    /**
     * Fetches the favorite list from the server, stores it on success and reloads the cache.
     * @param listener result listener
     * @return always null
     */
    public LogicTask fetchFavoriteList(final CloudFavoriteListListener listener) {
        // Read on the calling thread before the task is queued, so the request carries the
        // timestamp that is stored at call time.
        final String lastUpdatedDatetime = loadFavoriteSetting();
        FavoriteSyncRequest favoriteSyncRequest = new FavoriteSyncRequest();
        syncFromCloud(favoriteSyncRequest);
        favoriteSyncRequest.setFavoriteLastUpdated(lastUpdatedDatetime);
        ApiRequest<FavoriteSyncRequest> request = new ApiRequest<>();
        request.setHeader(buildRequestParams());
        request.setParameter(favoriteSyncRequest);

        // Establish task state
        AsyncTaskState state = new AsyncTaskState();
        // The request reaches the task through the state's data and is read back with CastUtils in
        // execute.
        state.setData(request);
        state.setTask(listener);

        // Setup sync task
        TaskManager taskManager = getAppProvider().getTaskManager();
        taskManager.enqueue(new CloudSyncTask(taskManager, state, HhaApiMethod.GET_HHA_FAVORITE_LIST) {
            @Override
            public void execute() {
                AsyncTaskState asyncState = getContext();
                ApiRequest<FavoriteSyncRequest> favoriteRequest = CastUtils.castToClient(asyncState.getData(), FavoriteSyncRequest.class);
                RaldeVexCloudService householdCloudService = new RaldeVexCloudService(getAppProvider().getServiceConnector());
                FavoriteCategoryData favoriteCategoryData = householdCloudService.getFavoriteList(favoriteRequest);
                // Only a successful response is written to the database; the cache reload and the
                // listener callback below run in either case.
                if (favoriteCategoryData.toServiceResponse().isSuccess()) {
                    saveSyncResponse(favoriteCategoryData);
                }
                List<FlaggedRecord> favorites = loadFavoriteEntries();
                if (favorites != null) {
                    favoriteCache.setCategories(favorites);
                }
                // Stored as the state's result so that onDeliver can rebuild the
                // ServiceErrorResult from it.
                asyncState.setResult(favoriteCategoryData);

                MainThreadRunnable mainThreadRunnable = new MainThreadRunnable(getContext(), favoriteCategoryData.toServiceResponse()) {
                    @Override
                    protected void onDeliver(AsyncTaskState state, TaskListener listener, Object[] args) {
                        ServiceErrorResult result = state.getResult().toServiceResponse();
                        CloudFavoriteListListener typedListener = (CloudFavoriteListListener) listener;
                        // The listener receives the task's syncMode along with the result.
                        typedListener.onFavoriteListResult(result, syncMode);
                    }
                };
                post2(mainThreadRunnable);
            }
        });
        return null;
    }

    /** お気に入り一覧をクラウドから取得する */
    public LogicTask requestFavoriteList(CloudFavoriteListListener listener) {
        // Delegates without the deletion flagging that refreshFavoriteList does first, and so it
        // also returns null.
        return fetchFavoriteList(listener);
    }
}
