package jp.co.valvilio.kc.rakutencardapp.android.campaign.view.ui;

import static org.junit.Assert.assertTrue;

import app.paypoints.PayPointsApp;
import app.screen.Screen;
import app.start.StartApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Campaign tab: the campaigns the member has not entered are listed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class CampaignFragmentTest {
    private PayPointsApp app;

    @Before
    public void setUp() throws Exception {
        app = PayPointsApp.start();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void theTabListsTheCampaignsNotEnteredYet() {
        app.open(new Screen.CampaignScreen(0, 1, null).getFlag());
        assertTrue(app.screen() instanceof CampaignFragment);
        assertTrue(app.shows("ポイント2倍キャンペーン"));
    }
}
