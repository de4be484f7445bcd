package jp.co.renvelia.card_app.android.views.sp.tab_card.messagebox.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import app.start.StartApplication;
import jp.co.renvelia.card_app.android.views.common.ConfirmationCardApplicationStatusWebActivityTest;
import jp.co.renvelia.card_app.android.views.common.LegacyStart;
import jp.co.valvilio.kc.rakutencardapp.android.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The legacy message box, opened as the statement tab opens it, shows the member site's message list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class, shadows = LegacyStart.PlayServices.class)
public class MessageboxListSpWebActivityTest {
    @Rule
    public LegacyStart legacy = new LegacyStart();

    @Test
    public void messageBoxShowsTheMemberSitesMessageList() throws Exception {
        Activity box = LegacyStart.start(new Intent(RuntimeEnvironment.getApplication(), MessageboxListSpWebActivity.class));
        String url = shadowOf(ConfirmationCardApplicationStatusWebActivityTest.webView(box.getWindow().getDecorView())).getLastLoadedUrl();
        assertTrue(url, url.startsWith(legacy.server.url()) && url.endsWith("members/messages/index.xhtml"));
    }

    /** I2: after a legacy sign-in (member01 picks a card), a push that names the message box (127) opens it once the start's announcement is closed. */
    @Test
    public void aPushToTheMessageBoxOpensItAfterTheStart() throws Exception {
        Activity choice = LegacyStart.logIn(LegacyStart.loginScreen(), "member01", "pass1234");
        ListView cards = choice.findViewById(R.id.card_info_list);
        LegacyStart.settleUntil(() -> cards.getChildCount() > 1);
        shadowOf(cards).performItemClick(0);

        Activity announcement = LegacyStart.start(LegacyStart.startup().putExtra("go2page", "127").putExtra("message_title", "Notice"));
        assertEquals(MessageboxListSpWebActivity.class, LegacyStart.closeAnnouncement(announcement).getClass());
    }
}
