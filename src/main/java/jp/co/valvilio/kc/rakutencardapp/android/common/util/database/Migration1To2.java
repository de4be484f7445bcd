/*
 * Moves a version 1 database to version 2 by adding the cancel-checked and message box read
 * tables, using the same statements as createAllTables so schema validation passes after
 * migrating. IF NOT EXISTS lets it run when a table is already present.
 */
package jp.co.valvilio.kc.rakutencardapp.android.common.util.database;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.room.migration.Migration;

class Migration1To2 extends Migration {
    public Migration1To2() {
        super(1, 2);
    }

    /**
     * Leaves StatementDetailCheckedItem as it is, so that table must already exist in the version
     * 1 database for validation to pass.
     */
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `t_statement_cancel_checked` (`cardIdHash` TEXT NOT NULL, `yearMonth` TEXT NOT NULL, `checkedItemCount` INTEGER NOT NULL, `createDatetime` TEXT NOT NULL, `updateDatetime` TEXT NOT NULL, PRIMARY KEY(`cardIdHash`, `yearMonth`))");
        database.execSQL("CREATE TABLE IF NOT EXISTS `MessageBoxReadItem` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `message_box_id` TEXT NOT NULL, `card_id` TEXT NOT NULL)");
    }
}
