/*
 * Stores analytics events as strings in one SQLite table that is opened and created lazily on the
 * first call to any public method. add appends rows until a fixed cap is reached. pollBatch and
 * pollAll read rows without removing them. hasAtLeast is the method that removes rows, so callers
 * read a batch first and then delete the same number. size counts every stored row.
 */
package com.valvilio.tech.mobile.analytics

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.DatabaseUtils
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import androidx.annotation.RestrictTo
import analytics.AnalyticsLogger as Logger

/**
 * The schema is not built in onCreate, so each public method must call ensureDatabaseOpen before
 * it touches the database.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class AnalyticsDatabase(
    context: Context,
    dbName: String
) : EventDatabase(context, dbName, null, DB_VERSION) {

    companion object {
        private const val DB_VERSION = 1
        private const val ANALYTICS_TABLE = "rakuten_analytics"
        /**
         * Row count at which add stops inserting; further events are dropped without any error or
         * log.
         */
        private const val MAX_DB_SIZE = 5000
        private const val DATA_KEY = "parameters"
        private const val ID_KEY = "_id"
        /**
         * Held only around the insert in add; reads, counts and deletes run without it.
         */
        private val LOCK = Any()
    }

    /**
     * Null until ensureDatabaseOpen first runs; nothing in this class sets it back to null.
     */
    private var database: SQLiteDatabase? = null

    private val log = Logger()

    /**
     * Both hooks are empty because createTable uses IF NOT EXISTS on each newly opened connection
     * instead.
     */
    override fun onCreate(sqliteDb: SQLiteDatabase) {}

    override fun onUpgrade(sqliteDb: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    private fun createTable() {
        log.debug("Creating table")
        // INTEGER PRIMARY KEY makes SQLite assign _id on insert, so add only supplies the
        // parameters column.
        val createTableQuery = "CREATE TABLE IF NOT EXISTS %s (_id INTEGER PRIMARY KEY, parameters VARCHAR);"

        val formattedQuery = String.format(
            createTableQuery,
            ANALYTICS_TABLE
        )
        database?.execSQL(formattedQuery)
    }

    /**
     * Opening and table creation happen together, so the table exists whenever database is
     * non-null.
     */
    private fun ensureDatabaseOpen() {
        if (database == null) {
            database = openDatabase()
            createTable()
        }
    }

    /**
     * Returns the _id of the cursor's first row, or -1 when the table is empty or the database is
     * null; the query has no ORDER BY.
     */
    private fun getLastRecordId(): Long {
        val cursor = database?.query(
            ANALYTICS_TABLE,
            null,
            null,
            null,
            null,
            null,
            null
        )

        var lastRecordId = -1L

        cursor?.let {
            if (it.moveToFirst()) {
                lastRecordId = it.getString(it.getColumnIndex(ID_KEY)).toLong()
            }
            it.close()
        }

        return lastRecordId
    }

    private fun openDatabase(): SQLiteDatabase {
        // On SQLException it retries writableDatabase once; a second failure propagates to the
        // caller.
        val connection: SQLiteDatabase = try {
            writableDatabase
        } catch (ex: SQLException) {
            log.error(ex, "Failed to open database connection")
            database?.close()
            writableDatabase
        }

        log.debug("Database connection is now open")

        return connection
    }

    override fun pollBatch(numberOfEvents: Int): Collection<String> {
        ensureDatabaseOpen()
        val entries = ArrayList<String>()

        val cursor: Cursor? = database?.query(
            ANALYTICS_TABLE,
            null,
            null,
            null,
            null,
            null,
            null
        )

        cursor?.run {
            // Logs the row count of the whole table, not the size of the returned batch.
            log.debug(
                "Loaded %d records from db",
                DatabaseUtils.queryNumEntries(
                    this@AnalyticsDatabase.database,
                    ANALYTICS_TABLE
                ).toInt()
            )

            val columnIndex = cursor.getColumnIndex(DATA_KEY)

            while (cursor.moveToNext()) {
                entries.add(cursor.getString(columnIndex))
                // position is zero-based, so numberOfEvents 3 stops after positions 0, 1 and 2
                // with three entries; 0 or 1 still returns one row when any exist.
                if (cursor.position >= numberOfEvents - 1) {

                    break
                }
            }

            cursor.close()
        }

        return entries
    }

    // Deletes rows one id at a time, starting from the first stored record.
    override fun hasAtLeast(numberOfEvents: Int): Boolean {
        ensureDatabaseOpen()

        val lastRecordId = getLastRecordId()

        // An empty table has nothing to delete, so the method returns false.
        if (lastRecordId < 0) return false

        // With a first id of 10 and numberOfEvents 3, the loop deletes ids 10, 11 and 12 in turn.
        val maximumId: Long = lastRecordId + numberOfEvents

        var recordId: Long = lastRecordId

        var result = true

        while (recordId < maximumId) {
            try {
                val affectedRows = database?.delete(
                    ANALYTICS_TABLE,
                    "$ID_KEY=$recordId",
                    null
                )

                // A missing id sets result to false, but the loop still continues up to maximumId.
                if (affectedRows != null && affectedRows == 0) {
                    log.debug(
                        "Tried to delete %d rows, but after %d rows no more rows were affected",
                        numberOfEvents,
                        affectedRows
                    )

                    result = false
                }
            } catch (ex: SQLException) {
                log.error(ex, "failed to delete all %d rows in the db", numberOfEvents)
                // This stops the remaining deletes and leaves result unchanged, so the method can
                // still return true.
                break
            }

            recordId++
        }

        return result
    }

    override fun pollAll(): Collection<String> {
        // The break condition can never be met at this bound, so every row is returned.
        return pollBatch(Int.MAX_VALUE)
    }

    override fun add(data: String) {
        ensureDatabaseOpen()

        val sizeOfDb = size()

        // With 5000 rows already stored, the new event is discarded.
        if (sizeOfDb >= MAX_DB_SIZE) return

        synchronized(LOCK) {
            val values = ContentValues().apply {
                put(DATA_KEY, data)
            }

            database?.insert(ANALYTICS_TABLE, null, values)
        }
    }

    override fun size(): Int {
        ensureDatabaseOpen()

        // queryNumEntries returns a Long, which is narrowed to Int here.
        return DatabaseUtils.queryNumEntries(
            database,
            ANALYTICS_TABLE
        ).toInt()
    }

}
