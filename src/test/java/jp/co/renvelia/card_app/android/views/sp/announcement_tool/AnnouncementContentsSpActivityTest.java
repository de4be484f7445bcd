package jp.co.renvelia.card_app.android.views.sp.announcement_tool;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import app.auth2.AuthScreens;
import app.start.StartApplication;
import app.start.StandInServerRule;
import jp.co.valvilio.kc.rakutencardapp.android.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The legacy announcement screen, opened as the announcement check opens it, shows the server's announcement. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class AnnouncementContentsSpActivityTest {
    @Rule
    public final StandInServerRule stub = new StandInServerRule();

    @Test
    public void showsTheServersAnnouncement() {
        AnnouncementContentsSpActivity activity = Robolectric.buildActivity(AnnouncementContentsSpActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AnnouncementContentsSpActivity.class)).setup().get();
        AuthScreens.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("メンテナンスのお知らせ", ((TextView) dialog.findViewById(R.id.title_textview)).getText().toString());
    }
}
