package jp.co.valvilio.kc.rakutencardapp.android.common.util.database;

import app.db.transaction.w_2;

import app.messagebox.MessageBoxReadDao;

import app.statement.StatementCancelCheckedItemDao;
import app.statement.StatementDetailCheckedItemDao;

/**
 * The DAO accessors return one instance per database.
 */
public abstract class AppDatabase extends w_2 {
   public abstract StatementDetailCheckedItemDao checkedItemDao();

   public abstract StatementCancelCheckedItemDao cancelCheckedDao();

   public abstract MessageBoxReadDao messageBoxReadItemDao();

   /**
    * Empties both statement check tables. Message box read items are kept.
    */
   public final void clearCheckedData() {
      this.checkedItemDao().clear();
      this.cancelCheckedDao().clear();
   }
}
