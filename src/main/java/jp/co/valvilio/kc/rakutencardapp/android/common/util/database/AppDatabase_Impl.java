/*
 * Room's implementation of AppDatabase at schema version 2, with three tables. createOpenHelper
 * wires a RoomOpenHelper delegate that creates, drops, opens and validates the schema, and then
 * builds the SQLite helper from the configuration's factory. Validation compares each live table
 * with the expected column definitions and stops at the first mismatch, returning a message that
 * shows both layouts. The DAO getters build each implementation lazily, once per database object,
 * and the invalidation tracker watches the same three tables.
 */
package jp.co.valvilio.kc.rakutencardapp.android.common.util.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.messagebox.MessageBoxReadDao;
import app.messagebox.MessageBoxReadDaoImpl;

import app.statement.StatementCancelCheckedItemDao;
import app.statement.StatementCancelCheckedItemDaoImpl;
import app.statement.StatementDetailCheckedItemDao;
import app.statement.StatementDetailCheckedItemDaoImpl;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;

@SuppressWarnings({"deprecation", "unchecked"})
public final class AppDatabase_Impl extends AppDatabase {
   // Lazily created DAOs; volatile lets the getters read them without the lock once they are set.
   private volatile StatementDetailCheckedItemDao checkedItemDaoInstance;
   private volatile StatementCancelCheckedItemDao cancelCheckedDaoInstance;
   private volatile MessageBoxReadDao messageBoxReadItemDaoInstance;

   // Passes config.name and the delegate as the callback into the configuration's SQLite helper
   // factory, and returns the helper it builds.
   protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
      // Version 2 must match the target of Migration1To2. The first hash must equal the
      // identity_hash inserted in createAllTables, so change both together whenever the schema changes.
      RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
         public void createAllTables(SupportSQLiteDatabase db) {
            // Runs on a fresh database. These definitions must stay identical to Migration1To2 and
            // to the expectations in onValidateSchema, or validation reports a mismatch.
            db.execSQL("CREATE TABLE IF NOT EXISTS `StatementDetailCheckedItem` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `specific_key` TEXT NOT NULL)");
            db.execSQL("CREATE TABLE IF NOT EXISTS `t_statement_cancel_checked` (`cardIdHash` TEXT NOT NULL, `yearMonth` TEXT NOT NULL, `checkedItemCount` INTEGER NOT NULL, `createDatetime` TEXT NOT NULL, `updateDatetime` TEXT NOT NULL, PRIMARY KEY(`cardIdHash`, `yearMonth`))");
            db.execSQL("CREATE TABLE IF NOT EXISTS `MessageBoxReadItem` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `message_box_id` TEXT NOT NULL, `card_id` TEXT NOT NULL)");
            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // INSERT OR REPLACE on a fixed id keeps exactly one row, so running this again still
            // leaves a single identity hash.
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '888db2156dc6a8caec96a27494c8c1db')");
         }

         // Drops only the three entity tables, leaving room_master_table, then tells each
         // registered callback about the destructive migration.
         public void dropAllTables(SupportSQLiteDatabase db) {
            db.execSQL("DROP TABLE IF EXISTS `StatementDetailCheckedItem`");
            db.execSQL("DROP TABLE IF EXISTS `t_statement_cancel_checked`");
            db.execSQL("DROP TABLE IF EXISTS `MessageBoxReadItem`");
            if (AppDatabase_Impl.this.mCallbacks != null) {
               int i = 0;

               for(int size = AppDatabase_Impl.this.mCallbacks.size(); i < size; ++i) {
                  AppDatabase_Impl.this.mCallbacks.get(i).onDestructiveMigration(db);
               }
            }

         }

         // Only forwards to registered callbacks; mCallbacks is null when none were added, which
         // skips the loop.
         public void onCreate(SupportSQLiteDatabase db) {
            if (AppDatabase_Impl.this.mCallbacks != null) {
               int i = 0;

               for(int size = AppDatabase_Impl.this.mCallbacks.size(); i < size; ++i) {
                  AppDatabase_Impl.this.mCallbacks.get(i).onCreate(db);
               }
            }

         }

         public void onOpen(SupportSQLiteDatabase db) {
            // The open database is stored before internalInitInvalidationTracker runs, so code reached from it can use the open
            // database through this field.
            AppDatabase_Impl.this.mDatabase = db;
            AppDatabase_Impl.this.internalInitInvalidationTracker(db);
            // Callbacks see the database only after the invalidation tracker has been initialized
            // on it.
            if (AppDatabase_Impl.this.mCallbacks != null) {
               int i = 0;

               for(int size = AppDatabase_Impl.this.mCallbacks.size(); i < size; ++i) {
                  AppDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
               }
            }

         }

         public void onPostMigrate(SupportSQLiteDatabase db) {
         }

         public void onPreMigrate(SupportSQLiteDatabase db) {
            // Drops Room's FTS sync triggers before any migration step runs.
            DBUtil.dropFtsSyncTriggers(db);
         }

         // Checks the tables in a fixed order and returns at the first mismatch, so a report names
         // one table. The Column arguments are name, type, notNull and primary key position, where
         // 0 means the column is not in the key. Example: cardIdHash is at position 1 and
         // yearMonth at 2, matching PRIMARY KEY(cardIdHash, yearMonth).
         public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
            java.util.HashMap _columnsStatementDetailCheckedItem = new java.util.HashMap(2);
            _columnsStatementDetailCheckedItem.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
            _columnsStatementDetailCheckedItem.put("specific_key", new TableInfo.Column("specific_key", "TEXT", true, 0, null, 1));
            java.util.HashSet _foreignKeysStatementDetailCheckedItem = new java.util.HashSet(0);
            java.util.HashSet _indicesStatementDetailCheckedItem = new java.util.HashSet(0);
            TableInfo _infoStatementDetailCheckedItem = new TableInfo("StatementDetailCheckedItem", _columnsStatementDetailCheckedItem, _foreignKeysStatementDetailCheckedItem, _indicesStatementDetailCheckedItem);
            // TableInfo.read builds the same structure from the live database, so equals compares
            // the declared layout with the actual one.
            TableInfo _existingStatementDetailCheckedItem = TableInfo.read(db, "StatementDetailCheckedItem");
            if (!_infoStatementDetailCheckedItem.equals(_existingStatementDetailCheckedItem)) {
               return new RoomOpenHelper.ValidationResult(false, "StatementDetailCheckedItem(jp.co.valvilio.kc.rakutencardapp.android.statement.database.StatementDetailCheckedItem).\n Expected:\n" + _infoStatementDetailCheckedItem + "\n Found:\n" + _existingStatementDetailCheckedItem);
            } else {
               java.util.HashMap _columnsTStatementCancelChecked = new java.util.HashMap(5);
               _columnsTStatementCancelChecked.put("cardIdHash", new TableInfo.Column("cardIdHash", "TEXT", true, 1, null, 1));
               _columnsTStatementCancelChecked.put("yearMonth", new TableInfo.Column("yearMonth", "TEXT", true, 2, null, 1));
               _columnsTStatementCancelChecked.put("checkedItemCount", new TableInfo.Column("checkedItemCount", "INTEGER", true, 0, null, 1));
               _columnsTStatementCancelChecked.put("createDatetime", new TableInfo.Column("createDatetime", "TEXT", true, 0, null, 1));
               _columnsTStatementCancelChecked.put("updateDatetime", new TableInfo.Column("updateDatetime", "TEXT", true, 0, null, 1));
               java.util.HashSet _foreignKeysTStatementCancelChecked = new java.util.HashSet(0);
               java.util.HashSet _indicesTStatementCancelChecked = new java.util.HashSet(0);
               TableInfo _infoTStatementCancelChecked = new TableInfo("t_statement_cancel_checked", _columnsTStatementCancelChecked, _foreignKeysTStatementCancelChecked, _indicesTStatementCancelChecked);
               TableInfo _existingTStatementCancelChecked = TableInfo.read(db, "t_statement_cancel_checked");
               if (!_infoTStatementCancelChecked.equals(_existingTStatementCancelChecked)) {
                  return new RoomOpenHelper.ValidationResult(false, "t_statement_cancel_checked(jp.co.valvilio.kc.rakutencardapp.android.statement.database.StatementCancelCheckedItem).\n Expected:\n" + _infoTStatementCancelChecked + "\n Found:\n" + _existingTStatementCancelChecked);
               } else {
                  java.util.HashMap _columnsMessageBoxReadItem = new java.util.HashMap(3);
                  _columnsMessageBoxReadItem.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
                  _columnsMessageBoxReadItem.put("message_box_id", new TableInfo.Column("message_box_id", "TEXT", true, 0, null, 1));
                  _columnsMessageBoxReadItem.put("card_id", new TableInfo.Column("card_id", "TEXT", true, 0, null, 1));
                  java.util.HashSet _foreignKeysMessageBoxReadItem = new java.util.HashSet(0);
                  java.util.HashSet _indicesMessageBoxReadItem = new java.util.HashSet(0);
                  TableInfo _infoMessageBoxReadItem = new TableInfo("MessageBoxReadItem", _columnsMessageBoxReadItem, _foreignKeysMessageBoxReadItem, _indicesMessageBoxReadItem);
                  TableInfo _existingMessageBoxReadItem = TableInfo.read(db, "MessageBoxReadItem");
                  // The result is valid, with no message, only when all three tables match.
                  return !_infoMessageBoxReadItem.equals(_existingMessageBoxReadItem) ? new RoomOpenHelper.ValidationResult(false, "MessageBoxReadItem(jp.co.valvilio.kc.rakutencardapp.android.messagebox.database.MessageBoxReadItem).\n Expected:\n" + _infoMessageBoxReadItem + "\n Found:\n" + _existingMessageBoxReadItem) : new RoomOpenHelper.ValidationResult(true, null);
               }
            }
         }
      }, "888db2156dc6a8caec96a27494c8c1db", "d2c9bb98918d5b9079447bc128d8be7d");
      SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
      return config.sqliteOpenHelperFactory.create(_sqliteConfig);
   }

   public void clearAllTables() {
      // Empties the three tables in one transaction.
      super.assertNotMainThread();
      SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
      try {
         super.beginTransaction();
         _db.execSQL("DELETE FROM `StatementDetailCheckedItem`");
         _db.execSQL("DELETE FROM `t_statement_cancel_checked`");
         _db.execSQL("DELETE FROM `MessageBoxReadItem`");
         super.setTransactionSuccessful();
      } finally {
         // endTransaction commits only if setTransactionSuccessful was reached; an exception from
         // any DELETE rolls back all three.
         super.endTransaction();
      }
   }

   // Lists the tables whose changes notify observers; there are no shadow tables and no views.
   protected InvalidationTracker createInvalidationTracker() {
      java.util.HashMap<String, String> _shadowTablesMap = new java.util.HashMap(0);
      java.util.HashMap<String, java.util.Set<String>> _viewTables = new java.util.HashMap(0);
      return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "StatementDetailCheckedItem", "t_statement_cancel_checked", "MessageBoxReadItem");
   }

   // Maps each DAO interface to the list its implementation class returns as required type
   // converters.
   protected Map getRequiredTypeConverters() {
      java.util.HashMap<Class<?>, List<Class<?>>> _typesMap = new java.util.HashMap();
      _typesMap.put(StatementDetailCheckedItemDao.class, StatementDetailCheckedItemDaoImpl.getEmptyList());
      _typesMap.put(StatementCancelCheckedItemDao.class, StatementCancelCheckedItemDaoImpl.getEmptyList());
      _typesMap.put(MessageBoxReadDao.class, MessageBoxReadDaoImpl.createEmptyList());
      return _typesMap;
   }

   public Set getRequiredAutoMigrationSpecs() {
      return new HashSet();
   }

   // The spec map is ignored; the list always holds one new Migration1To2, covering version 1 to
   // 2.
   public List getAutoMigrations(Map autoMigrationSpecs) {
      return Arrays.asList(new Migration[]{new Migration1To2()});
   }

   // Double-checked locking: the volatile read skips the lock once the DAO exists, and the second
   // check under the lock stops two threads from each building one.
   public StatementDetailCheckedItemDao checkedItemDao() {
      if (this.checkedItemDaoInstance != null) {
         return this.checkedItemDaoInstance;
      } else {
         synchronized(this) {
            if (this.checkedItemDaoInstance == null) {
               this.checkedItemDaoInstance = new StatementDetailCheckedItemDaoImpl(this);
            }

            return this.checkedItemDaoInstance;
         }
      }
   }

   // Same lazy, double-checked creation as checkedItemDao.
   public StatementCancelCheckedItemDao cancelCheckedDao() {
      if (this.cancelCheckedDaoInstance != null) {
         return this.cancelCheckedDaoInstance;
      } else {
         synchronized(this) {
            if (this.cancelCheckedDaoInstance == null) {
               this.cancelCheckedDaoInstance = new StatementCancelCheckedItemDaoImpl(this);
            }

            return this.cancelCheckedDaoInstance;
         }
      }
   }

   // Same lazy, double-checked creation as checkedItemDao.
   public MessageBoxReadDao messageBoxReadItemDao() {
      if (this.messageBoxReadItemDaoInstance != null) {
         return this.messageBoxReadItemDaoInstance;
      } else {
         synchronized(this) {
            if (this.messageBoxReadItemDaoInstance == null) {
               this.messageBoxReadItemDaoInstance = new MessageBoxReadDaoImpl(this);
            }

            return this.messageBoxReadItemDaoInstance;
         }
      }
   }
}
