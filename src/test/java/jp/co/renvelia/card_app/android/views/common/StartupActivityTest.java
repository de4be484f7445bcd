package jp.co.renvelia.card_app.android.views.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import app.start.AppStart;
import app.start.StartApplication;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.renvelia.card_app.android.views.sp.tab_home.HomeFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

/** The legacy start: the start screen runs the start-up checks and opens the tab screen, or shows what stops it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class, shadows = LegacyStart.PlayServices.class)
public class StartupActivityTest {
    @Rule
    public LegacyStart legacy = new LegacyStart();

    @Test
    public void startShowsTheDueAnnouncementThenReachesTheTabScreenOnTheHomeTab() throws Exception {
        Activity announcement = LegacyStart.start(LegacyStart.startup());
        assertTrue(LegacyStart.dialogTexts().contains("メンテナンスのお知らせ"));
        // the announcement's "only once" box stands on the line of its words
        android.view.View box = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.display_only_once_checkbox);
        android.view.View words = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.display_only_once_textview);
        assertTrue(box.getParent() == words.getParent() && box.getWidth() < words.getWidth() && box.getRight() <= words.getLeft());
        Activity home = LegacyStart.closeAnnouncement(announcement);

        assertEquals(HomeTabSpActivity.class, home.getClass());
        assertEquals(HomeFragment.class.getName(), ((HomeTabSpActivity) home).getTabHost().getCurrentTabTag());
        assertTrue(AppStart.visibleTexts(home).containsAll(java.util.List.of("Home", "Card", "Campaigns", "Store", "Menu")));
    }

    @Test
    public void startWithoutStorageStopsWithItsError() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        Activity startup = LegacyStart.start(LegacyStart.startup());

        assertEquals(StartupActivity.class, startup.getClass());
        assertTrue(LegacyStart.dialogTexts().containsAll(java.util.List.of(startup.getString(R.string.ResultCodeTitle_ESL03),
                startup.getString(R.string.ResultCodeMessage_ESL03))));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void onlyALinkLaunchWaitsOnTheOpenButton() throws Exception {
        // the dialogs' half-second guard spans tests: the last test's dialog may have come just before
        Thread.sleep(600);
        // without storage the start stays on its splash, with the error over it
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        Activity splash = LegacyStart.start(LegacyStart.startup());
        assertFalse(splash.findViewById(R.id.open_button).isShown());

        Activity link = AppStart.launch(new Intent(Intent.ACTION_VIEW, Uri.parse("rakutencard://statement")));
        assertTrue(link.findViewById(R.id.open_button).isShown());
        assertFalse(LegacyStart.tap(link, R.id.open_button).findViewById(R.id.open_button).isShown());
    }
}
