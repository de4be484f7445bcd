package jp.co.renvelia.card_app.android.services.dao.sqlite3.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import app.budget.response.ServerRecord;
import app.start.StartApplication;

import jp.co.renvelia.card_app.android.AppContext;
import jp.co.renvelia.card_app.android.common.constants.AppConstants.EditAction;
import jp.co.renvelia.card_app.android.models.raldevex.dao.RaldeVexEntry;
import jp.co.renvelia.card_app.android.models.raldevex.dao.ReceiptDetail;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.SqliteDatabaseWrapper;
import jp.co.renvelia.card_app.android.views.sp.tab_raldevex.HhaBook;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class HouseholdSpecificDaoTest {
    @Rule
    public HhaBook book = new HhaBook();

    /**
     * In the app's book database, an entry added on this device and edited before it is sent
     * stays an addition (the server has no record of it to update); deleting it hides it from the
     * book while it still waits to be sent.
     */
    @Test
    public void unsentEntryStaysAnAdditionAndItsDeletionWaitsToBeSent() throws Exception {
        AppContext app = (AppContext) RuntimeEnvironment.getApplication();
        SqliteDatabaseWrapper db = app.getDatabaseHelper().getConnection();
        try {
            HouseholdSpecificDao dao = new HouseholdSpecificDao(app);
            RaldeVexEntry entry = new RaldeVexEntry();
            entry.setDateText("20261201");
            entry.setName("Tea");
            entry.setAmount(300);
            entry.setSequence(1);
            entry.setPointCount(0);
            entry.setPaymentType(0);
            entry.setSortIndex((int) dao.save(db, 0, entry, "20261201120000000"));
            entry.setName("Green tea");
            dao.save(db, 0, entry, "20261201120500000");

            RaldeVexEntry stored = dao.getByDate(db, "20261201").get(0);
            assertEquals("Green tea", stored.getName());
            assertEquals(EditAction.ADD.getValue(), (int) stored.getEntryType());

            dao.markDeleted(db, entry.getItemId());
            assertTrue(dao.getByDate(db, "20261201").isEmpty());
            assertEquals(EditAction.DELETE.getValue(), (int) dao.getPending(db, 10).get(0).getEntryType());
        } finally {
            db.close();
        }
    }

    /**
     * A sync answer whose first record has an id that is not a number still stores the answer for
     * the entry after it, and that store outlives the connection.
     */
    @Test
    public void syncAnswerAfterAnUnreadableRecordIsCommitted() throws Exception {
        AppContext app = (AppContext) RuntimeEnvironment.getApplication();
        HouseholdSpecificDao dao = new HouseholdSpecificDao(app);
        SqliteDatabaseWrapper db = app.getDatabaseHelper().getConnection();
        try {
            RaldeVexEntry entry = new RaldeVexEntry();
            entry.setDateText("20261201");
            entry.setName("Tea");
            entry.setAmount(300);
            entry.setSequence(1);
            entry.setPointCount(0);
            entry.setPaymentType(0);
            entry.setSortIndex((int) dao.save(db, 0, entry, "20261201120000000"));
            ServerRecord unreadable = new ServerRecord();
            unreadable.setId("x");
            ServerRecord sent = new ServerRecord();
            sent.setId(String.valueOf(entry.getItemId()));
            sent.setServerId("77");
            dao.deleteSpecifics(db, Arrays.asList(unreadable, sent));
        } finally {
            db.close();
        }
        db = app.getDatabaseHelper().getConnection();
        try {
            assertTrue(dao.getPending(db, 10).isEmpty());
        } finally {
            db.close();
        }
    }

    /** A payment info row written by the cloud migration reads back field for field. */
    @Test
    public void migratedPaymentInfoReadsBackAsWritten() throws Exception {
        AppContext app = (AppContext) RuntimeEnvironment.getApplication();
        SqliteDatabaseWrapper db = app.getDatabaseHelper().getConnection();
        try {
            ReceiptDetail paid = new ReceiptDetail();
            paid.setCardNo("Revolving");
            paid.setMemo1("100");
            paid.setMemo2("2000");
            paid.setLabel1("3000");
            paid.setLabel2("Gold");
            paid.setLabel3("20261201120000000");
            paid.setRemark("20261201120500000");
            new HhaCloudMigrationDao(app).insertPaymentInfo(db, paid, 5);

            ReceiptDetail read = new SpecificPaymentInfoDao(app).findBySpecificId(db, 5);
            assertEquals("Revolving", read.getCardNo());
            assertEquals("100", read.getMemo1());
            assertEquals("2000", read.getMemo2());
            assertEquals("3000", read.getLabel1());
            assertEquals("Gold", read.getLabel2());
            assertEquals("20261201120000000", read.getLabel3());
        } finally {
            db.close();
        }
    }

    /** A target DAO built on the app's context saves a month's target-amount date once. */
    @Test
    public void targetDaoOnAppContextSavesTheMonthsDate() throws Exception {
        AppContext app = (AppContext) RuntimeEnvironment.getApplication();
        SqliteDatabaseWrapper db = app.getDatabaseHelper().getConnection();
        try {
            db.execSql("CREATE TABLE t_datasync_priority (id INTEGER PRIMARY KEY AUTOINCREMENT, table_name TEXT,"
                    + " column_name TEXT, target_ym TEXT, m_main_category_id INTEGER, intimestamp TEXT, uptimestamp TEXT)");
            TargetDao dao = new TargetDao(app);
            try {
                assertTrue(dao.saveTargetAmount("202612", "20261201120000000"));
            } finally {
                dao.close();
            }
            assertEquals(1, new TargetDao(db).selectTargetRecords(db, "202612", "target_amount").size());
        } finally {
            db.close();
        }
    }
}
