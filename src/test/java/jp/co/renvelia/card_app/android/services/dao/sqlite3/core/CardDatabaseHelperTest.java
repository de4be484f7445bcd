package jp.co.renvelia.card_app.android.services.dao.sqlite3.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.ColumnType;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.DbValue;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.LongValue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CardDatabaseHelperTest {

    private static final String NOW = "20240510120000000";

    @Test
    public void createsTheHouseholdBookTablesAndClearsThemWithoutDroppingThem() throws Exception {
        // The helper opens the database only while the device reports mounted storage.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        CardDatabaseHelper helper = new CardDatabaseHelper(RuntimeEnvironment.getApplication());
        SqliteDatabaseWrapper db = helper.getConnection();

        BindValues month = new BindValues();
        month.putObject("month", "202405");
        month.putObject("budget", "30000");
        month.putObject("comment", "");
        month.putObject("create_datetime", NOW);
        month.putObject("update_datetime", NOW);
        long monthId = db.insertMap("t_hha_specific_month", month);

        // A hand-entered expense saved before its amount is known keeps a NULL amount.
        BindValues entry = new BindValues();
        entry.putObject("specific_month_id", monthId);
        entry.putObject("date", "20240510");
        entry.putObject("name", "Lunch");
        entry.putObject("category_server_id", 3);
        entry.putNull("amount");
        entry.putObject("tags", "");
        entry.putObject("specific_division", 0);
        entry.putObject("pay_division", 0);
        entry.putObject("repeat_division", 0);
        entry.putObject("edit_flag", 1);
        entry.putObject("create_datetime", NOW);
        entry.putObject("update_datetime", NOW);
        long entryId = db.insertMap("t_hha_specific", entry);

        DbValue[] byId = {new LongValue(entryId)};
        assertTrue(monthId > 0 && entryId > 0);
        assertEquals("Lunch", db.queryValueWhere(ColumnType.TEXT, "t_hha_specific", "name", "id=?", byId).toText());
        assertTrue(db.queryValueWhere(ColumnType.INTEGER, "t_hha_specific", "amount", "id=?", byId).isNull());

        assertTrue(helper.clearAllTables());
        SqliteDatabaseWrapper reopened = helper.getConnection();
        assertEquals(0, reopened.queryValue(ColumnType.INTEGER, "t_hha_specific", "COUNT(*)").toInt());
        assertEquals(0, reopened.queryValue(ColumnType.INTEGER, "t_hha_specific_month", "COUNT(*)").toInt());
    }
}
