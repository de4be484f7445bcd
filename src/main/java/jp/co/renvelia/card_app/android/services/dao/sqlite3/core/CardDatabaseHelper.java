/*
 * Opens the app's SQLite database file cardapp.db in the app's files directory, creates its schema
 * on first open and migrates older versions up to schema version 4. The path is worked out before
 * the superclass is built: getDatabasePath asks getStoragePath, which first requires external
 * storage to report mounted through the shared StorageChecker. getConnection opens the writable
 * database once, switches it to WAL journaling, and hands out a new SqliteDatabaseWrapper around
 * that one cached SQLiteDatabase on every call. dropAllTables, clearAllTables and testConnection
 * all go through getConnection and close their wrapper when done, while onCreate and onUpgrade are
 * called by SQLiteOpenHelper while it opens the file.
 */
package jp.co.renvelia.card_app.android.services.dao.sqlite3.core;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;

import java.io.File;
import java.io.IOException;

import jp.co.renvelia.card_app.android.common.conditionalbuild.LogFacade;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.table.TableNames;

/**
 * データベースの作成・接続を管理するヘルパークラス.
 */
public class CardDatabaseHelper extends SQLiteOpenHelper {

    private static final String TAG = CardDatabaseHelper.class.getSimpleName(); // タグ.

    /**
     * Shared by every helper instance and created lazily by getStorageChecker; because it is
     * package-private and non-final, a checker assigned here before the first path lookup is used
     * instead of the default one.
     */
    static StorageChecker storageChecker = null; // ストレージチェッカー.

    /**
     * The single open SQLiteDatabase for this helper, null until getConnection first runs; every
     * wrapper that getConnection returns points at this same object.
     */
    private SQLiteDatabase database = null; // DB接続

    // DB作成SQLの配列.
    private static final String[] CREATE_TABLES_SQL = {
            /**
             *
             * 前回確認済み特典データ
             */
            "CREATE TABLE IF NOT EXISTS t_checked_specific ("
                    + "\n id               INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + "\n month            TEXT NOT NULL,"
                    + "\n specific_key     TEXT NOT NULL UNIQUE,"
                    + "\n create_datetime  TEXT NOT NULL,"
                    + "\n update_datetime  TEXT NOT NULL "
                    + "\n)",

            /**
             * 履歴文字列 テーブル
             */
            "CREATE TABLE IF NOT EXISTS t_history_string ("
                    + "\n id             INTEGER PRIMARY KEY,"
                    + "\n display_id     TEXT,"
                    + "\n name           TEXT,"
                    + "\n last_used_date TEXT,"
                    + "\n intimestamp    TEXT NOT NULL,"
                    + "\n uptimestamp    TEXT NOT NULL "
                    + "\n)",

            /**
             * 設定テーブル
             */
            "CREATE TABLE IF NOT EXISTS t_properties ("
                    + "\nid INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + "\nkey TEXT NOT NULL UNIQUE,"
                    + "\nvalue TEXT,"
                    + "\ncreate_datetime TEXT NOT NULL,"
                    + "\nupdate_datetime TEXT NOT NULL"
                    + "\n)",

            /**
             * 最終更新日時 テーブル
             */
            "CREATE TABLE IF NOT EXISTS t_hha_last_updated_datetime (" +
                    "\nid INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "\nitem TEXT NOT NULL," +
                    "\nmonth TEXT," +
                    "\nupdate_datetime TEXT NOT NULL," +
                    "\nUNIQUE(item, month)" + // 重複はNG
                    ")",

            /**
             * 月毎の予算情報 テーブル
             */
            "CREATE TABLE IF NOT EXISTS t_hha_specific_month (" +
                    "\nid INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "\nmonth TEXT NOT NULL UNIQUE," + // 重複はNG
                    "\nbudget TEXT NOT NULL," +
                    "\ncomment TEXT NOT NULL," +
                    "\ncreate_datetime TEXT NOT NULL," +
                    "\nupdate_datetime TEXT NOT NULL" + "\n)",

            /**
             * 支出特典情報 テーブル
             */
            "CREATE TABLE IF NOT EXISTS t_hha_specific (" +
                    "\nid INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "\nspecific_month_id INTEGER NOT NULL," +
                    "\ndate TEXT NOT NULL," +
                    "\nname TEXT NOT NULL," +
                    "\ncategory_server_id INTEGER," +
                    "\namount INTEGER," +
                    "\ntags TEXT NOT NULL," +
                    "\nspecific_division INTEGER NOT NULL," +
                    "\npay_division INTEGER NOT NULL," +
                    "\nrepeat_division INTEGER NOT NULL," +
                    "\nserver_id INTEGER," +
                    "\nsync_status TEXT," +
                    "\nedit_flag INTEGER NOT NULL," +
                    "\ncreate_datetime TEXT NOT NULL," +
                    "\nupdate_datetime TEXT NOT NULL" + "\n)",

            /**
             * 支出特典内訳情報 テーブル
             */
            "CREATE TABLE IF NOT EXISTS t_hha_specific_children (" +
                    "\nid INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "\nspecific_id INTEGER NOT NULL," +
                    "\nitem_order INTEGER NOT NULL," +
                    "\nname TEXT NOT NULL," +
                    "\ncategory_server_id INTEGER NOT NULL," +
                    "\namount INTEGER NOT NULL," +
                    "\ncreate_datetime TEXT NOT NULL," +
                    "\nupdate_datetime TEXT NOT NULL" + "\n)",

            /**
             * 支出特典メモ情報 テーブル
             */
            "CREATE TABLE IF NOT EXISTS t_hha_specific_note (" +
                    "\nid INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "\nspecific_id INTEGER NOT NULL," +
                    "\nitem_order INTEGER NOT NULL," +
                    "\nname TEXT," +
                    "\namount TEXT," +
                    "\ncreate_datetime TEXT NOT NULL," +
                    "\nupdate_datetime TEXT NOT NULL" + "\n)",

            /**
             * 決済情報 テーブル
             */
            "CREATE TABLE IF NOT EXISTS t_hha_specific_payment_info (" +
                    "\nid INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "\nspecific_id INTEGER NOT NULL UNIQUE," +
                    "\nmeino INTEGER," +
                    "\nusage_date TEXT," +
                    "\nfamily_usage_division TEXT," +
                    "\nuse_name TEXT," +
                    "\npay_method_name TEXT," +
                    "\npayment_fee INTEGER," +
                    "\npresent_month_bill INTEGER," +
                    "\nnext_months_pickup INTEGER," +
                    "\nbill_first_month TEXT," +
                    "\ncard_name TEXT," +
                    "\ncreate_datetime TEXT NOT NULL," +
                    "\nupdate_datetime TEXT NOT NULL" + "\n)",

            /**
             * カテゴリ情報 テーブル
             */
            "CREATE TABLE IF NOT EXISTS t_hha_category (" +
                    "\nid INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "\nitem_order INTEGER NOT NULL," +
                    "\ndefault_flag TEXT NOT NULL," +
                    "\ncategory_name TEXT NOT NULL," +
                    "\nicon_path TEXT NOT NULL," +
                    "\nserver_id INTEGER UNIQUE," +
                    "\nsync_status TEXT," +
                    "\nedit_flag INTEGER NOT NULL," +
                    "\ncreate_datetime TEXT NOT NULL," +
                    "\nupdate_datetime TEXT NOT NULL," +
                    "\nUNIQUE(default_flag, category_name)" + // 重複はNG
                    ")",

            /**
             * 予算情報 テーブル
             */
            "CREATE TABLE IF NOT EXISTS t_hha_budget (" +
                    "\nid INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "\nmonth TEXT UNIQUE," + // 重複はNG, NULL許可
                    "\namount INTEGER," +
                    "\nserver_id INTEGER UNIQUE," +
                    "\nsync_status TEXT," +
                    "\nedit_flag INTEGER NOT NULL," +
                    "\ncreate_datetime TEXT NOT NULL," +
                    "\nupdate_datetime TEXT NOT NULL" + "\n)",

            /**
             * カテゴリ別予算情報 テーブル
             */
            "CREATE TABLE IF NOT EXISTS t_hha_category_budget (" +
                    "\nid INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "\nmonth TEXT NOT NULL," +
                    "\ncategory_server_id INTEGER NOT NULL," +
                    "\namount INTEGER NOT NULL," +
                    "\ncreate_datetime TEXT NOT NULL," +
                    "\nupdate_datetime TEXT NOT NULL," +
                    "\nUNIQUE(month, category_server_id)" + ")",

            /**
             * 今月の気になるコメント テーブル
             */
            "CREATE TABLE IF NOT EXISTS t_hha_enthusiasm (" +
                    "\nid INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "\nmonth TEXT NOT NULL UNIQUE," + // 重複はNG
                    "\ncomment TEXT NOT NULL," +
                    "\nserver_id INTEGER UNIQUE," +
                    "\nsync_status TEXT," +
                    "\nedit_flag INTEGER NOT NULL," +
                    "\ncreate_datetime TEXT NOT NULL," +
                    "\nupdate_datetime TEXT NOT NULL" + "\n)",

            /**
             * お気に入り情報 テーブル
             */
            "CREATE TABLE IF NOT EXISTS t_hha_favorite (" +
                    "\nid INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "\nuse_name TEXT NOT NULL," +
                    "\nusage_amount INTEGER NOT NULL," +
                    "\ncategory_server_id INTEGER NOT NULL," +
                    "\nserver_id INTEGER UNIQUE," +
                    "\nsync_status TEXT," +
                    "\nedit_flag INTEGER NOT NULL," +
                    "\ncreate_datetime TEXT NOT NULL," +
                    "\nupdate_datetime TEXT NOT NULL," +
                    "\nUNIQUE(use_name, usage_amount, category_server_id)" +
                    ")",

            /**
             * グラフ情報 テーブル
             */
            "CREATE TABLE IF NOT EXISTS t_hha_graph (" +
                    "\nid INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "\ngraph_division TEXT NOT NULL," +
                    "\nfirst_date TEXT NOT NULL," +
                    "\ntotal_amount INTEGER NOT NULL," +
                    "\ncash_amount INTEGER NOT NULL," +
                    "\ncard_amount INTEGER NOT NULL," +
                    "\nother_amount INTEGER NOT NULL," +
                    "\ncreate_datetime TEXT NOT NULL," +
                    "\nupdate_datetime TEXT NOT NULL," +
                    "\nUNIQUE(graph_division, first_date)" + // 重複はNG
                    ")",

            /**
             * カテゴリ別内訳 テーブル
             */
            "CREATE TABLE IF NOT EXISTS t_hha_graph_category (" +
                    "\nid INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "\ngraph_id INTEGER NOT NULL," +
                    "\ncategory_server_id INTEGER NOT NULL," +
                    "\namount INTEGER NOT NULL," +
                    "\ncreate_datetime TEXT NOT NULL," +
                    "\nupdate_datetime TEXT NOT NULL" + "\n)",

            /**
             * 明細・メモ 日付テーブル
             */
            "CREATE TABLE IF NOT EXISTS t_hha_specific_dates (" +
                    "\nid INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "\ndate TEXT NOT NULL," +
                    "\ncreate_datetime TEXT NOT NULL," +
                    "\nupdate_datetime TEXT NOT NULL" + "\n)",

            /**
             * 月間毎の総支出
             */
            "CREATE TABLE IF NOT EXISTS t_hha_monthly_total_amount (" +
                    "\n id               INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "\n month            TEXT NOT NULL UNIQUE," + // 重複はNG
                    "\n amount           INTEGER NOT NULL," +
                    "\n create_datetime  TEXT NOT NULL," +
                    "\n update_datetime  TEXT NOT NULL " + "\n)",

            /**
             * 広告バナー表示・非表示フラグ保持テーブル
             **/
            "CREATE TABLE IF NOT EXISTS t_banner_closed_dates"
                    + " ("
                    + "\nid INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + "\nbanner_number TEXT,"
                    + "\ncard_hash TEXT,"
                    + "\nbanner_type TEXT,"
                    + "\nhidden_period TEXT,"
                    + "\ncreate_datetime TEXT NOT NULL" + "\n)" };

    // DB削除SQLの配列.
    private static final String[] DROP_TABLES_SQL = { "DROP TABLE IF EXISTS m_cardinfo",
            "DROP TABLE IF EXISTS m_main_category", "DROP TABLE IF EXISTS m_sub_category",
            "DROP TABLE IF EXISTS t_datasync_delete",
            "DROP TABLE IF EXISTS t_datasync_priority", "DROP TABLE IF EXISTS t_favorite",
            "DROP TABLE IF EXISTS t_household_specific", "DROP TABLE IF EXISTS t_monthly_target",
            "DROP TABLE IF EXISTS t_multi_specific", "DROP TABLE IF EXISTS t_receipt",
            "DROP TABLE IF EXISTS t_sub_category", "DROP TABLE IF EXISTS t_target"
    };

    // 削除リスト（「お気に入りクーポン」関連テーブル）
    private static final String[] DROP_FAVORITE_COUPON_SQL = {
            "DROP TABLE IF EXISTS t_datasync_favoritecoupon",
            "DROP TABLE IF EXISTS t_favoritecoupon_img" };

    /**
     * Used only on upgrade from version 1, where the table is dropped so that the following
     * createTables rebuilds it empty with the current columns.
     */
    private static final String DROP_CHECKED_SPECIFIC_SQL = "DROP TABLE IF EXISTS t_checked_specific";

    /**
     * Same statement as the last entry of CREATE_TABLES_SQL; both use IF NOT EXISTS, so running it
     * after createTables in the version-1 upgrade path does nothing.
     */
    private static final String BANNER_CLOSED_DATES_TABLE_SQL = "CREATE TABLE IF NOT EXISTS t_banner_closed_dates"
            + " ("
            + "\nid INTEGER PRIMARY KEY AUTOINCREMENT,"
            + "\nbanner_number TEXT,"
            + "\ncard_hash TEXT,"
            + "\nbanner_type TEXT,"
            + "\nhidden_period TEXT,"
            + "\ncreate_datetime TEXT NOT NULL"
            + "\n)";

    /**
     * コンストラクタ.
     *
     * @param context
     *            コンテキスト
     * @throws IOException
     *             I/O エラー
     */
    public CardDatabaseHelper(final Context context) throws IOException {
        // The path is computed before the superclass exists, so an unmounted storage state or an
        // uncreatable directory throws IOException out of the constructor; 4 is the schema version
        // SQLiteOpenHelper compares with the file's stored version to choose onCreate or
        // onUpgrade.
        super(context, getDatabasePath(context), null, 4);
    }

    /**
     * Drops the tables named in DROP_TABLES_SQL; none of those names appears in CREATE_TABLES_SQL,
     * so the current tables are left in place. Each DROP runs on its own, so if one fails the
     * earlier ones have already taken effect, the error is logged and false is returned.
     */
    public boolean dropAllTables() {

        SqliteDatabaseWrapper conn = null;
        try {
            conn = getConnection();
            SQLiteDatabase db = conn.getDatabase();
            for (String sql : DROP_TABLES_SQL) {
                SqliteDatabaseWrapper.logExecute(sql);
                db.execSQL(sql);
            }
            return true;
        } catch (final Exception ex) {
            LogFacade.errorThrowable(TAG, ex);
            return false;
        } finally {
            // Runs on both the success and failure paths so the wrapper obtained above is closed
            // either way.
            CloseableUtils.closeQuietly(conn);
        }
    }

    /**
     * 広告バナー表示・非表示フラグ保持テーブル作成処理
     *
     * @param db
     *            DB接続情報
     */
    private void createBannerClosedDatesTable(final SQLiteDatabase db) {
        // Called at the end of every upgrade path onUpgrade handles; a null db is ignored and a
        // failing CREATE is logged rather than thrown, so onUpgrade still returns normally.
        LogFacade.debugTagged(TAG, "createTableBannerClosedDates");

        if (db == null) {
            return;
        }
        try {
            SqliteDatabaseWrapper.logExecute(BANNER_CLOSED_DATES_TABLE_SQL);
            db.execSQL(BANNER_CLOSED_DATES_TABLE_SQL);
        } catch (Exception ex) {
            LogFacade.errorThrowable(TAG, ex);
        }
    }

    /**
     * Empties every table listed in TableNames.ALL_TABLES while keeping the schema. Errors on a
     * single table are caught inside deleteTableRows, so the loop goes on to the remaining tables
     * and those errors do not make the result false; false comes from failures outside that call,
     * such as getConnection throwing.
     */
    public boolean clearAllTables() {

        SqliteDatabaseWrapper conn = null;
        try {
            conn = getConnection();

            for (String tableName : TableNames.ALL_TABLES) {
                deleteTableRows(conn, tableName);
            }
            return true;
        } catch (final Exception ex) {
            LogFacade.warnTagged(TAG, "Exception ex:" + ex);
            return false;
        } finally {
            CloseableUtils.closeQuietly(conn);
        }
    }

    /**
     * 「前回確認済み特典データ」テーブル 削除処理
     *
     * @param db
     *            DB接続情報
     */
    private void dropCheckedSpecificTable(final SQLiteDatabase db) {

        // A null db is skipped, and a failing DROP is logged and swallowed, so the version-1
        // upgrade goes on to createTables.
        if (db == null) {
            return;
        }
        try {
            SqliteDatabaseWrapper.logExecute(DROP_CHECKED_SPECIFIC_SQL);
            db.execSQL(DROP_CHECKED_SPECIFIC_SQL);
        } catch (Exception ex) {
            LogFacade.errorThrowable(TAG, ex);
        }
    }

    /**
     * Builds a plain DELETE FROM with the table name concatenated in, so tableName must be an
     * actual table identifier. A -1 result from executeDelete is logged as a failure, and
     * exceptions are logged at warn level without being rethrown, which lets clearAllTables keep
     * going.
     */
    private void deleteTableRows(final SqliteDatabaseWrapper sqlLite, final String tableName) {

        String query = "DELETE FROM " + tableName;
        try {
            long ret = sqlLite.executeDelete(query);
            if (ret == -1) {
                LogFacade.warnTagged(TAG, "delete Failure  tableName:" + tableName);
            }
        } catch (final Exception ex) {
            LogFacade.warnTagged(TAG, "Exception ex:" + ex);
        }
    }

    /**
     * 「お気に入りクーポン」テーブル 削除処理
     *
     * @param db
     *            DB接続情報
     */
    private void dropFavoriteCouponTables(final SQLiteDatabase db) {
        // Drops both favourite-coupon tables in array order inside one try block, so if the first
        // DROP throws the second is not attempted; the error is logged and onUpgrade continues.
        LogFacade.debugTagged(TAG, "dropTableFavoriteCoupon");

        if (db == null) {
            return;
        }
        try {
            for (String sql : DROP_FAVORITE_COUPON_SQL) {
                SqliteDatabaseWrapper.logExecute(sql);
                db.execSQL(sql);
            }
        } catch (Exception ex) {
            LogFacade.errorThrowable(TAG, ex);
        }
    }

    /**
     * データベースのファイルパスを取得する.
     *
     * @param context
     *            コンテキスト
     * @return データベースのパス
     * @throws IOException
     *             I/O エラー
     */
    static String getDatabasePath(final Context context) throws IOException {
        // getStoragePath throws before anything is created when storage is not mounted. A missing
        // directory is created; if it is neither a directory nor creatable, IOException stops the
        // helper from being built. Example: a files directory <files> yields <files> + separator +
        // cardapp.db, with the file name appended only after the directory check.
        final StringBuilder path = new StringBuilder(getStoragePath(context));
        final File file = new File(path.toString());
        if (!file.isDirectory() && !file.mkdirs()) {
            throw new IOException("Database directory cannot be created.");
        }
        LogFacade.debugTagged(TAG, "getDatabasePath:" + path.toString());
        path.append(File.separator).append("cardapp.db");
        return path.toString();
    }

    /**
     * ストレージパスを取得する.
     *
     * @param context
     *            コンテキスト
     * @return ストレージパス
     * @throws StorageUnavailableException
     *             ストレージが利用不可の場合
     */
    static String getStoragePath(final Context context) throws StorageUnavailableException {
        // The mounted check reads the external storage state even though the returned path is the
        // internal files directory, so any state other than mounted stops the database from
        // opening.
        if (!isStorageMounted()) {
            throw new StorageUnavailableException();
        }
        return context.getFilesDir().getPath();
    }

    /**
     * ストレージチェッカーを生成する.
     *
     * @return ストレージチェッカー
     */
    private static StorageChecker getStorageChecker() {
        // Created on first use and kept in the static field, so every helper instance shares one
        // checker.
        if (storageChecker == null) {
            storageChecker = new StorageChecker();
        }
        return storageChecker;
    }

    private void createTables(final SQLiteDatabase db) {
        // Runs the statements in array order with no try/catch, so a failing CREATE propagates out
        // of onCreate or onUpgrade; IF NOT EXISTS means rerunning it on an existing schema leaves
        // existing tables and their rows untouched.
        for (String sql : CREATE_TABLES_SQL) {
            SqliteDatabaseWrapper.logExecute(sql);
            db.execSQL(sql);
        }
    }

    /**
     * ストレージがマウントされているかを判定する.
     *
     * @return マウントされている場合は true
     */
    static boolean isStorageMounted() {
        // Only MEDIA_MOUNTED counts as mounted; any other state, including read-only mounted, or a
        // null state from the checker, gives false.
        final String state = getStorageChecker().getStorageState();
        return (state != null) && state.equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * データベース接続情報の設定を行う.
     *
     * @param db
     *            DB接続情報
     */
    private void configureDatabase(final SQLiteDatabase db) {
        if (db == null) {
            return;
        }

        Cursor cursor = null;
        try {

            // Reads the current journal mode as a one-row result; if no row comes back the mode is
            // left unchanged.
            cursor = db.rawQuery("PRAGMA journal_mode", null);
            boolean exist = cursor.moveToNext();

            if (exist) {
                String mode = cursor.getString(0);
                // WALモードにする
                if (!mode.equalsIgnoreCase("wal")) {
                    cursor.close();
                    // 一度TRUNCATEジャーナルに切り替えた後WALジャーナルに切り替える
                    cursor = db.rawQuery("PRAGMA journal_mode = TRUNCATE", null);
                    cursor.moveToNext();
                    cursor.close();
                    cursor = db.rawQuery("PRAGMA journal_mode = WAL", null);
                    cursor.moveToNext();
                }
            }
            // Closed before the variable is reassigned so the journal-mode cursor is not leaked;
            // the finally block only sees whichever cursor was assigned last.
            cursor.close();

            // Applied after the journal mode is settled; the synchronous setting belongs to the
            // connection, so it is set once here when the cached database is first opened.
            cursor = db.rawQuery("PRAGMA synchronous = NORMAL", null);
            cursor.moveToNext();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * データベースへ接続できるかを確認する.
     *
     * @return 接続できた場合は true
     */
    public boolean testConnection() {

        // Succeeds whenever getConnection does not throw; on a first call this also opens the
        // file, which runs onCreate or onUpgrade and then configureDatabase.
        SqliteDatabaseWrapper conn = null;
        try {
            conn = getConnection();
            return true;
        } catch (final Exception ex) {
            LogFacade.errorThrowable(TAG, ex);
            return false;
        } finally {
            CloseableUtils.closeQuietly(conn);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreate(final SQLiteDatabase db) {
        // Called only when SQLiteOpenHelper finds no schema in the file, and builds every table
        // from CREATE_TABLES_SQL.
        createTables(db);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {

        // Steps are chosen by oldVersion. From 1: t_checked_specific is dropped, every table is
        // created if missing, the coupon tables are dropped, then the banner table is created.
        // From 2: the coupon tables are dropped, then it falls through to 3. From 3: only the
        // banner table is created. Any other oldVersion returns at once and skips the banner step.
        // Example: 2 to 4 runs dropFavoriteCouponTables, then createBannerClosedDatesTable;
        // newVersion is never read.
        switch (oldVersion) {
            case 1:
                dropCheckedSpecificTable(db);
                createTables(db);
                dropFavoriteCouponTables(db);
                break;
            case 2:
                dropFavoriteCouponTables(db);
                // fall through
            case 3:
                break;
            default:
                return;
        }
        createBannerClosedDatesTable(db);
    }

    /**
     * データベースへの接続を取得する.
     *
     * @return DB接続情報
     */
    public SqliteDatabaseWrapper getConnection() throws IOException {
        // The SQLiteDatabase is opened and configured only on the first call; later calls reuse it
        // and only allocate a new wrapper, so configureDatabase runs once per helper. Opening may
        // throw from SQLiteOpenHelper itself or from onCreate or onUpgrade.
        if (database == null) {
            database = getWritableDatabase();
            configureDatabase(database);
        }
        return new SqliteDatabaseWrapper(database);
    }

    /**
     * 外部ストレージの状態を取得するクラス.
     */
    static class StorageChecker {

        /**
         * ストレージの状態を取得する.
         *
         * @return ストレージの状態
         */
        String getStorageState() {
            // Returns the primary external storage state, which isStorageMounted compares with
            // Environment.MEDIA_MOUNTED.
            return Environment.getExternalStorageState();
        }
    }

    /**
     * ストレージが利用できないことを表す例外.
     */
    static class StorageUnavailableException extends IOException {
        /**
         * getStoragePath throws this type; because it is an IOException it passes through the
         * constructor's throws clause.
         */
        private static final long serialVersionUID = 8612983480456985073L;
    }
}
