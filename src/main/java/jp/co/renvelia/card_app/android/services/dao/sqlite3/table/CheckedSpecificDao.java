/*
 * Persists and reads "checked" markers in t_checked_specific. saveChecked replaces each record's
 * row inside one transaction: it deletes any row with the same month and specific_key, then
 * inserts a fresh one stamped with the current time. loadCheckedKeys returns the distinct
 * specific_key values across all months. Both methods open their own database and close it, along
 * with statements and cursor, in finally. Both report failure through the return value rather than
 * by throwing IOException or SQLiteException.
 */
package jp.co.renvelia.card_app.android.services.dao.sqlite3.table;

import android.database.sqlite.SQLiteException;

import java.io.IOException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import jp.co.renvelia.card_app.android.AppContext;
import jp.co.renvelia.card_app.android.common.conditionalbuild.LogFacade;
import jp.co.renvelia.card_app.android.common.utils.DateUtil;
import jp.co.renvelia.card_app.android.models.raldevex.dao.CategoryRecord;
import jp.co.renvelia.card_app.android.services.dao.base.DaoTask;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.CloseableUtils;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.DatabaseStatement;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.DbCursor;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.SqliteDatabaseWrapper;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.ColumnType;

public class CheckedSpecificDao extends DaoTask {
    private static final String TABLE_NAME  = "t_checked_specific";
    private static final String TAG         = "p";

    // SQL
    private static final String INSERT_SQL = "INSERT INTO t_checked_specific (month, specific_key, " +
                                             "create_datetime, update_datetime)" +
                                             "VALUES (?, ?, ?, ?)";
    private static final String DELETE_SQL = "DELETE FROM t_checked_specific WHERE month = ? " +
                                             "AND specific_key = ?";

    public CheckedSpecificDao(AppContext appContext) {
        setContext(appContext);
    }

    /**
     * Returns true only when the loop finished and the transaction committed; an empty list still
     * commits and returns true. A record's label is bound as month and its icon name as
     * specific_key.
     */
    public boolean saveChecked(List<CategoryRecord> updateDataList) {
        DatabaseStatement deleteStatement = null;
        DatabaseStatement insertStatement = null;
        SqliteDatabaseWrapper db = null;
        boolean result                    = false;
        try{
            // The time is taken once before the loop, so every row written in one call gets the
            // same create and update time.
            String nowDate = DateUtil.formatNowCompact();
            db = openDatabase();
            if(CloseableUtils.isResourceOpen(db)){
                db.beginTransaction();
                Iterator<CategoryRecord> iterator = updateDataList.iterator();
                while (iterator.hasNext()){
                    CategoryRecord record= iterator.next();
                    // Statements are compiled anew for each record and closed at the end of that
                    // iteration; the finally block closes the last pair again if the loop was left
                    // early.
                    deleteStatement = db.compileDelete(DELETE_SQL);
                    insertStatement = db.compileInsert(INSERT_SQL);
                    if(!CloseableUtils.isResourceOpen(deleteStatement)
                            || !CloseableUtils.isResourceOpen(insertStatement)){
                        LogFacade
                                .warnTagged(TAG, "failed open statement");
                        return false;
                    }
                    deleteStatement.bindValues(
                            record.getLabel(),
                            record.getIconName()
                    );
                    insertStatement.bindValues(
                            record.getLabel(),
                            record.getIconName(),
                            nowDate,
                            nowDate
                    );

                    // 一旦データ削除
                    deleteStatement.executeDelete();
                    // Deleting first turns the insert into a replace. For month 202401 and key A,
                    // any existing row is removed and a new one is created, so create_datetime is
                    // reset as well.
                    long rowId = insertStatement.executeInsert();
                    // -1 marks a failed insert; throwing sends it to the SQLiteException handler,
                    // so the commit below is skipped and false is returned.
                    if (rowId == -1) {
                        throw new SQLiteException();
                    }
                    CloseableUtils.closeQuietly(insertStatement);
                    CloseableUtils.closeQuietly(deleteStatement);
                }
                db.commitTransaction();
                result = true;
            }
        } catch (IOException e) {
            LogFacade.warnTaggedThrowable(TAG, e, "IOException occurred");
        } catch (SQLiteException e) {
            LogFacade.warnTaggedThrowable(TAG, e, "SQLiteException occurred");;
        } finally {
            CloseableUtils.closeQuietly(insertStatement);
            CloseableUtils.closeQuietly(deleteStatement);
            closeIfOpen(db);
        }
        return result;
    }

    /**
     * Keys are gathered into a set, so a key checked in several months appears once. When the
     * database cannot be opened or a read fails, an empty set is returned instead of null.
     */
    public Set<String> loadCheckedKeys(){
        Set<String> insertList = new HashSet<>();
        SqliteDatabaseWrapper db = null;
        DbCursor cursor = null;
        try {
            // リード
            db = openDatabase();
            if (CloseableUtils.isResourceOpen(db)){
                cursor = db.queryOrdered(
                        TABLE_NAME,
                        new String[] {
                                "specific_key"
                        },
                        null,
                        null,
                        null);
                while (cursor.moveToNext()) {
                    String key = cursor.getTypedValue(0, ColumnType.TEXT).toText();
                    insertList.add(key);
                }
                // Returning here still runs the finally block; the set holds plain strings, so
                // closing the cursor afterwards does not affect it.
                return insertList;
            }
        } catch (IOException e) {
            LogFacade.warnTaggedThrowable(TAG, e, "IOException occurred");;
        } catch (SQLiteException e) {
            LogFacade.warnTaggedThrowable(TAG, e, "SQLiteException occurred");;
        } finally {
            CloseableUtils.closeQuietly(cursor);
            closeIfOpen(db);
        }
        return new HashSet<>();
    }
}
