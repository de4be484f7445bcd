/*
 * Wraps a database connection so callers can do their work and then close it through one object.
 * The constructor either borrows a connection that is already open or opens one from the helper,
 * and only a connection it opened itself is owned. Transaction calls act only on an owned
 * connection, and the transactionStarted flag keeps begin, mark and end paired. The expected order
 * is beginTransaction, the work, setTransactionSuccessful, then close, which ends any open
 * transaction before closing.
 */
package app.database.closer;

import java.io.IOException;

import androidx.annotation.Nullable;

import jp.co.renvelia.card_app.android.common.conditionalbuild.LogFacade;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.CardDatabaseHelper;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.CloseableUtils;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.SqliteDatabaseWrapper;

public class SmartDbCloser extends CloseableUtils {
    private final SqliteDatabaseWrapper database;
    private final boolean ownsDatabase;
    private boolean transactionStarted = false;

    private static final String TAG = "DBSmartCloser";

    /**
     * A closed db with a non-null helper falls through to the second branch and opens a new, owned
     * connection; if both are unusable, the database stays null.
     */
    public SmartDbCloser(SqliteDatabaseWrapper db, CardDatabaseHelper dbHelper) {
        boolean canOperate;
        if (db != null && db.isOpen()) {
            database = db;
            ownsDatabase = false; // we do not have ownership of this database
            canOperate = true;
        } else if (dbHelper != null) {
            database = openConnection(dbHelper);
            canOperate = database != null && database.isOpen();
            ownsDatabase = canOperate; // the established connection should be closed
        } else {
            database = null;
            canOperate = false;
            ownsDatabase = false;
        }
        if (!canOperate) LogFacade.warnTagged(TAG,"could not open database");
    }

    @Override
    public void close() {
        // Ownership is checked first, so the null database left by a failed open is never
        // dereferenced; ownsDatabase is true only when database is non-null and was open.
        endTransaction();
        if (ownsDatabase && database.isOpen())
            database.close();
    }

    public void beginTransaction() {
        if (!ownsDatabase) return;
        if (database.isOpen() && !transactionStarted) {
            database.beginTransaction();
            transactionStarted = true;
        }
    }

    /**
     * The helper's connection, or null when it cannot be opened.
     */
    private static SqliteDatabaseWrapper openConnection(CardDatabaseHelper dbHelper) {
        try {
            return dbHelper.getConnection();
        } catch (IOException e) {
            return null;
        }
    }

    public void setTransactionSuccessful() {
        if (!ownsDatabase) return;
        if (database.isOpen() && transactionStarted) {
            database.markTransactionSuccessful();
        }
    }

    public void endTransaction() {
        if (!ownsDatabase) return;
        if (database.isOpen() && transactionStarted) {
            database.endTransaction();
            transactionStarted = false;
        }
    }

    @Nullable
    public SqliteDatabaseWrapper getDatabase() {
        return database;
    }

    @Override
    public boolean isOpen() {
        return isResourceOpen(database);
    }
}
