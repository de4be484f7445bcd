/*
 * Builds the upload half of a household-budget cloud sync from local SQLite tables, and holds the
 * helpers that write the server's reply back or clear synced rows. syncFromCloud reads the tables
 * through lazily created DAOs and hands the rows to the convert helpers. Those helpers drop null
 * or incomplete rows and rows whose edit status is EditAction.NONE. It fills one BudgetSync in a
 * fixed order (categories, specifics, budgets, enthusiasms, favorites) under a cap of
 * THRESHOLD_DAYS items. Every path that fills the payload ends with attachCategories and then
 * appendMissingSpecifics. CloudSyncTask is a task base that reports cancellation to its listener
 * on the main thread.
 */
package jp.co.renvelia.card_app.android.logic.raldevex.cloud;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication;
import jp.co.renvelia.card_app.android.common.conditionalbuild.LogFacade;
import jp.co.renvelia.card_app.android.common.constants.AppConstants;
import jp.co.renvelia.card_app.android.common.utils.CollectionUtils;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.data.AsyncTaskState;
import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.data.externalserviceclient.raldevex.RaldeVexRequest;
import jp.co.renvelia.card_app.android.logic.BaseLogic;
import jp.co.renvelia.card_app.android.logic.raldevex.cloud.enums.HhaApiMethod;
import jp.co.renvelia.card_app.android.logic.task.LogicTaskBase;
import jp.co.renvelia.card_app.android.logic.task.TaskListener;
import jp.co.renvelia.card_app.android.logic.task.TaskManager;
import jp.co.renvelia.card_app.android.models.raldevex.dao.AccountEntry;
import jp.co.renvelia.card_app.android.models.raldevex.dao.AccountItem;
import jp.co.renvelia.card_app.android.models.raldevex.dao.CloudRecord;
import jp.co.renvelia.card_app.android.models.raldevex.dao.DetailRecord;
import jp.co.renvelia.card_app.android.models.raldevex.dao.FlaggedRecord;
import jp.co.renvelia.card_app.android.models.raldevex.dao.RaldeVexEntry;
import jp.co.renvelia.card_app.android.models.raldevex.dao.HouseholdRecord;
import jp.co.renvelia.card_app.android.models.raldevex.dao.ItemTag;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.CloseableUtils;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.SqliteDatabaseWrapper;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.table.BudgetDao;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.table.CategoryBudgetDao;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.table.CategoryDao;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.table.EnthusiasmColumns;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.table.FavoriteTable;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.table.GraphCategoryTable;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.table.HhaGraphTable;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.table.HouseholdSpecificDao;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.table.PropertyDao;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.table.SpecificChildrenDao;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.table.TableRowCounter;

import app.budget.response.BudgetSettings;
import budget.AutoSaveSetting;
import budget.BudgetCategory;
import budget.BudgetComment;
import budget.BudgetItem;
import budget.BudgetSync;
import budget.CategoryAmount;
import budget.ChildAmount;
import budget.MonthlyBudget;
import budget.SpecificBudget;

/**
 * Subclasses share the DAO getters, the row-to-request converters and the payload assembly. Each
 * DAO field starts null and is only set by its getter on first use.
 */
abstract class RaldeVexCloudSyncBase extends BaseLogic {
    /**
     * Despite the name, syncFromCloud uses this as the maximum number of items counted by
     * countItems in one payload, not as a number of days.
     */
    static final long THRESHOLD_DAYS = 30;
    /**
     * Taken from the runtime class, so log lines carry the concrete subclass name rather than this
     * base class.
     */
    private final String tag = getClass().getSimpleName();

    /**
     * The field names do not all match the types they hold: childTable holds the CategoryDao,
     * categoryTable the EnthusiasmColumns and favoriteTable the SpecificChildrenDao. Go by the
     * getters.
     */
    private TableRowCounter settingsTable;
    private BudgetDao budgetTable;
    private CategoryBudgetDao categoryBudgetTable;
    private CategoryDao childTable;
    private EnthusiasmColumns categoryTable;
    private FavoriteTable favoriteDao;
    private GraphCategoryTable legacyTable;
    private HhaGraphTable extraTable;
    private SpecificChildrenDao favoriteTable;
    private HouseholdSpecificDao specificTable;
    private PropertyDao autoSaveTable;

    RaldeVexCloudSyncBase(RakutenCardApplication app) {
        super(app);
    }

    /**
     * Returns null for a missing entry or a non-receipt entry, an empty list when there are no
     * children, and otherwise the matching children. Callers therefore get null and empty list
     * with different meanings. appendMissingSpecifics passes null children, so receipt entries it
     * adds always get an empty list.
     */
    private List<ChildAmount> toChildSpecifics(RaldeVexEntry thhaSpecific, List<AccountEntry> thhaSpecificChildrenList) {
        if (thhaSpecific == null) {
            LogFacade.warn("thhaSpecific is null");
            return null;
        }
        // Only entries whose point count equals the RECEIPT input-method value carry child rows. A
        // null point count throws here, and convertSpecifics catches that for its whole batch.
        if (!thhaSpecific.getPointCount().equals(AppConstants.InputMethod.RECEIPT.getIntValue())) {
            return null;
        }
        if (CollectionUtils.isEmpty(thhaSpecificChildrenList)) {
            LogFacade.warn("thhaSpecificChildrenList is empty");
            return new ArrayList<>();
        }
        final List<ChildAmount> children = new ArrayList<>();
        for (AccountEntry thhaSpecificChildren : thhaSpecificChildrenList) {
            if (thhaSpecificChildren == null) {
                LogFacade.warn("Invalid data. thhaSpecificChildren : null");
                continue;
            }
            // The child list may hold children of many entries, so each child is matched by its
            // group id. Example: itemId 7 with children whose group ids are 7, 7 and 9 yields two
            // ChildAmount objects.
            if (!thhaSpecific.getItemId().equals(thhaSpecificChildren.getGroupId())) {
                continue;
            }
            final ChildAmount child = new ChildAmount();
            child.setName(thhaSpecificChildren.getName());
            child.setCategoryId(StringUtils.toStringOrDefault(thhaSpecificChildren.getTypeId(), null));
            child.setAmount(StringUtils.toStringOrDefault(thhaSpecificChildren.getAmount(), null));
            children.add(child);
        }
        return children;
    }


    /**
     * Picks the category budget rows for one month. Rows are matched by comparing the month string
     * to getMemo, and an empty or null month yields an empty list.
     */
    private List<CategoryAmount> convertCategoryBudgets(final String month, final List<DetailRecord> thhaCategoryBudgets) {
        final List<CategoryAmount> categoryAmounts = new ArrayList<CategoryAmount>();
        if (StringUtils.isEmpty(month)) {
            LogFacade.warn("Invalid data. budgetMonth :" + StringUtils.toStringOrDefault(month, "null"));
            return categoryAmounts;
        }
        if (CollectionUtils.isEmpty(thhaCategoryBudgets)) {
            return categoryAmounts;
        }
        for (DetailRecord thhaCategoryBudget : thhaCategoryBudgets) {
            // Rows without a memo cannot be matched to any month, so they are logged and skipped
            // rather than compared.
            if (thhaCategoryBudget == null || StringUtils.isEmpty(thhaCategoryBudget.getMemo())) {
                LogFacade.warn("Invalid data. thhaCategoryBudget : " + StringUtils.toStringOrDefault(thhaCategoryBudget, "null"));
                continue;
            }
            if (!month.equals(thhaCategoryBudget.getMemo())) {
                continue;
            }
            final CategoryAmount categoryAmount = new CategoryAmount();
            // The category id is read from getPaymentId and the amount from getAccountId. Both are
            // stringified, with null kept as null.
            categoryAmount.setCategoryId(StringUtils.toStringOrDefault(thhaCategoryBudget.getPaymentId(), null));
            categoryAmount.setAmount(StringUtils.toStringOrDefault(thhaCategoryBudget.getAccountId(), null));
            categoryAmounts.add(categoryAmount);
        }
        return categoryAmounts;
    }


    /**
     * Each category is stored under two keys: its updatedAt value as a string (when present) and
     * its server id negated. Example: updatedAt 12 and serverId 5 give keys "12" and "-5".
     * attachCategories looks up the category ids found in the request under these keys. A later
     * category overwrites an earlier one that has the same key.
     */
    Map<String, AccountItem> indexCategoriesByKey(final List<AccountItem> actualCategories) {
        Map<String, AccountItem> categories = new HashMap<>();
        for (AccountItem thhaCategory : actualCategories) {
            if (thhaCategory.getUpdatedAt() != null) {
                categories.put(String.valueOf(thhaCategory.getUpdatedAt()), thhaCategory);
            }
            categories.put(String.valueOf(-thhaCategory.getServerId()), thhaCategory);
        }
        return categories;
    }


    /**
     * Turns edited enthusiasm rows into BudgetComment objects. A null or empty input gives an
     * empty list.
     */
    List<BudgetComment> convertEnthusiasms(List<CloudRecord> thhaEnthusiasms) {
        try {
            final List<BudgetComment> budgetComments = new ArrayList<BudgetComment>();
            if (CollectionUtils.isEmpty(thhaEnthusiasms)) {
                return budgetComments;
            }
            for (CloudRecord thhaEnthusiasm : thhaEnthusiasms) {
                if (thhaEnthusiasm == null || thhaEnthusiasm.getStatus() == null || thhaEnthusiasm.getServerId() == null) {
                    LogFacade.warn("Invalid data. thhaEnthusiasm :" + StringUtils.toStringOrDefault(thhaEnthusiasm, "null"));
                    continue;
                }
                // ローカルで編集されていないデータは送信しない
                if (thhaEnthusiasm.getStatus().equals(AppConstants.EditAction.NONE.getValue())) {
                    LogFacade.debug("ThhaEnthusiasm is not edited : " + StringUtils.toStringOrDefault(thhaEnthusiasm, "null"));
                    continue;
                }
                final BudgetComment budgetComment = new BudgetComment();
                // The status becomes the edit flag, getServerId becomes the id, and getUpdatedAt
                // becomes the serverId field. The other converters follow the same mapping.
                budgetComment.setEditFlag(thhaEnthusiasm.getStatus().toString());
                budgetComment.setId(thhaEnthusiasm.getServerId().toString());
                budgetComment.setServerId(StringUtils.toStringOrDefault(thhaEnthusiasm.getUpdatedAt(), null));
                budgetComment.setMonth(thhaEnthusiasm.getName());
                budgetComment.setComment(StringUtils.toStringOrDefault(thhaEnthusiasm.getIconKey(), null));
                budgetComment.setUpdateDatetime(thhaEnthusiasm.getSyncKey());
                budgetComments.add(budgetComment);

            }
            return budgetComments;
        } catch (Exception e) {
            LogFacade.warnTagged(tag, "Exception ex:" + e);
        }
        return new ArrayList<BudgetComment>();
    }

    /**
     * A null row still yields an empty AutoSaveSetting, so the payload carries the object with
     * unset fields. The method returns null only when an exception is caught.
     */
    AutoSaveSetting convertAutoSave(ItemTag thhaAutoSave) {
        try {
            AutoSaveSetting autoSave = new AutoSaveSetting();
            if (thhaAutoSave != null) {
                autoSave.setAutoSaveFlag(thhaAutoSave.getIconName());
                autoSave.setUpdateDatetime(thhaAutoSave.getSubtitle());
            }
            return autoSave;
        } catch (Exception e) {
            LogFacade.warnTagged(tag, "Exception ex:" + e);
            return null;
        }
    }


    /**
     * Converts edited budget rows into MonthlyBudget objects. The total comes from getSortOrder,
     * and each budget gets the category amounts whose memo equals its name.
     */
    List<MonthlyBudget> convertBudgets(List<HouseholdRecord> thhaBudgets, List<DetailRecord> thhaCategoryBudgets) {
        try {
            final List<MonthlyBudget> monthlyBudgets = new ArrayList<MonthlyBudget>();

            if (CollectionUtils.isEmpty(thhaBudgets)) {
                return monthlyBudgets;
            }
            for (HouseholdRecord thhaBudget : thhaBudgets) {
                if (thhaBudget == null || thhaBudget.getStatus() == null || thhaBudget.getServerId() == null) {
                    LogFacade.warn("Invalid data. thhaBudget :" + StringUtils.toStringOrDefault(thhaBudget, "null"));
                    continue;
                }
                // ローカルで編集されていないデータは送信しない
                if (thhaBudget.getStatus().equals(AppConstants.EditAction.NONE.getValue())) {
                    LogFacade.debug("ThhaBudget is not edited : " + StringUtils.toStringOrDefault(thhaBudget, "null"));
                    continue;
                }
                final MonthlyBudget monthlyBudget = new MonthlyBudget();
                monthlyBudget.setEditFlag(thhaBudget.getStatus().toString());
                monthlyBudget.setId(thhaBudget.getServerId().toString());
                monthlyBudget.setServerId(StringUtils.toStringOrDefault(thhaBudget.getUpdatedAt(), null));
                monthlyBudget.setMonth(thhaBudget.getName());
                monthlyBudget.setTotalAmount(StringUtils.toStringOrDefault(thhaBudget.getSortOrder(), null));
                // The full category budget list is scanned once per budget, filtered by that
                // budget's month name.
                monthlyBudget.setCategoryAmounts(convertCategoryBudgets(thhaBudget.getName(), thhaCategoryBudgets));
                monthlyBudget.setUpdateDatetime(thhaBudget.getSyncKey());

                monthlyBudgets.add(monthlyBudget);
            }
            return monthlyBudgets;
        } catch (Exception e) {
            LogFacade.warnTagged(tag, "Exception ex:" + e);
        }
        return new ArrayList<MonthlyBudget>();
    }

    /**
     * Unlike the list converters, this does not skip rows with status NONE. syncFromCloud filters
     * those itself, while attachCategories deliberately converts unedited categories that the
     * request refers to. Returns null when the status or server id is missing.
     */
    BudgetCategory convertCategory(AccountItem thhaCategory) {
        if (thhaCategory == null || thhaCategory.getStatus() == null || thhaCategory.getServerId() == null) {
            LogFacade.warn("Invalid data. thhaCategory : " + StringUtils.toStringOrDefault(thhaCategory, "null"));
            return null;
        }
        final BudgetCategory budgetCategory = new BudgetCategory();
        budgetCategory.setEditFlag(thhaCategory.getStatus().toString());
        budgetCategory.setId(thhaCategory.getServerId().toString());
        budgetCategory.setServerId(StringUtils.toStringOrDefault(thhaCategory.getUpdatedAt(), null));
        budgetCategory.setName(thhaCategory.getCategoryKey());
        budgetCategory.setIcon(thhaCategory.getIconName());
        budgetCategory.setUpdateDatetime(thhaCategory.getSyncKey());
        return budgetCategory;
    }

    /**
     * Converts edited favorite rows into BudgetItem objects, with the amount taken from
     * getSortOrder. Any exception in the loop yields an empty list instead of a partial one.
     */
    List<BudgetItem> convertFavorites(List<FlaggedRecord> thhaFavorites) {
        try {
            final List<BudgetItem> budgetItems = new ArrayList<BudgetItem>();

            if (CollectionUtils.isEmpty(thhaFavorites)) {
                return budgetItems;
            }
            for (FlaggedRecord thhaFavorite : thhaFavorites) {
                if (thhaFavorite == null || thhaFavorite.getStatus() == null || thhaFavorite.getServerId() == null) {
                    LogFacade.warn("Invalid data. thhaFavorite :" + StringUtils.toStringOrDefault(thhaFavorite, "null"));
                    continue;
                }
                // ローカルで編集されていないデータは送信しない
                if (thhaFavorite.getStatus().equals(AppConstants.EditAction.NONE.getValue())) {
                    LogFacade.debug("ThhaFavorite is not edited : " + StringUtils.toStringOrDefault(thhaFavorite, "null"));
                    continue;
                }
                final BudgetItem budgetItem = new BudgetItem();
                budgetItem.setEditFlag(thhaFavorite.getStatus().toString());
                budgetItem.setId(thhaFavorite.getServerId().toString());
                budgetItem.setServerId(StringUtils.toStringOrDefault(thhaFavorite.getUpdatedAt(), null));
                budgetItem.setName(thhaFavorite.getName());
                budgetItem.setAmount(StringUtils.toStringOrDefault(thhaFavorite.getSortOrder(), null));
                budgetItem.setCategoryId(StringUtils.toStringOrDefault(thhaFavorite.getCategoryId(), null));
                budgetItem.setUpdateDatetime(thhaFavorite.getSyncKey());
                budgetItems.add(budgetItem);
            }
            return budgetItems;
        } catch (Exception e) {
            LogFacade.warnTagged(tag, "Exception ex:" + e);
        }
        return new ArrayList<BudgetItem>();
    }

    /**
     * Converts edited specific entries into SpecificBudget objects. Here the edit status comes
     * from getEntryType, the id from getItemId, the serverId field from getTimestamp and the
     * update time from getReceiptType. A null or empty input gives an empty list, and an exception
     * for any one entry empties the whole result.
     */
    List<SpecificBudget> convertSpecifics(List<RaldeVexEntry> thhaSpecifics, final List<AccountEntry> thhaSpecificsChildren) {
        try {
            final List<SpecificBudget> specificBudgets = new ArrayList<SpecificBudget>();

            if (CollectionUtils.isEmpty(thhaSpecifics)) {
                return specificBudgets;
            }
            for (RaldeVexEntry thhaSpecific : thhaSpecifics) {
                if (thhaSpecific == null || thhaSpecific.getEntryType() == null || thhaSpecific.getItemId() == null) {
                    LogFacade.warn("Invalid data. thhaSpecific : " + StringUtils.toStringOrDefault(thhaSpecific, "null"));
                    continue;
                }
                // ローカルで編集されていないデータは送信しない
                if (thhaSpecific.getEntryType().equals(AppConstants.EditAction.NONE.getValue())) {
                    LogFacade.debug("ThhaSpecific is not edited : " + StringUtils.toStringOrDefault(thhaSpecific, "null"));
                    continue;
                }
                final SpecificBudget specificBudget = new SpecificBudget();
                specificBudget.setEditFlag(thhaSpecific.getEntryType().toString());
                specificBudget.setId(thhaSpecific.getItemId().toString());
                specificBudget.setServerId(StringUtils.toStringOrDefault(thhaSpecific.getTimestamp(), null));
                specificBudget.setDate(thhaSpecific.getDateText());
                specificBudget.setName(thhaSpecific.getName());
                specificBudget.setCategoryId(StringUtils.toStringOrDefault(thhaSpecific.getSequence(), null));
                specificBudget.setAmount(StringUtils.toStringOrDefault(thhaSpecific.getAmount(), null));
                specificBudget.setSpecificDivision(StringUtils.toStringOrDefault(thhaSpecific.getPointCount(), null));
                specificBudget.setPayDivision(StringUtils.toStringOrDefault(thhaSpecific.getPaymentType(), null));
                specificBudget.setRepeatDivision(StringUtils.toStringOrDefault(thhaSpecific.getSetKind(), null));
                if (!StringUtils.isEmpty(thhaSpecific.getTagText())) {
                    // The stored tag text is newline separated. Example: "food\nlunch" becomes the
                    // two tags "food" and "lunch", and empty text sends null tags.
                    specificBudget.setTags(Arrays.asList(thhaSpecific.getTagText().split("\n")));
                } else {
                    specificBudget.setTags(null);
                }
                // A null children list is passed on as-is, and toChildSpecifics then decides
                // between null and an empty list.
                specificBudget.setChildren(toChildSpecifics(thhaSpecific, thhaSpecificsChildren));
                specificBudget.setUpdateDatetime(thhaSpecific.getReceiptType());
                // "$" で始まる値は未同期データへの参照として送る
                if (!StringUtils.isEmpty(thhaSpecific.getNote())
                        && thhaSpecific.getNote().startsWith("$")) {
                    // A note starting with "$" replaces a field set above. It goes into
                    // repeatDivision when the set kind differs from FlagSetting NONE, and into
                    // serverId otherwise. appendMissingSpecifics later finds these "$" repeat
                    // divisions. A null set kind throws here and empties the result.
                    if (!thhaSpecific.getSetKind().equals(AppConstants.FlagSetting.NONE.getIntValue())) {
                        specificBudget.setRepeatDivision(thhaSpecific.getNote());
                    } else {
                        specificBudget.setServerId(thhaSpecific.getNote());
                    }
                }
                specificBudgets.add(specificBudget);
            }
            return specificBudgets;
        } catch (Exception e) {
            LogFacade.warnTagged(tag, "Exception ex:" + e);
        }
        return new ArrayList<SpecificBudget>();
    }

    /**
     * Rebuilds request.categories so that it holds each category the payload refers to, at most
     * once per server id. Referenced categories are added even when they were not edited locally.
     * Nothing happens when the request or the map is null.
     */
    void attachCategories(final BudgetSync request, final Map<String, AccountItem> categoryMap) {
        if (request == null || categoryMap == null) {
            return;
        }

        final SparseArray<BudgetCategory> sparseCategories = new SparseArray<>();

        // Caution: カテゴリ情報を付加されたカテゴリが重複しないよう注意
        final Set<String> keys = new HashSet<>();
        // Collects every category id used by specifics and their children, by monthly category
        // amounts and by favorites. A null id can be collected, but the HashMap lookup below
        // returns nothing for it.
        if (!CollectionUtils.isEmpty(request.getSpecificBudgets())) {
            for (SpecificBudget specificBudget : request.getSpecificBudgets()) {
                keys.add(specificBudget.getCategoryId());

                if (CollectionUtils.isEmpty(specificBudget.getChildren())) {
                    continue;
                }

                for (ChildAmount childAmount : specificBudget.getChildren()) {
                    keys.add(childAmount.getCategoryId());
                }
            }
        }

        if (!CollectionUtils.isEmpty(request.getBudgets())) {
            for (MonthlyBudget monthlyBudget : request.getBudgets()) {
                if (CollectionUtils.isEmpty(monthlyBudget.getCategoryAmounts())) {
                    continue;
                }

                for (CategoryAmount categoryAmount : monthlyBudget.getCategoryAmounts()) {
                    keys.add(categoryAmount.getCategoryId());
                }
            }
        }

        if (!CollectionUtils.isEmpty(request.getFavorites())) {
            for (BudgetItem budgetItem : request.getFavorites()) {
                keys.add(budgetItem.getCategoryId());
            }
        }

        // Categories already in the request are keyed by their numeric id, which convertCategory
        // fills from the server id. An id that cannot be parsed is logged and left out of the
        // rebuilt list.
        if (!CollectionUtils.isEmpty(request.getCategories())) {
            for (BudgetCategory category : request.getCategories()) {
                try {
                    int categoryId = Integer.valueOf(category.getId());
                    sparseCategories.put(categoryId, category);
                } catch (NumberFormatException e) {
                    LogFacade.warnThrowable("categoryId is not number", e);
                }
            }
        }

        for (String key : keys) {
            AccountItem existingCategory = categoryMap.get(key);

            if (existingCategory == null) {
                continue;
            }

            BudgetCategory budgetCategory = convertCategory(existingCategory);

            if (budgetCategory == null) {
                continue;
            }

            // Keying by server id makes a referenced category replace an already present one with
            // the same server id instead of being added twice.
            sparseCategories.put(existingCategory.getServerId(), budgetCategory);
        }

        final List<BudgetCategory> newCategories = new ArrayList<>();
        // SparseArray iterates in ascending key order, so the rebuilt list is sorted by server id
        // rather than kept in its earlier order.
        for (int index = 0; index < sparseCategories.size(); index++) {
            newCategories.add(sparseCategories.valueAt(index));
        }

        // 更新
        request.setCategories(newCategories);
    }


    /**
     * Adds the local entries that the payload's "$" repeat divisions refer to but that did not fit
     * under the item cap. The given list is appended to in place, so it must be mutable, as the
     * ArrayList from convertSpecifics is.
     */
    void appendMissingSpecifics(SqliteDatabaseWrapper db, final List<SpecificBudget> specificBudgets) {
        if (CollectionUtils.isEmpty(specificBudgets)) {
            return;
        }

        final Set<String> repeatDivisions = new HashSet<>();
        final List<Integer> specificIds = new ArrayList<>();
        for (SpecificBudget specificBudget : specificBudgets) {
            // Only specifics whose repeat division was replaced by a "$" note in convertSpecifics
            // take part here.
            if (StringUtils.isEmpty(specificBudget.getRepeatDivision())
                    || !specificBudget.getRepeatDivision().startsWith("$")) {
                continue;
            }

            try {
                specificIds.add(Integer.valueOf(specificBudget.getId()));
            } catch (NumberFormatException nfe) {
                LogFacade.errorTaggedThrowable(tag, nfe, "id : " + StringUtils.toStringOrDefault(specificBudget.getId(), null));
                continue;
            }

            repeatDivisions.add(specificBudget.getRepeatDivision());
        }

        if (specificIds.isEmpty() || repeatDivisions.isEmpty()) {
            return;
        }

        final List<RaldeVexEntry> missingSpecifics = new ArrayList<>();
        // The specific table is queried with the collected "$" values.
        final List<RaldeVexEntry> entries = getSpecificTable().getBySyncStatuses(db, repeatDivisions);

        for (RaldeVexEntry entry : entries) {
            // Entries already in the payload, matched by item id, are not added a second time.
            if (specificIds.contains(entry.getItemId())) {
                continue;
            }

            missingSpecifics.add(entry);
        }

        // The added entries pass through the same filter, so unedited or incomplete ones are still
        // dropped. Passing null children gives receipt entries an empty children list.
        specificBudgets.addAll(convertSpecifics(missingSpecifics, null));
    }


    /**
     * Sums the five item lists, with each absent list contributing whatever CollectionUtils.sizeOf
     * returns. The auto-save setting is not counted.
     */
    long countItems(final BudgetSync payload) {
        if (payload == null) {
            return 0;
        }

        long itemCount = 0;
        itemCount += CollectionUtils.sizeOf(payload.getSpecificBudgets());
        itemCount += CollectionUtils.sizeOf(payload.getCategories());
        itemCount += CollectionUtils.sizeOf(payload.getBudgets());
        itemCount += CollectionUtils.sizeOf(payload.getEnthusiasms());
        itemCount += CollectionUtils.sizeOf(payload.getFavorites());
        return itemCount;
    }


    /**
     * Hands each section of the server's settings to its table in a fixed order, then raises the
     * preference flag. There is no transaction here, and a null settings object throws before any
     * table is touched.
     */
    void saveSyncData(SqliteDatabaseWrapper db, BudgetSettings settings) {
        getSpecificTable().deleteSpecifics(db, settings.getSpecific());
        getCategoryTable().insertCategories(db, settings.getCategory());
        getBudgetTable().insertAll(db, settings.getBudget());
        getEnthusiasmTable().insertAll(db, settings.getEnthusiasm());
        getFavoriteTable().deleteByServerIds(db, settings.getFavorite());

        // 更新したらフラグをオンに
        getAppProvider().getPreferences().setHhaDataUpdated(true);
    }


    /**
     * All five clean-up calls share one transaction. If any step throws, the error is logged,
     * commitTransaction is skipped, and endTransaction still runs in finally.
     */
    void deleteAllInTransaction(SqliteDatabaseWrapper db) {
        try {
            db.beginTransaction();
            getSpecificTable().deleteSynced(db);
            getBudgetTable().deleteStaleBudgets(db);
            getEnthusiasmTable().deleteBySyncStatuses(db);
            getFavoriteTable().deleteBySyncStatus(db);
            getCategoryTable().deleteBySyncStatuses(db);
            db.commitTransaction();
        } catch (Exception e) {
            LogFacade.errorThrowableOnly(e);
        } finally {
            db.endTransaction();
        }
    }


    /**
     * Fills the request with everything to upload. Only edited rows are added, and the items
     * counted by countItems are kept under THRESHOLD_DAYS before the final attach steps. Those
     * last two steps run after the final count, so they can push the payload past the cap. Errors
     * are logged and not rethrown.
     */
    void syncFromCloud(RaldeVexRequest payload) {
        applyAuthParams(payload);
        // Auth parameters and the card hash are set before the database is opened, so they stay on
        // the request even if reading fails.
        payload.setCardHash(getAppProvider().getPreferences().getCardHash());

        SqliteDatabaseWrapper db = null;
        try {
            db = getAppProvider().getDatabaseHelper().getConnection();
            BudgetSync budgetSync = new BudgetSync();
            // The BudgetSync is attached to the request before it is filled. If an exception stops
            // the filling, the request keeps whatever was added up to that point.
            payload.setUpdatedData(budgetSync);
            // The force flag is always turned on for this upload.
            budgetSync.setForce(AppConstants.ForceFlag.FORCE_FLAG_ON.getValue());
            List<AccountItem> categoryList = getCategoryTable().findAll(db);
            Map<String, AccountItem> categoryMap = indexCategoriesByKey(categoryList);

            List<BudgetCategory> budgetCategories = new ArrayList<BudgetCategory>();
            budgetSync.setCategories(budgetCategories);

            // Every edited category is sent, with no cap of its own, and categories count toward
            // the cap for all later sections. A category that convertCategory rejects is still
            // added to the list as null.
            for (AccountItem thhaCategory : categoryList) {
                if (thhaCategory == null || thhaCategory.getStatus() == null) {
                    continue;
                }
                // ローカルで編集されていないデータは送信しない
                if (thhaCategory.getStatus().equals(AppConstants.EditAction.NONE.getValue())) {
                    continue;
                }
                BudgetCategory budgetCategory = convertCategory(thhaCategory);
                budgetCategories.add(budgetCategory);
            }

            // 1回の送信件数の上限。残り件数分だけDBから取得する
            final long threshold = THRESHOLD_DAYS;
            // The limit is the cap minus what is already counted. Example: with 5 categories it is
            // 30 - 5 = 25. If categories alone reach 30, a zero or negative limit is passed.
            List<RaldeVexEntry> actualSpecifics = getSpecificTable().getPending(db, (int) (threshold - countItems(budgetSync)));
            List<AccountEntry> specificChildren = getChildTable().findReceiptChildren(db, actualSpecifics);
            List<SpecificBudget> specificBudgets = convertSpecifics(actualSpecifics, specificChildren);
            budgetSync.setSpecificBudgets(specificBudgets);

            // Sections are filled in priority order and the method stops at the first section that
            // reaches the cap. On that path the later sections and the auto-save setting are never
            // set.
            if (countItems(budgetSync) >= threshold) {
                attachCategories(budgetSync, categoryMap);
                appendMissingSpecifics(db, budgetSync.getSpecificBudgets());
                return;
            }

            // Example: 5 categories and 20 specifics leave room for 30 - 25 = 5 budgets. Category
            // budgets are read in full, whatever the limit.
            List<HouseholdRecord> actualBudgets = getBudgetTable().queryUnsynced(db, (int) (threshold - countItems(budgetSync)));
            List<MonthlyBudget> monthlyBudgets = convertBudgets(actualBudgets, getCategoryBudgetReader().findAll(db));
            budgetSync.setBudgets(monthlyBudgets);

            if (countItems(budgetSync) >= threshold) {
                attachCategories(budgetSync, categoryMap);
                appendMissingSpecifics(db, budgetSync.getSpecificBudgets());
                return;
            }

            List<CloudRecord> actualEnthusiasms = getEnthusiasmTable().findNotNoneEditFlag(db, (int) (threshold - countItems(budgetSync)));
            List<BudgetComment> budgetComments = convertEnthusiasms(actualEnthusiasms);
            budgetSync.setEnthusiasms(budgetComments);

            if (countItems(budgetSync) >= threshold) {
                attachCategories(budgetSync, categoryMap);
                appendMissingSpecifics(db, budgetSync.getSpecificBudgets());
                return;
            }

            // Favorites are the last capped section. No count check follows them, because only the
            // uncounted auto-save setting comes after.
            List<FlaggedRecord> actualFavorites = getFavoriteTable().findNotDeletedWithLimit(db, (int) (threshold - countItems(budgetSync)));
            List<BudgetItem> budgetItems = convertFavorites(actualFavorites);
            budgetSync.setFavorites(budgetItems);

            // The auto-save setting is attached only when all four sections fit under the cap.
            ItemTag actualAutoSave = getAutoSaveTable().findProperty(db, AppConstants.HhaDisplayType.HHA_AUTO_SAVE);
            AutoSaveSetting autoSaveSetting = convertAutoSave(actualAutoSave);
            budgetSync.setAutoSave(autoSaveSetting);

            // These two steps run on every path that fills the payload and must keep this order.
            // appendMissingSpecifics reads the specific list that attachCategories has already
            // used.
            attachCategories(budgetSync, categoryMap);
            appendMissingSpecifics(db, budgetSync.getSpecificBudgets());
        } catch (Exception e) {
            LogFacade.errorThrowable(tag, e);
        } finally {
            // The connection is closed on every path, including the early returns and the
            // exception.
            CloseableUtils.closeQuietly(db);
        }
    }

    /**
     * Each DAO getter creates its DAO from the app provider on first call and returns the cached
     * instance afterwards.
     */
    TableRowCounter getSettingsTable() {
        if (settingsTable == null) {
            settingsTable = new TableRowCounter(getAppProvider());
        }
        return settingsTable;
    }

    BudgetDao getBudgetTable() {
        if (budgetTable == null) {
            budgetTable = new BudgetDao(getAppProvider());
        }
        return budgetTable;
    }

    CategoryBudgetDao getCategoryBudgetTable() {
        if (categoryBudgetTable == null) {
            categoryBudgetTable = new CategoryBudgetDao(getAppProvider());
        }
        return categoryBudgetTable;
    }

    /**
     * Caches into the field named childTable.
     */
    CategoryDao getCategoryTable() {
        if (childTable == null) {
            childTable = new CategoryDao(getAppProvider());
        }
        return childTable;
    }

    /**
     * Delegates to getCategoryBudgetTable, so both names share one cached instance.
     */
    CategoryBudgetDao getCategoryBudgetReader() {
        return getCategoryBudgetTable();
    }

    /**
     * Caches into the field named categoryTable.
     */
    EnthusiasmColumns getEnthusiasmTable() {
        if (categoryTable == null) {
            categoryTable = new EnthusiasmColumns(getAppProvider());
        }
        return categoryTable;
    }

    FavoriteTable getFavoriteTable() {
        if (favoriteDao == null) {
            favoriteDao = new FavoriteTable(getAppProvider());
        }
        return favoriteDao;
    }

    GraphCategoryTable getLegacyTable() {
        if (legacyTable == null) {
            legacyTable = new GraphCategoryTable(getAppProvider());
        }
        return legacyTable;
    }

    HhaGraphTable getExtraTable() {
        if (extraTable == null) {
            extraTable = new HhaGraphTable(getAppProvider());
        }
        return extraTable;
    }

    /**
     * Caches into the field named favoriteTable.
     */
    SpecificChildrenDao getChildTable() {
        if (favoriteTable == null) {
            favoriteTable = new SpecificChildrenDao(getAppProvider());
        }
        return favoriteTable;
    }

    HouseholdSpecificDao getSpecificTable() {
        if (specificTable == null) {
            specificTable = new HouseholdSpecificDao(getAppProvider());
        }
        return specificTable;
    }

    PropertyDao getAutoSaveTable() {
        if (autoSaveTable == null) {
            autoSaveTable = new PropertyDao(getAppProvider());
        }
        return autoSaveTable;
    }

    /**
     * Base for background sync tasks that carry the API method they run. It turns a cancellation
     * into an auth-error result for the listener.
     */
    abstract static class CloudSyncTask extends LogicTaskBase {

        /**
         * Passed back to the listener, so it can tell which API call the result belongs to.
         */
        HhaApiMethod syncMode;

        CloudSyncTask(TaskManager taskManager, AsyncTaskState state, HhaApiMethod method) {
            super(taskManager, state);
            syncMode = method;
        }

        @Override
        protected void onCancelled() {
            post2(new MainThreadRunnable(getContext()) {
                @Override
                protected void onDeliver(AsyncTaskState state, TaskListener taskListener, Object[] results) {

                    // The listener given to the task is expected to be a
                    // CloudFavoriteListListener, since the cast is unchecked before delivery.
                    CloudFavoriteListListener listener = (CloudFavoriteListListener) taskListener;
                    if (listener != null) {
                        listener.onFavoriteListResult(ServiceErrorResult.createAuthError(), syncMode);
                    }
                }
            });
        }
    }

}
