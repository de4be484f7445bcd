package jp.co.renvelia.card_app.android.logic.datamigration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import app.start.AppStart;
import app.start.StartApplication;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication;
import jp.co.renvelia.card_app.android.views.common.HomeTabSpActivity;
import jp.co.renvelia.card_app.android.views.common.LegacyStart;
import jp.co.renvelia.card_app.android.views.common.StartupActivity;
import jp.co.renvelia.card_app.android.views.sp.authentication.applicationlock.ApplicationLockSpActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The older app's data, moved over when the app starts; data that can't be read stops the start. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class, shadows = LegacyStart.PlayServices.class)
public class LegacyDataMigratorTest {
    @Rule
    public LegacyStart legacy = new LegacyStart();

    @Test
    public void olderAppsPasscodeLocksTheStartAndUnlocksIt() throws Exception {
        RakutenCardApplication app = (RakutenCardApplication) RuntimeEnvironment.getApplication();
        File dir = new File(app.getFilesDir().getParentFile(), "app_RakutenCardApp");
        File db = new File(dir, "databases/rakutencardapp.db");
        db.getParentFile().mkdirs();
        try (SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(db, null)) {
            old.execSQL("CREATE TABLE t_appinfo (key TEXT, value TEXT)");
            for (String[] row : new String[][] {{"passcode", "1357"}, {"autoSaveFlg", "ON"}, {"cardhash", "card-hash-1"}}) {
                old.execSQL("INSERT INTO t_appinfo VALUES (?, ?)", row);
            }
        }

        Activity lock = LegacyStart.start(LegacyStart.startup());
        assertEquals(ApplicationLockSpActivity.class, lock.getClass());
        assertFalse(dir.exists());
        assertTrue(app.getPreferences().isAutoSave());
        assertEquals("card-hash-1", app.getPreferences().getCardHash());
        // the keypad's keys show their digits, and its delete key says so
        assertTrue(AppStart.visibleTexts(lock).containsAll(Arrays.asList("1", "2", "3", "4", "5", "6", "7", "8", "9", "0", "Delete")));

        for (int key : new int[] {R.id.pass_key_2, R.id.pass_key_4, R.id.pass_key_6, R.id.pass_key_8}) {
            lock.findViewById(key).performClick();
        }
        assertTrue(AppStart.visibleTexts(lock).contains("Wrong passcode (1 failed attempts)"));
        for (int key : new int[] {R.id.pass_key_1, R.id.pass_key_3, R.id.pass_key_5}) {
            lock.findViewById(key).performClick();
        }
        assertEquals(HomeTabSpActivity.class, LegacyStart.closeAnnouncement(LegacyStart.tap(lock, R.id.pass_key_7)).getClass());
        // the passcode stays: the next start asks for it again
        assertEquals(ApplicationLockSpActivity.class, LegacyStart.start(LegacyStart.startup()).getClass());
    }

    @Test
    public void unreadableOlderDatabaseStopsTheStartAndStaysForTheNext() throws Exception {
        // the dialogs' half-second guard spans tests: the last test's dialog may have come just before
        Thread.sleep(600);
        File db = new File(RuntimeEnvironment.getApplication().getFilesDir().getParentFile(), "app_RakutenCardApp/databases/rakutencardapp.db");
        db.getParentFile().mkdirs();
        Files.write(db.toPath(), "not a database".getBytes());

        Activity startup = LegacyStart.start(LegacyStart.startup());
        assertEquals(StartupActivity.class, startup.getClass());
        assertTrue(LegacyStart.dialogTexts().contains(startup.getString(R.string.ResultCodeMessage_ESL01)));
        assertTrue(db.exists());
    }
}
