package jp.co.renvelia.card_app.android.views.sp.tab_others.enavilink;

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

/** The older generation's available-amount screen, opened as the menu opens it, shows the member site's available-amount page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class, shadows = LegacyStart.PlayServices.class)
public class CardLimitActivityTest {
    @Rule
    public LegacyStart legacy = new LegacyStart();

    @Test
    public void theScreenShowsTheMemberSitesAvailableAmountPage() throws Exception {
        Activity limit = LegacyStart.start(new Intent(RuntimeEnvironment.getApplication(), CardLimitActivity.class));
        String url = shadowOf(ConfirmationCardApplicationStatusWebActivityTest.webView(limit.getWindow().getDecorView())).getLastLoadedUrl();
        assertTrue(url, url.startsWith(legacy.server.url()) && url.endsWith("/e-navi/sd/members/credit-limit/availability/index.xhtml"));
    }
}
