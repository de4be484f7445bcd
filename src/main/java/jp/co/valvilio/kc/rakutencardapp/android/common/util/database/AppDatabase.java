/*
 * Room database that exposes three DAOs. clearCheckedData calls clear on the two statement DAOs,
 * in that order, and leaves the message box read DAO's data untouched.
 */
package jp.co.valvilio.kc.rakutencardapp.android.common.util.database;

import androidx.room.RoomDatabase;

import app.messagebox.MessageBoxReadDao;

import app.statement.StatementCancelCheckedItemDao;
import app.statement.StatementDetailCheckedItemDao;

public abstract class AppDatabase extends RoomDatabase {
   public abstract StatementDetailCheckedItemDao checkedItemDao();

   public abstract StatementCancelCheckedItemDao cancelCheckedDao();

   public abstract MessageBoxReadDao messageBoxReadItemDao();

   public final void clearCheckedData() {
      this.checkedItemDao().clear();
      this.cancelCheckedDao().clear();
   }
}
