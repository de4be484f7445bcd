/*
 * Syncs household-specific rows for one database and table name. syncHhaSpecific runs its steps in
 * a fixed order and stops at the first false. findIDs looks up each detail by its amount and fills
 * four sets with sub-category ids, repeat ids, receipt ids and year-month values, which the later
 * steps read, so it must run first. The sets are never cleared, so repeated calls on one instance
 * accumulate ids. syncCardStatements is separate: it updates usage details and then stores the
 * notes of details that are not deleted.
 */
package jp.co.renvelia.card_app.android.services.dao.raldevex.hhaspecific;

import android.database.sqlite.SQLiteException;
import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import jp.co.renvelia.card_app.android.common.constants.AppConstants;
import jp.co.renvelia.card_app.android.common.utils.CollectionUtils;
import jp.co.renvelia.card_app.android.models.cardstatement.NoteItem;
import jp.co.renvelia.card_app.android.models.cardstatement.UsageDetail;
import jp.co.renvelia.card_app.android.models.householdaccountspecific.RaldeVexDetail;
import jp.co.renvelia.card_app.android.services.dao.base.DaoBinding;
import jp.co.renvelia.card_app.android.services.dao.base.SqliteTableDao;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.CloseableUtils;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.SqliteDatabaseWrapper;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.table.HouseholdSpecificTable;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.table.MonthlyTargetDao;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.table.MultiSpecificDao;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.table.ReceiptDao;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.table.RepeatTable;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.table.SubCategorySyncDao;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.table.SubCategoryTable;

class HhaSpecificDao extends DaoBinding {
    /**
     * Sub-category ids gathered by findIDs and checked by deleteUnmappedSubCategories; HashSet
     * keeps a shared id to one check.
     */
    private HashSet<Integer> children = null;
    /**
     * Repeat ids gathered by findIDs and checked by deleteUnmappedRepeatTags.
     */
    private HashSet<Integer> parents = null;
    /**
     * Receipt ids gathered by findIDs and walked by updateMemos.
     */
    private HashSet<Integer> specifics = null;
    /**
     * Year-month values gathered by findIDs and handed to commitMonthlyTotal.
     */
    private HashSet<String> serverIds = null;

    /**
     * The sets start empty rather than null, so the isEmpty guards in each step see a real
     * collection.
     */
    HhaSpecificDao(final SqliteDatabaseWrapper dbWrapper, final String tableName) {
        super(dbWrapper, tableName);
        this.children = new HashSet<>();
        this.parents = new HashSet<>();
        this.specifics = new HashSet<>();
        this.serverIds = new HashSet<>();
    }

    private boolean updateMemos() {
        // With no receipt ids collected, the step succeeds without opening any query.
        if(CollectionUtils.isEmpty(this.specifics)) return true;

        boolean result=true;
        SparseIntArray memoMap = null;
        HouseholdSpecificDaos.SpecificNameMapQuery memoQuery = null;
        SqliteTableDao reiptQuery = null;
        HouseholdSpecificDaos.SpecificNameUpdate memoUpdate = null;

        try {
            memoQuery = new HouseholdSpecificDaos.SpecificNameMapQuery(getDatabase());
            for(final Integer specific_id : this.specifics){
                // A null map fails the step and stops; an empty map only runs the receipt check;
                // otherwise the names are renumbered.
                memoMap = memoQuery.idToNameMap(specific_id);
                if(memoMap==null) {
                    result = false;
                    break;
                }
                else if(memoMap.size()==0) {
                    // The receipt and name-update queries are created lazily, only when a map
                    // first needs them.
                    if(reiptQuery==null) reiptQuery = new ReceiptDao.ReceiptIdQuery(getDatabase(), getTableName());
                    reiptQuery.exists(specific_id);
                }
                else {
                    if(memoUpdate==null) memoUpdate = new HouseholdSpecificDaos.SpecificNameUpdate(getDatabase(), getTableName());
                    // SparseIntArray keeps its keys in ascending order, so keys 7, 3 and 12 get
                    // 3→1, 7→2 and 12→3.
                    int idx, key, size=memoMap.size();
                    for(idx=0;idx<size;idx++){
                        key = memoMap.keyAt(idx);
                        if(!memoUpdate.updateName(key, idx+1)) {
                            result = false;
                            break;
                        }
                    }
                    // Carries the inner loop's failure out to the outer loop.
                    if(!result) break;
                }
            }
        } finally {
            // Closed in the finally block whether the loop ended normally, broke early or threw.
            CloseableUtils.closeQuietly(memoUpdate);
            CloseableUtils.closeQuietly(reiptQuery);
            CloseableUtils.closeQuietly(memoQuery);
        }
        return result;
    }

    private boolean deleteUnmappedRepeatTags(){
        if(CollectionUtils.isEmpty(this.parents)) return true;
        // result becomes true only after both queries are built; an exception from a constructor
        // propagates after cleanup.
        boolean result = false;
        SqliteTableDao repeatQuery = null;
        HouseholdSpecificDaos.RepeatIdExistsQuery repeatExists = null;
        try {
            repeatExists = new HouseholdSpecificDaos.RepeatIdExistsQuery(getDatabase());
            repeatQuery = new RepeatTable.RepeatIdQuery(getDatabase(), getTableName());
            result = true;
            for(final Integer repeat_id: this.parents){
                // A repeat id passes if either query finds it; the first id found by neither fails
                // the step.
                if(repeatExists.existsByRepeatId(repeat_id) || repeatQuery.exists(repeat_id)) continue;
                result = false;
                break;
            }
        } finally {
            CloseableUtils.closeQuietly(repeatExists);
            CloseableUtils.closeQuietly(repeatQuery);
        }
        return result;
    }

    private boolean deleteUnmappedSubCategories(){
        if(CollectionUtils.isEmpty(this.children)) return true;
        boolean result = false;
        SqliteTableDao subcategoryQuery = null;
        SubCategoryTable.TagMasterExistsQuery tagmasterExits = null;
        try {
            tagmasterExits = new SubCategoryTable.TagMasterExistsQuery(getDatabase());
            subcategoryQuery = new SubCategorySyncDao.SubCategoryByIdQuery(getDatabase(), getTableName());
            result = true;
            for(final Integer category_id: this.children){
                // Same rule as for repeat ids: either query may vouch for a sub-category id.
                if(tagmasterExits.exists(category_id) || subcategoryQuery.exists(category_id)) continue;
                result = false;
                break;
            }
        } finally {
            CloseableUtils.closeQuietly(tagmasterExits);
            CloseableUtils.closeQuietly(subcategoryQuery);
        }
        return result;
    }

    private boolean deleteUnmappedDetails(final List<RaldeVexDetail> detail_list) {
        boolean result = false;
        HouseholdSpecificDaos.SpecificSummaryById summaryQuery = null;
        HouseholdSpecificDaos.SoftDeleteSpecific softDeleteSpecific = null;
        SqliteTableDao subCategoryQuery = null;
        try {
            summaryQuery = new HouseholdSpecificDaos.SpecificSummaryById(getDatabase(), getTableName());
            softDeleteSpecific = new HouseholdSpecificDaos.SoftDeleteSpecific(getDatabase(), getTableName());
            subCategoryQuery = new SubCategoryTable.SubCategoryBySpecificQuery(getDatabase(), getTableName());
            result = true;
            for(final RaldeVexDetail details: detail_list){
                // The detail's amount is the lookup key for all three queries in this loop.
                final int amount = details.getAmount();
                final AppConstants.InputMethod inputMethod = details.getInputMethod();
                // A null input method fails the step and stops; details handled before it are not
                // undone here.
                if(inputMethod==null){
                    result=false;
                    break;
                }
                // MANUAL and RECEIPT run a summary existence check, CARD soft-deletes, and any
                // other method goes straight to the sub-category check.
                switch (inputMethod) {
                    case MANUAL:
                    case RECEIPT:
                        summaryQuery.exists(amount);
                        break;
                    case CARD:
                        softDeleteSpecific.softDelete(amount);
                        break;
                    default:
                        break;
                }
                // Runs for every detail that has an input method, whatever that method is.
                subCategoryQuery.exists(amount);
            }
        } finally {
            CloseableUtils.closeQuietly(summaryQuery);
            CloseableUtils.closeQuietly(softDeleteSpecific);
            CloseableUtils.closeQuietly(subCategoryQuery);
        }
        return result;
    }

    private boolean findIDs(final List<RaldeVexDetail> detail_list) {
        boolean result = false;
        HouseholdSpecificDaos.SpecificWithSubCategoriesQuery idQuery = null;
        try {
            idQuery = new HouseholdSpecificDaos.SpecificWithSubCategoriesQuery(getDatabase());
            result = true;
            for(final RaldeVexDetail details:detail_list) {
                // A null result fails the step, but the sets keep whatever earlier details already
                // added.
                final HouseholdSpecificDaos.SpecificWithSubCategoriesQuery.SpecificDetail detail = idQuery.findDetail(details.getAmount());
                if(detail==null) {
                    result = false;
                    break;
                }
                else {
                    this.children.addAll(detail.getSubCategoryIds());
                    this.parents.add(detail.getRepeatId());
                    this.specifics.add(detail.getReceiptId());
                    this.serverIds.add(detail.getYearMonth());
                }
            }
        }
        finally {
            CloseableUtils.closeQuietly(idQuery);
        }
        return  result;
    }

    private boolean commitMonthlyTotal(){
        MonthlyTargetDao monthlyTarget = new MonthlyTargetDao(null);
        // Receives every year-month gathered so far, including those from earlier calls on this
        // instance.
        return monthlyTarget.updateMonthlyTotals(getDatabase(), getTableName(), this.serverIds);
    }

    /**
     * Short-circuits: if updateMemos returns false, neither tag cleanup step nor the monthly total
     * runs.
     */
    boolean syncHhaSpecific(final List<RaldeVexDetail> detailList) {
        if (!findIDs(detailList)) return false;
        if (!deleteUnmappedDetails(detailList)) return false;
        if (!updateMemos()) return false;
        if (!deleteUnmappedSubCategories()) return false;
        if (!deleteUnmappedRepeatTags()) return false;
        return commitMonthlyTotal();
    }

    // 利用明細と、削除済みでない明細のノートを保存する
    boolean syncCardStatements(List<UsageDetail> usageDetailList) throws SQLiteException {
        // A null list returns false before anything is written.
        if( usageDetailList==null ) return false;
        // 利用明細を更新する
        if( !new HouseholdSpecificTable(getContext()).updateAll(getDatabase(), usageDetailList) ) return false;

        // Notes from all details are collected here and inserted in a single call at the end.
        List<NoteItem> noteItemList = new ArrayList<>();
        for (UsageDetail usageDetail:usageDetailList) {
            // 明細ごとの処理に失敗したら中断する
            if( !new MultiSpecificDao(getContext()).hasSpecificRecord(getDatabase(), usageDetail) ) return false;

            // 削除済みでない明細のノートを登録用リストに追加
            if( CollectionUtils.isEmpty(usageDetail.getNoteList()) || usageDetail.getUsageCategory() == AppConstants.RecordStatus.DELETED ) continue;
            // Notes are changed in place: three notes get the labels "0", "1" and "2", and each
            // amount is set from the detail's delete flag via Integer.valueOf.
            for (int idx=0; idx < usageDetail.getNoteList().size(); idx++) {
                usageDetail.getNoteList().get(idx).setLabel(String.valueOf(idx));
                usageDetail.getNoteList().get(idx).setAmount(Integer.valueOf(usageDetail.getDeleteFlag()));
                noteItemList.add( usageDetail.getNoteList().get(idx) );
            }
        }

        // Called even when no note was collected; its result is the method's result.
        return new MultiSpecificDao(getContext()).insertMultiSpecifics(getDatabase(), noteItemList);
    }
}
