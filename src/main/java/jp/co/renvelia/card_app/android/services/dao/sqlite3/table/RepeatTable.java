/*
 * Reads and writes m_repeat rows as RaldeVexSpecificRepeat models. findById works on a connection
 * the caller supplies and leaves it open. insert, findAll and update each open the database
 * through the context, do one operation and close the connection in finally. Reads go through
 * bindRepeatColumns, which maps columns to model fields via SettingTableColumn entries. Writes
 * build a BindValues map from three model getters plus timestamps, and on SQLiteException call
 * beginIfNotActive before closing and report failure through their return value.
 */
package jp.co.renvelia.card_app.android.services.dao.sqlite3.table;

import android.database.sqlite.SQLiteException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import jp.co.renvelia.card_app.android.AppContext;
import jp.co.renvelia.card_app.android.common.conditionalbuild.LogFacade;
import jp.co.renvelia.card_app.android.common.utils.DateUtil;
import jp.co.renvelia.card_app.android.models.householdaccountspecific.householdaccountspecificrepeat.RaldeVexSpecificRepeat;
import jp.co.renvelia.card_app.android.services.dao.base.SqliteTableDao;
import jp.co.renvelia.card_app.android.services.dao.raldevex.RaldeVexDao;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.BindValues;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.CardDatabaseHelper;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.CloseableUtils;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.DbCursor;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.SqliteDatabaseWrapper;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.DbValue;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.LongValue;

/**
 * Access m_repeat.
 */
public class RepeatTable extends RaldeVexDao {

    private static final String TAG = "i";

    /**
     * Ctr.
     *
     * @param context AppContext
     */
    public RepeatTable(AppContext context) {
        setContext(context);
    }

    /**
     * @param cr    cursor
     * @param model repeat
     */
    private void bindRepeatColumns(DbCursor cr,
                                   RaldeVexSpecificRepeat model) {
        // Each SettingTableColumn with a converter is read by its fixed index. Because callers
        // select "*", those indexes must match the table's column order. Null column values are
        // skipped, leaving the model's defaults.
        for (SettingTableColumn ca : SettingTableColumn.values()) {
            ValueBinder conv = ca.getConverter();
            if (conv != null) {
                DbValue value = cr.getTypedValue(ca.getIndex(), ca.getType());
                if (!value.isNull()) {
                    conv.bind(model, value);
                }
            }
        }
    }

    /**
     * @param db DB
     * @param id m_repeat.id
     * @return repeat
     */
    public RaldeVexSpecificRepeat findById(SqliteDatabaseWrapper db,
                                                   int id) {
        RaldeVexSpecificRepeat model;
        DbCursor cr = null;
        try {
            // Selects every column of the row whose id matches; only the first row, if any, is
            // bound.
            cr = db.queryOrdered(
                    "m_repeat",
                    new String[]{"*"},
                    SettingTableColumn.Id.getColumnName() + "=? ",
                    new DbValue[]{
                            new LongValue(id)
                    }, null);
            // A missing id still returns an empty model, not null; null comes back only when an
            // exception was caught. Only the cursor is closed here, because the connection belongs
            // to the caller.
            model = new RaldeVexSpecificRepeat();
            if (cr.moveToNext()) {
                bindRepeatColumns(cr, model);
            }
            return model;
        } catch (Exception ex) {
            LogFacade.warnTagged(TAG, "Exception:" + ex);
        } finally {
            CloseableUtils.closeQuietly(cr);
        }

        return null;
    }

    /**
     * Inserts repeat record.
     *
     * @param model Repeat object
     */
    public long insert(RaldeVexSpecificRepeat model) {
        SqliteDatabaseWrapper db = null;
        String tsNow;
        try {
            // Returns -1 when no helper or connection is available, the same value used for caught
            // failures.
            final CardDatabaseHelper helper = getContext().openDatabase();
            if (helper == null) {
                return -1;
            }
            db = helper.getConnection();
            if (db == null) {
                return -1;
            }

            tsNow = DateUtil.formatNowCompact();

            BindValues cv = new BindValues();
            // Three model values fill the row: getCount into SyncId, the repeat type code into
            // RepeatDivision, and getName into NextSettingYmd. A null repeat type throws
            // NullPointerException, which is not caught here.
            cv.putObject(SettingTableColumn.SyncId.getColumnName(), model.getCount());
            cv.putObject(SettingTableColumn.RepeatDivision.getColumnName(), model.getRepeatType().getCode());
            cv.putObject(SettingTableColumn.NextSettingYmd.getColumnName(), model.getName());
            // Insert and update timestamps share one value, so a new row starts with both equal.
            cv.putObject(SettingTableColumn.InTimeStamp.getColumnName(), tsNow);
            cv.putObject(SettingTableColumn.UpTimeStamp.getColumnName(), tsNow);

            return db.insertMap("m_repeat", cv);
        } catch (IOException e) {
            LogFacade.infoTagged(TAG, "IOException occurred");
            return -1;
        } catch (SQLiteException e) {
            LogFacade.infoTagged(TAG, "SQLiteException occurred");
            // After a SQLite failure, beginIfNotActive runs on the connection before finally
            // closes it.
            beginIfNotActive(db);
            return -1;
        } finally {
            closeIfOpen(db);
        }
    }

    /**
     * Find all of them.
     *
     * @return list
     */
    public List<RaldeVexSpecificRepeat> findAll() {
        SqliteDatabaseWrapper db = null;
        List<RaldeVexSpecificRepeat> result = null;
        DbCursor cr = null;
        try {
            final CardDatabaseHelper helper = getContext().openDatabase();
            if (helper == null) {
                return null;
            }
            db = helper.getConnection();
            if (db == null) {
                return null;
            }

            // Reads all rows with no filter and no ordering argument.
            cr = db.queryOrdered("m_repeat", new String[]{"*"}, null, null, null);
            // The list is created only after the query succeeds. A failure before this point
            // returns null, a failure in the loop returns the rows read so far, and an empty table
            // returns an empty list.
            result = new ArrayList<RaldeVexSpecificRepeat>();
            while (cr.moveToNext()) {
                RaldeVexSpecificRepeat model = new RaldeVexSpecificRepeat();
                bindRepeatColumns(cr, model);
                result.add(model);
            }

        } catch (IOException e) {
            LogFacade.infoTagged(TAG, "IOException occurred");
        } catch (SQLiteException e) {
            LogFacade.infoTagged(TAG, "SQLiteException occurred");
            beginIfNotActive(db);
        } finally {
            CloseableUtils.closeQuietly(cr);
            closeIfOpen(db);
        }
        return result;
    }

    /**
     * Update record.
     *
     * @param model Repeat model
     */
    public boolean update(RaldeVexSpecificRepeat model) {
        SqliteDatabaseWrapper db = null;
        String tsNow;
        try {
            final CardDatabaseHelper helper = getContext().openDatabase();
            if (helper == null) {
                return false;
            }
            db = helper.getConnection();
            if (db == null) {
                return false;
            }

            tsNow = DateUtil.formatNowCompact();
            BindValues cv = new BindValues();
            cv.putObject(SettingTableColumn.SyncId.getColumnName(), model.getCount());
            cv.putObject(SettingTableColumn.RepeatDivision.getColumnName(), model.getRepeatType().getCode());
            cv.putObject(SettingTableColumn.NextSettingYmd.getColumnName(), model.getName());
            // Only UpTimeStamp is refreshed; InTimeStamp keeps its inserted value.
            cv.putObject(SettingTableColumn.UpTimeStamp.getColumnName(), tsNow.toString());
            // Targets the row whose id equals model.getIndex(). The count of changed rows is
            // ignored, so true is returned even when no row matches.
            db.updateMap(
                    "m_repeat",
                    cv,
                    SettingTableColumn.Id.getColumnName() + "=?",
                    new DbValue[]{
                            new LongValue(model.getIndex())
                    }
            );
            return true;
        } catch (IOException e) {
            LogFacade.infoTagged(TAG, "IOException occurred");
        } catch (SQLiteException e) {
            LogFacade.infoTagged(TAG, "SQLiteException occurred");
            beginIfNotActive(db);
        } finally {
            closeIfOpen(db);
        }
        return false;
    }

    public static class RepeatIdQuery extends SqliteTableDao {

        /**
         * Returns id, sync_id and a literal NULL as a third column for the one row with the given
         * id.
         */
        private static final String QUERY_SQL = "select id, sync_id, NULL from m_repeat where id = ?";

        /**
         * Ctr
         *
         * @param db  DB
         * @param tag TAG
         */
        public RepeatIdQuery(SqliteDatabaseWrapper db, String tag) {
            // The base class receives the connection, log tag, table name and SQL; this class
            // builds no statement itself.
            super(db, tag, "m_repeat", QUERY_SQL);
        }
    }
}
