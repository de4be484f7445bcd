package jp.co.renvelia.card_app.android.services.dao.sqlite3.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.start.StartApplication;

import jp.co.renvelia.card_app.android.AppContext;
import jp.co.renvelia.card_app.android.common.constants.AppConstants.EditAction;
import jp.co.renvelia.card_app.android.models.raldevex.dao.RaldeVexEntry;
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
}
