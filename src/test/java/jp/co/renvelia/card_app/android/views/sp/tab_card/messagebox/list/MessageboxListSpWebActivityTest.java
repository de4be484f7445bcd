package jp.co.renvelia.card_app.android.views.sp.tab_card.messagebox.list;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.start.StartApplication;
import jp.co.renvelia.card_app.android.views.common.ConfirmationCardApplicationStatusWebActivityTest;
import jp.co.renvelia.card_app.android.views.common.LegacyStart;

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
}
