/*
 * Keeps an in-memory list of household categories in step with a local SQLite store and a cloud
 * category API. Local edits (saveCategory, saveDirtyCategories, deleteCategory) write rows and a
 * CATEGORY last-updated timestamp in one transaction, then call fetchCategoriesFromCloud. That
 * fetch runs on the task manager, sends the stored timestamp to the server, replaces every
 * category row when the response succeeds, and reloads the cached list from the database. Bulk
 * reassignment of entries to a category runs in CategoryUpdateTask and reads the shared
 * selectedCategory, so setSelectedCategory must be called before startRegistrationTask. Results
 * reach listeners through runnables posted to the main thread.
 */
package jp.co.renvelia.card_app.android.logic.raldevex.cloud;

import java.util.ArrayList;
import java.util.List;

import app.budget.response.BudgetSettings;
import carddata.CategoryData;
import datetime.DateTime;
import app.budget.response.CategoryInfo;
import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication;
import jp.co.renvelia.card_app.android.common.conditionalbuild.LogFacade;
import jp.co.renvelia.card_app.android.common.constants.AppConstants;
import jp.co.renvelia.card_app.android.common.constants.ResultCode;
import jp.co.renvelia.card_app.android.common.utils.CollectionUtils;
import jp.co.renvelia.card_app.android.common.utils.DateUtil;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.data.AsyncTaskState;
import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.data.externalserviceclient.ApiRequest;
import jp.co.renvelia.card_app.android.data.externalserviceclient.raldevex.CategorySyncRequest;
import jp.co.renvelia.card_app.android.logic.ResultCallback;
import jp.co.renvelia.card_app.android.logic.raldevex.cloud.enums.HhaApiMethod;
import jp.co.renvelia.card_app.android.logic.task.LogicTask;
import jp.co.renvelia.card_app.android.logic.task.LogicTaskBase;
import jp.co.renvelia.card_app.android.logic.task.TaskListener;
import jp.co.renvelia.card_app.android.logic.task.TaskManager;
import jp.co.renvelia.card_app.android.models.raldevex.dao.AccountEntry;
import jp.co.renvelia.card_app.android.models.raldevex.dao.AccountItem;
import jp.co.renvelia.card_app.android.models.raldevex.dao.RaldeVexEntry;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.CloseableUtils;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.SqliteDatabaseWrapper;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.table.CategoryDao;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.table.HouseholdSpecificDao;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.table.LastUpdatedDatetimeDao;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.table.SpecificChildrenDao;
import jp.co.renvelia.card_app.android.services.externalserviceclient.raldevex.cloud.RaldeVexCloudService;

public class CategoryLogic extends RaldeVexCloudSyncBase {
    /**
     * Cached active categories. reloadCategories clears and refills this same list instance, so
     * references returned by getCategories see later reloads.
     */
    private final List<AccountItem> categories = new ArrayList<>();
    /**
     * Target category for CategoryUpdateTask, read on the task's thread when the task runs, not
     * when it is enqueued.
     */
    private AccountItem selectedCategory;

    private static final String TAG = "c";

    public CategoryLogic(RakutenCardApplication appProvider) {
        super(appProvider);
    }

    /**
     * Persists a successful list response: base-class helpers save the sync data and clear rows,
     * then the category rows and timestamp are rewritten in their own transaction. Any exception
     * is only logged, so the caller cannot tell whether storage succeeded.
     */
    private void storeResponse(CategoryData response){
        SqliteDatabaseWrapper db = null;
        try{
            db = getAppProvider().getDatabaseHelper().getConnection();
            final BudgetSettings lastUpdate = response.getUpdateResult();
            saveSyncData(db,lastUpdate);
            // Runs before the transaction opened on the next line, so it is not part of that
            // transaction.
            deleteAllInTransaction(db);
            db.beginTransaction();
            replaceCategoryEntries(db,response.getCategories(),response.getLastUpdated());
            db.commitTransaction();
        }catch (Exception ex){
            LogFacade.errorThrowable(TAG,ex);
        }finally{
            CloseableUtils.closeQuietly(db);
        }
    }

    /**
     * Builds one unsaved AccountItem per icon name, in list order, with only the icon set. That
     * gives 36 items, the last being the tax icon.
     */
    public List<AccountItem> createDefaultCategories(){
        List<String> iconNames = new ArrayList<>();
        iconNames.add("hh_icon_category_folder");
        iconNames.add("hh_icon_category_flag");
        iconNames.add("hh_icon_category_love");
        iconNames.add("hh_icon_category_boy");
        iconNames.add("hh_icon_category_girl");
        iconNames.add("hh_icon_category_baby");
        iconNames.add("hh_icon_category_dog");
        iconNames.add("hh_icon_category_cat");
        iconNames.add("hh_icon_category_rabbit");
        iconNames.add("hh_icon_category_devil");
        iconNames.add("hh_icon_category_angel");
        iconNames.add("hh_icon_category_purse");
        iconNames.add("hh_icon_category_beer");
        iconNames.add("hh_icon_category_wine");
        iconNames.add("hh_icon_category_coffee");
        iconNames.add("hh_icon_category_smoke");
        iconNames.add("hh_icon_category_gym");
        iconNames.add("hh_icon_category_medicine");
        iconNames.add("hh_icon_category_cosme");
        iconNames.add("hh_icon_category_book");
        iconNames.add("hh_icon_category_cd");
        iconNames.add("hh_icon_category_inch");
        iconNames.add("hh_icon_category_film");
        iconNames.add("hh_icon_category_game");
        iconNames.add("hh_icon_category_pc");
        iconNames.add("hh_icon_category_electronic");
        iconNames.add("hh_icon_category_car");
        iconNames.add("hh_icon_category_motorbike");
        iconNames.add("hh_icon_category_slot");
        iconNames.add("hh_icon_category_business");
        iconNames.add("hh_icon_category_gift");
        iconNames.add("hh_icon_category_money");
        iconNames.add("hh_icon_category_emoney");
        iconNames.add("hh_icon_category_secret");
        iconNames.add("hh_icon_category_congrats");

        iconNames.add("hh_icon_category_tax");

        List<AccountItem> defaultCategories = new ArrayList<>();
        for(String icon: iconNames){
            AccountItem item = new AccountItem();
            item.setIconName(icon);
            defaultCategories.add(item);
        }

        return defaultCategories;
    }

    /**
     * Scans the cache for the first item whose key equals the fixed "未設定" key and whose updatedAt
     * is non-null, and returns that value as an int. Returns 0 when the cache is empty, no key
     * matches, or every match has a null updatedAt. The value is only as current as the last
     * reloadCategories.
     */
    int getUnsetCategoryId() {
        for(AccountItem item: categories){
            if("未設定".equals(item.getCategoryKey())){
                if(item.getUpdatedAt() != null){
                    return item.getUpdatedAt().intValue();
                }
            }
        }
        return 0;
    }

    public AccountItem getSelectedCategory() {
        return this.selectedCategory;
    }

    /**
     * Returns the live cache, not a copy, so a caller's changes alter what the other methods here
     * see.
     */
    public List<AccountItem> getCategories() {
        return categories;
    }

    /**
     * Keeps every cached category whose subtitle is not "1". A null subtitle is kept, and so are
     * folders from createFolderCategory, whose subtitle is "0".
     */
    public List<AccountItem> getSelectableCategories(){
        List<AccountItem> result = new ArrayList<>();
        for(AccountItem category: categories){
            if(!"1".equals(category.getSubtitle())){
                result.add(category);
            }
        }
        return result;
    }

    /**
     * Inserts or updates one category and writes a fresh CATEGORY timestamp in a single
     * transaction, then starts a cloud fetch that reports to listener. Exceptions are only logged,
     * and the fetch is started even then.
     */
    public void saveCategory(AccountItem category, final CloudFavoriteListListener listener) {
        SqliteDatabaseWrapper db = null;
        try{
            db = getAppProvider().getDatabaseHelper().getConnection();
            db.beginTransaction();
            CategoryDao categoryDao = new CategoryDao(getAppProvider());
            if(category.getServerId() == null){ // Server保存されていないカテゴリにはOnServerIdがnullで記録されている
                categoryDao.insertCategory(db, category);
            }else{
                categoryDao.updateCategory(db, category);
            }
            LastUpdatedDatetimeDao lastUpdatedDatetimeDao = new LastUpdatedDatetimeDao(getAppProvider());
            // Millisecond-formatted current time, recorded as the CATEGORY last-updated value that
            // fetchCategoriesFromCloud later sends to the server.
            String timeStamp = DateUtil.formatDateTimeMillis(new DateTime());
            lastUpdatedDatetimeDao.saveItem(db, AppConstants.ReportType.CATEGORY.getValue(),timeStamp);
            db.commitTransaction();
        }catch (Exception ex){
            LogFacade.errorThrowable(TAG,ex);
        }finally{
            CloseableUtils.closeQuietly(db);
        }
        fetchCategoriesFromCloud(listener);
    }

    /**
     * Reads active rows from the database and swaps them into the cache in place. Called after
     * every fetch, whether or not the server call succeeded.
     */
    void reloadCategories(){
        CategoryDao categoryDao = new CategoryDao(getAppProvider());
        List<AccountItem> categories = categoryDao.findActive();
        this.categories.clear();
        this.categories.addAll(categories);
    }

    /**
     * Applies selectedCategory to a batch of entries on the task manager's thread and delivers a
     * ServiceErrorResult to the ResultCallback on the main thread.
     */
    private class CategoryUpdateTask extends LogicTaskBase {
        List<jp.co.renvelia.card_app.android.data.raldevex.RaldeVexEntry> items;
        CategoryUpdateTask(TaskManager mgr, AsyncTaskState state, List<jp.co.renvelia.card_app.android.data.raldevex.RaldeVexEntry> items) {
            super(mgr, state);
            this.items = items;
        }

        /**
         * Writes the whole reassignment in one transaction. A null or empty list returns the same
         * createNullError result as success without touching the database. Any exception,
         * including one from a null selectedCategory, is logged and yields createDefaultError.
         */
        private ServiceErrorResult applyItemsToDatabase(){
            if(CollectionUtils.isEmpty(items)){
                return ServiceErrorResult.createNullError();
            }

            HouseholdSpecificDao specificDao = new HouseholdSpecificDao(getAppProvider());
            SpecificChildrenDao childrenDao = new SpecificChildrenDao(getAppProvider());

            SqliteDatabaseWrapper db = null;
            try{
                db = getAppProvider().getDatabaseHelper().getConnection();
                db.beginTransaction();
                String timeStamp = DateUtil.formatDateTimeMillis(new DateTime());
                // categories not yet known by id fall back to the negated server id
                int categoryId = selectedCategory.getUpdatedAt()== null ?
                        -selectedCategory.getServerId() : selectedCategory.getUpdatedAt().intValue();
                // Elements that are neither of the two entry types checked below are skipped. For
                // the id: with updatedAt null and server id 12, every entry gets category id -12;
                // with updatedAt 5, every entry gets 5. If both are null, unboxing throws and the
                // default error is returned.
                for(jp.co.renvelia.card_app.android.data.raldevex.RaldeVexEntry item: items){
                    if(item instanceof RaldeVexEntry){
                        RaldeVexEntry entry = (RaldeVexEntry)item;
                        // A leaf entry takes the category and id directly and is saved with its
                        // installments. For an entry with sub-items, each child row found by its
                        // item id is reassigned instead.
                        if(!entry.hasSubItems()){
                            entry.setType(selectedCategory);
                            entry.setSequence(categoryId);

                            specificDao.save(db,entry.getInstallments(),entry,timeStamp);

                        }else{
                            Integer specificId = entry.getItemId();
                            List<AccountEntry> entries = childrenDao.findBySpecificId(db, specificId);
                            for(AccountEntry childEntry: entries){
                                childEntry.setType(selectedCategory);
                                childEntry.setTypeId(categoryId);
                                childrenDao.updateChild(db, childEntry,timeStamp);
                            }
                            // The parent itself is only marked updated, not given the new
                            // category.
                            specificDao.markUpdated(db, entry.getItemId());
                        }
                    }else if(item instanceof AccountEntry){
                        AccountEntry entry = (AccountEntry)item;
                        entry.setType(selectedCategory);
                        entry.setTypeId(categoryId);
                        childrenDao.updateChild(db, entry,timeStamp);

                        specificDao.markUpdated(db, entry.getGroupId());
                    }
                }
                // Commits only after every item succeeds; an exception skips the commit and
                // returns the default error.
                db.commitTransaction();
            } catch (Exception e) {
                LogFacade.errorThrowable(TAG, e);
                return ServiceErrorResult.createDefaultError();
            }finally {
                CloseableUtils.closeQuietly(db);
            }

            return ServiceErrorResult.createNullError();
        }

        /**
         * On cancellation the callback receives an auth error, posted to the main thread like the
         * normal result. A null listener receives nothing.
         */
        @Override
        protected void onCancelled(){
            post2((new MainThreadRunnable(this.getContext()){

                @Override
                protected void onDeliver(AsyncTaskState state, TaskListener listener, final Object... results) {
                    ResultCallback resultCallback = (ResultCallback)listener;
                    if(resultCallback != null) {
                        ServiceErrorResult errorCode = ServiceErrorResult.createAuthError();
                        resultCallback.onResultReceived(errorCode);
                    }
                }
            }));
        }

        /**
         * Does the database work on the task thread and passes the result as the first posted
         * value, which onDeliver reads back as results[0].
         */
        @Override
        public void execute() {
            final ServiceErrorResult result = applyItemsToDatabase();
            post2(new MainThreadRunnable(this.getContext(),result) {

                @Override
                protected void onDeliver(AsyncTaskState state, TaskListener listener, Object... results) {
                    final ResultCallback callback = (ResultCallback) listener;
                    if (callback != null) {
                        final ServiceErrorResult result = (ServiceErrorResult) results[0];
                        callback.onResultReceived(result);
                    }
                }
            });
        }
    }

    /**
     * Queues a CategoryUpdateTask for items and returns its handle; callback gets the result.
     * selectedCategory must already be set, because the task reads it only when it runs.
     */
    public LogicTask startRegistrationTask(ResultCallback callback,List<jp.co.renvelia.card_app.android.data.raldevex.RaldeVexEntry> items){
        AsyncTaskState state = new AsyncTaskState(callback);
        TaskManager mgr = getAppProvider().getTaskManager();
        LogicTask task = mgr.enqueue(new CategoryUpdateTask(mgr,state,items));
        return task;
    }

    /**
     * Marks each category flagged as deleted, records the CATEGORY timestamp and commits, then
     * starts a cloud fetch and returns success; items not deleted are ignored. If any markDeleted
     * returns false, or an exception occurs, the default error is returned without committing and
     * without fetching. A success result covers only the local write, and the fetch outcome
     * reaches only listener.
     */
    public ServiceErrorResult saveDirtyCategories(List<AccountItem> categories, CloudFavoriteListListener listener) {
        ServiceErrorResult result  = new ServiceErrorResult();
        CategoryDao householdCategoryDao1 = new CategoryDao(getAppProvider());

        SqliteDatabaseWrapper db = null;
        try {
            db = getAppProvider().getDatabaseHelper().getConnection();
            db.beginTransaction();
            String timeStamp = DateUtil.formatDateTimeMillis(new DateTime());

            for (AccountItem item : categories) {
                if (item.isDeleted()) {
                    boolean ret = householdCategoryDao1.markDeleted(db, item, timeStamp);
                    if (!ret) {
                        // Returns from inside the open transaction; the finally block still closes
                        // the connection.
                        return ServiceErrorResult.createDefaultError();
                    }
                }
            }
            LastUpdatedDatetimeDao lastUpdatedDatetimeDao = new LastUpdatedDatetimeDao(getAppProvider());
            lastUpdatedDatetimeDao.saveItem(db, AppConstants.ReportType.CATEGORY.getValue(),timeStamp);
            db.commitTransaction();
        } catch (Exception e) {
            LogFacade.errorThrowable(TAG, e);
            return ServiceErrorResult.createDefaultError();
        }finally{
            CloseableUtils.closeQuietly(db);
        }
        // The fetch is only queued here, so its result arrives after this method has returned.
        fetchCategoriesFromCloud(listener);
        result.resetError();

        return result;
    }

    /**
     * Flags the categories with the given server ids as deleted and writes them through
     * saveDirtyCategories, which then fetches the list from the cloud.
     */
    public ServiceErrorResult deleteCategory(List<Integer> serverIds, CloudFavoriteListListener listener) {
        List<AccountItem> targets = new ArrayList<>();
        // Flags matching cached items in place, so the cache holds them as delete edits even if
        // the save fails. Ids match by equals, so a category with a null server id matches only if
        // serverIds contains null.
        for (AccountItem category : categories) {
            if (serverIds.contains(category.getServerId())) {
                category.setEntryType(AppConstants.EditAction.DELETE.getValue());
                targets.add(category);
            }
        }
        return saveDirtyCategories(targets, listener);
    }

    /**
     * Queues a category-list sync and returns its handle. On the task thread it reads the stored
     * CATEGORY timestamp, sends it with the header and base sync parameters, stores the response
     * only when the service reports success, and always reloads the cache. The listener then gets
     * the service error and the task's syncMode on the main thread.
     */
    public LogicTask fetchCategoriesFromCloud(final CloudFavoriteListListener listener) {
        TaskManager mgr = getAppProvider().getTaskManager();
        AsyncTaskState state = new AsyncTaskState(listener);
        LogicTask task = mgr.enqueue(new CloudSyncTask(mgr,state, HhaApiMethod.GET_HHA_CATEGORY_LIST) {
            @Override
            public void execute() {
                LastUpdatedDatetimeDao datetimeDao = new LastUpdatedDatetimeDao(getAppProvider());
                SqliteDatabaseWrapper db = null;
                // Stays null when the lookup throws, and the request is still sent with it.
                String datetime = null;
                try{
                    db = getAppProvider().getDatabaseHelper().getConnection();
                    datetime =  datetimeDao.findUpdateDatetimeByItem(db,AppConstants.ReportType.CATEGORY.getValue());

                }catch (Exception ex){
                    LogFacade.errorThrowable(TAG,ex);
                }finally{
                    CloseableUtils.closeQuietly(db);
                }

                ApiRequest<CategorySyncRequest> request = new ApiRequest<>();
                request.setHeader(buildRequestParams());

                CategorySyncRequest requestParmeter = new CategorySyncRequest();
                // The base class fills its parameters first, and the category timestamp is set on
                // top.
                syncFromCloud(requestParmeter);
                requestParmeter.setCategoryLastUpdated(datetime);
                request.setParameter(requestParmeter);
                RaldeVexCloudService service = new RaldeVexCloudService(getAppProvider().getApiClient());
                CategoryData response = service.getCategoryList(request);
                // Stored on the task context; onDeliver below reads the response back from its
                // state argument.
                getContext().setResponse(response);

                if(response.getServiceError().isSuccess()){
                    storeResponse(response);
                }
                // Runs even after a failed call, so the cache matches the database either way.
                reloadCategories();

                //メインスレッドへ返す
                post2(new MainThreadRunnable(this.getContext()){

                    @Override
                    protected void onDeliver(AsyncTaskState state, TaskListener listener, final Object... results) {
                        final CloudFavoriteListListener favoriteListener = (CloudFavoriteListListener) listener;
                        favoriteListener.onFavoriteListResult(((CategoryData) state.getResponse()).getServiceError(),syncMode);
                    }
                });
            }
        });

        return task;
    }

    /**
     * Replaces all category rows with the server list, and storeResponse calls it inside its
     * transaction. A null or empty list returns at once, leaving both the rows and the stored
     * CATEGORY timestamp as they were.
     */
    void replaceCategoryEntries(SqliteDatabaseWrapper db,List<CategoryInfo> infos, String updateDate){
        if(CollectionUtils.isEmpty(infos)){
            return;
        }
        int sortOrder = 0;
        CategoryDao categoryDao = new CategoryDao(getAppProvider());
        categoryDao.deleteAll(db);
        for(CategoryInfo info: infos){
            // sortOrder follows the server's order: the first info gets 0 and the third gets 2.
            categoryDao.upsertFromServer(db, sortOrder++, info,updateDate);
        }
        LastUpdatedDatetimeDao lastUpdatedDatetimeDao = new LastUpdatedDatetimeDao(getAppProvider());
        // Stores the server's update date, not the local clock, as the CATEGORY timestamp sent on
        // the next fetch.
        lastUpdatedDatetimeDao.saveItem(db,AppConstants.ReportType.CATEGORY.getValue(), updateDate);
    }


    /**
     * Only stores the reference, and CategoryUpdateTask reads it when it runs. Changing it after
     * enqueueing but before execution changes what the queued task applies.
     */
    public void setSelectedCategory(AccountItem category) {
        this.selectedCategory = category;
    }

    /**
     * Checks in order: an empty key gives EHI11, an invalid key gives EHI01, and a duplicate of
     * any active row read fresh from the database gives ESH07. The first failure is returned;
     * otherwise the result is returned with resetError applied.
     */
    public ServiceErrorResult validateCategory(AccountItem category){
        ServiceErrorResult result = new ServiceErrorResult();
        if(StringUtils.isEmpty(category.getCategoryKey())){
            result.setResultCode(ResultCode.EHI11);
            return result;
        }

        if(category.isCategoryKeyInvalid()){
            result.setResultCode(ResultCode.EHI01);
            return result;
        }

        CategoryDao householdCategoryDao1 = new CategoryDao(getAppProvider());
        List<AccountItem> items = householdCategoryDao1.findActive();

        for(AccountItem item: items){
            if(item.isDuplicateOf(category)){
                result.setResultCode(ResultCode.ESH07);
                return result;
            }
        }

        result.resetError();
        return result;
    }

    /**
     * A new unsaved folder with subtitle "0", so getSelectableCategories keeps it.
     */
    public AccountItem createFolderCategory(){
        AccountItem item = new AccountItem();
        item.setSubtitle("0");
        item.setIconName("hh_icon_category_folder");
        return item;
    }

    /** カテゴリ一覧をクラウドから取得する */
    public LogicTask requestCategoryList(CloudFavoriteListListener listener) {
        // Gives the same task and listener behaviour as calling fetchCategoriesFromCloud directly.
        return fetchCategoriesFromCloud(listener);
    }
}
