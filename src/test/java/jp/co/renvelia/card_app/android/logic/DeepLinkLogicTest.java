package jp.co.renvelia.card_app.android.logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import app.start.AppStart;
import app.start.StartApplication;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.renvelia.card_app.android.views.common.HomeTabSpActivity;
import jp.co.renvelia.card_app.android.views.common.LegacyStart;
import jp.co.renvelia.card_app.android.views.common.StartupActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_campaign.home.CampaignHomeFragment;
import jp.co.renvelia.card_app.android.views.sp.tab_card.statement.list.CardStatementListSpFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Links that the legacy start opens: the manifest hands them to the start screen, which waits for
 * the "Open" button and then opens the tab that the link names.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class, shadows = LegacyStart.PlayServices.class)
public class DeepLinkLogicTest {
    @Rule
    public LegacyStart legacy = new LegacyStart();

    private static String openedTab(String link) throws InterruptedException {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        assertEquals(StartupActivity.class.getName(), AppStart.resolve(intent));
        Activity startup = AppStart.launch(intent);
        assertEquals(StartupActivity.class, startup.getClass());
        Activity home = LegacyStart.closeAnnouncement(LegacyStart.tap(startup, R.id.open_button));
        return ((HomeTabSpActivity) home).getTabHost().getCurrentTabTag();
    }

    @Test
    public void cardSiteCampaignLinkOpensTheCampaignTab() throws Exception {
        assertEquals(CampaignHomeFragment.class.getName(),
                openedTab("https://www.issuer.example/e-navi/members/campaign/top?camc=C100"));
        assertEquals("C100", ((LogicProvider) RuntimeEnvironment.getApplication()).getDeepLinkLogic().getCampaignCode());
    }

    @Test
    public void statementLinkOpensTheCardTab() throws Exception {
        assertEquals(CardStatementListSpFragment.class.getName(), openedTab("rakutencard://statement"));
        assertTrue(((LogicProvider) RuntimeEnvironment.getApplication()).getStatementLogic().isUserChanged());
    }

    @Test
    public void missionStartLinkOpensItsPage() throws Exception {
        assertEquals(CampaignHomeFragment.class.getName(), openedTab("rakutencard://startup/campaign_list?pageOrigin=mission"));
        assertEquals("mission", ((LogicProvider) RuntimeEnvironment.getApplication()).getMissionLogic().getPageOrigin());
    }
}
