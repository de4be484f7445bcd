/*
 * Manages the working state of the household-book screens: the record and detail under edit, the
 * displayed month, tag choices and tag-search results. It also moves entries between the local
 * SQLite tables and the cloud service. Local reads and writes open one connection per call and run
 * their DAO steps, inside a transaction when several tables change. They close the connection in
 * finally and mostly log failures instead of throwing. Cloud operations build an ApiRequest and
 * enqueue a task on the TaskManager; the task's execute calls the service, writes a successful
 * response into the tables and posts the ServiceErrorResult to the caller's listener through
 * post2. Local saves and deletes raise loadPending and a successful month-list fetch clears it, so
 * it tells the screens when to reload.
 */
package jp.co.renvelia.card_app.android.logic.raldevex.cloud;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;

import app.budget.response.ChildItem;
import app.budget.response.ExpenseRecord;
import app.budget.response.MonthStatement;
import app.budget.response.MonthStatementPage;
import app.budget.response.NoteItem;
import app.webservice.StatementWebService;
import budget.AutoSaveSetting;
import budget.MonthUpdate;
import carddata.AutoSaveCardData;
import carddata.CardData;
import carddata.SpecificData;
import carddata.SpecificListData;
import carddata.TagsData;
import datetime.DateTime;
import subcategory.SubCategoryModel;
import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication;
import jp.co.renvelia.card_app.android.common.conditionalbuild.LogFacade;
import jp.co.renvelia.card_app.android.common.constants.AppConstants;
import jp.co.renvelia.card_app.android.common.constants.AppConstants.AutoSaveFlag;
import jp.co.renvelia.card_app.android.common.constants.AppConstants.EditStatus;
import jp.co.renvelia.card_app.android.common.constants.AppConstants.FlagSetting;
import jp.co.renvelia.card_app.android.common.constants.AppConstants.HhaDisplayType;
import jp.co.renvelia.card_app.android.common.constants.AppConstants.HhaSortType;
import jp.co.renvelia.card_app.android.common.constants.AppConstants.InputMethod;
import jp.co.renvelia.card_app.android.common.constants.AppConstants.ReportCategory;
import jp.co.renvelia.card_app.android.common.constants.ResultCode;
import jp.co.renvelia.card_app.android.common.utils.CastUtils;
import jp.co.renvelia.card_app.android.common.utils.CollectionUtils;
import jp.co.renvelia.card_app.android.common.utils.DateUtil;
import jp.co.renvelia.card_app.android.common.utils.DateUtil.DatePattern;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.data.AsyncTaskState;
import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.data.externalserviceclient.ApiRequest;
import jp.co.renvelia.card_app.android.data.externalserviceclient.raldevex.BasicSyncRequest;
import jp.co.renvelia.card_app.android.data.externalserviceclient.raldevex.TargetFavoriteSyncRequest;
import jp.co.renvelia.card_app.android.data.externalserviceclient.raldevex.RaldeVexRequest;
import jp.co.renvelia.card_app.android.data.externalserviceclient.raldevex.PlainSyncRequest;
import jp.co.renvelia.card_app.android.data.externalserviceclient.raldevex.StatementSyncRequest;
import jp.co.renvelia.card_app.android.data.externalserviceclient.raldevex.TagSyncRequest;
import jp.co.renvelia.card_app.android.data.raldevex.HouseholdDate;
import jp.co.renvelia.card_app.android.data.raldevex.ItemDetail;
import jp.co.renvelia.card_app.android.data.raldevex.TagHistory;
import jp.co.renvelia.card_app.android.logic.DataCallback;
import jp.co.renvelia.card_app.android.logic.ListCallback;
import jp.co.renvelia.card_app.android.logic.RaldeVexListLogic;
import jp.co.renvelia.card_app.android.logic.ResultCallback;
import jp.co.renvelia.card_app.android.logic.TaskCallbackWithResult;
import jp.co.renvelia.card_app.android.logic.card.CardLimitCallback;
import jp.co.renvelia.card_app.android.logic.raldevex.cloud.enums.HhaApiMethod;
import jp.co.renvelia.card_app.android.logic.task.LogicTask;
import jp.co.renvelia.card_app.android.logic.task.LogicTaskBase;
import jp.co.renvelia.card_app.android.logic.task.TaskListener;
import jp.co.renvelia.card_app.android.logic.task.TaskManager;
import jp.co.renvelia.card_app.android.models.raldevex.dao.AccountEntry;
import jp.co.renvelia.card_app.android.models.raldevex.dao.AccountMonthSummary;
import jp.co.renvelia.card_app.android.models.raldevex.dao.CloudRecord;
import jp.co.renvelia.card_app.android.models.raldevex.dao.FlaggedRecord;
import jp.co.renvelia.card_app.android.models.raldevex.dao.RaldeVexEntry;
import jp.co.renvelia.card_app.android.models.raldevex.dao.HouseholdSubItem;
import jp.co.renvelia.card_app.android.models.raldevex.dao.ToggleState;
import jp.co.renvelia.card_app.android.services.dao.history.HistoryDao;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.CloseableUtils;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.SqliteDatabaseWrapper;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.DbValue;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.LongValue;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.table.EnthusiasmColumns;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.table.FavoriteTable;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.table.CategoryDao;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.table.HouseholdSpecificDao;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.table.LastUpdatedDatetimeDao;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.table.PropertyDao;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.table.SpecificChildrenDao;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.table.SpecificMonthDao;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.table.SpecificNoteTable;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.table.SpecificPaymentInfoDao;
import jp.co.renvelia.card_app.android.services.externallibrary.receipt.ItemInfo;
import jp.co.renvelia.card_app.android.services.externallibrary.receipt.ReceiptInfo;
import jp.co.renvelia.card_app.android.services.externalserviceclient.raldevex.cloud.RaldeVexCloudService;

public class RaldeVexCloudManager extends RaldeVexCloudSyncBase {
    private static final int VALUE_ONE = 1;
    private static final int VALUE_ZERO = 0;
    /**
     * Marker for a receipt time field that could not be read. fillReceiptDate replaces any hour,
     * minute or second equal to this value with zero before it parses the date.
     */
    private static final int UNSET_VALUE = 99;
    private static final String TAG = "i";
    private static final String LIST_DETAIL_KEY = "household:list:detail";
    /**
     * The entry being viewed or edited. checkUnchanged, setDefaultFlag, saveCurrentRecord,
     * deleteDetail and getRecordTransfer all dereference it, so it must be set first.
     * resetForNewRecord, prepareRecordFromTemplate, applyReceiptInfo, setCurrentDetail or
     * setCurrentRecord can set it.
     */
    private RaldeVexEntry currentRecord;
    /**
     * Set only through setCurrentDetail, which also moves currentRecord to this detail's parent
     * summary.
     */
    private AccountEntry currentDetail;
    /**
     * Cache of the selectable months, newest first, built by getMonthList. Both null and an empty
     * list make the next getMonthList call rebuild it, and resetMonthList relies on the empty
     * case.
     */
    private List<HouseholdDate> monthList = null;
    /**
     * Toggle entries for the tag screen, rebuilt from each tag-list response by applyTagItems.
     * getTagItems hands out this same list, so toggling an entry's selection changes the state
     * held here.
     */
    private final List<ToggleState> tagSelections = new ArrayList<>();
    /**
     * Texts of the chosen tags, written by updateSelectedTags and sent as the search filter by
     * fetchListForTag.
     */
    private final List<String> selectedTags = new ArrayList<>();
    /**
     * Local copies of the records matched by the last tag search, refilled by replaceResults and
     * exposed through getResultList.
     */
    private final List<jp.co.renvelia.card_app.android.data.raldevex.RaldeVexEntry> resultList = new ArrayList<>();

    public RaldeVexCloudManager(RakutenCardApplication application) {
        super(application);
    }

    public boolean isListVisible() {
        return listVisible;
    }

    public boolean isEmptyMessageVisible() {
        return emptyMessageVisible;
    }

    /**
     * Month shown by the calendar view. getCurrentMonth fills it lazily with a default, while
     * getCurrentMonthKey reads the raw field and so yields "current" as long as it is still null.
     */
    private HouseholdDate currentMonth = null;
    public enum ViewMode {
        HHA_CALENDAR, HHA_TAG
    }

    private ViewMode viewMode = ViewMode.HHA_CALENDAR;
    /**
     * Held only for callers through the getter and setter; SortComparator takes its order as a
     * constructor argument and never reads this field.
     */
    private HhaSortType sortOrder = HhaSortType.DATE_DESCEND;
    private DateTime targetDate = new DateTime();
    private boolean dirtyFlag = false;

    private boolean hasChanges = false;
    private boolean forceRefresh = false;

    /**
     * Starts true so the first screen load fetches from the cloud. validateAndSave and
     * deleteRecord raise it after a commit, a successful fetchHouseholdList clears it, and
     * setLoadPending can set it either way.
     */
    private boolean loadPending = true;
    /**
     * listVisible and emptyMessageVisible are derived by updateModeFlags and zeroed by resetFlags.
     * validateAndSave also copies emptyMessageVisible into the saved record.
     */
    private boolean listVisible = false;
    private boolean emptyMessageVisible = false;

    /**
     * The force argument can only switch forceRefresh on; it stays on until resetFlags clears it.
     * The visibility flags are recomputed right away because hasPendingChanges depends on both
     * values.
     */
    public void setChangesFlags(boolean changed, boolean force) {
        this.hasChanges = changed;
        if (force) this.forceRefresh = true;
        updateModeFlags();
    }

    public boolean isLoadPending() {
        return loadPending;
    }

    /**
     * 表示中の月より新しい月が一覧にあるかどうかを判定する
     */
    public boolean isLatestMonth() {
        // Drops index 0, the newest entry and one month past the present, then reports whether the
        // displayed month is among the remaining months. getMonthList always returns at least
        // sixteen months, so the sublist is never empty.
        List<HouseholdDate> list = getMonthList(false);
        return containsMonth(list.subList(VALUE_ONE, list.size()), getCurrentMonth());
    }

    /**
     * 表示中の月より古い月が一覧にあるかどうかを判定する
     */
    public boolean isOldestMonth() {
        // Drops the last entry, the oldest month, and reports whether the displayed month is among
        // the rest.
        List<HouseholdDate> list = getMonthList(false);
        return containsMonth(list.subList(VALUE_ZERO, list.size() - VALUE_ONE), getCurrentMonth());
    }

    /**
     * Matches on year and month only. A null list or date, or a date flagged as "all" or
     * undefined, yields false.
     */
    private boolean containsMonth(List<HouseholdDate> list, HouseholdDate date) {
        if (list == null || date == null || date.isAll() || date.isUndefined()) {
            return false;
        }
        int year = date.getYear();
        int month = date.getMonth();

        for (HouseholdDate item : list) {
            if (item.getYear() == year && item.getMonth() == month) {
                return true;
            }
        }
        return false;
    }

    /**
     * Writes the int value of FlagSetting SET or NONE into the current record's set kind; the
     * current record must already be set.
     */
    public void setDefaultFlag(boolean isSet) {
        if (isSet) {
            getCurrentRecord().setSetKind(FlagSetting.SET.getIntValue());
        } else {
            getCurrentRecord().setSetKind(FlagSetting.NONE.getIntValue());
        }
    }

    public CloudRecord getMonthlySummary() {
        // Formats the displayed month as YYYYMM, so the lazy default of getCurrentMonth applies
        // when no month has been chosen.
        HouseholdDate firstDate = getCurrentMonth();
        return loadOrCreateMonthlySummary(DateUtil.formatWithPattern(DatePattern.YYYYMM, firstDate));
    }


    /**
     * 指定月の情報を取得し、無ければ登録する
     *
     * @param month 月「YYYYMM」
     * @return 月情報
     */
    public CloudRecord loadOrCreateMonthlySummary(String month) {
        // Looks the month up by its YYYYMM key and inserts a new row only when none exists,
        // stamping it with the current time in milliseconds.
        EnthusiasmColumns columnSchema = new EnthusiasmColumns(getAppProvider());
        String updateDateTime = DateUtil.formatDateTimeMillis(new DateTime());
        CloudRecord result = null;
        SqliteDatabaseWrapper database = null;

        try {
            database = getAppProvider().getDatabaseHelper().getConnection();
            result = columnSchema.findByMonth(database, month);

            // Returning here still runs the finally block, so the connection is closed on the
            // found path as well.
            if (result != null) return result;

            // result is assigned before the insert. If the insert throws, the caller still gets
            // this unsaved object; if the connection or lookup throws, the caller gets null.
            CloudRecord entry = new CloudRecord();
            result = entry;

            entry.setName(month);
            entry.setIconKey("");
            entry.setEntryType(EditStatus.ADD.getIntValue());
            columnSchema.insert(database, entry, updateDateTime);

        } catch (Exception e) {
            LogFacade.errorThrowable(TAG, e);
        } finally {
            CloseableUtils.closeQuietly(database);
        }

        return result;
    }

    /**
     * Loads the entries of one month and attaches their categories, receipt lines, notes and
     * payment details through resolveRecordDetails.
     */
    public List<RaldeVexEntry> getRecordsByMonth(String month) {
        final HouseholdSpecificDao columnSchema = new HouseholdSpecificDao(getAppProvider());
        List<RaldeVexEntry> list = new ArrayList<>();

        SqliteDatabaseWrapper database = null;

        try {
            database = getAppProvider().getDatabaseHelper().getConnection();

            // A null month means the displayed month, formatted as YYYYMM.
            if (month == null) {
                list = columnSchema.getByMonth(database, DateUtil.formatWithPattern(DatePattern.YYYYMM, getCurrentMonth()));
            } else {
                list = columnSchema.getByMonth(database, month);
            }
            return resolveRecordDetails(database, list);

        } catch (Exception e) {
            // On failure the caller gets whatever list was reached: empty, or the raw entries from
            // getByMonth without their details resolved.
            LogFacade.errorThrowable(TAG, e);
            return list;
        } finally {
            CloseableUtils.closeQuietly(database);
        }
    }

    /**
     * Loads the entries of one day, keyed by the date formatted as YYYYMMDD, and resolves their
     * details like getRecordsByMonth.
     */
    public List<RaldeVexEntry> getRecordsByDate(DateTime date) {
        final HouseholdSpecificDao tableName = new HouseholdSpecificDao(getAppProvider());
        List<RaldeVexEntry> list = new ArrayList<>();

        SqliteDatabaseWrapper database = null;

        try {
            database = getAppProvider().getDatabaseHelper().getConnection();

            // The connection is opened before this null check, and the finally block still closes
            // it when a null date returns a new empty list.
            if (date == null) return new ArrayList<>();

            String dateFormat = DateUtil.formatWithPattern(DatePattern.YYYYMMDD, date);

            list = tableName.getByDate(database, dateFormat);
            return resolveRecordDetails(database, list);

        } catch (Exception e) {
            LogFacade.errorThrowable(TAG, e);
            return list;
        } finally {
            CloseableUtils.closeQuietly(database);
        }
    }

    /**
     * No connection is opened here; SpecificMonthDao.findSpecificMonth takes only the month key. A
     * null month falls back to the displayed month.
     */
    public AccountMonthSummary getMonthSummary(String month) {
        SpecificMonthDao tableName = new SpecificMonthDao(getAppProvider());
        if (month == null) {
            HouseholdDate monthTime = getCurrentMonth();
            return tableName.findSpecificMonth(DateUtil.formatWithPattern(DatePattern.YYYYMM, monthTime));
        }
        return tableName.findSpecificMonth(month);
    }

    /**
     * Three exclusive cases. If favorites match the current record, only the empty message shows.
     * Otherwise, if hasPendingChanges holds, both the list and the empty message show. In every
     * other case only the list shows.
     */
    public void updateModeFlags() {
        boolean hasRecords = hasRecords();
        boolean dirty = hasPendingChanges();

        if (hasRecords) {
            emptyMessageVisible = true;
            listVisible = false;
        } else if (dirty) {
            emptyMessageVisible = true;
            listVisible = true;
        } else {
            emptyMessageVisible = false;
            listVisible = true;
        }
    }

    /**
     * Orders list entries by amount, date or name according to the sort type given at
     * construction. Only entries of the dao RaldeVexEntry type are compared; everything else ties.
     */
    public static class SortComparator implements Comparator<jp.co.renvelia.card_app.android.data.raldevex.RaldeVexEntry> {
        /**
         * This default is always overwritten by the constructor argument.
         */
        HhaSortType sortOrder = AppConstants.DEFAULT_SORT_TYPE;

        public SortComparator(HhaSortType sortOrder) {
            this.sortOrder = sortOrder;
        }

        /**
         * A receipt with sub-items is valued at the sum of its lines, and null amounts count as
         * zero. For example, lines of 300, null and 200 give 500. Any other entry uses its own
         * amount, again with null as zero.
         */
        private int compareAmount(RaldeVexEntry lhs, RaldeVexEntry rhs) {
            Integer lhAmount = VALUE_ZERO;
            if (lhs.isReceipt() && lhs.getSubItems() != null) {
                for (AccountEntry item : lhs.getSubItems()) {
                    lhAmount += item.getAmount() == null ? VALUE_ZERO : item.getAmount();
                }
            } else {
                lhAmount = lhs.getAmount() == null ? VALUE_ZERO : lhs.getAmount();
            }

            Integer rhAmount = VALUE_ZERO;
            if (rhs.isReceipt() && rhs.getSubItems() != null) {
                for (AccountEntry item : rhs.getSubItems()) {
                    rhAmount += item.getAmount() == null ? VALUE_ZERO : item.getAmount();
                }
            } else {
                rhAmount = rhs.getAmount() == null ? VALUE_ZERO : rhs.getAmount();
            }

            // compare only routes the two amount sort types here, so anything other than
            // AMOUNT_ASCEND is the descending case and swaps the operands.
            if (sortOrder == HhaSortType.AMOUNT_ASCEND) {
                return lhAmount.compareTo(rhAmount);
            } else {
                return rhAmount.compareTo(lhAmount);
            }
        }

        /**
         * Compares the date texts over characters 0 to 11 through StringUtils.compareSubstring.
         * The descending order swaps the arguments instead of negating the result.
         */
        private int compareDate(RaldeVexEntry lhs, RaldeVexEntry rhs) {
            String lhDate = lhs.getDateText();
            String rhDate = rhs.getDateText();

            if (sortOrder == HhaSortType.DATE_ASCEND) {
                return StringUtils.compareSubstring(lhDate, rhDate, 0, 11);
            } else {
                return StringUtils.compareSubstring(rhDate, lhDate, 0, 11);
            }
        }

        /**
         * Used for every sort type that is neither an amount nor a date order, always ascending by
         * name.
         */
        private int compareName(RaldeVexEntry lhs, RaldeVexEntry rhs) {
            return (lhs.getName()).compareTo(rhs.getName());
        }

        /**
         * Dispatches on sortOrder. The result stays 0 unless both sides are dao entries, so mixed
         * lists keep their relative order under a stable sort.
         */
        @Override
        public int compare(jp.co.renvelia.card_app.android.data.raldevex.RaldeVexEntry lhs, jp.co.renvelia.card_app.android.data.raldevex.RaldeVexEntry rhs) {
            int result = 0;

            // Items that are not RaldeVexEntry compare as equal.
            if (lhs instanceof RaldeVexEntry && rhs instanceof RaldeVexEntry) {
                RaldeVexEntry lhSpecific = (RaldeVexEntry) lhs;
                RaldeVexEntry rhSpecific = (RaldeVexEntry) rhs;

                if (sortOrder == HhaSortType.AMOUNT_ASCEND || sortOrder == HhaSortType.AMOUNT_DESCEND) {
                    result = compareAmount(lhSpecific, rhSpecific);
                } else if (sortOrder == HhaSortType.DATE_ASCEND || sortOrder == HhaSortType.DATE_DESCEND) {
                    result = compareDate(lhSpecific, rhSpecific);
                } else {
                    result = compareName(lhSpecific, rhSpecific);
                }
            }
            return result;
        }
    }

    public ServiceErrorResult validateAndSave(RaldeVexEntry record) {
        // Validation stops at the first failure: a blank name gives EHI11, a name over 60
        // characters gives EHI06, and otherwise the record's own validate result is used.
        ServiceErrorResult ehaResponse = new ServiceErrorResult(ResultCode.NULL);

        if (StringUtils.isBlank(record.getName())) {
            ehaResponse.setResultCode(ResultCode.EHI11); //名称未入力の場合
        } else if (StringUtils.length(record.getName()) > 60) {
            ehaResponse.setResultCode(ResultCode.EHI06); //文字数が制限を上回った場合
        } else {
            ehaResponse = record.validate();
        }

        // Persisting continues only when the result reports isAuthFamilyError; any other result is
        // returned as is, with nothing written.
        if (!ehaResponse.isAuthFamilyError()) {
            return ehaResponse;
        }

        SqliteDatabaseWrapper db = null;

        try {
            db = getAppProvider().getDatabaseHelper().getConnection();
            db.beginTransaction();

            // The record's recurring flag takes the current emptyMessageVisible value, so
            // updateModeFlags needs to have run for this record first.
            record.setRecurring(emptyMessageVisible);

            SpecificMonthDao tableSpecificMonth = new SpecificMonthDao(getAppProvider());
            HouseholdSpecificDao tableHhaSerial = new HouseholdSpecificDao(getAppProvider());
            SpecificChildrenDao columnChildren = new SpecificChildrenDao(getAppProvider());
            SpecificNoteTable tableHhaRelatedPayments = new SpecificNoteTable(getAppProvider());
            FavoriteTable tableHhaRelatedPaymentFavorite = new FavoriteTable(getAppProvider());

            // The month key comes from the record's date text, so an entry dated in another month
            // is filed under that month, not the displayed one.
            String updateKey = DateUtil.formatYearMonth(DateUtil.parseDateOnly(record.getDateText()));
            String updateDateTime = DateUtil.formatDateTimeMillis(new DateTime());

            // touchSpecificMonth returns the month row id. When it is not positive, nothing else
            // is written, yet the transaction still commits and success is returned.
            long monthId = tableSpecificMonth.touchSpecificMonth(db, updateKey, updateDateTime);

            if (monthId > 0) {
                // The sequence comes from the attached type. Without an updatedAt value it is the
                // negated server id, so server id 12 becomes -12; otherwise it is updatedAt as an
                // int.
                if (record.getType() != null) {
                    if (record.getType().getUpdatedAt() == null) {
                        record.setSequence(-record.getType().getServerId().intValue());
                    } else {
                        record.setSequence(record.getType().getUpdatedAt().intValue());
                    }
                }
                // Receipt entries store no amount or sequence of their own; their value lives in
                // the sub-items, which compareAmount sums.
                if (record.getPointCount().equals(InputMethod.RECEIPT.getIntValue())) {
                    record.setAmount(null);
                    record.setSequence(null);
                }
                // save returns the stored row id. The child and note tables are refreshed only for
                // a positive id.
                long recordId = tableHhaSerial.save(db, monthId, record, updateDateTime);

                if (recordId > 0) {
                    { // 明細の更新を行う。
                        // The lines are replaced wholesale: existing children are deleted and the
                        // current list is reinserted, numbered from 1 in list order.
                        columnChildren.deleteBySpecificId(db, recordId);

                        int sortNumber = 1;

                        for (AccountEntry item : record.getSubItems()) {
                            // Each line's server id is cleared before insertion.
                            item.setServerId(null);
                            columnChildren.saveChild(db, recordId, sortNumber, item, updateDateTime);
                            ++sortNumber;
                        }
                    }

                    {
                        // Related notes follow the same delete-then-reinsert pattern, numbered
                        // from 1, with each item's quantity cleared first.
                        tableHhaRelatedPayments.deleteBySpecificId(db, recordId);

                        int sortNumber = 1;
                        for (HouseholdSubItem item : record.getRelatedItems()) {
                            item.setQuantity(null);
                            tableHhaRelatedPayments.saveNote(db, recordId, sortNumber, item, updateDateTime);
                            ++sortNumber;
                        }
                    }
                }

                // A favorite is added only when the record has tag text and no matching favorite
                // exists. It stores the sequence as category id, the name, and the amount in the
                // sort order field, which is the mapping prepareRecordFromTemplate reads back.
                if (record.hasTagText() && CollectionUtils.isEmpty(tableHhaRelatedPaymentFavorite.findFavorites(db, record))) {
                    FlaggedRecord flaggedEntry = new FlaggedRecord();
                    flaggedEntry.setCategoryId(record.getSequence());
                    flaggedEntry.setName(record.getName());
                    flaggedEntry.setSortOrder(record.getAmount());
                    tableHhaRelatedPaymentFavorite.insertFavorite(db, flaggedEntry, updateDateTime);
                }
            }
            // If an exception occurs before this line, the commit is skipped, the exception is
            // logged and the default error is returned without setting loadPending.
            db.commitTransaction();
        } catch (Exception e) {
            LogFacade.errorThrowable(TAG, e);
            return ServiceErrorResult.createDefaultError();
        } finally {
            CloseableUtils.closeQuietly(db);
        }

        // Reached only after a successful commit, so a failed save leaves loadPending as it was.
        loadPending = true;
        return ServiceErrorResult.createNullError();
    }

    /**
     * Reports no error only when the current record equals the given one under isSameAs with false
     * and no forced refresh is pending; otherwise the code is "E0001". The current record must be
     * set.
     */
    public ServiceErrorResult checkUnchanged(RaldeVexEntry record) {
        ServiceErrorResult response = new ServiceErrorResult();
        if (currentRecord.isSameAs(record, false) && !forceRefresh) {
            response.resetError();
        } else {
            response.setResultCode("E0001");
        }
        return response;
    }

    /**
     * Despite the name, this removes the current record through deleteRecord and returns its
     * outcome.
     */
    public boolean saveCurrentRecord() {
        return deleteRecord(getCurrentRecord());
    }

    /**
     * In one transaction, marks the entry deleted and, only when that mark succeeds, removes its
     * child lines, notes and payment info by the same item id.
     */
    private boolean deleteRecord(RaldeVexEntry record) {
        HouseholdSpecificDao tableSpecific = new HouseholdSpecificDao(getAppProvider());
        SpecificPaymentInfoDao tablePayment = new SpecificPaymentInfoDao(getAppProvider());
        SpecificChildrenDao tableChildren = new SpecificChildrenDao(getAppProvider());
        SpecificNoteTable tableNotes = new SpecificNoteTable(getAppProvider());
        SqliteDatabaseWrapper db = null;

        try {
            db = getAppProvider().getDatabaseHelper().getConnection();
            db.beginTransaction();
            if (tableSpecific.markDeleted(db, record.getItemId())) {
                tableChildren.deleteBySpecificId(db, record.getItemId().intValue());
                tableNotes.deleteBySpecificId(db, record.getItemId().intValue());
                tablePayment.deleteBySpecificId(db, record.getItemId().intValue());
            }
            db.commitTransaction();
            // Set after the commit, inside the try block, so a failure returns false without
            // raising loadPending.
            loadPending = true;
        } catch (Exception e) {
            LogFacade.errorThrowable(TAG, e);
            return false;
        } finally {
            CloseableUtils.closeQuietly(db);
        }
        return true;
    }

    /**
     * An empty list, like null, makes the next getMonthList call rebuild the months.
     */
    public void resetMonthList() {
        monthList = new ArrayList<>();
    }

    /**
     * Clears the edit and visibility flags only; loadPending, the current record and the displayed
     * month keep their values.
     */
    public void resetFlags() {
        dirtyFlag = false;
        hasChanges = false;
        forceRefresh = false;
        listVisible = false;
        emptyMessageVisible = false;
    }

    /**
     * 選択されている記録項目を削除するタスクを登録する
     *
     * @param callback
     */
    public LogicTask createSaveTask(ResultCallback callback, List<jp.co.renvelia.card_app.android.data.raldevex.RaldeVexEntry> list) {
        // Queues SaveRecordsTask, which marks the given entries or lines deleted in one
        // transaction and reports the outcome to the callback.
        AsyncTaskState state = new AsyncTaskState(callback);
        TaskManager taskManager = getAppProvider().getTaskManager();
        return taskManager.enqueue(new SaveRecordsTask(taskManager, state, list));
    }

    /**
     * Background deletion of a mixed list of entries and receipt lines, run by the TaskManager.
     */
    private class SaveRecordsTask extends LogicTaskBase {
        List<jp.co.renvelia.card_app.android.data.raldevex.RaldeVexEntry> records;

        SaveRecordsTask(TaskManager taskManager, AsyncTaskState result, List<jp.co.renvelia.card_app.android.data.raldevex.RaldeVexEntry> records) {
            super(taskManager, result);
            this.records = records;
        }

        private ServiceErrorResult saveRecords() {

            // All deletions share one transaction, so an exception on any item leaves every item
            // untouched and yields the default error.
            HouseholdSpecificDao tableName = new HouseholdSpecificDao(RaldeVexCloudManager.this.getAppProvider());
            SpecificChildrenDao columnChildren = new SpecificChildrenDao(RaldeVexCloudManager.this.getAppProvider());
            SqliteDatabaseWrapper database = null;

            try {
                database = RaldeVexCloudManager.this.getAppProvider().getDatabaseHelper().getConnection();

                database.beginTransaction();

                for (jp.co.renvelia.card_app.android.data.raldevex.RaldeVexEntry record : records) {

                    // Whole entries are marked deleted and, for receipts, their child lines are
                    // removed. Other list types are skipped.
                    if (record instanceof RaldeVexEntry) { // 支払情報
                        RaldeVexEntry specificEntry = (RaldeVexEntry) record;

                        tableName.markDeleted(database, specificEntry.getItemId());

                        if (specificEntry.isReceipt()) {
                            columnChildren.deleteBySpecificId(database, specificEntry.getItemId().intValue());
                        }
                    } else if (record instanceof AccountEntry) { //明細
                        AccountEntry detailEntry = (AccountEntry) record;

                        // A single receipt line is removed by its parent group id and its own item
                        // id; the parent entry is not touched here.
                        columnChildren.deleteChild(database, detailEntry.getGroupId(), detailEntry.getItemId());
                    }
                }
                database.commitTransaction();
            } catch (Exception e) {
                LogFacade.errorThrowable(TAG, e);
                return ServiceErrorResult.createDefaultError();
            } finally {
                CloseableUtils.closeQuietly(database);
            }
            // Failures are logged and the callback receives the default error. Otherwise it
            // receives createNullError.
            return ServiceErrorResult.createNullError();
        }

        /**
         * A cancelled task reports createAuthError to the callback when one is registered.
         */
        @Override
        protected void onCancelled() {
            post2(new MainThreadRunnable(getContext()) {
                @Override
                protected void onDeliver(AsyncTaskState result, TaskListener callback, Object[] param) {
                    ResultCallback recordInfoCallback = (ResultCallback) callback;
                    if (recordInfoCallback != null) {
                        recordInfoCallback.onResultReceived(ServiceErrorResult.createAuthError());
                    }
                }
            });
        }


        /**
         * Runs the deletion first, then hands its result to post2 as param[0] for onDeliver to
         * pass on.
         */
        @Override
        public void execute() {

            ServiceErrorResult saveRecords = saveRecords();

            post2(new MainThreadRunnable(getContext(), saveRecords) {
                @Override
                protected void onDeliver(AsyncTaskState result, TaskListener callback, Object[] param) {
                    ResultCallback recordInfoCallback = (ResultCallback) callback;
                    if (recordInfoCallback != null) {
                        recordInfoCallback.onResultReceived((ServiceErrorResult) param[0]);
                    }
                }
            });
        }
    }

    public LogicTask fetchAutoSaveState(CloudFavoriteListListener listener) {
        // The request body is filled by syncFromCloud, wrapped with the header from
        // buildRequestParams, and stored as the task data that FetchAutoSaveTask reads back.
        BasicSyncRequest raldeVexRequest = new BasicSyncRequest();
        syncFromCloud(raldeVexRequest);
        ApiRequest<BasicSyncRequest> request = new ApiRequest<>();
        request.setHeader(buildRequestParams());
        request.setParameter(raldeVexRequest);

        AsyncTaskState result = new AsyncTaskState();
        result.setData(request);
        result.setTask(listener);

        TaskManager taskManager = getAppProvider().getTaskManager();
        return taskManager.enqueue(new FetchAutoSaveTask(taskManager, result, HhaApiMethod.GET_HHA_AUTO_SAVE));
    }

    /**
     * Shared by fetchAutoSaveState and updateAutoSave. Both send the stored BasicSyncRequest to
     * getAutoSave and then apply the returned setting locally.
     */
    private class FetchAutoSaveTask extends CloudSyncTask {

        FetchAutoSaveTask(TaskManager taskManager, AsyncTaskState result, HhaApiMethod method) {
            super(taskManager, result, method);
        }

        @Override
        public void execute() {
            final AsyncTaskState result = getContext();
            // Reads back the ApiRequest stored by the enqueuing method; castToClient checks it
            // against BasicSyncRequest.
            ApiRequest api = CastUtils.castToClient(result.getData(), BasicSyncRequest.class);

            RaldeVexCloudService communication = new RaldeVexCloudService(RaldeVexCloudManager.this.getAppProvider().getServiceConnector());
            AutoSaveCardData results = communication.getAutoSave(api);

            // The response is written into the local tables only when it reports
            // isAuthFamilyError; other outcomes just reach the listener.
            if (results.getServiceError().isAuthFamilyError()) {
                RaldeVexCloudManager.this.applySettingsResponse(results);
            }

            // The response is stored in the task state so that onDeliver can read its service
            // error.
            result.setResult(results);
            post2(new MainThreadRunnable(getContext(), result) {
                @Override
                protected void onDeliver(AsyncTaskState taskState, TaskListener listener, Object[] param) {
                    ServiceErrorResult errorResult = taskState.getResult().getServiceError();
                    CloudFavoriteListListener callback = (CloudFavoriteListListener) listener;

                    if (callback != null) {
                        // The listener also receives the syncMode that CloudSyncTask holds for
                        // this task.
                        callback.onFavoriteListResult(errorResult, FetchAutoSaveTask.this.syncMode);
                    }
                }
            });
        }
    }

    /**
     * Sends a statement-status change for one month and its ready months, tied to the selected
     * card. On success it clears the new marks the card logic keeps for those months.
     */
    public LogicTask fetchHouseholdWithCard(StatementSyncRequest.StatementAction action, String month, List<String> readyMonth, CardLimitCallback listener) {

        TaskManager taskManager = getAppProvider().getTaskManager();
        AsyncTaskState result = new AsyncTaskState(listener);

        return taskManager.enqueue(new CloudSyncTask(taskManager, result, HhaApiMethod.GET_HHA_LIST) {
            @Override
            protected void onCancelled() {
                post2(new MainThreadRunnable(getContext()) {
                    @Override
                    protected void onDeliver(AsyncTaskState taskState, TaskListener callback, Object[] param) {
                        if (listener != null) {
                            listener.onCardLimitChanged(ServiceErrorResult.createAuthError());
                        }
                    }
                });
            }


            @Override
            public void execute() {

                // The request carries the action, the month, the ready months and the hash of the
                // card selected in the card logic.
                StatementSyncRequest request = new StatementSyncRequest();
                request.setAction(action);
                request.setMonth(month);
                request.setStatements(readyMonth);
                request.setCardHash(RaldeVexCloudManager.this.getLogicProvider().getCardLogic().getSelectedCardId());

                StatementWebService communication = new StatementWebService(RaldeVexCloudManager.this.getAppProvider().getServiceConnector());

                // Auth parameters are applied to the request body before it is wrapped with the
                // header built by buildRequestParams.
                RaldeVexCloudManager.this.applyAuthParams(request);
                ApiRequest<StatementSyncRequest> cardRequest = new ApiRequest<>(RaldeVexCloudManager.this.buildRequestParams(), request);

                CardData card = communication.setStatementStatus(cardRequest);

                // The household cloud info logic is flagged for reload whatever the service
                // result.
                RaldeVexCloudManager.this.getLogicProvider().getHouseholdCloudInfoLogic().setLoadPending(true);

                if (card.getServiceError().isAuthFamilyError()) {
                    RaldeVexCloudManager.this.getLogicProvider().getCardLogic().clearNewMarks(month, readyMonth);
                }

                // Unlike the cancel path, delivery calls the listener without a null check.
                post2(new MainThreadRunnable(getContext(), card.getServiceError()) {
                    @Override
                    protected void onDeliver(AsyncTaskState taskState, TaskListener callback, Object[] param) {
                        listener.onCardLimitChanged(card.getServiceError());
                    }
                });
            }

        });

    }

    /**
     * Fetches one month from the cloud and stores it locally. It passes the last-updated stamps it
     * holds so the service can send only changes; reSync drops those stamps to request everything.
     */
    public LogicTask fetchHouseholdList(String month, CloudFavoriteListListener listener, boolean reSync) {
        TaskManager taskManager = getAppProvider().getTaskManager();
        AsyncTaskState result = new AsyncTaskState(listener);

        taskManager.enqueue(new CloudSyncTask(taskManager, result, HhaApiMethod.GET_HHA_LIST) {
            @Override
            public void execute() {
                ApiRequest<TargetFavoriteSyncRequest> apiParameter = new ApiRequest<>();
                apiParameter.setHeader(RaldeVexCloudManager.this.buildRequestParams());

                TargetFavoriteSyncRequest request = new TargetFavoriteSyncRequest();
                RaldeVexCloudManager.this.syncFromCloud(request);

                SpecificMonthDao columnSpecificMonth = new SpecificMonthDao(RaldeVexCloudManager.this.getAppProvider());
                List<MonthUpdate> months = new ArrayList<>();
                AccountMonthSummary summary = columnSpecificMonth.findSpecificMonth(month);
                // With a local summary for the month, its month text and summary key are sent as
                // the last-updated pair. Without one, the month is sent as given with no stamp.
                MonthUpdate monthUpdate = new MonthUpdate();

                if (summary != null) {
                    monthUpdate.setMonth(summary.getMonthText());
                    monthUpdate.setLastUpdated(summary.getSummaryKey());
                } else {
                    monthUpdate.setMonth(month);
                    monthUpdate.setLastUpdated(null);
                }

                // reSync clears the month stamp here and skips reading the category and favorite
                // stamps below, so all three go out as null.
                if (reSync) {
                    monthUpdate.setLastUpdated(null);
                }

                months.add(monthUpdate);
                request.setTargetMonths(months);

                String categoryUpdatedAt = null;
                String updatedAt = null;

                LastUpdatedDatetimeDao tableHhaUpdatedTime = new LastUpdatedDatetimeDao(RaldeVexCloudManager.this.getAppProvider());

                // These reads run inside the task. A failure is logged and leaves the stamps null,
                // which the request sends as null.
                if (!reSync) {
                    SqliteDatabaseWrapper db = null;

                    try {
                        db = RaldeVexCloudManager.this.getAppProvider().getDatabaseHelper().getConnection();
                        categoryUpdatedAt = tableHhaUpdatedTime.findUpdateDatetimeByItem(db, ReportCategory.CATEGORY.getValue());
                        updatedAt = tableHhaUpdatedTime.findUpdateDatetimeByItem(db, ReportCategory.FAVORITE.getValue());

                    } catch (Exception e) {
                        LogFacade.errorThrowable(TAG, e);
                    } finally {
                        CloseableUtils.closeQuietly(db);
                    }
                }
                request.setCategoryLastUpdated(categoryUpdatedAt);
                request.setFavoriteLastUpdated(updatedAt);
                apiParameter.setParameter(request);

                RaldeVexCloudService communication = new RaldeVexCloudService(RaldeVexCloudManager.this.getAppProvider().getServiceConnector());
                SpecificData response = communication.getHhaList(apiParameter);

                // A successful response first goes through applyLoginResult, then
                // applyListResponse stores it, and only then is the pending-load flag cleared.
                if (response.getServiceError().isAuthFamilyError()) {
                    RaldeVexCloudManager.this.applyLoginResult(response);
                    RaldeVexCloudManager.this.applyListResponse(response);

                    loadPending = false;
                }

                // Categories are reloaded after every response, successful or not.
                RaldeVexCloudManager.this.getLogicProvider().getHouseholdCloudLogic().reloadCategories();

                // "current" is the key getCurrentMonthKey gives while no month is set. The
                // displayed month then becomes the first month of the response, or a fresh default
                // when that month cannot be read or parsed.
                if ("current".equals(month)) {
                    try {
                        String yearMonth = response.getSpecific().getMonthList().get(0).getMonth();
                        currentMonth = DateUtil.parseHouseholdDateWithPattern(DatePattern.YYYYMM, yearMonth);
                    } catch (Exception e) {
                        currentMonth = DateUtil.newHouseholdDate();
                    }
                }

                post2(new MainThreadRunnable(getContext(), response.getServiceError()) {
                    @Override
                    protected void onDeliver(AsyncTaskState taskState, TaskListener callback, Object[] param) {
                        listener.onFavoriteListResult((ServiceErrorResult) param[0], HhaApiMethod.GET_HHA_LIST);
                    }
                });
            }
        });

        // The queued task is not returned; callers learn the outcome only through the listener.
        return null;
    }

    public LogicTask fetchListForTag(final ListCallback callback) {
        // Builds the tag-search request on the calling thread. It reads the category and favorite
        // stamps first; a read failure is logged and leaves them unset.
        LastUpdatedDatetimeDao tableHhaUpdatedTime = new LastUpdatedDatetimeDao(getAppProvider());

        TagSyncRequest api = new TagSyncRequest();
        syncFromCloud(api);

        SqliteDatabaseWrapper db = null;

        try {
            db = getAppProvider().getDatabaseHelper().getConnection();

            api.setCategoryLastUpdated(tableHhaUpdatedTime.findUpdateDatetimeByItem(db, ReportCategory.CATEGORY.getValue()));
            api.setFavoriteLastUpdated(tableHhaUpdatedTime.findUpdateDatetimeByItem(db, ReportCategory.FAVORITE.getValue()));

        } catch (Exception e) {
            LogFacade.errorThrowable(TAG, e);
        } finally {
            CloseableUtils.closeQuietly(db);
        }
        // The filter is the list filled by updateSelectedTags.
        api.setTags(selectedTags);

        ApiRequest<TagSyncRequest> request = new ApiRequest<>();
        request.setHeader(buildRequestParams()); //リクエストパラメータに付加する情報
        request.setParameter(api); // 送信する情報

        AsyncTaskState result = new AsyncTaskState();
        result.setData(request);
        result.setTask(callback);

        TaskManager taskManager = getAppProvider().getTaskManager();

        taskManager.enqueue(new CloudSyncTask(taskManager, result, HhaApiMethod.GET_HHA_LIST_FOR_TAG) {
            @Override
            protected void onCancelled() {
                post2(new MainThreadRunnable(getContext()) {
                    @Override
                    protected void onDeliver(AsyncTaskState result, TaskListener callback, Object[] param) {
                        ListCallback listener = (ListCallback) callback;
                        if (listener != null) {
                            listener.onListLoaded(ServiceErrorResult.createAuthError());
                        }
                    }
                });
            }

            @Override
            public void execute() {
                final AsyncTaskState result = getContext();
                ApiRequest api = CastUtils.castToClient(result.getData(), TagSyncRequest.class);

                RaldeVexCloudService communication = new RaldeVexCloudService(RaldeVexCloudManager.this.getAppProvider().getServiceConnector());
                SpecificListData results = communication.getHhaListForTag(api);

                // On success the returned records are stored locally first; replaceResults then
                // reloads them from the tables so resultList holds local entries with details.
                if (results.getServiceError().isAuthFamilyError()) {
                    RaldeVexCloudManager.this.applyTaggedListResponse(results);
                    RaldeVexCloudManager.this.replaceResults(results.getSpecificList());
                }
                result.setResult(results);

                // This runnable is built from the task state alone, which onDeliver reads for the
                // service error.
                post2(new MainThreadRunnable(result) {
                    @Override
                    protected void onDeliver(AsyncTaskState taskState, TaskListener listener, Object[] param) {
                        ServiceErrorResult response = taskState.getResult().getServiceError();
                        ListCallback type = (ListCallback) listener;
                        if (type != null) {
                            type.onListLoaded(response);
                        }
                    }
                });
            }
        });

        // As with fetchHouseholdList, the outcome arrives only through the callback.
        return null;
    }

    /**
     * Rebuilds resultList from the local rows whose server ids match the given records, with
     * categories and lines resolved.
     */
    private void replaceResults(List<ExpenseRecord> records) {
        SqliteDatabaseWrapper database = null;
        try {
            database = getAppProvider().getDatabaseHelper().getConnection();
            List<RaldeVexEntry> lhaSpecificArray;

            // The list is cleared before the lookup, so a failure or an empty match leaves it
            // empty instead of stale.
            resultList.clear();
            lhaSpecificArray = getSpecificTable().getByServerIds(database, records);

            if (!CollectionUtils.isEmpty(lhaSpecificArray)) {
                resolveRecordDetails(database, lhaSpecificArray);
                resultList.addAll(new ArrayList<>(lhaSpecificArray));
            }
        } catch (Exception e) {
            LogFacade.errorThrowable(TAG, e);
        } finally {
            CloseableUtils.closeQuietly(database);
        }
    }

    /**
     * Clears both the toggle list and the chosen tag texts; the next applyTagItems starts with
     * nothing selected.
     */
    public void clearSelections() {
        tagSelections.clear();
        selectedTags.clear();
    }

    /**
     * 自動保存設定の変更をサーバーに送信する
     *
     * @param callback
     * @param autoSave 自動保存設定
     */
    public LogicTask updateAutoSave(CloudFavoriteListListener callback, boolean autoSave) {
        // Sends the new auto-save flag to the cloud, together with a millisecond timestamp, inside
        // the updated-data part of the sync request.
        BasicSyncRequest request = new BasicSyncRequest();
        syncFromCloud(request);

        String dateTime = DateUtil.formatDateTimeMillis(new DateTime());
        String flag = autoSave
                ? AutoSaveFlag.AUTO_SAVE_ON.getValue()
                : AutoSaveFlag.AUTO_SAVE_OFF.getValue();
        AutoSaveSetting item = new AutoSaveSetting();

        item.setAutoSaveFlag(flag);
        item.setUpdateDatetime(dateTime);

        request.getUpdatedData().setAutoSave(item);

        ApiRequest<BasicSyncRequest> apiRequest = new ApiRequest<>();
        apiRequest.setHeader(buildRequestParams());
        apiRequest.setParameter(request);

        AsyncTaskState state = new AsyncTaskState();
        state.setData(apiRequest);
        state.setTask(callback);

        TaskManager taskManager = getAppProvider().getTaskManager();

        // Uses the same task and method constant as fetchAutoSaveState. The server's reply is
        // applied through applySettingsResponse, which writes the local flag only when it differs.
        return taskManager.enqueue(new FetchAutoSaveTask(taskManager, state, HhaApiMethod.GET_HHA_AUTO_SAVE));

    }


    /**
     * タグ履歴を保存し、結果を通知する
     *
     * @param callback
     */
    public void applyRecordUpdates(DataCallback callback, TagHistory request) {

        // Saves tag history entries in the background, copies the request's tag names onto the
        // current record, and reports EZZ03 when a history save fails.
        AsyncTaskState result = new AsyncTaskState();
        // Local holder that carries the TagHistory through the task state as its data object.
        class TagHistoryHolder {
            private TagHistory tagHistory;

            private void setTagHistory(TagHistory tagHistory) {
                this.tagHistory = tagHistory;
            }

            TagHistory getTagHistory() {
                return tagHistory;
            }
        }

        TagHistoryHolder holder = new TagHistoryHolder();
        holder.setTagHistory(request);
        result.setData(holder);

        result.setTask(callback);

        TaskManager taskManager = getAppProvider().getTaskManager();

        taskManager.enqueue(
                new LogicTaskBase(taskManager, result) {

                    @Override
                    protected void onCancelled() {
                        post2(new MainThreadRunnable(getContext()) {
                            @Override
                            protected void onDeliver(AsyncTaskState result, TaskListener callback, Object[] param) {
                                DataCallback cast = (DataCallback) callback;
                                if (cast != null) {
                                    cast.onDataReceived(ServiceErrorResult.createAuthError());
                                }
                            }
                        });
                    }

                    @Override
                    public void execute() {
                        AsyncTaskState contextInfo = getContext();
                        TagHistory request = ((TagHistoryHolder) contextInfo.getData()).getTagHistory();

                        HistoryDao tableLocalFavorite = new HistoryDao(RaldeVexCloudManager.this.getAppProvider());

                        boolean isSaved = true;

                        // Only entries whose isDeleted is true are written, and the loop stops at
                        // the first failed save. An empty recents list leaves isSaved true.
                        for (ItemDetail entry : request.recents) {
                            if (!entry.isDeleted()) {
                                continue;
                            }
                            isSaved = tableLocalFavorite.saveHistory(entry);

                            if (!isSaved) {
                                break;
                            }
                        }

                        // The current record's tags are replaced even when a history save failed.
                        RaldeVexCloudManager.this.getCurrentRecord().setTagArray(request.getTagNamesArray());

                        ServiceErrorResult result = new ServiceErrorResult();

                        if (isSaved) {
                            result.resetError();
                        } else {
                            result.setResultCode(ResultCode.EZZ03);
                        }

                        post2(new MainThreadRunnable(contextInfo, result) {
                            @Override
                            protected void onDeliver(AsyncTaskState result, TaskListener callback, Object[] param) {
                                DataCallback cast = (DataCallback) callback;
                                if (cast != null) {
                                    cast.onDataReceived((ServiceErrorResult) param[0]);
                                }
                            }
                        });
                    }
                });
    }

    /**
     * Runs validateAndSave on the current record inside a task and hands its result to the
     * listener. Neither delivery path checks the listener for null.
     */
    public void saveCurrentRecordInBackground(CloudSyncListener listener) {
        AsyncTaskState state = new AsyncTaskState(listener);
        TaskManager taskManager = getAppProvider().getTaskManager();
        taskManager.enqueue(new LogicTaskBase(taskManager, state) {
            @Override
            protected void onCancelled() {
                post2(new MainThreadRunnable(getContext()) {
                    @Override
                    protected void onDeliver(AsyncTaskState result, TaskListener callback, Object[] param) {
                        ((CloudSyncListener) result.getTask()).onSyncResult(ServiceErrorResult.createAuthError());
                    }
                });
            }

            @Override
            public void execute() {
                RaldeVexCloudManager manager = RaldeVexCloudManager.this;
                // The result is kept in the task context, and onDeliver reads it back from there
                // instead of from param.
                ServiceErrorResult saveResult = manager.validateAndSave(manager.getCurrentRecord());
                getContext().setResult(saveResult);
                post2(new MainThreadRunnable(getContext()) {
                    @Override
                    protected void onDeliver(AsyncTaskState result, TaskListener callback, Object[] param) {
                        ((CloudSyncListener) result.getTask()).onSyncResult(getContext().getResult().getServiceError());
                    }
                });
            }
        });
    }

    public DateTime getTargetDate() {
        return targetDate;
    }

    /**
     * True only when a forced refresh is pending and changes are flagged; with forceRefresh off,
     * hasChanges is ignored.
     */
    public boolean hasPendingChanges() {
        if (forceRefresh) {
            return hasChanges;
        }
        return false;
    }

    //タグ画面のリストをクラウドから取得する
    public LogicTask fetchTagList(TaskCallbackWithResult callback) {
        // Requests the tag list with a plain sync request; on success applyTagItems rebuilds the
        // toggle list, keeping earlier selections by name.
        PlainSyncRequest request = new PlainSyncRequest();
        syncFromCloud(request);

        ApiRequest<PlainSyncRequest> apiRequest = new ApiRequest<>();
        apiRequest.setHeader(buildRequestParams());
        apiRequest.setParameter(request);

        AsyncTaskState result = new AsyncTaskState();
        result.setData(apiRequest);

        result.setTask(callback);

        TaskManager taskManager = getAppProvider().getTaskManager();

        taskManager.enqueue(new CloudSyncTask(taskManager, result, HhaApiMethod.GET_HHA_TAG_LIST) {
            @Override
            protected void onCancelled() {
                post2(new MainThreadRunnable(getContext()) {
                    @Override
                    protected void onDeliver(AsyncTaskState result, TaskListener callback, Object[] param) {
                        TaskCallbackWithResult cast = (TaskCallbackWithResult) callback;
                        if (cast != null) {
                            cast.onCardDataLoaded(ServiceErrorResult.createAuthError());
                        }
                    }
                });
            }


            @Override
            public void execute() {
                final AsyncTaskState result = getContext();
                final ApiRequest api = CastUtils.castToClient(result.getData(), PlainSyncRequest.class);
                RaldeVexCloudService communication = new RaldeVexCloudService(RaldeVexCloudManager.this.getAppProvider().getServiceConnector());
                TagsData response = communication.getTagList(api);

                // Only a response reporting isAuthFamilyError is applied; the callback is told in
                // every case.
                if (response.getServiceError().isAuthFamilyError()) {
                    RaldeVexCloudManager.this.applyTagItems(response);
                }

                result.setResult(response);

                post2(new MainThreadRunnable(getContext(), result) {
                    @Override
                    protected void onDeliver(AsyncTaskState taskState, TaskListener listener, Object[] param) {
                        ServiceErrorResult e = taskState.getResult().getServiceError();
                        TaskCallbackWithResult cast = (TaskCallbackWithResult) listener;
                        if (cast != null) {
                            cast.onCardDataLoaded(e);
                        }
                    }
                });
            }
        });

        return null;
    }

    /**
     * Stores the sync data, then rebuilds tagSelections from the response while carrying over
     * which tag names were selected.
     */
    private void applyTagItems(TagsData response) {
        SqliteDatabaseWrapper database = null;

        try {
            database = getAppProvider().getDatabaseHelper().getConnection();

            // saveSyncData and deleteAllInTransaction run before the toggle list is touched.
            saveSyncData(database, response.getUpdateResult());
            deleteAllInTransaction(database);

            List<String> toSelectTags = new ArrayList<>();

            // The selected texts are captured before tagSelections is cleared; they decide which
            // new toggles start selected.
            if (!CollectionUtils.isEmpty(tagSelections)) {
                for (ToggleState baseSelector : tagSelections) {
                    if (baseSelector.isSelected()) {
                        toSelectTags.add(baseSelector.getText());
                    }
                }
            }

            tagSelections.clear();

            // For example, with "food" and "travel" selected and a response of "food" and "rent",
            // "food" stays selected, "rent" starts unselected and "travel" drops out. A null tag
            // list leaves the toggles empty.
            if (response.getTags() != null) {

                for (String tagName : response.getTags()) {
                    ToggleState tagSelection = new ToggleState();

                    tagSelection.setText(tagName);
                    tagSelection.setSelected(toSelectTags.contains(tagName));

                    tagSelections.add(tagSelection);
                }
            }
        } catch (Exception e) {
            LogFacade.errorThrowable(TAG, e);
        } finally {
            CloseableUtils.closeQuietly(database);
        }
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<ToggleState> getTagItems() {
        return tagSelections;
    }


    public ServiceErrorResult validateDetail(AccountEntry entry) {
        // Uses the same name checks as validateAndSave, then adds EHC02 for a missing amount. A
        // valid line keeps ResultCode.NULL.
        ServiceErrorResult response = new ServiceErrorResult(ResultCode.NULL);

        if (StringUtils.isBlank(entry.getName())) {
            response.setResultCode(ResultCode.EHI11); //名称未入力の場合
        } else if (StringUtils.length(entry.getName()) > 60) {
            response.setResultCode(ResultCode.EHI06); //文字数が制限を上回った場合
        } else if (entry.getAmount() == null) {
            response.setResultCode(ResultCode.EHC02); //金額が未入力の場合
        }

        return response;
    }

    /**
     * Returns the null-error result only when the DAO reports a successful update; a false update
     * or any exception yields the default error.
     */
    public ServiceErrorResult saveMonthlySummary(CloudRecord month) {
        SqliteDatabaseWrapper database = null;

        try {
            database = getAppProvider().getDatabaseHelper().getConnection();
            if (new EnthusiasmColumns(getAppProvider()).update(database, month)) {
                return ServiceErrorResult.createNullError();
            }
        } catch (Exception e) {
            LogFacade.errorThrowable(TAG, e);
        } finally {
            CloseableUtils.closeQuietly(database);
        }

        return ServiceErrorResult.createDefaultError();
    }

    /**
     * Updates one receipt line and marks its parent entry, found by group id, as updated, both in
     * one transaction.
     */
    public boolean updateDetail(AccountEntry entry) {
        SqliteDatabaseWrapper db = null;
        boolean result;

        try {
            db = getAppProvider().getDatabaseHelper().getConnection();
            db.beginTransaction();
            String updateDateTime = DateUtil.formatDateTimeMillis(new DateTime());
            new SpecificChildrenDao(getAppProvider()).updateChild(db, entry, updateDateTime);
            new HouseholdSpecificDao(getAppProvider()).markUpdated(db, entry.getGroupId());
            db.commitTransaction();
            result = true;
        } catch (Exception e) {
            LogFacade.errorThrowable(TAG, e);
            result = false;
        } finally {
            CloseableUtils.closeQuietly(db);
        }
        return result;
    }

    /**
     * Label text for the displayed month, formatted with the app context, so the lazy default
     * month applies here too.
     */
    public String getCurrentMonthTitle() {
        return DateUtil.formatHouseholdMonthLabel(getAppContext(), getCurrentMonth());
    }

    /**
     * 自動保存機能の有効／無効にする
     *
     * @param isAutoSave 自動保存の有効／無効
     */
    public void setAutoSaveEnabled(boolean isAutoSave) {
        // The transaction commits only when saveAutoSaveSetting returns true. Because that method
        // catches its own exceptions and returns false, a failed write is never committed.
        SqliteDatabaseWrapper database = null;

        try {
            database = getAppProvider().getDatabaseHelper().getConnection();
            database.beginTransaction();
            if (saveAutoSaveSetting(database, isAutoSave)) {
                database.commitTransaction();
            }
        } catch (Exception e) {
            LogFacade.errorThrowable(TAG, e);
        } finally {
            CloseableUtils.closeQuietly(database);
        }
    }

    /**
     * Starts a blank manual entry dated now with the unset category, makes it current, and
     * switches the list logic to the month list screen.
     */
    public void resetForNewRecord() {
        resetFlags();
        RaldeVexEntry newRecord = new RaldeVexEntry();
        newRecord.setDateText(DateUtil.formatDateCompactValue(new DateTime()));
        newRecord.setPointCount(InputMethod.MANUAL.getIntValue());
        newRecord.setSequence(getLogicProvider().getHouseholdCloudLogic().getUnsetCategoryId());

        setCurrentRecord(newRecord);
        getLogicProvider().getRaldeVexListLogic().setScreen(RaldeVexListLogic.RaldeVexScreen.HHA_MONTH_LIST);
    }

    /**
     * Live list filled by replaceResults after a tag search.
     */
    public List<jp.co.renvelia.card_app.android.data.raldevex.RaldeVexEntry> getResultList() {
        return resultList;
    }


    /**
     * Removes one receipt line and keeps its parent consistent. The parent is marked updated while
     * other lines remain and marked deleted once none do.
     */
    public boolean deleteDetail(AccountEntry entry) {
        SqliteDatabaseWrapper db = null;

        try {
            // A line without an item id was never stored, so the tables are skipped and only the
            // in-memory removal below happens.
            if (entry.getItemId() != null) {
                db = getAppProvider().getDatabaseHelper().getConnection();
                db.beginTransaction();

                Integer serialId = entry.getGroupId();

                SpecificChildrenDao tableChildren = new SpecificChildrenDao(getAppProvider());
                tableChildren.deleteChild(db, serialId, entry.getItemId());

                HouseholdSpecificDao tableSpecific = new HouseholdSpecificDao(getAppProvider());

                // The remaining-lines check runs after the delete, so removing the last line takes
                // the deleted branch.
                if (tableChildren.findBySpecificId(db, serialId).size() > 0) {
                    tableSpecific.markUpdated(db, serialId);
                } else {
                    tableSpecific.markDeleted(db, serialId);
                }
                db.commitTransaction();
            }
        } catch (Exception e) {
            LogFacade.errorThrowable(TAG, e);
            return false;
        } finally {
            CloseableUtils.closeQuietly(db);
        }

        // Reached on success and for unstored lines; an exception returns false before the
        // in-memory list changes.
        getCurrentRecord().getSubItems().remove(entry);
        return true;
    }

    /**
     * Starts a manual entry from a favorite, dated now, then recomputes the visibility flags for
     * the new record.
     */
    public void prepareRecordFromTemplate(FlaggedRecord favorite) {
        resetFlags();

        RaldeVexEntry tempRecord = new RaldeVexEntry();

        // The favorite's sort order holds the amount and its category id holds the sequence,
        // matching what validateAndSave writes when it creates a favorite.
        tempRecord.setAmount(favorite.getSortOrder());
        tempRecord.setPointCount(InputMethod.MANUAL.getIntValue());
        tempRecord.setDateText(DateUtil.formatDateCompactValue(new DateTime()));
        tempRecord.setName(favorite.getName());
        tempRecord.setSequence(favorite.getCategoryId());


        // The category is looked up only for positive sequences, so zero and negated server ids
        // leave the type unset.
        if (tempRecord.getSequence().intValue() > 0) {
            tempRecord.setType(new CategoryDao(getAppProvider()).findById(tempRecord.getSequence()));
        }

        setCurrentRecord(tempRecord);
        updateModeFlags();
    }

    public void setCurrentMonth(HouseholdDate value) {
        currentMonth = value;
    }

    public void setCurrentRecord(RaldeVexEntry value) {
        currentRecord = value;
    }

    /**
     * A null detail leaves the current record unchanged; a non-null one makes its parent summary
     * the current record.
     */
    public void setCurrentDetail(AccountEntry value) {
        currentDetail = value;
        if (value != null) {
            setCurrentRecord(value.getSummary());
        }
    }

    /**
     * Only IOException is caught, and it yields false; other exceptions propagate after the
     * connection is closed.
     */
    public boolean isAutoSaveEnabled() {
        SqliteDatabaseWrapper database = null;
        try {
            database = getAppProvider().getDatabaseHelper().getConnection();
            return isAutoSaveOn(database);
        } catch (IOException e) {
            LogFacade.warnTaggedThrowable(TAG, e, "IOException");
        } finally {
            CloseableUtils.closeQuietly(database);
        }

        return false;
    }

    /**
     * On when the stored property equals the AUTO_SAVE_ON value; a missing or empty value counts
     * as off.
     */
    public boolean isAutoSaveOn(SqliteDatabaseWrapper database) {
        String value = new PropertyDao(getAppProvider()).queryValue(database, HhaDisplayType.HHA_AUTO_SAVE);
        return !StringUtils.isEmpty(value) && AutoSaveFlag.AUTO_SAVE_ON.getValue().equals(value);
    }


    public void setLoadPending(boolean value) {
        loadPending = value;
    }

    /**
     * Replaces the chosen texts with those of the selected toggles, in list order.
     */
    public void updateSelectedTags(List<ToggleState> tags) {
        selectedTags.clear();
        for (ToggleState tag : tags) {
            if (tag.isSelected()) selectedTags.add(tag.getText());
        }
    }

    public void setTargetDate(DateTime value) {
        targetDate = value;
    }

    public void setViewMode(ViewMode value) {
        viewMode = value;
    }

    /**
     * 現在選択されている日付を返却する
     *
     * @return 日付情報
     */
    public HouseholdDate getCurrentMonth() {
        // The default date created here is kept, so later calls and getCurrentMonthKey see it as a
        // chosen month.
        if (currentMonth == null) {
            currentMonth = DateUtil.newHouseholdDate();
        }
        return currentMonth;
    }

    public RaldeVexEntry getCurrentRecord() {
        return currentRecord;
    }

    public AccountEntry getCurrentDetail() {
        return currentDetail;
    }

    public void setSortOrder(HhaSortType value) {
        sortOrder = value;
    }

    public ViewMode getViewMode() {
        return viewMode;
    }

    public HhaSortType getSortOrder() {
        return sortOrder;
    }

    public List<String> getSelectedTags() {
        return selectedTags;
    }

    /**
     * Reads the field directly instead of through getCurrentMonth, so "current" is returned only
     * while no month has been set or lazily created.
     */
    public String getCurrentMonthKey() {
        if (currentMonth != null) {
            return DateUtil.formatYearMonth(getCurrentMonth());
        }
        return "current";
    }

    /**
     * fillReceiptDate rewrites the receipt's date in place before the record is built. A receipt
     * with no items gives null and leaves the current record unchanged.
     */
    public void applyReceiptInfo(ReceiptInfo info) {
        fillReceiptDate(info);

        RaldeVexEntry record = buildReceiptRecord(info);

        if (record != null) {
            currentRecord = record;
        }
    }

    // 読み取った日時が選択可能な範囲外であれば現在日時に置き換える
    private void fillReceiptDate(ReceiptInfo info) {
        // Builds a YYYYMMDD string with zero padding from the receipt fields; the time part below
        // uses HHMMSS with unread fields as 00.
        String resultDateTimeString = String.format("%04d", info.getDate().getYear()) +
                String.format("%02d", info.getDate().getMonth()) +
                String.format("%02d", info.getDate().getDay());
        String resultTimeString =
                String.format("%02d", info.getDate().getHour() == UNSET_VALUE ? (short) 0 : info.getDate().getHour()) +
                        String.format("%02d", info.getDate().getMinute() == UNSET_VALUE ? (short) 0 : info.getDate().getMinute()) +
                        String.format("%02d", info.getDate().getSecond() == UNSET_VALUE ? (short) 0 : info.getDate().getSecond());

        // An unparseable date falls back to the current time.
        DateTime dateTime = DateUtil.parseDateTimeWithPattern(DatePattern.YYYYMMDDHHMMSS, resultDateTimeString + resultTimeString);
        if (dateTime == null) {
            dateTime = new DateTime();
        }

        final Calendar earliestDate = DateUtil.earliestSelectableCalendar();
        final Calendar latestDate = DateUtil.currentMonthEndCalendar();

        Calendar resultDateTime = dateTime.getCalendar();
        int beforeResult = resultDateTime.compareTo(earliestDate);
        int afterResult = resultDateTime.compareTo(latestDate);
        // A date before the earliest selectable day, or at or after the end of the current month,
        // is replaced by the current time.
        if (beforeResult < 0 || afterResult >= 0) {
            dateTime = new DateTime();
        }

        // All six fields are written back, so the receipt leaves this method holding the date that
        // will be used.
        info.getDate().setYear((short) dateTime.getYear());
        info.getDate().setMonth((short) dateTime.getMonth());
        info.getDate().setDay((short) dateTime.getDayOfMonth());

        info.getDate().setHour((short) dateTime.getHourOfDay());
        info.getDate().setMinute((short) dateTime.getMinute());
        info.getDate().setSecond((short) dateTime.getSecond());
    }

    /**
     * Builds a receipt entry with one line per item, numbered from 1 and given the unset category.
     * For example, items priced 120, 80 and 300 give an entry amount of 500.
     */
    private RaldeVexEntry buildReceiptRecord(ReceiptInfo info) {
        RaldeVexEntry record = new RaldeVexEntry();
        record.setPointCount(InputMethod.RECEIPT.getIntValue());

        short year = info.getDate().getYear();
        short month = info.getDate().getMonth();
        short day = info.getDate().getDay();
        short hour = info.getDate().getHour();
        short minute = info.getDate().getMinute();
        short second = info.getDate().getSecond();

        DateTime dateTime = new DateTime();
        dateTime.setDateTime(year, month, day, hour, minute, second);

        List<AccountEntry> items = new ArrayList<>();
        int sum = 0;
        int itemPrice;
        int sequenceNumber = 0;

        for (ItemInfo item : info.getItems()) {
            AccountEntry detail = new AccountEntry();
            String itemName = item.getName();
            itemPrice = item.getPrice();
            ++sequenceNumber;
            sum += itemPrice;

            // A missing item name is stored as an empty string.
            if (itemName == null) {
                itemName = "";
            }

            detail.setAmount(itemPrice);
            detail.setSortOrder(sequenceNumber);
            detail.setName(itemName);
            detail.setTypeId(getLogicProvider().getHouseholdCloudLogic().getUnsetCategoryId());
            // Each line points back to the new entry, like the links resolveRecordDetails sets
            // when loading receipts.
            detail.setSummary(record);
            items.add(detail);
        }

        // Without any items no record is returned.
        if (items.size() < 1) {
            return null;
        }

        record.setAmount(sum);
        record.setSequence(getLogicProvider().getHouseholdCloudLogic().getUnsetCategoryId());
        record.setDateText(DateUtil.formatDateCompactValue(dateTime));
        record.setPointCount(InputMethod.RECEIPT.getIntValue());
        record.setSubItems(items);

        return record;
    }

    /**
     * Packs the local tag history and the current record's tags into a TagHistory for the tag
     * screen.
     */
    public TagHistory getRecordTransfer() {
        return buildRecordTransfer(getCurrentRecord());
    }

    private TagHistory buildRecordTransfer(RaldeVexEntry entry) {
        HistoryDao historyDao = new HistoryDao(getAppProvider());

        TagHistory transfer = new TagHistory();
        List<SubCategoryModel> candidates = new ArrayList<>();
        // If the history cannot be read, neither the recents nor the record's tags are filled, and
        // an empty candidate list is set.
        List<ItemDetail> recentItems = historyDao.getHistory();

        if (recentItems != null) {
            transfer.setRecents(recentItems);

            if (!StringUtils.isEmpty(entry.getTagText())) {

                // The record's tag text is split and empty pieces are skipped; each remaining
                // piece becomes a candidate tag.
                for (String item : entry.splitTags()) {
                    if (!StringUtils.isEmpty(item)) {
                        SubCategoryModel historyTag = new SubCategoryModel();
                        historyTag.setName(item);
                        candidates.add(historyTag);
                    }
                }
            }
        }

        transfer.setTags(candidates);
        return transfer;
    }

    /**
     * Builds the month list when it is missing, starting one month past today and stepping back
     * one month per entry. For example, with sixteen months the list runs from next month down to
     * fourteen months ago.
     */
    private List<HouseholdDate> getMonthList(boolean selectAll) {
        if (monthList == null || monthList.isEmpty()) {
            int monthsToFetch = calculateMonthCount();
            Calendar current = Calendar.getInstance();
            current.add(Calendar.MONTH, VALUE_ONE);
            List<HouseholdDate> resultList = new ArrayList<>();

            for (int i = VALUE_ZERO; i < monthsToFetch; ++i) {
                resultList.add(DateUtil.householdDateOf(current.getTime()));
                current.add(Calendar.MONTH, -VALUE_ONE);
            }
            monthList = resultList;
        }
        // The "all" entry is inserted at the front of the cached list itself, not of a copy.
        if (selectAll) {
            HouseholdDate allMonths = HouseholdDate.createAll();
            monthList.add(VALUE_ZERO, allMonths);
        }
        return monthList;
    }

    /**
     * Turns the stored YYYYMM property into the first day of that month at midnight; without the
     * property the present moment is returned.
     */
    private Calendar getBudgetOldestMonth() {
        String oldestMonth = new PropertyDao(getAppProvider()).findValue(HhaDisplayType.HHA_BUDGET_OLDEST_MONTH);
        if (!StringUtils.isEmpty(oldestMonth)) {
            int year = Integer.parseInt(oldestMonth.substring(0, 4));
            int month = Integer.parseInt(oldestMonth.substring(4, 6));
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month - 1);
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            return calendar;
        }
        return Calendar.getInstance();
    }

    /**
     * Counts the months to list: sixteen by default, plus one for each month that the budget's
     * oldest month lies beyond fourteen months ago. For example, an oldest month twenty months
     * back adds six, giving 22, so the list reaches that month.
     */
    private int calculateMonthCount() {
        Calendar budgetOldest = getBudgetOldestMonth();
        Calendar targetCal = Calendar.getInstance();
        targetCal.set(Calendar.DAY_OF_MONTH, VALUE_ONE);
        targetCal.set(Calendar.HOUR_OF_DAY, VALUE_ZERO);
        targetCal.set(Calendar.MINUTE, VALUE_ZERO);
        targetCal.set(Calendar.SECOND, VALUE_ZERO);
        targetCal.set(Calendar.MILLISECOND, VALUE_ZERO);

        targetCal.add(Calendar.MONTH, -14);

        int totalMonths = 16;

        // 予算の最古月まで遡って月数を加算する
        if (targetCal.after(budgetOldest)) {
            while (targetCal.after(budgetOldest)) {
                ++totalMonths;
                targetCal.add(Calendar.MONTH, -VALUE_ONE);
            }
        }
        return totalMonths;
    }

    /**
     * Upserts the auto-save flag property with a millisecond timestamp. Exceptions are caught and
     * turned into false, so callers decide whether to commit.
     */
    private boolean saveAutoSaveSetting(SqliteDatabaseWrapper database, boolean isAutoSave) {
        String dateTime = DateUtil.formatDateTimeMillis(new DateTime());
        boolean result = false;

        try {
            String flag = isAutoSave
                    ? AutoSaveFlag.AUTO_SAVE_ON.getValue()
                    : AutoSaveFlag.AUTO_SAVE_OFF.getValue();
            PropertyDao tableHhaProperty = new PropertyDao(getAppProvider());
            tableHhaProperty.upsertProperty(database, HhaDisplayType.HHA_AUTO_SAVE.getValue(), flag, dateTime);

            result = true;
        } catch (Exception e) {
            LogFacade.warnTaggedThrowable(TAG, e, "Exception");
        }
        return result;
    }

    /**
     * True when favorites match the current record; a lookup failure counts as none.
     */
    private boolean hasRecords() {
        FavoriteTable table = new FavoriteTable(getAppProvider());
        List<FlaggedRecord> fav = new ArrayList<>();
        SqliteDatabaseWrapper db = null;

        try {
            db = getAppProvider().getDatabaseHelper().getConnection();
            fav = table.findFavorites(db, getCurrentRecord());
        } catch (Exception e) {
            LogFacade.errorThrowable(TAG, e);
        } finally {
            CloseableUtils.closeQuietly(db);
        }

        return !CollectionUtils.isEmpty(fav);
    }

    /**
     * Applies a settings response: it stores the sync data, then writes the server's auto-save
     * flag only when it differs from the local value.
     */
    private void applySettingsResponse(AutoSaveCardData response) {
        SqliteDatabaseWrapper database = null;

        try {
            database = getAppProvider().getDatabaseHelper().getConnection();

            saveSyncData(database, response.getUpdateResult());
            deleteAllInTransaction(database);
            boolean isAutoSave = AutoSaveFlag.isAutoSaveOn(response.getAutoSave());

            if (isAutoSave != isAutoSaveOn(database)) {
                saveAutoSaveSetting(database, isAutoSave);
            }
        } catch (Exception e) {
            LogFacade.errorThrowable(TAG, e);
        } finally {
            CloseableUtils.closeQuietly(database);
        }
    }


    /**
     * 家計簿リストを保存する
     *
     * @param response 家計簿リスト
     */
    private void applyListResponse(SpecificData response) {
        // Stores a month-list response. The listed months are cleared and rebuilt, their
        // statements, payments, lines and notes are written, and categories and favorites are
        // replaced.
        SqliteDatabaseWrapper database = null;

        try {
            database = getAppProvider().getDatabaseHelper().getConnection();

            saveSyncData(database, response.getUpdateResult());
            deleteAllInTransaction(database);

            // The transaction starts after saveSyncData and deleteAllInTransaction, so only the
            // writes below roll back together when an exception skips the commit.
            database.beginTransaction();
            String updateTime = response.getLastUpdated();

            if (response.getSpecific() != null) {
                MonthStatementPage specific = response.getSpecific();

                if (specific.getMonthList() != null) {
                    SpecificMonthDao columnSpecificMonth = new SpecificMonthDao(getAppProvider());
                    HouseholdSpecificDao columnSpecific = new HouseholdSpecificDao(getAppProvider());
                    SpecificPaymentInfoDao columnSpecificPayment = new SpecificPaymentInfoDao(getAppProvider());
                    SpecificChildrenDao columnChildren = new SpecificChildrenDao(getAppProvider());
                    SpecificNoteTable columnRelatedPayment = new SpecificNoteTable(getAppProvider());

                    // Every month in the response is cleared first. The ids of the removed entries
                    // drive the removal of their lines, notes and payment info.
                    List<DbValue> deletedIds = columnSpecific.deleteByMonths(database, specific.getMonthList());

                    if (deletedIds.size() > VALUE_ZERO) {
                        columnChildren.deleteByIds(database, deletedIds);
                        columnRelatedPayment.deleteByIds(database, deletedIds);
                        columnSpecificPayment.deleteBySpecificIds(database, deletedIds);
                    }

                    // Month rows take the response's last-updated stamp. The entries, lines
                    // (numbered from 1) and notes (numbered from 1) beneath each month are then
                    // inserted in response order.
                    for (MonthStatement item : specific.getMonthList()) {
                        long entryId = columnSpecificMonth.saveSpecificMonth(database, item, response.getLastUpdated());

                        for (ExpenseRecord record : item.getStatement()) {
                            long recordId = columnSpecific.saveServerRecord(database, entryId, record, response.getResultCode(), updateTime);

                            columnSpecificPayment.insertSpecificPayment(database, recordId, record, updateTime);

                            int childNumber = VALUE_ONE;
                            for (ChildItem child : record.getChildren()) {
                                columnChildren.insertChild(database, child, recordId, childNumber, updateTime);
                                ++childNumber;
                            }

                            int order = VALUE_ONE;
                            for (NoteItem note : record.getNote()) {
                                columnRelatedPayment.saveLocal(database, note, recordId, order, updateTime);
                                ++order;
                            }
                        }
                    }
                    // The latest and oldest statement months from the response are stored as
                    // properties with the update time.
                    PropertyDao tableHhaProperty = new PropertyDao(getAppProvider());

                    {
                        tableHhaProperty.upsertProperty(database, HhaDisplayType.HHA_STATEMENT_LATEST_MONTH.getValue(), specific.getLatestMonth(), updateTime);
                    }
                    {
                        tableHhaProperty.upsertProperty(database, HhaDisplayType.HHA_STATEMENT_OLDEST_MONTH.getValue(), specific.getOldestMonth(), updateTime);
                    }
                }
            }
            // Categories and favorites are replaced in the same transaction, even when the
            // response holds no month list.
            getLogicProvider().getHouseholdCloudLogic().replaceCategoryEntries(database, response.getCategories(), response.getLastUpdated());
            getLogicProvider().getHouseholdCloudSyncLogic().replaceFavoriteItems(database, response.getFavorites(), response.getLastUpdated());


            database.commitTransaction();

        } catch (Exception e) {
            LogFacade.errorThrowable(TAG, e);
        } finally {
            CloseableUtils.closeQuietly(database);
        }
    }

    /**
     * 家計簿リストを保存する
     *
     * @param response 検索結果
     */
    private void applyTaggedListResponse(SpecificListData response) {
        // Stores a tag-search response: the matched entries are removed by server id and
        // reinserted with their months, payments, lines and notes. No transaction is opened here.
        SqliteDatabaseWrapper database = null;

        try {
            database = getAppProvider().getDatabaseHelper().getConnection();

            String updateDateTime = response.getLastUpdated();

            saveSyncData(database, response.getUpdateResult());
            deleteAllInTransaction(database);

            SpecificMonthDao columnSpecificMonth = new SpecificMonthDao(getAppProvider());
            HouseholdSpecificDao columnSpecific = new HouseholdSpecificDao(getAppProvider());
            SpecificPaymentInfoDao columnSpecificPayment = new SpecificPaymentInfoDao(getAppProvider());
            SpecificChildrenDao columnChildren = new SpecificChildrenDao(getAppProvider());
            SpecificNoteTable columnRelatedPayment = new SpecificNoteTable(getAppProvider());

            List<LongValue> deletedIds = new ArrayList<>();

            // Ids that do not parse as numbers are logged and left out of the delete set, but the
            // second loop still inserts their records.
            for (ExpenseRecord record : response.getSpecificList()) {
                try {
                    String id = record.getId();
                    deletedIds.add(new LongValue(Long.parseLong(id)));
                } catch (NumberFormatException exception) {
                    LogFacade.errorThrowableOnly(exception);
                }
            }

            columnSpecific.deleteByIds(database, deletedIds);

            for (ExpenseRecord record : response.getSpecificList()) {

                // Records without at least six characters of date text are skipped, because the
                // first six characters form the month key.
                if (StringUtils.isEmpty(record.getDate()) || record.getDate().length() < 6) {
                    continue;
                }

                long monthId = columnSpecificMonth.touchSpecificMonth(database, record.getDate().substring(VALUE_ZERO, 6), updateDateTime);

                long recordId = columnSpecific.saveServerRecord(database, monthId, record, response.getResultCode(), updateDateTime);

                columnSpecificPayment.insertSpecificPayment(database, recordId, record, updateDateTime);

                int childNumber = VALUE_ONE;

                for (ChildItem child : record.getChildren()) {
                    columnChildren.insertChild(database, child, recordId, childNumber, updateDateTime);
                    ++childNumber;
                }

                int order = VALUE_ONE;

                for (NoteItem note : record.getNote()) {
                    columnRelatedPayment.saveLocal(database, note, recordId, order, updateDateTime);
                    ++order;
                }
            }

            // Categories and favorites are replaced from this response as well.
            getLogicProvider().getHouseholdCloudLogic().replaceCategoryEntries(database, response.getCategories(), response.getLastUpdated());
            getLogicProvider().getHouseholdCloudSyncLogic().replaceFavoriteItems(database, response.getFavorites(), response.getLastUpdated());

        } catch (Exception e) {
            LogFacade.errorThrowable(TAG, e);
        } finally {
            CloseableUtils.closeQuietly(database);
        }
    }

    /**
     * Fills in each entry's details in place and returns the same list; null stays null. A null or
     * zero category id falls back to the unset category id for both entries and lines.
     */
    private List<RaldeVexEntry> resolveRecordDetails(SqliteDatabaseWrapper database, List<RaldeVexEntry> records) {
        CategoryDao cat = new CategoryDao(getAppProvider());
        SpecificChildrenDao fc = new SpecificChildrenDao(getAppProvider());
        SpecificNoteTable rp = new SpecificNoteTable(getAppProvider());
        SpecificPaymentInfoDao spec = new SpecificPaymentInfoDao(getAppProvider());

        if (records != null) {
            for (RaldeVexEntry entry : records) {
                Integer sequence = entry.getSequence();

                if (sequence == null || sequence.equals(0)) {
                    sequence = getLogicProvider().getHouseholdCloudLogic().getUnsetCategoryId();
                }
                // Non-receipt entries get their category from the id, matched as a local id or a
                // server id.
                if (!entry.getPointCount().equals(InputMethod.RECEIPT.getIntValue())) {
                    entry.setType(cat.findByIdOrServerId(database, sequence));
                }

                // Receipt entries load their lines and link each line back to the entry. The entry
                // takes the type of the first line that resolves to one, if it has none yet.
                if (entry.getPointCount().equals(InputMethod.RECEIPT.getIntValue())) { // レシート明細行
                    entry.setSubItems(fc.findBySpecificId(database, entry.getItemId()));

                    for (AccountEntry detail : entry.getSubItems()) {
                        detail.setSummary(entry);

                        Integer sequence2 = detail.getTypeId();
                        if (sequence2 == null || sequence2.equals(0)) {
                            sequence2 = getLogicProvider().getHouseholdCloudLogic().getUnsetCategoryId();
                        }
                        detail.setType(cat.findByIdOrServerId(database, sequence2));

                        if (entry.getType() == null) {
                            entry.setType(detail.getType());
                        }
                    }
                } else if (entry.getPointCount().equals(InputMethod.CARD.getIntValue())) { //支払情報のみ保持

                    // Card entries also load their related notes and payment details; other input
                    // methods get only the category.
                    entry.setRelatedItems(rp.findBySpecificId(database, entry.getItemId()));
                    entry.setDetail(spec.findBySpecificId(database, entry.getItemId()));
                }
            }
        }
        return records;
    }

    // 画面から呼ばれる名前: 上の処理への入口
    /** 表示中の月のキー("yyyyMM"、未選択なら "current") */
    public String getMonthTitleKey() {
        return getCurrentMonthKey();
    }

    /** 指定月「YYYYMM」の月情報(目標額)。無ければ登録する */
    public CloudRecord queryTargetComment(String month) {
        return loadOrCreateMonthlySummary(month);
    }

    /**
     * Delegates to saveMonthlySummary and returns its result unchanged.
     */
    public ServiceErrorResult updateTargetComment(CloudRecord month) {
        return saveMonthlySummary(month);
    }
}
