/*
 * Keeps registration and update times for monthly target amounts and comments as rows in
 * t_datasync_priority, inserting a row only when a select finds none, and reads those rows back.
 * An instance either opens its own database, which close() then closes, or borrows one that
 * close() leaves open. Statements are compiled lazily from the static STATEMENTS templates and
 * cached per instance by TargetStatement ordinal. The template array, the cache and the enum must
 * therefore stay in the same order.
 */
package jp.co.renvelia.card_app.android.services.dao.sqlite3.table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.co.renvelia.card_app.android.AppContext;
import jp.co.renvelia.card_app.android.common.conditionalbuild.LogFacade;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.models.raldevex.dao.BudgetRecord;
import jp.co.renvelia.card_app.android.services.dao.base.DaoTask;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.CloseableUtils;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.DatabaseStatement;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.DbCursor;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.ManagedResource;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.SqlCommand;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.SqliteDatabaseWrapper;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.ColumnType;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.DbValue;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.TextValue;

public class TargetDao extends DaoTask implements ManagedResource {
    private static final String LOG_TAG = "s";
    /**
     * This is null when the owning constructor failed to open the database or after close();
     * isOpen then reports false, and each statement method returns false or null.
     */
    private SqliteDatabaseWrapper database = null;
    /**
     * Seven slots, one for each TargetStatement before NUM, each filled on first use by
     * getStatement.
     */
    private DatabaseStatement[] compiledStatements = new DatabaseStatement[TargetStatement.NUM.ordinal()];
    /**
     * True only when this instance opened the database itself, so close() must close it.
     */
    private boolean databaseOwned = false;
    /**
     * Entry i is the template for the TargetStatement with ordinal i: amount select and insert,
     * comment select and insert, t_target amount select and insert, then the existing-columns
     * query.
     */
    private static final SqlCommand[] STATEMENTS =
        {
                new SqlCommand(SqlCommand.CommandType.SELECT) {
                    @Override
                    public void reset() {
                        this.setColumns("id");
                        this.setTable("t_datasync_priority");
                        this.setWhere("table_name='t_monthly_target' AND column_name='target_amount' AND target_ym=?");
                    }
                },
                new SqlCommand(SqlCommand.CommandType.INSERT) {
                    @Override
                    public void reset() {
                        this.setTable("t_datasync_priority");
                        this.setColumns("table_name",
                                "column_name",
                                "target_ym",
                                "m_main_category_id",
                                "intimestamp",
                                "uptimestamp");
                        // Three slots are null, for target_ym and both timestamps, which matches
                        // the count and order of the values insertRecordWithSelectIndex2 builds:
                        // the select argument, then the timestamp twice; m_main_category_id is
                        // fixed at 0.
                        this.setValues("t_monthly_target",     // table_name
                        "target_amount",   // column_name
                        null,     // target_ym
                        0,        // m_main_category_id
                        null,     // intimestamp
                        null);    // uptimestamp
                    }
                },
                new SqlCommand(SqlCommand.CommandType.SELECT) {
                    @Override
                    public void reset() {
                        this.setColumns("id");
                        this.setTable("t_datasync_priority");
                        this.setWhere("table_name='t_monthly_target' AND column_name='target_comment' AND target_ym=?");
                    }
                },
                new SqlCommand(SqlCommand.CommandType.INSERT) {
                    @Override
                    public void reset() {
                        this.setTable("t_datasync_priority");
                        this.setColumns("table_name",
                                        "column_name",
                                        "target_ym",
                                        "m_main_category_id",
                                        "intimestamp",
                                        "uptimestamp");
                        // Same layout as the amount insert; only column_name differs.
                        this.setValues("t_monthly_target",     // table_name
                                        "target_comment",   // column_name
                                        null,     // target_ym
                                        0,        // m_main_category_id
                                        null,     // intimestamp
                                        null);    // uptimestamp
                    }
                },
                new SqlCommand(SqlCommand.CommandType.SELECT) {
                    @Override
                    public void reset() {
                        this.setColumns("id");
                        this.setTable("t_datasync_priority");
                        this.setWhere("table_name='t_target' AND column_name='target_amount' AND target_ym=? AND m_main_category_id=?");
                    }
                },
                new SqlCommand(SqlCommand.CommandType.INSERT) {
                    @Override
                    public void reset() {
                        this.setTable("t_datasync_priority");
                        this.setColumns("table_name",
                                        "column_name",
                                        "target_ym",
                                        "m_main_category_id",
                                        "intimestamp",
                                        "uptimestamp");
                        // Four null slots here, for target_ym, m_main_category_id and both
                        // timestamps, which matches two select arguments followed by two
                        // timestamps.
                        this.setValues("t_target",     // table_name
                        "target_amount",   // column_name
                        null,     // target_ym
                        null,     // m_main_category_id
                        null,     // intimestamp
                        null);  // uptimestamp
                    }
                },
                new SqlCommand(SqlCommand.CommandType.SELECT) {
                    @Override
                    public void reset() {
                        this.setColumns("column_name");
                        // The LEFT OUTER JOIN keeps priority rows with no matching category; their
                        // c.sync_id is null, ifnull makes it 0, so they match when the bound sync
                        // id is 0.
                        this.setTable("t_datasync_priority p LEFT OUTER JOIN m_main_category c ON p.m_main_category_id=c.id");
                        this.setWhere("p.table_name=? AND p.target_ym=? AND cast(ifnull(c.sync_id, 0) AS INTEGER)=?");
                        // With DISTINCT, a column name recorded in several rows comes back once.
                        this.setDistinct(true);
                    }
                }
        };
    /**
     * コンストラクタ - DB設定を行う.
     * @param context アプリケーションContext
     */
    public TargetDao(final AppContext context) {
        this.setContext(context);
        try {
            // The ownership flag is set only after a successful open; on IOException the database
            // stays null and the flag stays false.
            this.database = openDatabase();
            this.databaseOwned = true;
        } catch (IOException e) {
            LogFacade.warnTagged(LOG_TAG, "IOException:" + e);
        }
    }

    /**
     * コンストラクタ - DB設定を行う.
     * @param database データベースオブジェクト
     */
    public TargetDao(final SqliteDatabaseWrapper database) {
        // For a borrowed database databaseOwned stays false, so close() drops the reference but
        // leaves the caller's connection open.
        this.database = database;
    }

    /**
     * 存在するカラム名を取得する.
     * @param tableName テーブル名
     * @param targetYm 年月
     * @param mMainCategoryId カテゴリの同期ID
     * @return 存在するカラム一覧
     */
    private List<String> selectExistColumns(final String tableName, final String targetYm, final int mMainCategoryId) {
        final TargetStatement stmtType = TargetStatement.SELECT_EXIST_COLUMNS;
        // This is null when the database is closed, and the caller then gets null rather than an
        // empty list.
        DatabaseStatement stmt = this.getStatement(stmtType);
        if (stmt == null) {
            // エラー
            return null;
        }

        // The three where args go into the shared static template in placeholder order and are
        // read back as DbValues for binding.
        SqlCommand sc = STATEMENTS[stmtType.ordinal()];
        sc.setWhereArgs(tableName, targetYm, mMainCategoryId);
        DbValue[] argList = sc.getWhereArgs();
        stmt.bindWhereArgs(argList);

        List<String> existColumns = new ArrayList<String>();
        // openCursor runs outside the try and nothing here catches, so query errors reach the
        // caller; once the cursor exists, finally closes it even if reading a row throws.
        DbCursor cursor = stmt.openCursor();
        try {
            while (cursor.moveToNext()) {
                // 取得値を取り出す
                existColumns.add(cursor.getTypedValue(0, ColumnType.TEXT).toText());
            }
        } finally {
            CloseableUtils.closeQuietly(cursor);
        }

        return existColumns;
    }

    /**
     * Inserts a priority row unless the select finds one, and returns true in both cases; it
     * returns false for null arguments, a closed database or a failed insert. For saveTargetAmount
     * with targetYm and ts, the select binds [targetYm] and the insert values become [targetYm,
     * ts, ts].
     */
    private boolean insertRecordWithSelectIndex2(final TargetStatement selectStmtType,
            final TargetStatement insertStmtType,
            final List<Object> selectArguments,
            final String insertArgument) {
        if (selectStmtType == null || insertStmtType == null || selectArguments == null) {
            LogFacade.warnTagged(LOG_TAG, "insertRecordWithSelectIndex(): argument is invalid.");
            return false;
        }

        // DB接続
        if (!isOpen()) {
            // DB接続失敗
            return false;
        }

        DatabaseStatement stmt = this.getStatement(selectStmtType);
        if (stmt == null) {
            // エラー
            return false;
        }
        stmt.bindWhereArgs(selectArguments);

        // レコードインデックス取得
        DbValue dbValue = stmt.queryFirst(ColumnType.INTEGER);
        if (!DbValue.isNullValue(dbValue)) {
            // もし既にレコードが存在する場合は何もしない（成功）
            return true;
        }

        // The template is cloned so that setting values does not overwrite the shared static
        // command that later calls start from.
        SqlCommand sc = STATEMENTS[insertStmtType.ordinal()].clone();
        // レコードを登録する
        stmt = this.getStatement(insertStmtType);
        if (stmt == null) {
            // エラー
            return false;
        }

        // ValuesのInTimestamp、UpTimestampは同じ日付を設定する
        List<Object> values = new ArrayList<Object>(selectArguments);
        values.add(insertArgument);
        values.add(insertArgument);
        sc.setValuesFromIterable(values);
        stmt.bindValues(sc.getValues());
        // Only a -1 result is reported as false; exceptions propagate because nothing here catches
        // them.
        long ret = stmt.executeInsert();
        if (ret == -1) {
           return false;
        }

        return true;
    }

    /**
     * 指定種別のステートメントを取得する（未生成の場合は生成して保持する）.
     * @param stmtType ステートメント種別
     * @return DatabaseStatementオブジェクトのインスタンス
     */
    private DatabaseStatement getStatement(TargetStatement stmtType) {
        // This check comes before any use of compiledStatements, which close() sets to null; since
        // close() also nulls database, a closed instance returns null here instead of failing on
        // the array.
        if (!isOpen()) {
            LogFacade.warnTagged(LOG_TAG, "db is invalid.");
            return null;
        }
        final int ordinal = stmtType.ordinal();
        DatabaseStatement stmt = compiledStatements[ordinal];
        // Each statement is compiled once per instance and rebound on later calls until close().
        if (stmt == null) {
            final SqlCommand sc = STATEMENTS[ordinal];
            stmt = DatabaseStatement.fromSqlCommand(database, sc);
            compiledStatements[ordinal] = stmt;
        }
        return stmt;
    }

    @Override
    public void close() {
        // The statements are closed first, before the connection they were compiled on may be
        // closed.
        CloseableUtils.closeAll(compiledStatements);
        compiledStatements = null;
        // The flag is cleared before closing, so a second close does not close the database again.
        if (databaseOwned) {
            databaseOwned = false;
            CloseableUtils.closeQuietly(database);
        }
        // The reference is dropped even when borrowed, so isOpen turns false afterwards.
        database = null;
    }

    /**
     * 存在するカラム名を取得する.
     * @param tableName テーブル名
     * @param targetYm 年月
     * @return 存在するカラム一覧
     */
    public List<String> selectExistColumnNames(final String tableName, final String targetYm) {
        // Category sync id 0 matches rows whose category join finds nothing, whose category
        // sync_id is null, or whose sync_id is 0.
        return selectExistColumns(tableName, targetYm, 0);
    }

    /**
     * 
     * 【オーバーライド】 DB接続が有効であるか確認する.
     * 
     * @see jp.co.renvelia.card_app.android.services.dao.base.DaoTask#isOpen()
     */
    @Override
    public final boolean isOpen() {
        // The field is read once into a local, so the null check and the isOpen call see the same
        // reference.
        final SqliteDatabaseWrapper db = this.database;
        return db != null && db.isOpen();
    }
    
    /**
     * 
     * 月別目標(t_monthly_target)登録日時テーブル(t_datasync_priority)を検索する.
     * 
     * @param db データベースオブジェクト
     * @param yearMonth 年月
     * @param amountOrComment 目標金額 もしくは 目標メモ
     * 
     * @return 月別目標テーブルから取得したリスト
     */
    public List<BudgetRecord> selectTargetRecords(final SqliteDatabaseWrapper db, final String yearMonth, final String amountOrComment) {
        // Null on any exception; an empty list when no row matches.
        List<BudgetRecord> retList = null;
        
        // 通常、月別目標(t_monthly_target)登録日時テーブル(t_datasync_priority)から取得
        DbCursor cursor = null;
        // This uses the db argument rather than this instance's database and fixes table_name to
        // t_monthly_target; amountOrComment is the column_name, such as the target_amount or
        // target_comment the save methods store, and the oldest registration comes first.
        try {
            // 検索実施
            cursor = db.queryOrdered("t_datasync_priority", new String[] {TableSchemaDao.SchemaColumn.IN_TIMESTAMP.getColumnName(),    // 登録日時
                                                                                              TableSchemaDao.SchemaColumn.UP_TIMESTAMP.getColumnName()},  // 更新日時
                                                                                new StringBuilder(TableSchemaDao.SchemaColumn.TABLE_NAME.getColumnName()).append("=? AND ")
                                                                                                                                                .append(TableSchemaDao.SchemaColumn.COLUMN_NAME.getColumnName()).append("=? AND ")
                                                                                                                                                .append(TableSchemaDao.SchemaColumn.TARGET_YM.getColumnName()).append("=?").toString(),
                                                                                      new DbValue[] {new TextValue("t_monthly_target"),          // テーブル名
                                                                                                     new TextValue(amountOrComment),                                          // カラム名
                                                                                                     new TextValue(yearMonth)},                                               // 年月
                                                                                      new StringBuilder().append(TableSchemaDao.SchemaColumn.IN_TIMESTAMP.getColumnName())      // 登録日時
                                                                                                         .append(" ASC ")                                                       // ソート順 - 昇順
                                                                                                         .toString());
            // 取得データをListに格納
            retList = new ArrayList<BudgetRecord>();
            BudgetRecord data = null;

            while (cursor.moveToNext()) {
                data = new BudgetRecord();
                // Column 0 is intimestamp and column 1 is uptimestamp, in the order the query
                // lists them.
                data.setStart(cursor.getTypedValue(0, ColumnType.TEXT).toText());
                data.setEnd(cursor.getTypedValue(1, ColumnType.TEXT).toText());
                retList.add(data);
            }
        } catch (Exception e) {
            // Rows already read are discarded.
            LogFacade.errorTagged(LOG_TAG, "Exception:" + e);
            retList = null;
        } finally {
            CloseableUtils.closeQuietly(cursor);   // DbCursorクローズ
        }
        return retList;
    }

    /**
     * 月別目標金額の登録日時レコードを登録する（既に存在する場合は何もしない）.
     * @param targetYm 年月
     * @param timestamp 登録日時・更新日時
     * @return 登録成否（既に存在する場合も成功）
     */
    boolean saveTargetAmount(final String targetYm, final String timestamp) {
        // Blank year-months are refused before any database access; timestamp is passed on
        // unchecked.
        if (StringUtils.isBlank(targetYm)) {
            LogFacade.warnTagged(LOG_TAG, "targetYm is invalid.");
            return false;
        }
        List<Object> selectArguments = Arrays.asList((Object) targetYm);

        return insertRecordWithSelectIndex2(TargetStatement.SELECT_MONTHLY_TARGET_AMOUNT,
                                            TargetStatement.INSERT_MONTHLY_TARGET_AMOUNT,
                                            selectArguments,
                                            timestamp);
    }

    /**
     * 月別目標メモの登録日時レコードを登録する（既に存在する場合は何もしない）.
     * @param targetYm 年月
     * @param timestamp 登録日時・更新日時
     * @return 登録成否（既に存在する場合も成功）
     */
    boolean saveTargetComment(final String targetYm, final String timestamp) {
        // Same guard and flow as saveTargetAmount, using the comment select and insert statements.
        if (StringUtils.isBlank(targetYm)) {
            LogFacade.warnTagged(LOG_TAG, "targetYm is invalid.");
            return false;
        }
        List<Object> selectArguments = Arrays.asList((Object) targetYm);

        return insertRecordWithSelectIndex2(TargetStatement.SELECT_MONTHLY_TARGET_COMMENT,
                                            TargetStatement.INSERT_MONTHLY_TARGET_COMMENT,
                                            selectArguments,
                                            timestamp);
    }

    /**
     * Ordinals index both STATEMENTS and compiledStatements; NUM has no statement, only sizes the
     * cache, and must stay last.
     */
    private enum TargetStatement {
        SELECT_MONTHLY_TARGET_AMOUNT,
        INSERT_MONTHLY_TARGET_AMOUNT,
        SELECT_MONTHLY_TARGET_COMMENT,
        INSERT_MONTHLY_TARGET_COMMENT,
        SELECT_TARGET_AMOUNT,
        INSERT_TARGET_AMOUNT,
        SELECT_EXIST_COLUMNS,
        NUM
    }
}
