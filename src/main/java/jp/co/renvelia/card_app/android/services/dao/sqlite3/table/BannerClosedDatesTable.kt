/*
 * Records and checks rows of t_banner_closed_dates that mark a banner as hidden, using a
 * SqliteDatabaseWrapper the caller passes to every method. Two kinds of row are written. Rows
 * keyed by banner type carry a period in days and a creation time; isBannerClosed reads the newest
 * such row, works out its end with calcHiddenUntil and, once it has passed, deletes the rows for
 * that type through deleteByBannerType. Rows keyed by banner number carry only a creation time;
 * hasBannerNumber checks whether one exists, and nothing here expires them. Apart from
 * hasBannerNumber, the public methods catch exceptions, log a warning and return false.
 */
package jp.co.renvelia.card_app.android.services.dao.sqlite3.table

import jp.co.renvelia.card_app.android.AppContext
import jp.co.renvelia.card_app.android.common.conditionalbuild.LogFacade
import jp.co.renvelia.card_app.android.common.utils.DateUtil
import jp.co.renvelia.card_app.android.common.utils.StringUtils
import jp.co.renvelia.card_app.android.services.dao.base.DaoTask
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.BindValues
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.CloseableUtils
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.DbCursor
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.SqliteDatabaseWrapper
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.ColumnType
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.DbValue
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.TextValue
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * <p>
 * バナー非表示管理テーブル(t_banner_closed_dates)
 * </p>
 */
class BannerClosedDatesTable
/**
 * コンストラクタ
 *
 * @param managers アプリケーションコンテキスト
 */
(managers: AppContext?) : DaoTask() {

    // Hands the context to the DaoTask base; a null context is passed on unchanged.
    init {
        setManagers(managers)
    }

    /**
     * DBカラム（t_banner_closed_datesテーブル）
     */
    enum class BannerColumn private constructor(private val columnName: String, private val dataType: ColumnType) : DbCursor.ColumnRef {
        /** ID  */
        ID("id", ColumnType.INTEGER),
        /** カードハッシュ値  */
        CARD_HASH("card_hash", ColumnType.TEXT),
        /** バナー番号  */
        BANNER_NUMBER("banner_number", ColumnType.TEXT),
        /** バナー判別種別  */
        BANNER_TYPE("banner_type", ColumnType.TEXT),
        /** 非表示期間(日)  */
        HIDDEN_PERIOD("hidden_period", ColumnType.TEXT),
        /** 非表示作成日  */
        CREATE_DATETIME("create_datetime", ColumnType.TEXT);

        /**
         * The plain column name is used both as a BindValues key and inside the SQL selection and
         * order strings built below.
         */
        override fun getColumn(): String {
            return columnName
        }

        override fun getColumnType(): ColumnType {
            return dataType
        }
    }

    /**
     * テーブルのデータをクリアする.
     *
     * @param db    DBラッパー
     * @return 常にfalse
     */
    fun clear(db: SqliteDatabaseWrapper): Boolean {
        try {
            // The "1 = 1" selection matches every row, so every row in the table is removed.
            db.deleteWithArgs(TABLE_NAME, "1 = 1", emptyArray<DbValue>())
        } catch (e: Exception) {
            LogFacade.warnTagged(TAG, "Exception ex:$e")
        }

        // The result is false whether or not the delete succeeded, so it cannot be used to tell
        // the outcome.
        return false
    }

    /**
     * バナー非表示データの挿入を行う。
     *
     * @param db    DBラッパー
     * @param bannerType  バナー判別種別
     * @param hiddenPeriod 非表示期間(日)
     * @param sysDateTime 非表示作成日
     * @return 結果
     */
    fun insertClosedStatus(db: SqliteDatabaseWrapper, bannerType: String, hiddenPeriod: String, sysDateTime: String): Boolean {
        // Only type, period and creation time are set; the banner number and card hash columns are
        // left unset.
        val values = BindValues()
        try {
            values.putObject(BannerColumn.BANNER_TYPE.getColumn(), bannerType)
            values.putObject(BannerColumn.HIDDEN_PERIOD.getColumn(), hiddenPeriod)
            // sysDateTime must follow DateUtil.DatePattern.YYYYMMDDHHMMSSSSS, and hiddenPeriod
            // must be integer text, or a later isBannerClosed on this type fails and reports
            // false.
            values.putObject(BannerColumn.CREATE_DATETIME.getColumn(), sysDateTime)

            // A result above zero from insertMap counts as a successful insert.
            return db.insertMap(TABLE_NAME, values) > 0L
        } catch (ex: Exception) {
            LogFacade.warnTagged(TAG, "Exception ex:$ex")
        }

        return false
    }

    /**
     * バナー非表示データの挿入を行う。
     *
     * @param db    DBラッパー
     * @param bannerNumber  バナー番号
     * @param sysDateTime 非表示作成日
     * @return 結果
     */
    fun insertClosedDate(db: SqliteDatabaseWrapper, bannerNumber: String, sysDateTime: String): Boolean {
        val values = BindValues()
        try {
            values.putObject(BannerColumn.BANNER_NUMBER.getColumn(), bannerNumber)
            values.putObject(BannerColumn.CREATE_DATETIME.getColumn(), sysDateTime)

            return db.insertMap(TABLE_NAME, values) > 0L
        } catch (ex: Exception) {
            LogFacade.warnTagged(TAG, "Exception ex:$ex")
        }

        return false
    }

    /**
     * バナー非表示期間可否判定
     *
     * @param db         DBラッパー
     * @param bannerType バナー判別種別
     * @return 該当Bannerの非表示期間状態
     */
    fun isBannerClosed(db: SqliteDatabaseWrapper, bannerType: String): Boolean {
        try {
            LogFacade.warnTagged(TAG, "TBannerClosedDates:getClosedStatusFromBannerType ============")

            val columns = arrayOf(BannerColumn.ID.getColumn(), BannerColumn.BANNER_TYPE.getColumn()
                    , BannerColumn.HIDDEN_PERIOD.getColumn(), BannerColumn.CREATE_DATETIME.getColumn())
            val sortOrder =  "${BannerColumn.CREATE_DATETIME.getColumn()} DESC"
            val cursor = db.select(TABLE_NAME, columns, "${BannerColumn.BANNER_TYPE.getColumn()} = ? ",
                    arrayOf(TextValue(bannerType)), sortOrder)
            // Only the newest row for the type is checked, because the query orders by creation
            // time descending.
            if (cursor.moveToNext()) {
                var isHiddenPeriod = true

                val createDatetime = cursor.getValueByRef(BannerColumn.CREATE_DATETIME).toText()
                val hiddenPeriod = cursor.getValueByRef(BannerColumn.HIDDEN_PERIOD).toText()
                // Example: a period of "3" and a creation time T give an end of T plus three
                // calendar days.
                val hiddenUntil = calcHiddenUntil(createDatetime, hiddenPeriod)
                // When that end is earlier than the current time, the period is over: the type's
                // rows are removed and false is returned. Otherwise the banner stays hidden and
                // true is returned.
                if (hiddenUntil < Date()) {
                    deleteByBannerType(db, bannerType)
                    isHiddenPeriod = false
                }

                CloseableUtils.closeQuietly(cursor)
                return isHiddenPeriod
            }

            CloseableUtils.closeQuietly(cursor)
            // No row for this type means the banner is not hidden.
            return false
        } catch (e: Exception) {
            // Parse and number errors thrown by calcHiddenUntil end up here, so a malformed row
            // makes the banner count as not hidden.
            LogFacade.warnTagged(TAG, "Exception ex:$e")
        }

        return false
    }

    /**
     * バナー非表示有効期限を算出する
     *
     * @param createDatetime 非表示作成日
     * @param hiddenPeriod  非表示期間
     * @return 非表示有効期限
     */
    @Throws(ParseException::class)
    private fun calcHiddenUntil(createDatetime: String, hiddenPeriod: String): Date {
        // Parsing uses a Japanese locale, and the Calendar uses the device's default time zone.
        val df = SimpleDateFormat(DateUtil.DatePattern.YYYYMMDDHHMMSSSSS.toString(), Locale.JAPAN)
        val closedDate = df.parse(createDatetime)!!
        val cal = Calendar.getInstance()

        cal.time = closedDate
        // toInt throws NumberFormatException on empty or non-numeric text. A negative value moves
        // the date backwards.
        cal.add(Calendar.DATE, hiddenPeriod.toInt())

        return cal.time
    }

    /**
     * バナー判別種別に一致するレコードを削除する
     *
     *  呼び出し元のメソッド[isBannerClosed]の内部にはバナー非表示期間が有効か否かを判定する
     *  処理が含まれており、その中で期間が満了した場合に本メソッドにより当レコードを削除している
     *
     * @param db         DBラッパー
     * @param bannerType バナー判別種別
     * @return 結果
     */
    private fun deleteByBannerType(db: SqliteDatabaseWrapper, bannerType: String): Boolean {
        try {
            // Every row with this type is deleted, not just the newest one that was checked.
            db.deleteWithArgs(TABLE_NAME, "${BannerColumn.BANNER_TYPE.getColumn()} = ?",
                    arrayOf(TextValue(bannerType)))
            // True only means no exception was thrown; it is also returned when no row matched.
            return true
        } catch (e: Exception) {
            LogFacade.warnTagged(TAG, "Exception ex:$e")
        }

        return false
    }

    /**
     * バナー番号に一致するバナー非表示データが存在するか検索する.
     *
     * @param db    DBラッパー
     * @param bannerNumber バナー番号
     * @return 存在する場合true
     */
    fun hasBannerNumber(db: SqliteDatabaseWrapper, bannerNumber: String): Boolean {
        val cols = arrayOf(BannerColumn.ID.getColumn(), BannerColumn.BANNER_NUMBER.getColumn())
        val order = "${BannerColumn.CREATE_DATETIME.getColumn()} DESC" // 作成日時の新しい順で取得

        var recordId: String? = null
        // Unlike the other queries, this one is not wrapped in a try block, so database errors
        // reach the caller.
        val cursor = db.select(TABLE_NAME, cols, "${BannerColumn.BANNER_NUMBER.getColumn()} = ? ",
                arrayOf(TextValue(bannerNumber)), order)
        if (cursor.moveToNext()) {
            // 取得レコードを変数へセット
            recordId = cursor.getValueByRef(BannerColumn.ID).toText()
        }

        CloseableUtils.closeQuietly(cursor)
        // The result is true when at least one row with this number exists and its id reads as
        // non-empty text.
        return !StringUtils.isEmpty(recordId)
    }

    companion object {

        private const val TABLE_NAME = "t_banner_closed_dates"

        private val TAG = BannerClosedDatesTable::class.java.simpleName
    }
}
